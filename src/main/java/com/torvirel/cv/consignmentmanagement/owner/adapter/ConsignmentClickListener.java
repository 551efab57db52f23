/*
 * Handles clicks on an order row of a MultiViewTypeAdapter whose source is an
 * AddConsignmentActivity. Index 1 deletes the order at the row's position; any other index opens
 * that order for editing. The position is fixed when the listener is made, so it must still match
 * both lists at click time.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.cv.consignmentmanagement.owner.activity.AddConsignmentActivity;
import com.torvirel.cv.consignmentmanagement.owner.models.Order;

import java.util.ArrayList;

public final class ConsignmentClickListener implements View.OnClickListener {
    public final int index;
    public final MultiViewTypeAdapter holder;
    public final int position;

    public ConsignmentClickListener(MultiViewTypeAdapter adapter, int position, int index) {
        this.index = index;
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0 -> ((AddConsignmentActivity) this.holder.source).openEditOrder(this.position);
            case 1 -> {
                AddConsignmentActivity act = (AddConsignmentActivity) this.holder.source;
                ArrayList orders = act.orders;
                int index = this.position;
                Order order = (Order) orders.get(index);
                // The order is flagged before any removal, so the copy kept in deletedOrders
                // carries the flag.
                order.setIsDeleted(true);
                // Orders already saved on the server are kept so their deletion can be sent
                if (order.getOrderId().intValue() != 0) {
                    act.deletedOrders.add(order);
                }
                // The adapter's items and act.orders are cut at the same index, so both must stay
                // aligned; deleting position 2 removes the third entry from each.
                MultiViewTypeAdapter adapter = act.orderAdapter;
                ((ArrayList) adapter.items).remove(index);
                adapter.notifyDataSetChanged();
                orders.remove(index);
            }
            default -> ((AddConsignmentActivity) this.holder.source).openEditOrder(this.position);
        }
    }
}
