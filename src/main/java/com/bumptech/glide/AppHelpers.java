package com.bumptech.glide;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Location;
import android.widget.Toast;

import com.evtetro.sdk.maps.geometry.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's date, time, text and location helpers that callers name in this package.
 */
public final class AppHelpers {
    /** The server's timestamp pattern. */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** The date and timestamp patterns the server sends, tried in this order. */
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", SERVER_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy"
    };
    private static ProgressDialog progressDialog;

    private AppHelpers() {
    }

    /** Parses a server date or timestamp (digits alone are epoch milliseconds), or returns null. */
    private static Date parseServerDate(String value) {
        if (value == null) {
            return null;
        }
        if (value.trim().matches("\\d+")) {
            return new Date(Long.parseLong(value.trim()));
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                return format.parse(value.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static String dayBound(int day, int month, int year, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return format(calendar.getTime(), SERVER_PATTERN);
    }

    /** The first second of a day (month counted from 0) as a server timestamp. */
    public static String dayStartTimestamp(int day, int month, int year) {
        return dayBound(day, month, year, 0, 0, 0);
    }

    /** The last second of a day (month counted from 0) as a server timestamp. */
    public static String dayEndTimestamp(int day, int month, int year) {
        return dayBound(day, month, year, 23, 59, 59);
    }

    /** A local server timestamp as the same timestamp in UTC, or the text unchanged if it is not one. */
    public static String toUtcTimestamp(String localTimestamp) {
        Date date = parseServerDate(localTimestamp);
        if (date == null) {
            return localTimestamp;
        }
        SimpleDateFormat utc = new SimpleDateFormat(SERVER_PATTERN, Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(date);
    }

    /** The time of a server date in milliseconds, or 0 when it can't be read. */
    public static long dateMillis(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? 0L : parsed.getTime();
    }

    /** A server date shown as day, short month and year, or the text unchanged if it can't be read. */
    public static String formatDayMonthYear(String date) {
        return formatServerDate(date, "dd MMM yyyy");
    }

    /** A server date in the given pattern, or the text unchanged if it can't be read. */
    public static String formatServerDate(String date, String pattern) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : format(parsed, pattern);
    }

    /** The date part of a server timestamp as dd/MM/yyyy, or the text unchanged if it can't be read. */
    public static String formatSlashDate(String dateTime) {
        return formatServerDate(dateTime, "dd/MM/yyyy");
    }

    /** True while the appointment's time is still ahead. */
    public static boolean isAhead(String appointmentTime) {
        Date parsed = parseServerDate(appointmentTime);
        return parsed != null && parsed.getTime() > System.currentTimeMillis();
    }

    /** Orders two date-times, earlier first. */
    public static int compareDateTimes(LocalDateTime first, LocalDateTime second) {
        return first.compareTo(second);
    }

    /** True when the time is later than the reference time. */
    public static boolean isAfter(long reference, long time) {
        return time > reference;
    }

    /** The English ordinal suffix of a number: st, nd, rd or th. */
    public static String ordinalSuffix(int number) {
        int lastTwo = Math.abs(number) % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (lastTwo % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /** A time of day as hh:mm AM/PM. */
    public static String formatClockTime(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        return format(calendar.getTime(), "hh:mm a");
    }

    /** The clock time after a duration from now, as hh:mm AM/PM. */
    public static String clockTimeAfter(int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        return formatClockTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** A service type code shown as words: FREE_SERVICE becomes Free Service. */
    public static String serviceTypeWords(String serviceType) {
        StringBuilder text = new StringBuilder();
        for (String word : serviceType.trim().split("[_\\s]+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.ENGLISH));
        }
        return text.toString();
    }

    /** Shows a short message. */
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the shared wait dialog over the activity. */
    public static void showProgressDialog(Activity activity) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Hides the shared wait dialog, if shown. */
    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * True when the candidate fix should replace the current best: there is none yet, it is much
     * newer, or it is newer and not less accurate.
     */
    public static boolean isBetterLocation(Location candidate, Location best) {
        if (best == null) {
            return true;
        }
        long twoMinutes = 2 * 60 * 1000;
        long age = candidate.getTime() - best.getTime();
        if (age > twoMinutes) {
            return true;
        }
        if (age < -twoMinutes) {
            return false;
        }
        float accuracyDelta = candidate.getAccuracy() - best.getAccuracy();
        return accuracyDelta < 0 || (age > 0 && accuracyDelta <= 0);
    }

    /** Decodes a route in the encoded polyline format (five decimals) into its points. */
    public static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int result = 0;
                int shift = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
