/*
 * Orders records newest first by their created date, parsing the string form of each date with the
 * supplied SimpleDateFormat and comparing the second argument's date with the first's. The mode
 * chosen at construction fixes which record type both arguments are cast to. A pair where either
 * date is null or will not parse compares as equal.
 */
package com.torvirel.adrenox.routeandplace.fragment;

import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationConfigurationListActivity;
import com.torvirel.adrenox.routedeviation.model.Datum;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Raw Comparator: each compare casts both arguments to the type its mode expects, so mixing
 * element types throws ClassCastException.
 */
public final class DateComparator implements Comparator {
    /**
     * 0 or 1 compares DateList items; 2 or any other value compares Datum items.
     */
    public final int mode;
    public final SimpleDateFormat dateFormat;

    public DateComparator(SimpleDateFormat format, int mode) {
        this.mode = mode;
        this.dateFormat = format;
    }

    @Override
    public final int compare(Object first, Object second) {
        // compare stays 0 when either date is null or fails to parse, so such pairs count as
        // equal.
        int result = 0;
        int compare = 0;
        DateFormat temp = dateFormat;
        switch (mode) {
            case 0:
                DateList dateList1 = (DateList) first;
                DateList dateList2 = (DateList) second;
                if (dateList1.getCreatedDate() != null && dateList2.getCreatedDate() != null) {
                    try {
                        // Arguments are reversed, second compared to first, so later dates sort
                        // first: if first parses to an earlier day than second, the result is
                        // positive and first goes after second.
                        compare = Objects.requireNonNull(temp.parse(String.valueOf(dateList2.getCreatedDate()))).compareTo(temp.parse(String.valueOf(dateList1.getCreatedDate())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                result = compare;
                break;
            case 1:
                DateList dateList3 = (DateList) first;
                DateList dateList4 = (DateList) second;
                if (dateList3.getCreatedDate() != null && dateList4.getCreatedDate() != null) {
                    try {
                        compare = Objects.requireNonNull(temp.parse(String.valueOf(dateList4.getCreatedDate()))).compareTo(temp.parse(String.valueOf(dateList3.getCreatedDate())));
                    } catch (ParseException ex) {
                        // Same ordering as mode 0; a parse failure leaves compare at 0 without
                        // printing a trace.
                        ex.getMessage();
                    }
                }
                result = compare;
                break;
            case 2:
                Datum datum1 = (Datum) first;
                Datum datum2 = (Datum) second;
                ArrayList configurations = RouteDeviationConfigurationListActivity.deviationList;
                if (datum1.getCreatedDate() != null && datum2.getCreatedDate() != null) {
                    try {
                        // Datum records follow the same newest-first rule on their created dates.
                        compare = Objects.requireNonNull(temp.parse(String.valueOf(datum2.getCreatedDate()))).compareTo(temp.parse(String.valueOf(datum1.getCreatedDate())));
                    } catch (ParseException ex2) {
                        ex2.printStackTrace();
                    }
                }
                result = compare;
                break;
            // Any mode other than 0, 1 or 2 lands here and behaves like mode 2.
            default:
                Datum datum3 = (Datum) first;
                Datum datum4 = (Datum) second;
                configurations = RouteDeviationConfigurationListActivity.deviationList;
                if (datum3.getCreatedDate() != null && datum4.getCreatedDate() != null) {
                    try {
                        compare = Objects.requireNonNull(temp.parse(String.valueOf(datum4.getCreatedDate())))
                                .compareTo(temp.parse(String.valueOf(datum3.getCreatedDate())));
                    } catch (ParseException ex3) {
                        ex3.printStackTrace();
                    }
                }
                result = compare;

        }

        return result;
    }

}
