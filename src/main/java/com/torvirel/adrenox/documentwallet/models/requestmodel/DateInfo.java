/*
 * Mutable pair of strings, a date and the format pattern it is written in, kept side by side with
 * no parsing or checking.
 */
package com.torvirel.adrenox.documentwallet.models.requestmodel;

/**
 * This model class stores a date together with its formatter
 */
public final class DateInfo {

    private String mDateFormatter;
    private String mDate;

    /**
     * Takes the formatter first and the date second; swapping them still compiles, since both are
     * String.
     */
    public DateInfo(String formatter, String date) {
        this.mDateFormatter = formatter;
        this.mDate = date;
    }

    public String getDate() {
        return mDate;
    }

    public String getDateFormatter() {
        return mDateFormatter;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public void setDateFormatter(String mDateFormatter) {
        this.mDateFormatter = mDateFormatter;
    }

}
