/*
 * Declares one callback, onDismiss, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface DismissListener {

    public void onDismiss();

}
