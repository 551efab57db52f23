/*
 * Holds one row's start, middle and end point-name labels, looked up once by resource id when the
 * holder is built so binding code can set their text directly.
 */
package com.torvirel.adrenox.routeandplace.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class PointNamesViewHolder extends RecyclerView.ViewHolder {
    public final TextView startPointName;
    public final TextView middlePointName;
    public final TextView endPointName;

    public PointNamesViewHolder(View itemView) {
        super(itemView);
        this.startPointName = (TextView) itemView.findViewById(R.id.tvStartPointName);
        this.endPointName = (TextView) itemView.findViewById(R.id.tvEndPointName);
        this.middlePointName = (TextView) itemView.findViewById(R.id.tvMiddlePointName);
    }
}
