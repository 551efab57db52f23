/*
 * Orders subscription history or vehicle history records by a date-time string that each record
 * holds. The formatter is used to parse the strings, and mode chooses which model type and getter
 * are read. Each comparison parses both strings again.
 */
package com.torvirel.cv.subscription.activities;

import com.torvirel.cv.subscription.models.VehicleSubscriptionHistoryModel;
import com.torvirel.cv.vehiclechecklist.models.VehicleHistoryDataModel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

public final class DateTimeComparator implements Comparator {

    public final DateTimeFormatter formatter;

    /**
     * 0 selects VehicleSubscriptionHistoryModel.getTxnDate. Any other value selects
     * VehicleHistoryDataModel.getTimeStamp.
     */
    public final int mode;

    public DateTimeComparator(DateTimeFormatter formatter, int i) {
        this.mode = i;
        this.formatter = formatter;
    }

    @Override
    public final int compare(Object originalLhs, Object originalRhs2) {
        switch (this.mode) {
            case 0:
                // The right-hand record is parsed and passed first, so the result is the reverse
                // of compareDateTimes applied in (lhs, rhs) order. A string that does not match
                // the formatter makes LocalDateTime.parse throw DateTimeParseException, and a
                // record of the wrong type throws ClassCastException.
                return com.bumptech.glide.AppHelpers.compareDateTimes(LocalDateTime.parse(((VehicleSubscriptionHistoryModel) originalRhs2).getTxnDate(), this.formatter), LocalDateTime.parse(((VehicleSubscriptionHistoryModel) originalLhs).getTxnDate(), this.formatter));
            case 1:
                // Case 1 and default are identical, so any mode other than 0 reads timestamps from
                // VehicleHistoryDataModel.
                return com.bumptech.glide.AppHelpers.compareDateTimes(LocalDateTime.parse(((VehicleHistoryDataModel) originalRhs2).getTimeStamp(), this.formatter), LocalDateTime.parse(((VehicleHistoryDataModel) originalLhs).getTimeStamp(), this.formatter));
            default:
                return com.bumptech.glide.AppHelpers.compareDateTimes(LocalDateTime.parse(((VehicleHistoryDataModel) originalRhs2).getTimeStamp(), this.formatter), LocalDateTime.parse(((VehicleHistoryDataModel) originalLhs).getTimeStamp(), this.formatter));
        }
    }
}
