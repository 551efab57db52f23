/*
 * Static date and time helpers for reminders. They label a time as Today, Tomorrow or Yesterday,
 * test whether a reminder lies far enough after a chosen time, and derive default reminder times
 * from an event time. They also count days, shorten and sort weekday names, convert between the
 * default time zone and UTC for text and EventDateTimeFormat models, and check whether an end time
 * has passed. Each call builds its own Calendar and SimpleDateFormat instances, so calls share no
 * mutable state and can run in any order.
 */
package com.torvirel.adrenox.pickupreminder.utils;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.torvirel.adrenox.pickupreminder.model.EventDateTimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ReminderDateUtils {

    private static final String DATETIMEFORMATE = "yyyy-MM-dd HH:mm:ss";
    private static final String EXCEPTION = "Exception";
    private static final String ERROR = "Error";

    private ReminderDateUtils() {
    }

    /**
     * Day differences are taken only inside the same month and year of the default time zone, so a
     * time in any other month or year gets the formatted text instead of a label.
     */
    public static String getPrettyDate(long neededTimeMilis) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar neededCalendar = Calendar.getInstance();
        neededCalendar.setTimeInMillis(neededTimeMilis);

        if (neededCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            if (neededCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)) {
                if (neededCalendar.get(Calendar.DATE) - currentCalendar.get(Calendar.DATE) == 1) {

                    return "Tomorrow";
                } else if (currentCalendar.get(Calendar.DATE) == neededCalendar.get(Calendar.DATE)) {

                    return "Today";
                } else if (currentCalendar.get(Calendar.DATE) - neededCalendar.get(Calendar.DATE) == 1) {

                    return "Yesterday";
                } else {

                    return DateFormat.format("MMMM d yyyy", neededCalendar).toString();
                }

            } else {
                return DateFormat.format("MMMM d yyyy", neededCalendar).toString();
            }

        } else {

            // Other years print a two-digit day, so the 5th appears as 05, while the current-year
            // branches print 5.
            return DateFormat.format("MMMM dd yyyy", neededCalendar).toString();
        }

    }


    /**
     * Returns true whenever the two times have different DATE fields, which are day-of-month only,
     * so the same day number in another month counts as the same day. On the same day it uses diff
     * = timeinMS - selectedDatetime. A gap of 31 whole minutes or more, or of a whole hour or
     * more, returns true. A gap of 30 minutes 59 seconds, a zero gap or any negative gap returns
     * false.
     */
    public static boolean isMoreThan30Min(long timeinMS, long selectedDatetime) {
        int min;
        int hour;
        Calendar remindeAt = Calendar.getInstance();
        remindeAt.setTimeInMillis(timeinMS);

        Calendar choosenDate = Calendar.getInstance();
        choosenDate.setTimeInMillis(selectedDatetime);

        boolean isMoreTham30Min = true;

        if (choosenDate.get(Calendar.DATE) == remindeAt.get(Calendar.DATE)) {
            long diff = remindeAt.getTimeInMillis() - choosenDate.getTimeInMillis();
            // Integer division truncates: a diff of 95 minutes gives hour 1 and min 35. Because
            // min is the remainder after whole hours, it decides the result only when hour is 0.
            hour = (int) (diff / (60 * 60 * 1000));
            min = (int) ((diff / 60000) % 60);
            if (hour == 0) {
                if (min <= 30) {
                    isMoreTham30Min = false;
                } else {
                    isMoreTham30Min = true;
                }
            } else {
                if (hour > 0) {
                    isMoreTham30Min = true;
                } else {
                    isMoreTham30Min = false;
                }
            }
        }
        return isMoreTham30Min;
    }

    /**
     * The same scheme as isMoreThan30Min, but the cut is min < 15, so a gap of 14 whole minutes
     * returns false and a gap of 15 whole minutes returns true.
     */
    public static boolean isMoreThan15Min(long mCurrentSystemDateTime, long mChoosenDateTime) {
        int min;
        int hour;

        Calendar remindeAt = Calendar.getInstance();
        remindeAt.setTimeInMillis(mCurrentSystemDateTime);

        Calendar choosenDate = Calendar.getInstance();
        choosenDate.setTimeInMillis(mChoosenDateTime);

        boolean isMoreTham15Min = true;

        if (choosenDate.get(Calendar.DATE) == remindeAt.get(Calendar.DATE)) {

            // d1 and d2 carry the same instants as the calendars, so diff is
            // mCurrentSystemDateTime minus mChoosenDateTime. A chosen time later than the first
            // argument gives a negative diff and returns false.
            Date d1 = new Date();
            d1.setTime(remindeAt.getTimeInMillis());
            Date d2 = new Date();
            d2.setTime(choosenDate.getTimeInMillis());

            long diff = d1.getTime() - d2.getTime();
            hour = (int) (diff / (60 * 60 * 1000));
            min = (int) ((diff / 60000) % 60);

            if (hour == 0) {
                if (min < 15) {
                    isMoreTham15Min = false;
                } else {
                    isMoreTham15Min = true;
                }
            } else {
                if (hour > 0) {
                    isMoreTham15Min = true;
                } else {
                    isMoreTham15Min = false;
                }
            }
        }
        return isMoreTham15Min;
    }

    public static boolean isToday(long mDate) {
        return android.text.format.DateUtils.isToday(mDate);
    }


    /**
     * Returns true when the given time's day of month equals today's, without comparing month or
     * year; while today is the 12th, the 12th of any month matches.
     */
    public static boolean isNotToday(long mChoosenDateTime) {
        Calendar choosenDate = Calendar.getInstance();
        choosenDate.setTimeInMillis(mChoosenDateTime);
        Calendar todayDate = Calendar.getInstance();
        return todayDate.get(Calendar.DAY_OF_MONTH) == choosenDate.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sorts the caller's list in place with WeekdayComparator, so the list must be mutable and is
     * left reordered. It then keeps the first three characters of each name, so [Friday, Monday]
     * becomes [Mon, Fri]. A name shorter than three characters throws
     * StringIndexOutOfBoundsException, and an empty list gives an empty result.
     */
    public static List<String> getShortWeekdays(List<String> weekdays) {
        List<String> shortWeekdays = new ArrayList<>();
        Collections.sort(weekdays, new WeekdayComparator());
        for (String day : weekdays) {
            shortWeekdays.add(day.substring(0, 3));
        }

        return shortWeekdays;
    }

    /**
     * If both fall on the same calendar day, returns the event time minus 15 minutes (10:00 gives
     * 09:45). Otherwise returns remindeAt.
     */
    public static Calendar getRemindAtMaxDateTime(long eventTimeinMS, long remindeAtTimeinMS) {
        Calendar defaultTime;

        Calendar eventDateTime = Calendar.getInstance();
        eventDateTime.setTimeInMillis(eventTimeinMS);

        Calendar remindeAt = Calendar.getInstance();
        remindeAt.setTimeInMillis(remindeAtTimeinMS);


        if (eventDateTime.get(Calendar.YEAR) == remindeAt.get(Calendar.YEAR)
                && eventDateTime.get(Calendar.DAY_OF_YEAR) == remindeAt.get(Calendar.DAY_OF_YEAR)) {
            defaultTime = eventDateTime;
            // Subtracting across midnight rolls the Calendar back a day, so an event at 00:10
            // yields 23:55 of the previous day.
            defaultTime.add(Calendar.MINUTE, -15);
        } else {
            defaultTime = remindeAt;
        }
        return defaultTime;
    }

    /**
     * Uses the same same-day rule as getRemindAtMaxDateTime, but sets the time 30 minutes before
     * the event: an event at 10:00 with a reminder on that day returns 09:30. A reminder on
     * another day is returned unchanged, as a new Calendar.
     */
    public static Calendar getRemindAtDefaultDateTime(long eventTimeinMS, long remindeAtTimeinMS) {
        Calendar defaultTime;

        Calendar eventDateTime = Calendar.getInstance();
        eventDateTime.setTimeInMillis(eventTimeinMS);

        Calendar remindeAt = Calendar.getInstance();
        remindeAt.setTimeInMillis(remindeAtTimeinMS);


        if (eventDateTime.get(Calendar.YEAR) == remindeAt.get(Calendar.YEAR)
                && eventDateTime.get(Calendar.DAY_OF_YEAR) == remindeAt.get(Calendar.DAY_OF_YEAR)) {
            defaultTime = eventDateTime;
            defaultTime.add(Calendar.MINUTE, -30);
        } else {
            defaultTime = remindeAt;
        }
        return defaultTime;
    }


    /**
     * Returns msTime2 minus msTime1 in whole days as text, truncated toward zero: 36 hours gives
     * "1", 23 hours gives "0" and minus 36 hours gives "-1". Elapsed 24-hour periods are counted,
     * not calendar-day boundaries.
     */
    public static String daysInBtween(long msTime1, long msTime2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(msTime1);
        cal2.setTimeInMillis(msTime2);
        Date d1 = cal1.getTime();
        Date d2 = cal2.getTime();
        long diff = d2.getTime() - d1.getTime();

        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        return days + "";
    }


    /**
     * Pads to at least two digits with ASCII digits from the English locale: 5 gives "05", 123
     * stays "123" and -5 gives "-5".
     */
    public static String convertTwoDigitFormat(int value) {
        return String.format(Locale.ENGLISH, "%02d", value);

    }

    /*
     * This method is used get the String value of the list
     *
     */
    public static String shortDays(List<String> listdata) {
        // ["Monday","Friday"] gives "Mon,Fri"; an empty list gives "".
        String shortDays = "";
        for (String data : listdata) {
            // Each entry needs at least three characters, or substring throws
            // StringIndexOutOfBoundsException.
            shortDays = shortDays + data.substring(0, 3) + ",";
        }
        // Drops the comma added after the last entry; the isEmpty check avoids substring(0, -1) on
        // an empty list.
        return shortDays.isEmpty() ? shortDays : shortDays.substring(0, shortDays.length() - 1);
    }


    /**
     * Compares the calendar day, so the 5th of two different months does not match.
     */
    public static boolean isSameDate(long msTime1, long msTime2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(msTime1);
        cal2.setTimeInMillis(msTime2);
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Reads text in the shared pattern as a time in the default zone and writes the same instant
     * in UTC. With a default zone five hours ahead of UTC, 10:00:00 becomes 05:00:00. Null input
     * returns null, and text that fails to parse is returned unchanged.
     */
    public static String getUTCDateTime(String datesToConvert) {
        String dateToReturn = datesToConvert;
        SimpleDateFormat sdf = null;
        Date gmt = null;
        SimpleDateFormat sdfOutPutToSend = null;

        if (dateToReturn != null) {
            sdf = new SimpleDateFormat(DATETIMEFORMATE, Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getDefault());

            //Used to format the Date And Time in UTC
            sdfOutPutToSend = new SimpleDateFormat(DATETIMEFORMATE, Locale.ENGLISH);
            sdfOutPutToSend.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                gmt = sdf.parse(dateToReturn);
                dateToReturn = sdfOutPutToSend.format(gmt);
            } catch (ParseException e) {
                e.getMessage();
            }

            return dateToReturn;
        }
        return null;
    }

    /*This Method is Used To Get User DateTime from UTC*/
    public static EventDateTimeFormat getUserDateTimeFromUTC(EventDateTimeFormat model) {

        SimpleDateFormat sdf = null;
        EventDateTimeFormat model1 = new EventDateTimeFormat();

        // Get event Date Time in string
        String datesToConvert;
        // The fields are joined without zero padding, and the pattern still parses them because a
        // dash, space or colon separates each number.
        datesToConvert = model.getYear() + "-" + model.getMonthValue() + "-" + model.getDayOfMonth() + " " + model.getHour() + ":" + model.getMinute() + ":" + model.getSecond();

        // UTC to user format
        //Used to get Date And Time from UTC
        SimpleDateFormat sdfLocalDateFormat = new SimpleDateFormat(DATETIMEFORMATE, Locale.ENGLISH);
        sdfLocalDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        //Used to get Local Date And Time
        sdf = new SimpleDateFormat(DATETIMEFORMATE, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());

        try {
            // Parsing in UTC and formatting in the default zone shifts the wall-clock time: 23:30
            // UTC in a zone two hours ahead gives 01:30 of the next day, so day, month and year
            // can all change. Parsing that text back returns the same instant, which the Calendar
            // splits into local fields. Seconds are not copied to the result.
            java.util.Date date1 = sdfLocalDateFormat.parse(datesToConvert);
            datesToConvert = sdf.format(date1);
            Date gmt = sdf.parse(datesToConvert);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(gmt.getTime());

            model1.setHour(startCalendar.get(Calendar.HOUR_OF_DAY));
            model1.setMinute(startCalendar.get(Calendar.MINUTE));
            // Calendar.MONTH is zero-based, so one is added to match the input parsed with MM,
            // where 1 means January. On a ParseException the model is returned with no fields set.
            model1.setMonthValue(startCalendar.get(Calendar.MONTH) + 1);
            model1.setYear(startCalendar.get(Calendar.YEAR));
            model1.setDayOfMonth(startCalendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.getMessage();
        }
        return model1;
    }

    /*This Method is Used To Get the date or the time part of the model in the default time zone*/
    public static EventDateTimeFormat getUserDateTimeFromUTCRecurring(EventDateTimeFormat model, String type) {

        SimpleDateFormat sdf = null;
        EventDateTimeFormat model1 = new EventDateTimeFormat();

        // Get event Date Time in string
        String datesToConvert = "";
        // date_selection keeps year, month and day from the model. time_selection takes only hour
        // and minute and fills the rest from the current date. Any other type leaves the text
        // empty, so parsing fails and the returned model has no fields set; a null type throws
        // NullPointerException.
        if (type.equals("date_selection")){
            datesToConvert = model.getYear() + "-" + model.getMonthValue() + "-" + model.getDayOfMonth();
        }else if(type.equals("time_selection")){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,model.getHour());
            calendar.set(Calendar.MINUTE,model.getMinute());
            datesToConvert = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH)+ " " +calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
        }

        //Used to parse the Date And Time
        SimpleDateFormat sdfLocalDateFormat = new SimpleDateFormat((type.equals("date_selection")? "yyyy-MM-dd" :DATETIMEFORMATE), Locale.ENGLISH);
        sdfLocalDateFormat.setTimeZone(TimeZone.getDefault());

        //Used to get Local Date And Time
        sdf = new SimpleDateFormat((type.equals("date_selection")? "yyyy-MM-dd" :DATETIMEFORMATE), Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());

        try {
            java.util.Date date1 = sdfLocalDateFormat.parse(datesToConvert);
            datesToConvert = sdf.format(date1);
            Date gmt = sdf.parse(datesToConvert);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(gmt.getTime());
            if (type.equals("date_selection")){
                model1.setMonthValue(startCalendar.get(Calendar.MONTH) + 1);
                model1.setYear(startCalendar.get(Calendar.YEAR));
                model1.setDayOfMonth(startCalendar.get(Calendar.DAY_OF_MONTH));
            }else if(type.equals("time_selection")){
                model1.setHour(startCalendar.get(Calendar.HOUR_OF_DAY));
                model1.setMinute(startCalendar.get(Calendar.MINUTE));
            }

        } catch (ParseException e) {
            e.getMessage();
        }
        return model1;
    }


    /**
     * Parses endDate with the English pattern of day, abbreviated month name, year and 12-hour
     * time with AM or PM. Returns true only when that moment is strictly before now; null,
     * unparsable text or any other exception yields false.
     */
    public static boolean isEventExpired(String endDate) {
        boolean endExpired = false;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
            Date mEndDate = formatter.parse(endDate);
            Calendar currentDate = Calendar.getInstance();
            if (mEndDate.getTime() < currentDate.getTimeInMillis())
                endExpired = true;
        } catch (Exception ex) {
        }

        return endExpired;
    }

}
