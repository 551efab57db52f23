/* Stand-in for the MPAndroidChart library (not served by Maven Central); a chart renderer is not rebuilt: told when the user taps an entry or empty space. */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
