/*
 * Holds the views of one alert-type row and opens the occurrence screen for that alert type when
 * the row is tapped. The constructor looks up the row's views once and registers the holder as the
 * row's click listener. A click reads the AlertSummary at the holder's adapter position and
 * publishes the activity's alert data on the application instance. It then starts
 * AlertTrendsAlertsOccurActivity with the alert's serialized name under the "AlertKey" extra.
 */
package com.torvirel.cv.alerttrends.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.activities.AlertTrendsAlertsOccurActivity;
import com.torvirel.cv.alerttrends.activities.AlertsLogActivity;
import com.torvirel.cv.alerttrends.callbacks.AlertLogCallback;
import com.torvirel.cv.alerttrends.models.AlertSummary;

import java.util.List;

public final class AlertTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final TextView alertTypesText;
  public final TextView alertCountsText;
  public final TextView vehicleCountText;
  public final ImageView colorIndicator;
  public final MultiViewTypeAdapter adapter;
  public final AlertLogCallback callback;

  /**
   * The callback must be an AlertsLogActivity, because onClick casts it to that type.
   */
  public AlertTypeViewHolder(MultiViewTypeAdapter adapter, View view, AlertLogCallback callback) {
    super(view);
    this.adapter = adapter;
    this.callback = callback;
    this.alertTypesText = ((TextView)view.findViewById(R.id.cv_alert_types));
    this.alertCountsText = ((TextView)view.findViewById(R.id.cv_alert_counts));
    this.vehicleCountText = ((TextView)view.findViewById(R.id.cv_no_of_vehicles));
    this.colorIndicator = (ImageView)view.findViewById(R.id.iv_graph_color);
    view.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // The adapter's items must be a List holding an AlertSummary at this row's position, or the
    // casts fail.
    String alertSerializedName = ((AlertSummary)((List)this.adapter.items).get(getAdapterPosition())).getAlertSerializedName();
    AlertsLogActivity activity = (AlertsLogActivity)this.callback;
    Intent intent = new Intent(activity, AlertTrendsAlertsOccurActivity.class);
    activity.alertData.getMachineAlerts().size();
    // The loaded alert data is handed to the next screen through the application instance
    MahindraApplication.getInstance().alertTrendsData = activity.alertData;
    intent.putExtra("AlertKey", alertSerializedName);
    activity.startActivity(intent);
  }
}
