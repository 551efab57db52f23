package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerSummaryActivity;

/**
 * Base binding of activity_journey_planner_summary: the planned journey's summary, schedule and trip type.
 */
public abstract class JourneyPlannerSummaryBindingBase extends ViewDataBinding {
    public final ConstraintLayout layoutExploreDestination;
    public final Button btnSaveJourney;
    public final ConstraintLayout layoutSchedule;
    public final ImageView ivEditSchedule;
    public final ImageView ivOfficialTrip;
    public final ImageView ivPersonalTrip;
    public final ImageView tripTypeIcon;
    public final ConstraintLayout tripTypeBadge;
    public final ConstraintLayout layoutSelectJourneyCategory;
    public final TitleBarView toolbar;
    public final TextView daysValue;
    public final TextView timeLabel;
    public final TextView exploreText;
    public final TextView hoursValue;
    public final TextView tvScheduleDate;
    public final TextView distanceValue;
    public final TextView destinationText;
    public final TextView timeValue;
    public final TextView sourceText;
    public final TextView alarmTimeText;
    public final TextView minutesValue;
    public final TextView tvOfficialTrip;
    public final TextView tvPersonalTrip;
    public final TextView tripTypeText;
    public final TextView stopsValue;
    public final View view15;
    public JourneyPlannerSummaryActivity mActivity;

    protected JourneyPlannerSummaryBindingBase(Object bindingComponent, View root, ConstraintLayout layoutExploreDestination, Button btnSaveJourney, ConstraintLayout layoutSchedule, ImageView ivEditSchedule, ImageView ivOfficialTrip, ImageView ivPersonalTrip, ImageView tripTypeIcon, ConstraintLayout tripTypeBadge, ConstraintLayout layoutSelectJourneyCategory, TitleBarView toolbar, TextView daysValue, TextView timeLabel, TextView exploreText, TextView hoursValue, TextView tvScheduleDate, TextView distanceValue, TextView destinationText, TextView timeValue, TextView sourceText, TextView alarmTimeText, TextView minutesValue, TextView tvOfficialTrip, TextView tvPersonalTrip, TextView tripTypeText, TextView stopsValue, View view15) {
        super(bindingComponent, root, 0);
        this.layoutExploreDestination = layoutExploreDestination;
        this.btnSaveJourney = btnSaveJourney;
        this.layoutSchedule = layoutSchedule;
        this.ivEditSchedule = ivEditSchedule;
        this.ivOfficialTrip = ivOfficialTrip;
        this.ivPersonalTrip = ivPersonalTrip;
        this.tripTypeIcon = tripTypeIcon;
        this.tripTypeBadge = tripTypeBadge;
        this.layoutSelectJourneyCategory = layoutSelectJourneyCategory;
        this.toolbar = toolbar;
        this.daysValue = daysValue;
        this.timeLabel = timeLabel;
        this.exploreText = exploreText;
        this.hoursValue = hoursValue;
        this.tvScheduleDate = tvScheduleDate;
        this.distanceValue = distanceValue;
        this.destinationText = destinationText;
        this.timeValue = timeValue;
        this.sourceText = sourceText;
        this.alarmTimeText = alarmTimeText;
        this.minutesValue = minutesValue;
        this.tvOfficialTrip = tvOfficialTrip;
        this.tvPersonalTrip = tvPersonalTrip;
        this.tripTypeText = tripTypeText;
        this.stopsValue = stopsValue;
        this.view15 = view15;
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
