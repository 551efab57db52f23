/*
 * Fills the live-tracking card with gear, speed, AC, door status and destination ETA for a
 * vehicle. updateVehicleData first hides rows that the plainVin value or the notCv flag rule out.
 * Then, if the event carries CAN data, it updates gear, door, speed and AC in that order;
 * otherwise it writes dashes. The gear, speed and AC helpers are public and can also be called on
 * their own with a Data object. showDestinationEta switches the destination area to its ETA
 * arrangement with placeholder texts.
 */
package com.torvirel.adrenox.livetracking.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.livetracking.data.livetrack.CanData;
import com.torvirel.adrenox.livetracking.data.livetrack.Data;
import com.torvirel.adrenox.livetracking.data.livetrack.LiveVehicleTrackEventData;
import com.torvirel.bluesensepluscv.R;

public class LiveTrackVehicleDataView extends ConstraintLayout {

    public final TextView gearStatusText, speedText, acStatusText, doorStatusText, destinationLocationText, destinationAddressText, destinationEtaText;
    public final ImageView acIcon;
    public final LinearLayout gearLayout, acLayout, doorLayout;
    public final View acView, speedView, doorView, etaView, etaInvisibleView;

    public LiveTrackVehicleDataView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_live_track_vehicle_data, this);

        // initialise all the text views, linear layouts and views
        gearStatusText = root.findViewById(R.id.tvGearStatus);
        speedText = root.findViewById(R.id.tvSpeed);
        acStatusText = root.findViewById(R.id.tv_ac_status);
        acIcon = root.findViewById(R.id.iv_ac);
        doorStatusText = root.findViewById(R.id.tvDoorStatus);
        gearLayout = root.findViewById(R.id.llGear);
        acView = root.findViewById(R.id.viewAc);
        acLayout = root.findViewById(R.id.ll_ac);
        doorLayout = root.findViewById(R.id.llDoor);
        speedView = root.findViewById(R.id.viewSpeed);
        doorView = root.findViewById(R.id.viewDoor);
        destinationLocationText = root.findViewById(R.id.tv_destination_location);
        destinationAddressText = root.findViewById(R.id.tv_destination_address);
        destinationEtaText = root.findViewById(R.id.tv_destination_eta);
        etaView = root.findViewById(R.id.eta_view);
        etaInvisibleView = root.findViewById(R.id.eta_view_invisible);
    }

    /**
     * Same mapping as in the online view: null leaves the text, 7 shows the reverse string, 0
     * shows N, and other values show their number, so 5 gives "5".
     */
    private void setMtVariantGearValue(Integer gear) {
        if (gear == null) {
            return;
        }
        if (gear == 7) {
            gearStatusText.setText(getResources().getString(R.string.text_string_reverse_gear));
        } else if (gear == 0) {
            gearStatusText.setText("N");
        } else {
            gearStatusText.setText(String.format("%d", gear));
        }
    }

    public void setPlainVin(String plainVin) {
    }

    /**
     * dispAc values 0 and 2 both use the off icon but show different texts. Any other value leaves
     * text and icon unchanged, and any exception is swallowed with the same result.
     */
    public final void updateAcStatus(Data data) {
        try {
            if (data.getCanData().getDispAc() == 0) {
                acStatusText.setText(getResources().getString(R.string.off));
                acIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_temp_off));
            } else if (data.getCanData().getDispAc() == 1) {
                acStatusText.setText(getResources().getString(R.string.on));
                acIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_temp_on));
            } else if (data.getCanData().getDispAc() == 2) {
                acStatusText.setText(getResources().getString(R.string.rvd_disabled));
                acIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_temp_off));
            }
        } catch (Exception e) {
        }
    }

    /**
     * This method only sets these rows to GONE and never makes them visible again, so a row it
     * hides stays hidden across its later calls.
     */
    public final void updateVehicleData(LiveVehicleTrackEventData liveTrackEvent, String plainVin, boolean notCv) {
        if (!TextUtils.isEmpty(plainVin)) {
            // Matching ignores case, so "p150" also hides gearLayout and acView. "UPP" hides the
            // door row and doorView instead, and any other value hides nothing.
            if (plainVin.equalsIgnoreCase("P150")
                    || plainVin.equalsIgnoreCase("P151")) {
                gearLayout.setVisibility(GONE);
                acView.setVisibility(GONE);

            } else if (plainVin.equalsIgnoreCase("UPP")) {
                doorLayout.setVisibility(GONE);
                doorView.setVisibility(GONE);
            }
        }

        // When notCv is false, the AC row and speedView are hidden, regardless of the plainVin
        // checks above.
        if (!notCv) {
            acLayout.setVisibility(GONE);
            speedView.setVisibility(GONE);
        }
        try {
            if (liveTrackEvent != null && liveTrackEvent.getData() != null && liveTrackEvent.getData().getCanData() != null) {
                Data data = liveTrackEvent.getData();

                // Gear is updated first, so an exception thrown in it skips the door, speed and AC
                // updates by jumping to the catch below.
                updateGearStatus(data);
                // Door status 0 shows locked, 1 shows unlocked, and anything else shows a dash.
                // The strings come from the application-wide context rather than this view's.
                int doorStatus = liveTrackEvent.getDoorstatus();
                if (doorStatus==0){
                    doorStatusText.setText(MahindraApplication.appContext.getString(R.string.cv_door_locked));
                } else if (doorStatus==1) {
                    doorStatusText.setText(MahindraApplication.appContext.getString(R.string.cv_door_unlocked));
                } else {
                    doorStatusText.setText("-");
                }
                updateSpeed(data);
                updateAcStatus(data);
            } else {
                // Without CAN data, the gear, speed and door texts become dashes, while the AC
                // text and icon keep what they last showed.
                gearStatusText.setText("-");
                speedText.setText("-");
                doorStatusText.setText("-");
            }
        } catch (Exception exception) {
            // incomplete or malformed data is not shown
        }

    }

    public final void updateGearStatus(Data data) {
        CanData canData = data.getCanData();
        // 1: manual gear value, 3: automatic lever value, 2 and 4: no gear value
        int gearType = 4;
        // Uses the same classification as the online view's updateGearDisplay. For example, gearMt
        // 15 with tgsLever 9 gives type 3 and the park string, while tgsLever 3 with gearMt 3
        // matches no rule and shows a dash.
        if (canData.getTgsLever() != null || canData.getGearMt() != null) {
            int tgsLever = canData.getTgsLever();
            int gearMt = canData.getGearMt();
            if (tgsLever == 15 && gearMt >= 0 && gearMt <= 7) {
                gearType = 1;
            } else if (tgsLever == 15 && gearMt == 15) {
                gearType = 2;
            } else if (gearMt == 15 && tgsLever >= 6 && tgsLever <= 9) {
                gearType = 3;
            }
        }
        switch (gearType) {
            case 1:
                setMtVariantGearValue(data.getCanData().getGearMt());
                break;
            case 2:
            case 4:
                gearStatusText.setText("-");
                break;
            case 3:
                Integer gearValue = data.getCanData().getTgsLever();
                if (gearValue == 6) {
                    gearStatusText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_drive));
                } else if (gearValue == 7) {
                    gearStatusText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_neutral));
                } else if (gearValue == 8) {
                    gearStatusText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_reverse));
                } else if (gearValue == 9) {
                    gearStatusText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_park));
                } else {
                    gearStatusText.setText("-");
                }
                break;
        }
    }

    public final void updateSpeed(Data data) {
        try {
            // Readings of 255 or 1023 show a dash, as in the offline view. Other values show the
            // formatted speed followed by the over_speed_unit string, and any exception leaves the
            // text unchanged.
            if (data.getCanData().getSpeed().doubleValue() != 255.0 && data.getCanData().getSpeed().doubleValue() != 1023.0) {
                speedText.setText("" + CommonHelper.formatDecimal(data.getCanData().getSpeed()) + getResources().getString(R.string.over_speed_unit));
            } else {
                speedText.setText("-");
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Shows the location text, the ETA text and etaView, and removes the address text.
     * etaInvisibleView is set to INVISIBLE so it keeps its layout space. The ETA text starts as
     * the hyphen placeholder string.
     */
    public final void showDestinationEta() {
        destinationLocationText.setVisibility(VISIBLE);
        destinationAddressText.setVisibility(GONE);
        destinationEtaText.setVisibility(VISIBLE);
        etaView.setVisibility(VISIBLE);
        etaInvisibleView.setVisibility(INVISIBLE);
        destinationLocationText.setText(getResources().getString(R.string.eta_assist_your_location_to_vehicle));
        destinationEtaText.setText(getResources().getString(R.string.eta_assist_hyphen));
    }

}
