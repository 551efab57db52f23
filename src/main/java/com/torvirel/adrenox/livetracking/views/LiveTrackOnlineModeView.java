/*
 * Shows live speed and gear for a vehicle in online tracking mode. updateGearDisplay sorts the CAN
 * lever and manual-gear readings into a gear type, then writes one of three things into gearText:
 * a manual gear number, an automatic lever position, or a dash. The gear logic matches
 * LiveTrackVehicleDataView's updateGearStatus, except that the reverse gear number here comes from
 * the reverseGearValue field.
 */
package com.torvirel.adrenox.livetracking.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.livetracking.data.livetrack.CanData;
import com.torvirel.adrenox.livetracking.data.livetrack.Data;
import com.torvirel.bluesensepluscv.R;

public class LiveTrackOnlineModeView extends ConstraintLayout {

    public final TextView speedText, gearText;
    /** The speed unit beside speedText; hidden while no speed has been shown yet. */
    public final View speedUnitView;
    public final ConstraintLayout locationContainer;
    /**
     * Set to 7 in the constructor; setMtVariantGearValue compares manual gear values against it to
     * decide when to show the reverse label.
     */
    public final int reverseGearValue;
    public boolean isOnline = true;

    public LiveTrackOnlineModeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        reverseGearValue = 7;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_vehicle_online_mode, this);
        speedText = v.findViewById(R.id.tv_vehicle_speed);
        speedUnitView = v.findViewById(R.id.tv_vehicle_speed_unit);
        gearText = v.findViewById(R.id.tv_gear_info);
        locationContainer = v.findViewById(R.id.cl_live_location);
    }

    /**
     * A null gear leaves gearText unchanged. 7 shows the reverse string, 0 shows N, and any other
     * value shows its number, so 3 gives "3".
     */
    private void setMtVariantGearValue(Integer gear) {
        if (gear != null) {
            if (gear == reverseGearValue) {
                gearText.setText(getResources().getString(R.string.text_string_reverse_gear));
            } else if (gear == 0) {
                gearText.setText("N");
            } else {
                String value = String.format("%d", gear);
                gearText.setText(value);
            }
        }
    }

    public final void updateGearDisplay(Data data) {
        CanData canData = data.getCanData();
        // 1: manual gear value, 3: automatic lever value, 2 and 4: no gear value
        int gearType = 4;
        // Type 4 is kept when neither reading is present or the pair matches no rule below, and it
        // shows a dash.
        if (canData.getTgsLever() != null || canData.getGearMt() != null) {
            int tgsLever = canData.getTgsLever();
            int gearMt = canData.getGearMt();
            // Rules are checked in order. tgsLever 15 with gearMt 3 gives type 1, gearMt 15 with
            // tgsLever 8 gives type 3, and both at 15 gives type 2.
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
                gearText.setText("-");
                break;
            case 3:
                // Only lever values 6 to 9 reach this case, mapping to drive, neutral, reverse and
                // park in that order; for example, 8 shows the reverse string.
                Integer gearValue = data.getCanData().getTgsLever();
                if (gearValue == 6) {
                    gearText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_drive));
                } else if (gearValue == 7) {
                    gearText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_neutral));
                } else if (gearValue == 8) {
                    gearText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_reverse));
                } else if (gearValue == 9) {
                    gearText.setText(getContext().getString(R.string.text_at_vehicle_gear_value_park));
                } else {
                    gearText.setText("-");
                }
                break;
        }
    }

}
