/*
 * Holds the views of one fleet-summary row. It looks each one up once, when the holder is created,
 * so binding code can set text, images and visibility without searching again. The fields fall
 * into groups: header and category texts, KPI views, the fleet-creation block and the fleet-count
 * block.
 */
package com.torvirel.cv.common.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.bluesensepluscv.R

/**
 * Each lookup result is assigned to a non-null type. The inflated layout must therefore contain
 * every id used here, or construction fails with a NullPointerException.
 */
class FleetViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val myFleetText: AppCompatTextView = itemView.findViewById(R.id.cv_myfleet_text)
    val viewOnMapText: AppCompatTextView = itemView.findViewById(R.id.cv_viewon_map_text)
    val myFleetSubText: AppCompatTextView = itemView.findViewById(R.id.cv_myfleet_sub_text)
    val intransitTitleText: AppCompatTextView =
        itemView.findViewById(R.id.cv_intransit_title_text)
    val availableTitleText: AppCompatTextView =
        itemView.findViewById(R.id.cv_available_title_text)
    val notAvailableTitleText: AppCompatTextView =
        itemView.findViewById(R.id.cv_not_available_title_text)
    val myFleetSubVehicleText: AppCompatTextView =
        itemView.findViewById(R.id.cv_myfleet_sub_vehicle_text)
    /**
     * vehicleImage is typed as a plain ImageView, unlike the AppCompat types used for the other
     * views. findViewById returns whatever subclass the layout actually inflates.
     */
    val vehicleImage: ImageView = itemView.findViewById(R.id.cv_fleet_vehicle_img)

    /* KPI */
    val distanceCoveredImage: AppCompatImageView =
        itemView.findViewById(R.id.img_distance_covered)
    /**
     * The KPI views are found at construction like the rest, whether or not a given row ends up
     * showing them.
     */
    val tripsCompletedText: AppCompatTextView =
        itemView.findViewById(R.id.tv_trips_completed)
    val distanceCoveredTitle: AppCompatTextView =
        itemView.findViewById(R.id.distance_covered_title)
    val distanceCoveredText: AppCompatTextView =
        itemView.findViewById(R.id.tv_distance_covered)
    val lastUpdatedText: AppCompatTextView =
        itemView.findViewById(R.id.cv_lastupdated_txt)

    /* FLEET CREATE BUTTON */
    val fleetCreateLayout: ConstraintLayout =
        itemView.findViewById(R.id.fleet_create_layout)
    val fleetCreationButton: AppCompatButton =
        itemView.findViewById(R.id.cv_fleet_creation)

    /* FLEET COUNTS */
        val fleetCountLayout: ConstraintLayout =
        itemView.findViewById(R.id.fleet_count)




}
