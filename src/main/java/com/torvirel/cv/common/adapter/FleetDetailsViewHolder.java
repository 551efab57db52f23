/*
 * Holds the views of one fleet summary row: the stats texts, the four MyFleetCustomView count
 * cards and the add-fleet layout. The constructor only passes the view up, so every field stays
 * null until MyFleetOwnerAdapter.onCreateViewHolder assigns it by id.
 */
package com.torvirel.cv.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.cv.common.views.MyFleetCustomView;

public final class FleetDetailsViewHolder extends RecyclerView.ViewHolder {
    public TextView tripsCompletedText;
    public TextView distanceCoveredText;
    public TextView lastUpdatedText;
    public TextView myFleetText;
    public TextView viewOnMapText;

    public LinearLayout itemsContainer;

    public View achievementLayout;
    public ConstraintLayout addFleetLayout;

    public MyFleetCustomView totalView;
    public MyFleetCustomView transitView;
    public MyFleetCustomView notAssignedView;
    public MyFleetCustomView idleView;
    public FleetDetailsViewHolder(View itemView) {
        super(itemView);
    }

}
