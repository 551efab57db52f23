package com.google.android.material.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.adapter.TripOrderClickListener;
import com.torvirel.cv.consignmentmanagement.driver.model.OrderListModel;

import java.util.ArrayList;

/**
 * The driver's trip rows: trip start, each pickup and drop, trip end (orders). A row opens its pickup
 * details through orderEventListener; the trip end row does so only once every order is complete
 * (allOrdersComplete).
 */
public final class DriverTripOrderAdapter extends RecyclerView.Adapter<DriverTripOrderAdapter.RowHolder> {

    /** True once every pickup and drop has reached status 3. */
    public boolean allOrdersComplete;
    /** The screen's message listener. */
    public Object messageListener;
    /** The screen's order event listener, which opens pickup details. */
    public Object orderEventListener;
    public ArrayList orders = new ArrayList();

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView orderNum;
        public final TextView address;
        public final TextView time;

        public RowHolder(View view) {
            super(view);
            orderNum = view.findViewById(R.id.tv_driver_order_num);
            address = view.findViewById(R.id.tv_driver_order_address);
            time = view.findViewById(R.id.tv_driver_order_time);
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_driver_order_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        OrderListModel order = (OrderListModel) orders.get(position);
        holder.orderNum.setText(order.getOrderNum());
        holder.address.setText(order.getAddress());
        holder.time.setText(order.getTime());
        // The last row is the trip end, which opens only when every order is complete.
        int mode = position == orders.size() - 1 ? 7 : 0;
        holder.itemView.setOnClickListener(new TripOrderClickListener(this, position, mode));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }
}
