/*
 * Binds the header row of one alert group in an expandable list. It shows the count as text, picks
 * an icon and a name from the alert type code, and turns an arrow as the group opens or closes.
 * onExpansionToggled plays a 200 ms half turn that ends at the animation's zero angle and holds
 * there. setExpanded sets the view's own rotation property to 180 or 0 without animating.
 */
package com.torvirel.adrenox.tripsummary.util.viewholder;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.tripsummary.util.custom.ExpandableViewHolder;
import com.torvirel.bluesensepluscv.R;

public final class AlertCategoryViewHolder extends ExpandableViewHolder {

    private final TextView tvAlertName;
    private final ImageView ivAlertImage;

    private final TextView tvAlertCount;
    /**
     * Arrow angles in degrees: setExpanded applies 0 for collapsed and 180 for expanded, and the
     * animations run from plus or minus 180 to 0.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    /**
     * Turned both by the animation in onExpansionToggled and by the rotation set in setExpanded; a
     * view animation's transform is drawn on top of the view's rotation property.
     */
    private final ImageView mArrowExpandImageView;

    /**
     * Looks up the four child views once per holder so that bind can reuse them for every item the
     * row shows; a missing id in the inflated layout leaves its field null.
     */
    public AlertCategoryViewHolder(View itemView) {
        super(itemView);
        tvAlertName = itemView.findViewById(R.id.tv_alert_name);
        ivAlertImage = itemView.findViewById(R.id.iv_alert_image);
        tvAlertCount = itemView.findViewById(R.id.tvAlertCount);
        mArrowExpandImageView = itemView.findViewById(R.id.iv_arrow_expand);
    }


    /**
     * Sets the count, icon and name on every call, in every branch, because a recycled row still
     * shows whatever the last bound item left there.
     */
    public void bind(AlertCategory alertOccurCategory) {
        // Concatenating with an empty string turns the Integer into decimal text; a null count
        // shows as the word null rather than throwing.
        tvAlertCount.setText(alertOccurCategory.getAlertCount() + "");
        // Switching on the Integer type unboxes it, so a null type throws NullPointerException. A
        // type with no case, such as 18 or 20, clears both icon and name, so the row shows
        // nothing that a previously bound item left there.
        switch (alertOccurCategory.getAlertType()) {
            case 1:
                ivAlertImage.setImageResource(R.drawable.ic_overspeed_history_42_32);
                tvAlertName.setText(R.string.cv_over_speed_alert);
                break;
            case 2:
                ivAlertImage.setImageResource(R.drawable.ic_engine_idle_history_44_32);
                tvAlertName.setText(R.string.cv_engine_idel_alert);
                break;
            case 3:
                ivAlertImage.setImageResource(R.drawable.ic_high_engine_temp_history_32);
                tvAlertName.setText(R.string.cv_high_engine_temp_alert);
                break;
            case 4:
                ivAlertImage.setImageResource(R.drawable.ic_low_fuel_history_32);
                tvAlertName.setText(R.string.cv_low_fuel_alert);
                break;
            // Types 5, 6 and 7 share one icon, and the nested switch then picks the name. For
            // example, 6 gets the shared icon and the high pressure name, and 7 reaches the inner
            // default.
            case 5:
            case 6:
            case 7:
                ivAlertImage.setImageResource(R.drawable.ic_tyre_pressure_history_32);
                // Reads the type again; only 5, 6 or 7 can arrive here.
                switch (alertOccurCategory.getAlertType()){
                    case 5:
                        tvAlertName.setText(R.string.cv_low_tyre_pressure_alert);
                        break;
                    case 6:
                        tvAlertName.setText(R.string.cv_high_tyre_pressure_alert);
                        break;
                    default:
                        tvAlertName.setText(R.string.cv_leakage_alert);
                        break;
                }
                break;
            case 8:
                ivAlertImage.setImageResource(R.drawable.ic_lamp_history_32);
                tvAlertName.setText(R.string.cv_park_lamp_alert);
                break;
            case 9:
                ivAlertImage.setImageResource(R.drawable.ic_vehicle_start_history_32);
                tvAlertName.setText(R.string.cv_vehicle_start_alert);
                break;
            case 10:
                ivAlertImage.setImageResource(R.drawable.ic_vehicle_stop_history_32);
                tvAlertName.setText(R.string.cv_vehicle_stop_alert);
                break;
            case 11:
                ivAlertImage.setImageResource(R.drawable.ic_mcm_tamper_history_32);
                tvAlertName.setText(R.string.cv_device_unplugged_alert);
                break;
            case 12:
                ivAlertImage.setImageResource(R.drawable.ic_door_history_32);
                tvAlertName.setText(R.string.cv_door_open_alert);
                break;
            // Same icon as type 11, with its own name.
            case 13:
                ivAlertImage.setImageResource(R.drawable.ic_mcm_tamper_history_32);
                tvAlertName.setText(R.string.cv_critical_malfunction_alert);
                break;
            case 14:
                ivAlertImage.setImageResource(R.drawable.ic_geofence_history_32);
                tvAlertName.setText(R.string.cv_geo_fence_alert);
                break;
            case 15:
                ivAlertImage.setImageResource(R.drawable.ic_stolen_vehicle_history_36);
                tvAlertName.setText(R.string.cv_vehicle_entry_alert);
                break;
            // Same icon as types 1730 and 1731, with the wrong PIN name.
            case 16:
                ivAlertImage.setImageResource(R.drawable.ic_valet_mode_history_32);
                tvAlertName.setText(R.string.cv_wrong_pin_entry_alert);
                break;
            case 17:
                ivAlertImage.setImageResource(R.drawable.ic_geofence_exit_history_32);
                tvAlertName.setText(R.string.cv_gefence_breach_alert);
                break;
            case 19:
                ivAlertImage.setImageResource(R.drawable.ic_seatbelt_history_34);
                tvAlertName.setText(R.string.cv_seatbelt_alert);
                break;
            case 39:
                ivAlertImage.setImageResource(R.drawable.ic_driver_drowsiness_history_32);
                tvAlertName.setText(R.string.cv_driver_drowsiness_alert);
                break;
            case 101:
                ivAlertImage.setImageResource(R.drawable.ic_tilt_alert_history);
                tvAlertName.setText(R.string.cv_vehicle_refuel_alert);
                break;
            case 105:
                ivAlertImage.setImageResource(R.drawable.cv_ic_sudden_braking);
                tvAlertName.setText(R.string.cv_sudden_braking);
                break;
            case 106:
                ivAlertImage.setImageResource(R.drawable.cv_ic_aggressive_acceleration);
                tvAlertName.setText(R.string.cv_aggressive_acceleration);
                break;
            case 107:
                ivAlertImage.setImageResource(R.drawable.cv_ic_harsh_cornering);
                tvAlertName.setText(R.string.cv_harsh_cornering);
                break;
            case 108:
                ivAlertImage.setImageResource(R.drawable.ic_fuel_pilfer_alert_history);
                tvAlertName.setText(R.string.cv_fuel_pilferage_alert);
                break;
            case 109:
                ivAlertImage.setImageResource(R.drawable.cv_ic_ac_status);
                tvAlertName.setText(R.string.cv_ac_status_alert);
                break;
            case 205:
                // Same icon as type 17, with the exit name.
                ivAlertImage.setImageResource(R.drawable.ic_geofence_exit_history_32);
                tvAlertName.setText(R.string.cv_geofence_exit_alert);
                break;
            case 216:
                ivAlertImage.setImageResource(R.drawable.ic_cv_time_fence);
                tvAlertName.setText(R.string.cv_time_fence_alert);
                break;
            case 217:
                ivAlertImage.setImageResource(R.drawable.cv_service_icon);
                tvAlertName.setText(R.string.cv_service_reminder);
                break;
            case 305:
                ivAlertImage.setImageResource(R.drawable.ic_sos_history_32);
                tvAlertName.setText(R.string.cv_sos_alert);
                break;
            case 306:
                ivAlertImage.setImageResource(R.drawable.ic_ecall_history_32);
                // The only name given as literal text rather than a string resource, so it reads
                // the same in every locale.
                tvAlertName.setText("E-Call Alert");
                break;
            case 307:
                ivAlertImage.setImageResource(R.drawable.ic_rsa_history_32);
                tvAlertName.setText(R.string.cv_roadside_assist_alert);
                break;
            case 1450:
                ivAlertImage.setImageResource(R.drawable.ic_cv_route_deviation);
                tvAlertName.setText(R.string.cv_route_rejoined_alert);
                break;
            // 1600 and 1400 share the deviated name, while 1450 above uses the same icon with the
            // rejoined name.
            case 1600:
            case 1400:
                ivAlertImage.setImageResource(R.drawable.ic_cv_route_deviation);
                // The fully qualified R is the same class as the imported one.
                tvAlertName.setText(com.torvirel.bluesensepluscv.R.string.cv_route_deviated_alert);
                break;
            // Three codes fall through to one icon and one name.
            case 2000:
            case 2001:
            case 2002:
                ivAlertImage.setImageResource(R.drawable.ic_emotional_safety_history_32);
                tvAlertName.setText(com.torvirel.bluesensepluscv.R.string.cv_emotional_safety_alert);
                break;
            case 1669:
                ivAlertImage.setImageResource(R.drawable.ic_cv_health_status);
                tvAlertName.setText(R.string.cv_vehicle_status_alert);
                break;
            // Both codes use the valet icon that type 16 also uses.
            case 1730:
            case 1731:
                ivAlertImage.setImageResource(R.drawable.ic_valet_mode_history_32);
                tvAlertName.setText(com.torvirel.bluesensepluscv.R.string.cv_valet_mode_alert);
                break;
            default:
                ivAlertImage.setImageDrawable(null);
                tvAlertName.setText("");
                break;
        }

    }

    /**
     * Turns the arrow about its centre, the 0.5 pivots being relative to the view's own width and
     * height. When expanded is true the turn runs from 180 to 0 degrees; otherwise it runs from
     * -180 to 0, so the two directions spin opposite ways.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        RotateAnimation rotateAnimation;
        if (expanded) {
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
        } else {
            // -1 * 180 gives -180, so collapsing turns the other way from expanding.
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
        }

        rotateAnimation.setDuration(200);
        // Keeps the end transform once the 200 ms are over; without it the arrow would jump back
        // to how it looked before the animation.
        rotateAnimation.setFillAfter(true);
        mArrowExpandImageView.startAnimation(rotateAnimation);
    }

    /**
     * Passes the flag to the base class first, then sets the arrow's rotation property directly:
     * 180 when expanded, 0 when collapsed.
     */
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (expanded) {
            mArrowExpandImageView.setRotation(ROTATED_POSITION);
        } else {
            mArrowExpandImageView.setRotation(INITIAL_POSITION);
        }
    }
}
