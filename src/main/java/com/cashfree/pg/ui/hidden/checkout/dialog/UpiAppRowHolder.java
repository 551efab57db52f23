package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the UPI app list (SharedListAdapter type 0); the adapter looks its views up on itemView at bind time. */
public final class UpiAppRowHolder extends RecyclerView.ViewHolder {
    public UpiAppRowHolder(View itemView) {
        super(itemView);
    }
}
