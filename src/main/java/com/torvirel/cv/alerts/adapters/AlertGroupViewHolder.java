/*
 * Holds a row built from a FourViewBinding together with the adapter it belongs to; the binding's
 * field passed to super becomes the row's item view.
 */
package com.torvirel.cv.alerts.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.provider.FourViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;

public final class AlertGroupViewHolder extends RecyclerView.ViewHolder {
    public final DialogMultiListAdapter dataSource;
    public final FourViewBinding layout;

    public AlertGroupViewHolder(DialogMultiListAdapter dataSource, FourViewBinding binding) {
        // The cast requires that binding field to hold a ConstraintLayout.
        super((ConstraintLayout) binding.j);
        this.dataSource = dataSource;
        this.layout = binding;
    }
}
