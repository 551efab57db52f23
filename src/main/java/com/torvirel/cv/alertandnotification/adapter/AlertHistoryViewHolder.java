/*
 * Keeps references to the views of one alert-history row, found once by resource id when the
 * holder is created, so binding code can fill the registration number, model name and variant,
 * total, major and critical alert counts and the expand arrow without repeated lookups.
 */
package com.torvirel.cv.alertandnotification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class AlertHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Redeclares the base class field and holds the same row view that was passed to the
     * constructor.
     */
    public final View itemView;

    public final TextView alertCountText;
    public final TextView modelVariantText;
    public final TextView modelNameText;
    public final ImageView expandArrow;
    public final TextView regNumberText;
    public final TextView majorAlertCountText;
    public final TextView criticalAlertCountText;

    public AlertHistoryViewHolder(View v) {
        super(v);
        this.itemView = v;
        this.regNumberText = v.findViewById(R.id.history_reg_no);
        this.alertCountText = v.findViewById(R.id.history_alert_count);
        this.majorAlertCountText = v.findViewById(R.id.history_alert_count_major);
        this.criticalAlertCountText = v.findViewById(R.id.history_alert_count_critical);
        this.modelVariantText = v.findViewById(R.id.model_variant);
        this.modelNameText = v.findViewById(R.id.model_name);
        this.expandArrow = v.findViewById(R.id.history_arrow_expand);
    }
}
