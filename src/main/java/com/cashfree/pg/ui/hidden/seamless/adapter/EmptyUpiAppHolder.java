/*
 * Holder whose bindApp does nothing, so its row shows only what its view already holds.
 */
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.View;

import com.cashfree.pg.core.api.utils.CFUPIApp;

/**
 * Holder to display empty object
 */
public final class EmptyUpiAppHolder extends BaseUpiAppHolder {
    public EmptyUpiAppHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindApp(View view, CFUPIApp app) {

    }
}
