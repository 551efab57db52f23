/*
 * Shows a bottom sheet where the user picks weekdays for a time fence and hands the choice back to
 * the hosting activity. setupDialog inflates the sheet, wires every day view and the Done button
 * to onClick, and pre-selects the days passed in the "dayList" argument. Each day tap goes through
 * toggleDay, which keeps a per-day flag, the selectedDays list and the view's look in step;
 * updateEverydayState then re-derives allSelected. The Everyday view selects or clears all seven
 * days at once. Done filters selectedDays, writes the result into the host's date field and days,
 * and removes the sheet.
 */
package com.torvirel.adrenox.timefence.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.timefence.activites.TimeFenceAddActivity;
import com.torvirel.adrenox.timefence.callbacks.DaySelectionHost;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Objects;

public class SelectTimeFenceDaysFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Days handed in through the "dayList" argument; read once in setupDialog and used only to
     * pre-select.
     */
    public ArrayList<String> dayList = new ArrayList<>();
    /**
     * Set only when the attached context implements DaySelectionHost and null otherwise; when it
     * is null, Done closes the sheet without delivering anything.
     */
    public DaySelectionHost listener;
    public TextView mondayView, tuesdayView, wednesdayView, thursdayView, fridayView, saturdayView, sundayView, everydayView;
    /**
     * One flag per weekday mirrors whether that day is in selectedDays; toggleDay reads the flag
     * to choose between adding and removing, so the flag and the list must change together.
     */
    public boolean monSelected = false, tueSelected = false, wedSelected = false, thuSelected = false, friSelected = false, satSelected = false, sunSelected = false;
    /**
     * True only while all seven flags are set; decides whether an Everyday tap selects all days or
     * clears them.
     */
    public boolean allSelected = false;
    /**
     * Abbreviations such as "Mon" in the order they were selected, e.g. tapping Wed then Mon gives
     * [Wed, Mon]; an Everyday tap rebuilds it as Sun through Sat.
     */
    public ArrayList<String> selectedDays = new ArrayList<>();


    public SelectTimeFenceDaysFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DaySelectionHost) {
            listener = (DaySelectionHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom sheet theme; setStyle only takes effect when called before the
        // dialog is created, which is why the call sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns only what the base class gives; the sheet's content is set on the dialog in
        // setupDialog instead.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // With no arguments, dayList stays the empty list; arguments without the "dayList" key
        // make it null. Both cases skip the pre-selection loop below.
        if (getArguments() != null) {
            dayList = getArguments().getStringArrayList("dayList");
        }

        // The layout is inflated with no parent and set as the dialog's content, and every day
        // view and the Done button are looked up in it.
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_layout_time_fence_select_days, null);
        dialog.setContentView(contentView);
        // Tapping outside dismisses the sheet without going through Done, so the host's days are
        // left unchanged.
        dialog.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Every view must be found before the pre-selection loop, because toggleDay restyles them
        // and would hit null views otherwise.
        everydayView = contentView.findViewById(R.id.tv_everyday);
        everydayView.setOnClickListener(this);
        mondayView = contentView.findViewById(R.id.day_mon);
        mondayView.setOnClickListener(this);
        tuesdayView = contentView.findViewById(R.id.day_tue);
        tuesdayView.setOnClickListener(this);
        wednesdayView = contentView.findViewById(R.id.day_wed);
        wednesdayView.setOnClickListener(this);
        thursdayView = contentView.findViewById(R.id.day_thu);
        thursdayView.setOnClickListener(this);
        fridayView = contentView.findViewById(R.id.day_fri);
        fridayView.setOnClickListener(this);
        saturdayView = contentView.findViewById(R.id.day_sat);
        saturdayView.setOnClickListener(this);
        sundayView = contentView.findViewById(R.id.day_sun);
        sundayView.setOnClickListener(this);
        // Done is wired only here; its tap is handled in onClick by its id, like the day views.
        Button done = contentView.findViewById(R.id.select_days_btn_done);
        done.setOnClickListener(this);

        // Upper-case and title-case abbreviations both map to a day number (1 for Mon through 7
        // for Sun), and anything else is skipped. Because toggleDay flips, a repeated day undoes
        // itself: ["Mon", "MON"] leaves Monday unselected.
        if (dayList != null && dayList.size() > 0) {
            for (int i = 0; i < dayList.size(); i++) {
                switch (dayList.get(i)) {
                    case "SUN":
                    case "Sun":
                        toggleDay(7);
                        break;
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
                }
            }
        }
        // Runs once after pre-selection, so a list holding all seven days lights the Everyday view
        // and sets allSelected.
        updateEverydayState();
    }

    @Override
    public void onClick(View v) {
        // Day and Everyday taps only change state inside the sheet; nothing reaches the host until
        // Done.
        switch (v.getId()) {
            case R.id.select_days_btn_done:
                // Done passes the selection through CommonHelper.filterDaysOfWeek and keeps the
                // result as selectedDays.
                ArrayList days = selectedDays;
                days = CommonHelper.filterDaysOfWeek(days);
                selectedDays = days;
                if (listener != null) {
                    // The host is cast to TimeFenceAddActivity, so any other DaySelectionHost
                    // throws ClassCastException here.
                    TimeFenceAddActivity activity = (TimeFenceAddActivity) listener;
                    // Exactly seven days show the everyday string; otherwise the list text is
                    // shown without brackets, e.g. [Mon, Fri] shows "Mon, Fri".
                    if (days.size() == 7) {
                        activity.dateInput.setText(activity.getString(R.string.everydayText));
                    } else {
                        activity.dateInput.setText(days.toString().replace("[", "").replace("]", ""));
                    }
                    // The activity receives the same list object that this fragment now holds in
                    // selectedDays.
                    activity.days = days;
                }
                // The sheet removes itself with a fragment transaction rather than dismiss; a null
                // fragment manager makes requireNonNull throw here.
                FragmentManager newFragmentManager = getFragmentManager();
                FragmentTransaction ft = (Objects.requireNonNull(newFragmentManager)).beginTransaction();
                // Removing the fragment also tears down its dialog, so the sheet closes after the
                // host has been updated.
                ft.remove(SelectTimeFenceDaysFragment.this);
                ft.commit();
                break;

            case R.id.day_sun:
                toggleDay(7);
                // Each day tap is followed by updateEverydayState so the Everyday view and
                // allSelected track the seven flags; tapping the last missing day, for example,
                // turns Everyday on.
                updateEverydayState();
                break;

            case R.id.day_mon:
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


            case R.id.tv_everyday:
                // When all days are selected, the tap clears everything by resetting each view,
                // flag and selectedDays directly, because toggleDay would flip the days instead.
                if (allSelected) {
                    everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_bg));
                    everydayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    mondayView.setBackground(null);
                    mondayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    tuesdayView.setBackground(null);
                    tuesdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    wednesdayView.setBackground(null);
                    wednesdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    thursdayView.setBackground(null);
                    thursdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    fridayView.setBackground(null);
                    fridayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    saturdayView.setBackground(null);
                    saturdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    sundayView.setBackground(null);
                    sundayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));

                    monSelected = false;
                    tueSelected = false;
                    wedSelected = false;
                    thuSelected = false;
                    friSelected = false;
                    satSelected = false;
                    sunSelected = false;
                    selectedDays.clear();
                    allSelected = false;
                } else {
                    // Selecting all sets each view and flag directly, because toggleDay would
                    // deselect days that were already on.
                    everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_pressed));
                    everydayView.setTextColor(Color.WHITE);

                    mondayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    mondayView.setTextColor(Color.WHITE);

                    tuesdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    tuesdayView.setTextColor(Color.WHITE);

                    wednesdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    wednesdayView.setTextColor(Color.WHITE);

                    thursdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    thursdayView.setTextColor(Color.WHITE);

                    fridayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    fridayView.setTextColor(Color.WHITE);

                    saturdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    saturdayView.setTextColor(Color.WHITE);

                    sundayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    sundayView.setTextColor(Color.WHITE);

                    monSelected = true;
                    tueSelected = true;
                    wedSelected = true;
                    thuSelected = true;
                    friSelected = true;
                    satSelected = true;
                    sunSelected = true;
                    // Clearing before adding keeps duplicates out: with Mon already chosen, adding
                    // all seven on top would give eight entries, and Done's size-7 check would
                    // fail.
                    if (selectedDays.size() > 0) {
                        selectedDays.clear();
                    }
                    selectedDays.add("Sun");
                    selectedDays.add("Mon");
                    selectedDays.add("Tue");
                    selectedDays.add("Wed");
                    selectedDays.add("Thu");
                    selectedDays.add("Fri");
                    selectedDays.add("Sat");
                    allSelected = true;
                }
                break;
        }
    }

    /**
     * Flips one day, numbered 1 for Monday through 6 for Saturday and 7 for Sunday; other numbers
     * do nothing. Each case updates the flag, selectedDays, and the view's background and text
     * color together. It needs the views found and the fragment attached, because it calls
     * getContext.
     */
    public final void toggleDay(int dayNumber) {
        switch (dayNumber) {
            case 1:
                if (monSelected) {
                    selectedDays.remove("Mon");
                    mondayView.setBackground(null);
                    // An unselected day has no background and colorWhiteF6F6F6 text; a selected
                    // day gets day_bg and white text, the same pairs the Everyday branches use.
                    mondayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    monSelected = false;
                } else {
                    selectedDays.add("Mon");
                    mondayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    mondayView.setTextColor(Color.WHITE);
                    monSelected = true;
                }
                break;
            case 2:

                if (tueSelected) {
                    selectedDays.remove("Tue");
                    tuesdayView.setBackground(null);
                    tuesdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    tueSelected = false;
                } else {
                    selectedDays.add("Tue");
                    tuesdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    tuesdayView.setTextColor(Color.WHITE);
                    tueSelected = true;
                }
                break;
            case 3:

                if (wedSelected) {
                    selectedDays.remove("Wed");
                    wednesdayView.setBackground(null);
                    wednesdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    wedSelected = false;
                } else {
                    selectedDays.add("Wed");
                    wednesdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    wednesdayView.setTextColor(Color.WHITE);
                    wedSelected = true;
                }
                break;
            case 4:
                if (thuSelected) {
                    selectedDays.remove("Thu");
                    thursdayView.setBackground(null);
                    thursdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    thuSelected = false;
                } else {
                    selectedDays.add("Thu");
                    thursdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    thursdayView.setTextColor(Color.WHITE);
                    thuSelected = true;
                }
                break;
            case 5:

                if (friSelected) {
                    selectedDays.remove("Fri");
                    fridayView.setBackground(null);
                    fridayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    friSelected = false;
                } else {
                    selectedDays.add("Fri");
                    fridayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    fridayView.setTextColor(Color.WHITE);
                    friSelected = true;
                }
                break;

            case 6:
                if (satSelected) {
                    selectedDays.remove("Sat");
                    saturdayView.setBackground(null);
                    saturdayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    satSelected = false;
                } else {
                    selectedDays.add("Sat");
                    saturdayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    saturdayView.setTextColor(Color.WHITE);
                    satSelected = true;
                }
                break;
            case 7:
                if (sunSelected) {
                    selectedDays.remove("Sun");
                    sundayView.setBackground(null);
                    sundayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
                    sunSelected = false;
                } else {
                    selectedDays.add("Sun");
                    sundayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.day_bg));
                    sundayView.setTextColor(Color.WHITE);
                    sunSelected = true;
                }
                break;
        }
    }

    /**
     * Derives allSelected from the seven flags and styles the Everyday view to match; it never
     * changes the individual days.
     */
    public final void updateEverydayState() {
        // With Sunday through Friday on, tapping Saturday sets all seven flags, and this branch
        // marks allSelected true.
        if (sunSelected && monSelected && tueSelected && wedSelected && thuSelected && friSelected && satSelected) {
            everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_pressed));
            everydayView.setTextColor(Color.WHITE);
            allSelected = true;
        } else {
            everydayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.every_day_bg));
            everydayView.setTextColor(this.getContext().getResources().getColor(R.color.colorWhiteF6F6F6));
            allSelected = false;
        }
    }
}
