/*
 * Immutable pairing of a UPI app with an int position.
 */
package com.cashfree.pg.ui.hidden.seamless.adapter;

import com.cashfree.pg.core.api.utils.CFUPIApp;

public final class UpiAppPosition {
    public final CFUPIApp app;
    public final int position;

    public UpiAppPosition(CFUPIApp app, int position) {
        this.app = app;
        this.position = position;
    }
}
