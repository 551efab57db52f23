package com.torvirel.adrenox.testing;

import org.junit.runner.JUnitCore;
import org.junit.runner.notification.RunListener;

/**
 * Tests only: names the JVM as Android's, before any test runs (surefire loads this listener
 * first), so that libraries which look at java.vm.name behave as on a phone: Retrofit then hands
 * its answers to the main thread, where the app's callbacks expect them. main runs JUnit likewise.
 */
public final class AndroidVm extends RunListener {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    public static void main(String[] testClasses) {
        JUnitCore.main(testClasses);
    }
}
