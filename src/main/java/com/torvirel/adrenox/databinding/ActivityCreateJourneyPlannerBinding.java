package com.torvirel.adrenox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.bluesensepluscv.R;

/**
 * Base binding of activity_create_journey_planner: the journey form's views, the host activity and its listener.
 */
public abstract class ActivityCreateJourneyPlannerBinding extends ViewDataBinding {
    public final Button toggleDetailsView;
    public final ImageView startTimeView;
    public final ImageView endTimeView;
    public final ImageView incrementView;
    public final ImageView decrementView;
    public final ImageView tripTypeIcon;
    public final ImageView endTabView;
    public final ConstraintLayout tripTypeBadge;
    public final ConstraintLayout dateChangeView;
    public final View reachbySelected;
    public final RecyclerView waypointList;
    public final View startbySelected;
    public final TextView msgText;
    public final TitleBarView toolbar;
    public final TextView daysText;
    public final TextView startDateView;
    public final TextView endDateView;
    public final TextView timeView;
    public final TextView startTabView;
    public final TextView tripTypeText;
    public final TextView reachByTabView;
    public final View view15;
    public JourneyPlannerCreateActivity mActivity;
    public JourneyPlannerCreateActivity mListener;

    protected ActivityCreateJourneyPlannerBinding(Object bindingComponent, View root, Button toggleDetailsView, ImageView startTimeView, ImageView endTimeView, ImageView incrementView, ImageView decrementView, ImageView tripTypeIcon, ImageView endTabView, ConstraintLayout tripTypeBadge, ConstraintLayout dateChangeView, View reachbySelected, RecyclerView waypointList, View startbySelected, TextView msgText, TitleBarView toolbar, TextView daysText, TextView startDateView, TextView endDateView, TextView timeView, TextView startTabView, TextView tripTypeText, TextView reachByTabView, View view15) {
        super(bindingComponent, root, 0);
        this.toggleDetailsView = toggleDetailsView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.incrementView = incrementView;
        this.decrementView = decrementView;
        this.tripTypeIcon = tripTypeIcon;
        this.endTabView = endTabView;
        this.tripTypeBadge = tripTypeBadge;
        this.dateChangeView = dateChangeView;
        this.reachbySelected = reachbySelected;
        this.waypointList = waypointList;
        this.startbySelected = startbySelected;
        this.msgText = msgText;
        this.toolbar = toolbar;
        this.daysText = daysText;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.timeView = timeView;
        this.startTabView = startTabView;
        this.tripTypeText = tripTypeText;
        this.reachByTabView = reachByTabView;
        this.view15 = view15;
    }

    public void setHost(JourneyPlannerCreateActivity host) {
        mActivity = host;
    }

    public void setListener(JourneyPlannerCreateActivity listener) {
        mListener = listener;
    }

    public static ActivityCreateJourneyPlannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCreateJourneyPlannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_create_journey_planner, parent, attachToParent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
