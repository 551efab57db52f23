/*
 * Formats chart values with DecimalFormat pattern "#", giving no decimals and no grouping; e.g.
 * 2.6 becomes "3".
 */
package com.torvirel.cv.alerttrends.activities;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public final class WholeNumberFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return "" + new DecimalFormat("#").format(value);
    }
}
