/*
 * Shows a bottom sheet for choosing weekdays, with an Everyday option and a Done button. Seven day
 * flags plus allDaysSelected mirror which views are highlighted, and selectedDays holds the chosen
 * three-letter names. setupDialog inflates and wires the views, replays the "dayList" argument
 * through toggleDay and then calls updateEverydayState. A day tap toggles that day and recomputes
 * the Everyday state, and an Everyday tap selects or clears all seven. Done passes the list
 * through CommonHelper.filterDaysOfWeek, writes the text into the host activity's daysText, calls
 * saveDays and removes the fragment.
 */
package com.torvirel.adrenox.routedeviation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationConfigurationAddAndEditActivity;
import com.torvirel.adrenox.routedeviation.interfaces.RouteDeviationMarker;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Objects;

public class SelectRouteDeviationDaysBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * True only while the Everyday view is highlighted; set by the Everyday branch of onClick and
     * by updateEverydayState.
     */
    public boolean allDaysSelected = false;
    /**
     * Each day flag changes only together with its view's look and its entry in selectedDays, in
     * toggleDay or in the Everyday branch of onClick.
     */
    public boolean monSelected = false;
    public boolean tueSelected = false;
    public boolean wedSelected = false;
    public boolean thuSelected = false;
    public boolean friSelected = false;
    public boolean satSelected = false;
    public boolean sunSelected = false;

    /**
     * Set in onAttach when the host implements RouteDeviationMarker; the Done branch casts it to
     * RouteDeviationConfigurationAddAndEditActivity.
     */
    public RouteDeviationMarker listener;
    public TextView everydayView;
    public TextView sunView;
    public TextView monView;
    public TextView tueView;
    public TextView wedView;
    public TextView thuView;
    public TextView friView;
    public TextView satView;
    /**
     * Holds names such as "Mon" in the order they were chosen, except after an Everyday tap, which
     * rebuilds it from "Sun" to "Sat"; toggleDay adds a name only when its flag was off, so each
     * day appears at most once.
     */
    public ArrayList selectedDays = new ArrayList();
    /**
     * Replaced in setupDialog by the "dayList" argument, which Bundle gives as null when the key
     * is absent; the replay loop checks for that.
     */
    public ArrayList initialDays = new ArrayList();

    public SelectRouteDeviationDaysBottomSheetFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing RouteDeviationMarker is kept, so with any other host Done just
        // removes the sheet.
        if (context instanceof RouteDeviationMarker) {
            listener = (RouteDeviationMarker) context;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.select_days_btn_done:
                // The list is replaced by what CommonHelper.filterDaysOfWeek returns before its
                // size is checked.
                selectedDays = CommonHelper.filterDaysOfWeek(selectedDays);
                if (listener != null) {
                    RouteDeviationConfigurationAddAndEditActivity activity = (RouteDeviationConfigurationAddAndEditActivity) listener;
                    // Exactly seven entries show the Everyday text; otherwise the list's toString
                    // loses its brackets, e.g. [Mon, Wed] becomes "Mon, Wed", and an empty list
                    // gives empty text.
                    if(selectedDays.size()==7) {
                        activity.daysText.setText(activity.getResources().getString(R.string.everydayText));
                    } else {
                        activity.daysText.setText(selectedDays.toString().replace("[", "")
                                .replace("]", ""));
                    }
                    // saveDays runs after daysText has been set.
                    activity.saveDays();
                }
                // Removes this fragment through a new transaction; requireNonNull throws if the
                // fragment has no fragment manager at that point.
                Objects.requireNonNull(getFragmentManager()).beginTransaction().remove(this).commit();
                break;

            case R.id.tv_everyday:
                // When everything is already selected, a tap clears all seven days and the list;
                // otherwise it selects all seven.
                if (allDaysSelected) {
                    everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_bg));
                    // In the cleared state Everyday gets the same background and text color that
                    // updateEverydayState uses when not all days are on.
                    everydayView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    monView.setBackground(null);
                    monView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    monSelected = false;
                    tueView.setBackground(null);
                    tueView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    tueSelected = false;
                    wedView.setBackground(null);
                    wedView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    wedSelected = false;
                    thuView.setBackground(null);
                    thuView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    thuSelected = false;
                    friView.setBackground(null);
                    friView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    friSelected = false;
                    satView.setBackground(null);
                    satView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    satSelected = false;
                    sunView.setBackground(null);
                    sunView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    sunSelected = false;
                    selectedDays.clear();
                    allDaysSelected = false;
                } else {
                    everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_pressed));
                    everydayView.setTextColor(Color.WHITE);
                    monView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    monView.setTextColor(Color.WHITE);
                    monSelected = true;
                    tueView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    tueView.setTextColor(Color.WHITE);
                    tueSelected = true;
                    wedView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    wedView.setTextColor(Color.WHITE);
                    wedSelected = true;
                    thuView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    thuView.setTextColor(Color.WHITE);
                    thuSelected = true;
                    friView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    friView.setTextColor(Color.WHITE);
                    friSelected = true;
                    satView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    satView.setTextColor(Color.WHITE);
                    satSelected = true;
                    sunView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    sunView.setTextColor(Color.WHITE);
                    sunSelected = true;
                    // Emptied first so the list ends with exactly seven entries whatever was
                    // picked before.
                    if (selectedDays.size() > 0)
                        selectedDays.clear();
                    // The list is rebuilt from Sunday to Saturday, dropping the order in which
                    // days were picked.
                    selectedDays.add("Sun");
                    selectedDays.add("Mon");
                    selectedDays.add("Tue");
                    selectedDays.add("Wed");
                    selectedDays.add("Thu");
                    selectedDays.add("Fri");
                    selectedDays.add("Sat");

                    allDaysSelected = true;
                }
                break;

            case R.id.day_mon:
                // Each day tap toggles that day and then rechecks Everyday; e.g. with the six
                // other days on, a Monday tap lights Everyday.
                toggleDay(1);
                updateEverydayState();
                break;
            case R.id.day_tue:
                toggleDay(2);
                updateEverydayState();
                break;
            case R.id.day_wed:
                toggleDay(3);
                updateEverydayState();
                break;
            case R.id.day_thu:
                toggleDay(4);
                updateEverydayState();
                break;
            case R.id.day_fri:
                toggleDay(5);
                updateEverydayState();
                break;
            case R.id.day_sat:
                toggleDay(6);
                updateEverydayState();
                break;
            case R.id.day_sun:
                toggleDay(7);
                updateEverydayState();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        if (getArguments() != null) {
            // Days the sheet opens with; they are applied to the views after the views are found
            // below.
            initialDays = getArguments().getStringArrayList("dayList");
        }

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout_route_deviation_select_days, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        everydayView = contentView.findViewById(R.id.tv_everyday);
        everydayView.setOnClickListener(this);
        monView = contentView.findViewById(R.id.day_mon);
        monView.setOnClickListener(this);
        tueView = contentView.findViewById(R.id.day_tue);
        tueView.setOnClickListener(this);
        wedView = contentView.findViewById(R.id.day_wed);
        wedView.setOnClickListener(this);
        thuView = contentView.findViewById(R.id.day_thu);
        thuView.setOnClickListener(this);
        friView = contentView.findViewById(R.id.day_fri);
        friView.setOnClickListener(this);
        satView = contentView.findViewById(R.id.day_sat);
        satView.setOnClickListener(this);
        sunView = contentView.findViewById(R.id.day_sun);
        sunView.setOnClickListener(this);
        Button setScheduleBtn = contentView.findViewById(R.id.select_days_btn_done);
        setScheduleBtn.setOnClickListener(this);

        // Each listed day is toggled once, so a name that appears twice turns that day on and then
        // off again.
        if(initialDays!=null && initialDays.size()>0){
            for (int i = 0; i <initialDays.size() ; i++) {
                // Names are trimmed and matched in upper case or title case, such as "MON" or
                // "Mon"; any other spelling is ignored.
                String day =((String)initialDays.get(i)).trim();
                switch (day){
                    case "MON":
                    case "Mon":
                        toggleDay(1);
                        break;
                    case "TUE":
                    case "Tue":
                        toggleDay(2);
                        break;
                    case "WED":
                    case "Wed":
                        toggleDay(3);
                        break;
                    case "THU":
                    case "Thu":
                        toggleDay(4);
                        break;
                    case "FRI":
                    case "Fri":
                        toggleDay(5);
                        break;
                    case "SAT":
                    case "Sat":
                        toggleDay(6);
                        break;
                    case "SUN":
                    case "Sun":
                        toggleDay(7);
                        break;
                }
            }
            }

        // Called after the replay so that a list naming all seven days opens with Everyday lit.
        updateEverydayState();

    }

    /**
     * Takes 1 for Monday up to 7 for Sunday and flips that day's flag, highlight and list entry
     * together; any other number does nothing.
     */
    public void toggleDay(int day) {

        switch (day) {

            case 1:
                if (monSelected){
                    monSelected = false;
                    monView.setBackground(null);
                    monView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    // Removes the day's name from the list.
                    selectedDays.remove("Mon");
                }else{
                    monSelected = true;
                    monView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    monView.setTextColor(Color.WHITE);
                    selectedDays.add("Mon");
                }
                break;
            case 2:
                if (tueSelected){
                    tueSelected = false;
                    tueView.setBackground(null);
                    tueView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    selectedDays.remove("Tue");
                }else{
                    tueSelected = true;
                    tueView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    tueView.setTextColor(Color.WHITE);
                    selectedDays.add("Tue");
                }
                break;
            case 3:
                if (wedSelected){
                    wedSelected = false;
                    wedView.setBackground(null);
                    wedView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    selectedDays.remove("Wed");
                }else{
                    wedSelected = true;
                    wedView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    wedView.setTextColor(Color.WHITE);
                    selectedDays.add("Wed");
                }
                break;
            case 4:
                if (thuSelected){
                    thuSelected = false;
                    thuView.setBackground(null);
                    thuView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    selectedDays.remove("Thu");
                }else{
                    thuSelected = true;
                    thuView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    thuView.setTextColor(Color.WHITE);
                    selectedDays.add("Thu");
                }
                break;
            case 5:
                if (friSelected){
                    friSelected = false;
                    friView.setBackground(null);
                    friView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    selectedDays.remove("Fri");
                }else{
                    friSelected = true;
                    friView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    friView.setTextColor(Color.WHITE);
                    selectedDays.add("Fri");
                }
                break;
            case 6:
                if (satSelected){
                    satSelected = false;
                    satView.setBackground(null);
                    satView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    selectedDays.remove("Sat");
                }else {
                    satSelected = true;
                    satView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    satView.setTextColor(Color.WHITE);
                    selectedDays.add("Sat");
                }
                break;
            case 7:
                if (sunSelected){
                    sunSelected = false;
                    sunView.setBackground(null);
                    sunView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    selectedDays.remove("Sun");
                }else {
                    sunSelected = true;
                    sunView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    sunView.setTextColor(Color.WHITE);
                    selectedDays.add("Sun");
                }
                break;
        }

    }

    /**
     * Sets only the Everyday view and allDaysSelected from the seven flags and leaves selectedDays
     * unchanged; Everyday lights up only when every flag is true.
     */
    public void updateEverydayState() {
        if (sunSelected && monSelected && tueSelected && wedSelected && thuSelected && friSelected && satSelected) {
            everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_pressed));
            everydayView.setTextColor(Color.WHITE);
            allDaysSelected = true;
        } else {
            everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_bg));
            everydayView.setTextColor(getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
            allDaysSelected = false;
        }
    }
}
