/*
 * Extends the platform TimePickerDialog so that minute changes snap to a shared interval, and a
 * time outside a settable minimum and maximum is replaced by the last accepted time. Each
 * constructor reaches the dialog's internal TimePicker through reflection, registers this dialog
 * as its change listener and hides one view at a fixed child path, swallowing any exception this
 * raises. onTimeChanged then keeps the accepted time in currentHour and currentMinute and shows it
 * in the title.
 */
package com.torvirel.adrenox.pickupreminder.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * Time picker dialog that snaps minutes to an interval and keeps the time within a min/max range.
 */
public final class TimePickerDialogHelper extends TimePickerDialog {

    /**
     * Defaults of -1 and 25 leave every hour from 0 to 23 inside the range until setMin and setMax
     * are called.
     */
    private int minHour = -1;
    private int minMinute = -1;

    private int maxHour = 25;
    private int maxMinute = 25;

    /**
     * Last accepted time; onTimeChanged restores the picker to it when a new time falls out of
     * range.
     */
    private int currentHour = 0;
    private int currentMinute = 0;

    private Calendar calendar = Calendar.getInstance();
    private DateFormat dateFormat;

    /**
     * Static, so setTimePickerInterval changes snapping for every instance. An interval of 0 makes
     * onTimeChanged throw ArithmeticException.
     */
    private static int TIME_PICKER_INTERVAL = 15;
    /**
     * Set while onTimeChanged moves the minute itself, so the change event raised by
     * setCurrentMinute returns early instead of being handled again.
     */
    private boolean mIgnoreEvent = false;


    public TimePickerDialogHelper(Context context, OnTimeSetListener callBack,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
        currentHour = hourOfDay;
        currentMinute = minute;
        dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        try {
            Class<?> superclass = getClass().getSuperclass();
            Field timePickerField = superclass.getDeclaredField("mTimePicker");
            timePickerField.setAccessible(true);
            TimePicker mTimePicker = (TimePicker) timePickerField.get(this);
            mTimePicker.setOnTimeChangedListener(this);
            // Follows child indexes 0, then 4, then 0 inside the picker's layout and hides that
            // view; a layout of another shape raises one of the caught exceptions and the view
            // stays shown.
            LinearLayout firsts = (LinearLayout) mTimePicker.getChildAt(0);
            LinearLayout second = (LinearLayout) firsts.getChildAt(4);
            View amPmView = second.getChildAt(0);
            amPmView.setVisibility(View.GONE);
        } catch (IllegalArgumentException e) {

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (ClassCastException e) {
        } catch (NullPointerException e) {
        }
    }

    public TimePickerDialogHelper(Context context, int theme, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, theme, listener, hourOfDay, minute, is24HourView);
        currentHour = hourOfDay;
        currentMinute = minute;
        dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        try {
            Class<?> superclass = getClass().getSuperclass();
            Field timePickerField = superclass.getDeclaredField("mTimePicker");
            timePickerField.setAccessible(true);
            TimePicker mTimePicker = (TimePicker) timePickerField.get(this);
            mTimePicker.setOnTimeChangedListener(this);
            LinearLayout firsts = (LinearLayout) mTimePicker.getChildAt(0);
            LinearLayout second = (LinearLayout) firsts.getChildAt(4);
            View amPmView = second.getChildAt(0);
            amPmView.setVisibility(View.GONE);
        } catch (IllegalArgumentException e) {

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (ClassCastException e) {
        } catch (NullPointerException e) {
        }
    }


    public static void setTimePickerInterval(int i) {
        TIME_PICKER_INTERVAL = i;
    }


    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        if (mIgnoreEvent) {
            return;
        }

        if ((minute % TIME_PICKER_INTERVAL) != 0) {

            // Snaps to a multiple of the interval: one past a mark moves up to the next mark, and
            // any other offset drops to the mark below. With 15, 1 gives 15, 16 gives 30, 14 gives
            // 0, and 46 gives 60, which wraps to 0 with the hour unchanged.
            int minuteFloor = minute - (minute % TIME_PICKER_INTERVAL);
            minute = minuteFloor + (minute == minuteFloor + 1 ? TIME_PICKER_INTERVAL : 0);
            if (minute == 60) minute = 0;

            mIgnoreEvent = true;
            timePicker.setCurrentMinute(minute);
            mIgnoreEvent = false;
        }

        // Bounds are inclusive. After setMin(9, 30), 9:15 is rejected and 9:30 is accepted; after
        // setMax(17, 0), 17:00 is accepted and 17:15 is rejected.
        boolean isMinHour = false, isMaxHour = false;
        if(hour < minHour || (hour == minHour && minute < minMinute)){
            isMinHour = false;
        }else{
            isMinHour = true;
        }

        if(hour > maxHour || (hour == maxHour && minute > maxMinute)){
            isMaxHour = false;
        }else{
            isMaxHour = true;
        }

        if(isMinHour && isMaxHour){
            currentHour = hour;
            currentMinute = minute;
        }

        // Always pushes the stored time back to the dialog, so a rejected time is replaced on
        // screen by the previous accepted one.
        updateTime(currentHour,currentMinute);
        updateDialogTitle(timePicker, currentHour, currentMinute);
    }

    /**
     * Reuses one Calendar whose date is fixed at construction; only hour and minute affect the
     * short, locale-based time shown as the title.
     */
    private void updateDialogTitle(TimePicker timePicker, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        setTitle(dateFormat.format(calendar.getTime()));
    }

    public void setMin(int hour,int minute){
        minHour = hour;
        minMinute = minute;
    }

    public void setMax(int hour,int minute){
        maxHour = hour;
        maxMinute = minute;
    }
}
