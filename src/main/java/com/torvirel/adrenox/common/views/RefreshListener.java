/*
 * Declares one callback, onRefresh, taking no arguments and returning nothing.
 */
package com.torvirel.adrenox.common.views;

public interface RefreshListener {

    public void onRefresh();

}
