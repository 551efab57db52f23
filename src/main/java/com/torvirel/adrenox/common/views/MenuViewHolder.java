/*
 * Row holder for the menu list. It keeps a title view and a version view, and reports row clicks
 * by adapter position to a ZoomChangeListener.
 */
package com.torvirel.adrenox.common.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.interfaces.ZoomChangeListener;
import com.torvirel.bluesensepluscv.R;

public final class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ZoomChangeListener itemClickListener;
    public final TextView titleView;
    public final TextView versionView;

    public MenuViewHolder(View itemView, ZoomChangeListener clickListener, String strVersionApp) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txt_menu_item);
        versionView = itemView.findViewById(R.id.tvVersion);
        this.itemClickListener = clickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Reads the label from MenuAdapter's static list. A row labelled version, in any letter
        // case, is not reported.
        if (!((String) MenuAdapter.menuItems.get(getAdapterPosition())).equalsIgnoreCase("version"))
            itemClickListener.onZoomChanged(getAdapterPosition());
    }
}
