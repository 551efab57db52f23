package com.torvirel.cv.common.requests;

import java.util.Arrays;

/**
 * Debug logging through Timber (the tag comes from the Timber.tag call before it).
 */
public final class LogTree {

    private LogTree() {
    }

    public static void d(Object... args) {
        timber.log.Timber.d(Arrays.toString(args));
    }
}
