/*
 * Turns one TripEditResponse into a list of trip stops. setTripEdit flattens the trip into
 * parallel lists with one entry per row, and RecyclerView then draws them through getItemCount,
 * onCreateViewHolder and onBindViewHolder. The first row is the trip start and the last is the
 * trip end. Each order in between adds a pickup row followed by a drop row. onBindViewHolder reads
 * the same index from every list and picks labels and visibility from the row type, the order
 * status and the overall trip status. The caller must assign context, and setTripEdit must have
 * run, before any row is bound.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;

import java.util.ArrayList;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripSummaryListener;

public final class TripSummaryAdapter extends RecyclerView.Adapter {

    /**
     * Parallel lists filled by setTripEdit; index i in each one describes the same row, and
     * addresses alone sets the row count.
     */
    public ArrayList addresses;
    public ArrayList times;
    public ArrayList orderIds;
    public Context context;
    public TripEditResponse tripEdit;
    public ArrayList orderNos;
    public ArrayList types;
    public TripSummaryListener listCallback;
    public ArrayList statuses;

    @Override
    public final int getItemCount() {
        // addresses is null until setTripEdit runs, so the list shows no rows before then.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses one row's holder for
        // another position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DetailViewHolder prepareTripHolder = (DetailViewHolder) holder;

        String exactAddress = (String) addresses.get(position);
        String exactTime = (String) times.get(position);

        // The circle shows the row index as its number. Its default background comes back from the
        // tag stored in onCreateViewHolder, because the start and end rows replace it.
        prepareTripHolder.timeText.setText(String.valueOf(position));
        prepareTripHolder.timeText.setBackground((Drawable) prepareTripHolder.timeText.getTag(R.id.ts_order_number));
        // Everything is reset to visible first, because the checks below only ever hide views.
        prepareTripHolder.dateText.setVisibility(View.VISIBLE);
        prepareTripHolder.statusText.setVisibility(View.VISIBLE);
        prepareTripHolder.leftIcon.setVisibility(View.VISIBLE);
        prepareTripHolder.rightIcon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(exactTime)) {
            prepareTripHolder.titleText.setText(CvUtils.formatDateTime(exactTime));
        }
        if (!TextUtils.isEmpty(exactAddress)) {
            prepareTripHolder.subtitleText.setText(exactAddress);
        }

        prepareTripHolder.dateText.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 12));


        // On pickup rows, status 1 shows not picked up and hides the details view, and 2 or 3
        // shows picked up; any other value leaves the status text as it was. Start and end rows
        // carry an empty type, so neither this branch nor the drop branch matches them.
        if (((String) types.get(position)).equalsIgnoreCase("pickup")) {
            if (((Integer) statuses.get(position)) == 1) {
                prepareTripHolder.statusText.setTextColor(context.getColor(R.color.cv_A3F549));
                prepareTripHolder.statusText.setText(context.getString(R.string.cv_not_picked_up));
                prepareTripHolder.dateText.setVisibility(View.GONE);
            } else if (((Integer) statuses.get(position)) == 2 || ((Integer) statuses.get(position)) == 3) {
                prepareTripHolder.statusText.setTextColor(context.getColor(R.color.cv_A3F549));
                prepareTripHolder.statusText.setText(context.getString(R.string.cv_pickedup));
            }
        }
        if (((String) types.get(position)).equalsIgnoreCase("drop")) {
            // On drop rows, 1 or 2 shows not delivered, 3 shows delivered and 4 shows cancelled;
            // codes 1, 2 and 4 also hide the details view. For example, an order with status 2
            // reads picked up on its pickup row and not delivered on its drop row.
            if (((Integer) statuses.get(position)) == 2 || ((Integer) statuses.get(position)) == 1) {
                prepareTripHolder.statusText.setTextColor(context.getColor(R.color.cv_FFCE2D));
                prepareTripHolder.statusText.setText(context.getString(R.string.cv_not_deliver));
                prepareTripHolder.dateText.setVisibility(View.GONE);
            } else if (((Integer) statuses.get(position)) == 3) {
                prepareTripHolder.statusText.setTextColor(context.getColor(R.color.cv_FFCE2D));
                prepareTripHolder.statusText.setText(context.getString(R.string.cv_deliver));
            } else if (((Integer) statuses.get(position)) == 4) {
                prepareTripHolder.statusText.setTextColor(context.getColor(R.color.cv_FFCE2D));
                prepareTripHolder.statusText.setText(context.getString(R.string.cv_cancelled));
                prepareTripHolder.dateText.setVisibility(View.GONE);
            }
        }
        // The start row swaps the numbered circle for the start icon and hides the right icon,
        // details and status.
        if (position == 0) {
            prepareTripHolder.timeText.setBackground(context.getDrawable(R.drawable.ic_start_location_icon));
            prepareTripHolder.timeText.setText("");
            prepareTripHolder.dateText.setVisibility(View.GONE);
            prepareTripHolder.rightIcon.setVisibility(View.INVISIBLE);
            prepareTripHolder.statusText.setVisibility(View.INVISIBLE);
        }
        // The end row gets the end icon and hides the left icon; its status is GONE here, while
        // the start row's is only INVISIBLE.
        if (position == addresses.size() - 1) {
            prepareTripHolder.leftIcon.setVisibility(View.INVISIBLE);
            prepareTripHolder.timeText.setBackground(context.getDrawable(R.drawable.ic_end_location_icon));
            prepareTripHolder.timeText.setText("");
            prepareTripHolder.dateText.setVisibility(View.GONE);
            prepareTripHolder.statusText.setVisibility(View.GONE);
        }
        // When the whole trip has status 5 or 6, every row hides its details and status,
        // overriding the per-order labels set above.
        if (tripEdit.getTripStatus() == 5 || tripEdit.getTripStatus() == 6) {
            prepareTripHolder.dateText.setVisibility(View.GONE);
            prepareTripHolder.statusText.setVisibility(View.GONE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trip_summary_cv, parent, false);
        DetailViewHolder viewHolder = new DetailViewHolder(v);

        viewHolder.titleText = v.findViewById(R.id.ts_date_time);
        viewHolder.subtitleText = v.findViewById(R.id.ts_address);
        viewHolder.dateText = v.findViewById(R.id.ts_address_details);
        viewHolder.leftIcon = v.findViewById(R.id.ts_order_down);
        viewHolder.timeText = v.findViewById(R.id.ts_order_number);
        // Saves the layout's default circle background on the view itself, so each bind can
        // restore it after a start or end row has overridden it.
        viewHolder.timeText.setTag(R.id.ts_order_number, viewHolder.timeText.getBackground());
        viewHolder.rightIcon = v.findViewById(R.id.ts_order_down_one);
        viewHolder.statusText = v.findViewById(R.id.ts_trip_status);

        return viewHolder;
    }

    public final void setTripEdit(TripEditResponse response) {


        // Every list is rebuilt from scratch, so a second call replaces the rows instead of
        // appending to them.
        tripEdit = response;
        addresses = new ArrayList<>();
        times = new ArrayList<>();
        orderIds = new ArrayList<>();
        types = new ArrayList<>();
        orderNos = new ArrayList<>();
        statuses = new ArrayList<>();

        // With a null orders list all lists stay empty and zero rows show; an empty orders list
        // still yields just the start and end rows.
        if (tripEdit.getOrders() != null) {
            addresses.add(tripEdit.getStartLocationAddress());
            times.add(tripEdit.getTripScheduledStartTime());
            // The start row holds placeholders: order id 0, an empty type and order number, and
            // status 0.
            orderIds.add(0);
            types.add("");
            orderNos.add("");
            statuses.add(0);
            for (int i = 0; i < tripEdit.getOrders().size(); i++) {
                // An order is skipped unless both its pickup and drop addresses are present, which
                // keeps rows paired. Example: three orders where the second lacks a drop address
                // give start, pickup 1, drop 1, pickup 3, drop 3 and end, six rows in all.
                if (tripEdit.getOrders().get(i).getPickup().getAddress() != null && tripEdit.getOrders().get(i).getDrop().getAddress() != null) {
                    addresses.add(tripEdit.getOrders().get(i).getPickup().getAddress());
                    addresses.add(tripEdit.getOrders().get(i).getDrop().getAddress());
                    times.add(tripEdit.getOrders().get(i).getPickup().getReachBy());
                    times.add(tripEdit.getOrders().get(i).getDrop().getReachBy());
                    orderIds.add(tripEdit.getOrders().get(i).getOrderId());
                    orderIds.add(tripEdit.getOrders().get(i).getOrderId());
                    orderNos.add(tripEdit.getOrders().get(i).getOrderNo());
                    orderNos.add(tripEdit.getOrders().get(i).getOrderNo());
                    // Both rows of an order share its single order status, and onBindViewHolder
                    // reads that status differently for each type.
                    statuses.add(tripEdit.getOrders().get(i).getOrderStatus());
                    statuses.add(tripEdit.getOrders().get(i).getOrderStatus());
                    types.add("pickup");
                    types.add("drop");
                }
            }
            addresses.add(tripEdit.getEndLocationAddress());
            times.add(tripEdit.getTripScheduledEndTime());
            orderIds.add(0);
            types.add("");
            orderNos.add("");
            statuses.add(0);
        }
        notifyDataSetChanged();
    }

}
