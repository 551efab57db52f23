/*
 * Holds the views of one vehicle history row, looked up once when the holder is created so the
 * adapter can reuse them on each bind without searching the layout again.
 */
package com.torvirel.cv.vehiclehealthstatus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class VehicleHistoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView regNoText;
    public final TextView alertCountText;
    public final TextView criticalCountText;
    public final TextView majorCountText;
    public final ConstraintLayout registrationParent;
    public final ImageView expandArrow;
    public final TextView variantText;
    public final TextView modelNameText;
    public final View divider;
    public final View rootView;

    public VehicleHistoryViewHolder(
            View itemView
    ) {
        // RecyclerView.ViewHolder requires the row view, and the superclass keeps it as itemView.
        super(itemView);

        rootView = itemView;

        // Each lookup returns null if the inflated row layout lacks that id, so the layout must
        // define every id used here.
        regNoText
                = itemView.findViewById(
                R.id.history_reg_no);

        alertCountText
                = itemView.findViewById(
                R.id.history_alert_count);

        criticalCountText
                = itemView.findViewById(
                R.id.history_alert_count_critical);

        majorCountText
                = itemView.findViewById(
                R.id.history_alert_count_major);

        // findViewById infers its type from the field, so a view of another class under this id
        // throws ClassCastException when the holder is constructed.
        registrationParent
                = itemView.findViewById(
                R.id.alert_registeration_number_parent);

        expandArrow
                = itemView.findViewById(
                R.id.history_arrow_expand);

        variantText
                = itemView.findViewById(
                R.id.model_variant);

        modelNameText
                = itemView.findViewById(
                R.id.model_name);

        divider
                = itemView.findViewById(
                R.id.name_divider
        );
    }
}
