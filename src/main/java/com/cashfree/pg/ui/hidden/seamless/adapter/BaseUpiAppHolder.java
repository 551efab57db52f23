/*
 * Abstract RecyclerView holder. Each subclass fills an item view with one UPI app through bindApp.
 */
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.utils.CFUPIApp;

/**
 * Base holder for upi app
 */
public abstract class BaseUpiAppHolder extends RecyclerView.ViewHolder {

    public BaseUpiAppHolder(View itemView) {
        super(itemView);
    }

    /**
     * Receives the view to fill along with the app to show in it.
     */
    public abstract void bindApp(View itemView, CFUPIApp app);

}
