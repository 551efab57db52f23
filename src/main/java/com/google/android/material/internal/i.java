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
 * The driver's trip rows: trip start, each pickup and drop, trip end (p). A row opens its pickup
 * details through o; the trip end row does so only once every order is complete (m).
 */
public final class i extends RecyclerView.Adapter<i.RowHolder> {

    /** True once every pickup and drop has reached status 3. */
    public boolean m;
    /** The screen's message listener. */
    public Object n;
    /** The screen's order event listener, which opens pickup details. */
    public Object o;
    public ArrayList p = new ArrayList();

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
        OrderListModel order = (OrderListModel) p.get(position);
        holder.orderNum.setText(order.getOrderNum());
        holder.address.setText(order.getAddress());
        holder.time.setText(order.getTime());
        // The last row is the trip end, which opens only when every order is complete.
        int mode = position == p.size() - 1 ? 7 : 0;
        holder.itemView.setOnClickListener(new TripOrderClickListener(this, position, mode));
    }

    @Override
    public int getItemCount() {
        return p == null ? 0 : p.size();
    }
}
