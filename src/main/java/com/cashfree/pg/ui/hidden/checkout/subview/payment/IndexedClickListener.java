package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.seamless.adapter.UpiAppHolder;
import com.cashfree.pg.ui.hidden.seamless.dialog.SeamlessDialog;

/**
 * Click on one UPI app row of the seamless sheet (kind 2): the sheet that holds the row gets the
 * app.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final UpiAppHolder holder;
    public final CFUPIApp app;

    public IndexedClickListener(int kind, UpiAppHolder holder, CFUPIApp app) {
        this.kind = kind;
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        ((SeamlessDialog) holder.listener).onAppSelected(app);
    }
}
