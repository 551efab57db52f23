/*
 * Connects the clickable views of one way-point row to this holder, which routes each click to a
 * WayPointListener by view ID. Views missing from a layout are skipped, so one holder class works
 * for layouts that have only some of these views. The listener is the adapter's items field cast
 * to WayPointListener, and the point list is adapter.source cast to List, so both fields must hold
 * those types or a click throws ClassCastException.
 */
package com.torvirel.adrenox.journeyplanner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public final class WayPointViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final MultiViewTypeAdapter adapter;
    public final TextView startPointView, endPointView, middlePointView;

    public WayPointViewHolder(final MultiViewTypeAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;

        ImageView addWayPointView = itemView.findViewById(R.id.ivAddWayPoint);
        if (addWayPointView != null)
            addWayPointView.setOnClickListener(this);

        startPointView = itemView.findViewById(R.id.tvStartPointName);
        if (startPointView != null)
            startPointView.setOnClickListener(this);

        endPointView = itemView.findViewById(R.id.tvEndPointName);
        if (endPointView != null)
            endPointView.setOnClickListener(this);

        middlePointView = itemView.findViewById(R.id.tvMiddlePointName);
        if (middlePointView != null)
            middlePointView.setOnClickListener(this);

        ImageView deleteMiddlePointView = itemView.findViewById(R.id.ivMiddleWayPointDelete);
        if (deleteMiddlePointView != null)
            deleteMiddlePointView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Read when the click happens, not at bind time. Only the delete case uses it, and it is
        // NO_POSITION while the row is being removed or laid out.
        final int position = getAdapterPosition();

        switch (v.getId()) {
            case R.id.tvStartPointName:
                ((WayPointListener) adapter.items).onPointSelected(true);
                break;
            case R.id.tvEndPointName:
                ((WayPointListener) adapter.items).onPointSelected(false);
                break;
            case R.id.ivAddWayPoint:
                ((WayPointListener) adapter.items).onAddWayPoint();
                break;
            case R.id.ivMiddleWayPointDelete:
                if (position == RecyclerView.NO_POSITION)
                    break;
                // The item is removed from the list before the adapter is notified, so
                // RecyclerView sees the already shortened list; row 0 is rebound as well as the
                // removed row being announced.
                List list = (List) adapter.source;
                list.remove(position);
                adapter.notifyItemChanged(0);
                adapter.notifyItemRemoved(position);
                ((WayPointListener) adapter.items).onWayPointDeleted();
                break;
            // A tap on the middle point's name also lands here and does nothing.
            default:
                break;
        }

    }
}
