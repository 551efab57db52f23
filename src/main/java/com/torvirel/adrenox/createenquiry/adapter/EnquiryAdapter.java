/*
 * One adapter serves two lists with different row layouts, chosen by the constructor and fixed for
 * its lifetime. Mode 0 expects EnquiryItem entries and binds an icon, title, description and click
 * handler. Mode 1 expects String entries and numbers each stop. It marks the first stop and the
 * last stop with location icons and hides the arrow on the last row. The caller supplies items,
 * and in mode 1 a context, before the list is shown.
 */
package com.torvirel.adrenox.createenquiry.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListHelpers;

import com.torvirel.adrenox.createenquiry.models.EnquiryItem;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.adapter.ItemViewHolder;

import java.util.List;

// Mode 0 lists enquiry options, mode 1 lists the stops of a trip.
public final class EnquiryAdapter extends RecyclerView.Adapter {


    /**
     * Set by the caller; in mode 0 it must be non-null before getItemCount runs. Element types
     * must match the mode, or the casts in onBindViewHolder fail.
     */
    public List items;
    public final int mode;
    /**
     * Mode 1 uses it to load the marker drawables, so it must be non-null there.
     */
    public Context context;


    public EnquiryAdapter(Context _context) {
        mode = 1;
        context = _context;
    }

    public EnquiryAdapter() {
        mode = 0;
    }

    //region INTERACTION OVERRIDES
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup _parent, int _viewType) {
        // Mode 0 builds an EnquiryViewHolder and fills its three view fields from the inflated
        // row.
        if (mode == 0) {
            View itemView = ListHelpers.inflate(_parent, R.layout.create_enquiry_list_item, _parent, false);
            EnquiryViewHolder holder = new EnquiryViewHolder(itemView);
            holder.iconView = (ImageView) itemView.findViewById(R.id.item_icon);
            holder.titleView = (TextView) itemView.findViewById(R.id.enquiry_titleView);
            holder.descriptionView = (TextView) itemView.findViewById(R.id.enquiry_descriptionView);
            return holder;
        }
        // Any other mode, which here is 1, uses the trip-detail row layout and its holder.
        View itemView = ListHelpers.inflate(_parent, R.layout.adapter_cv_cm_trip_details, _parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        holder.orderNameView = (TextView) itemView.findViewById(R.id.trip_order_name);
        holder.orderDownView = (ImageView) itemView.findViewById(R.id.trip_order_down);
        holder.orderNumberView = (TextView) itemView.findViewById(R.id.trip_order_number);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only at the position it was
        // built for. The marker background and hidden arrow set below are never reset, and they
        // would otherwise appear on other rows.
        if (mode == 1) {
            return position;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder _holder, final int _position) {
        if (mode == 0) {
            EnquiryViewHolder holder = (EnquiryViewHolder) _holder;
            EnquiryItem currentItem = (EnquiryItem) items.get(_position);

            // The item's id is used directly as a drawable resource.
            holder.iconView.setImageResource(currentItem.getId());
            holder.titleView.setText(currentItem.getTitle());
            holder.descriptionView.setText(currentItem.getDescription());

            // The click is handed to a dispatcher built with this adapter, the row's position and
            // the code 2.
            holder.itemView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, _position, 2));
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) _holder;
        String stopName = (String) items.get(_position);
        // A null stop name leaves the number and name unset, but the first and last markers below
        // still apply.
        if (stopName != null) {
            holder.orderNumberView.setText(String.valueOf(_position));
            holder.orderNameView.setText(stopName);
        }
        // First and last stops show a location marker instead of a number
        if (_position == 0) {
            holder.orderNumberView.setBackground(context.getDrawable(R.drawable.ic_start_location_icon));
            // Clears the "0" set just above, so only the start marker shows.
            holder.orderNumberView.setText("");
        }
        // With stops ["A","B","C"], row 2 gets the end marker and row 1 shows "1". With a single
        // stop, row 0 is both first and last, and the end marker applied here replaces the start
        // marker.
        if (_position == items.size() - 1) {
            holder.orderDownView.setVisibility(View.INVISIBLE);
            Drawable endIcon = context.getDrawable(R.drawable.ic_end_location_icon);
            holder.orderNumberView.setBackground(endIcon);
            holder.orderNumberView.setText("");
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 0 has no null guard; mode 1 treats a null list as zero rows.
        if (mode == 0) {
            return items.size();
        }
        return items == null ? 0 : items.size();
    }

    //endregion

}
