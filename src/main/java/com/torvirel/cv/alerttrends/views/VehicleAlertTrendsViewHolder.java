/*
 * Looks up the registration number, display name, alert count and expand-arrow views of a vehicle
 * row once, and keeps the arrow in step with the row's expanded state. setExpanded snaps the arrow
 * to 180° or 0° with no animation. onExpansionToggled plays a short rotation when a toggle is
 * reported.
 */
package com.torvirel.cv.alerttrends.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.tripsummary.util.custom.ExpandableViewHolder;
import com.torvirel.bluesensepluscv.R;

/// - Expandable ViewHolder for a vehicle row of the alert trends list
///
public final class VehicleAlertTrendsViewHolder extends ExpandableViewHolder {

    public final TextView regNoView;
    public final TextView displayNameView;
    public final TextView alertCountView;
    public final ImageView arrowView;

    public VehicleAlertTrendsViewHolder(View viewElem) {
        super(viewElem);
        regNoView = viewElem.findViewById(R.id.tv_vehicle_reg_no);
        displayNameView = viewElem.findViewById(R.id.tv_vehicle_displayname);
        alertCountView = viewElem.findViewById(R.id.tvAlertCount);
        arrowView = viewElem.findViewById(R.id.iv_arrow_expand);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // Both animations pivot on the arrow's centre and end at a 0° offset, so the arrow comes
        // to rest on its rotation property. The expanded case spins from 180° and the collapsed
        // case from -180°, which turns the arrow in opposite directions.
        Animation rotateAnim;
        if (expanded) {
            rotateAnim = new RotateAnimation(180.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnim = new RotateAnimation(-180.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnim.setDuration(200);
        // fillAfter keeps the last frame applied once the 200 ms run ends, instead of snapping
        // back to the start.
        rotateAnim.setFillAfter(true);
        arrowView.startAnimation(rotateAnim);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (expanded) {
            // The rotation property is set directly here, so a rebound row shows the right arrow
            // direction without animating.
            arrowView.setRotation(180f);
        } else {
            arrowView.setRotation(0f);
        }
    }
}
