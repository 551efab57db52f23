/*
 * Single-method callback that signals a refresh without passing any data.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

public interface RARefreshListener {
    void onRefresh();
}
