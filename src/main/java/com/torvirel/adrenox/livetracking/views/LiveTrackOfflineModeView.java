/*
 * Shows the vehicle's last known speed and last update time while tracking is offline, and dims
 * the speed when the device is disconnected. Each call to updateOfflineData sets the disconnected
 * icon and opacity first, then the speed and last-updated texts from the event. A tap on the
 * offline container acts on the state the last update left behind. If the disconnected icon is
 * showing, the tap opens an explanatory alert; otherwise it calls the host activity's stopSharing.
 */
package com.torvirel.adrenox.livetracking.views;

import android.content.Context;
import android.support.v4.media.session.ScreenHelpers;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.AppHelpers;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.livetracking.data.livetrack.Data;
import com.torvirel.adrenox.livetracking.data.livetrack.LiveVehicleTrackEventData;
import com.torvirel.bluesensepluscv.R;

import java.util.Calendar;

public class LiveTrackOfflineModeView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Stays null unless the inflating context implements LiveTrackHost; onClick casts it to
     * LiveTrackingActivity.
     */
    public LiveTrackHost liveTrackHost;

    public final TextView speedText, lastUpdatedText;
    public final ConstraintLayout offlineContainer;
    public final ImageView speedIcon, disconnectedIcon;

    public LiveTrackOfflineModeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (context instanceof LiveTrackHost) {
            liveTrackHost = (LiveTrackHost) context;
        }
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_vehicle_offline_mode, this);
        speedText = root.findViewById(R.id.tv_offline_vehicle_speed);
        lastUpdatedText = root.findViewById(R.id.tv_last_updated_time);
        offlineContainer = root.findViewById(R.id.cl_offline_mode);
        speedIcon = root.findViewById(R.id.iv_speed_icon);
        disconnectedIcon = root.findViewById(R.id.iv_exclamatory_vehicle_disconnected);
        // The container is the only view given this listener here, and onClick still checks its
        // id.
        offlineContainer.setOnClickListener(this);
    }

    /**
     * The try/catch swallows any exception in the body, so a partial update keeps whatever texts
     * and opacity were already set.
     */
    public final void updateOfflineData(LiveVehicleTrackEventData liveTrackEvent, boolean isDisconnected) {
        try {
            // This runs before the data block, so an exception there cannot skip this
            // connectivity update.
            if (isDisconnected) {
                disconnectedIcon.setVisibility(VISIBLE);
                // Dims the speed text and icon to 40% opacity; the else branch restores 1, so
                // repeated calls switch cleanly between the two states.
                speedText.setAlpha(0.4f);
                speedIcon.setAlpha(0.4f);
            } else {
                disconnectedIcon.setVisibility(GONE);
                speedText.setAlpha(1f);
                speedIcon.setAlpha(1f);
            }

            // A null event or missing CAN data leaves the speed and last-updated texts as they
            // were, and only the connectivity state above changes.
            if (liveTrackEvent != null) {
                Data data = liveTrackEvent.getData();
                if (data != null && data.getCanData() != null) {
                    // 255 and 1023 are shown as a dash here, as in LiveTrackVehicleDataView.
                    if (data.getCanData().getSpeed().doubleValue() == 255.0 || data.getCanData().getSpeed().doubleValue() == 1023.0) {
                        speedText.setText("-");
                    } else {
                        speedText.setText("" + CommonHelper.formatDecimal(data.getCanData().getSpeed()));
                    }
                    // The timestamp is read as epoch milliseconds. A non-numeric value makes
                    // Long.parseLong throw, the catch below absorbs it, and the last-updated text
                    // keeps its old value.
                    if (liveTrackEvent.getTimeStamp() != null && !liveTrackEvent.getTimeStamp().isEmpty()) {
                        String lastUpdatedDate = CommonHelper.formatDayMonth(Long.parseLong(liveTrackEvent.getTimeStamp()));
                        // Calendar.getInstance uses the device's default time zone, so hour and
                        // minute are local. For example, a stamp of 0 in a UTC+05:30 zone yields
                        // hour 5 and minute 30.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(Long.parseLong(liveTrackEvent.getTimeStamp()));
                        // The text reads "Last updated: " plus the day-month string, a comma, and
                        // the clock time built from the 0–23 hour and the minute.
                        lastUpdatedText.setText("Last updated: " + lastUpdatedDate + ", " + AppHelpers.formatClockTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
                    }
                }
            }

        } catch (Exception exception) {
            // incomplete or malformed data is not shown
        }

    }

    @Override
    public final void onClick(View view) {
        // Reads the disconnected icon through the activity's bound offline view rather than this
        // instance's field. Its visibility decides between showing the alert and stopping sharing.
        if (view.getId() == R.id.cl_offline_mode) {
            LiveTrackingActivity activity = (LiveTrackingActivity) liveTrackHost;
            if (((LiveTrackOfflineModeView) activity.binding.offlineView).disconnectedIcon.getVisibility() == VISIBLE) {
                ScreenHelpers.showCommonAlert(activity, "", activity.getResources().getString(R.string.device_disconnected_due_to_network), activity.getResources().getString(R.string.try_again_after_sometime), false, true, activity.getResources().getString(R.string.ok), true);
            } else {
                activity.stopSharing();
            }
        }
    }

}
