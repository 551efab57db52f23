/*
 * Row holder with a trip number text and a check box. The constructor leaves both null, so the
 * creator must assign them by view lookup.
 */
package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {

    public TextView tripNumberText;

    public CheckBox checkBox;

    /**
     * @param itemView the item view of this holder
     */
    public SelectableViewHolder(View itemView)
    {
        super(itemView);
    }

}
