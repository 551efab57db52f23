/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: labels each whole x position with the string at that index. */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values = new ArrayList<>();

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        this.values.addAll(Arrays.asList(values));
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values.addAll(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() && index == value ? values.get(index) : "";
    }
}
