/*
 * Fills a chart popup with the fuel quantity and cost for the touched x position. It looks both
 * values up in chartData's bar and line lists, not in the touched entry. Callers must set
 * valueText whenever chartData is set.
 */
package com.torvirel.adrenox.fueldiary.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torvirel.adrenox.fueldiary.models.ChartEntries;

import java.util.List;

public final class FuelChartMarker extends MarkerView {

    public TextView valueText;
    public ChartEntries chartData;

    public FuelChartMarker(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // Center the marker horizontally above the entry
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public final void refreshContent(final Entry entry, final Highlight highlight) {
        if (chartData != null) {
            if (chartData.getBarEntriesList() != null && chartData.getLineEntriesList() != null) {
                float fuelCost = 0.0f;
                float fuelQty = 0.0f;
                final List<BarEntry> fuelCostEntries = chartData.getBarEntriesList();
                final List<Entry> fuelQtyEntries = chartData.getLineEntriesList();
                // When several entries share the x, the last one wins. With no match the value
                // stays 0.
                for (final BarEntry barEntry : fuelCostEntries) {
                    if (barEntry.getX() == entry.getX()) {
                        fuelCost = barEntry.getY();
                    }
                }

                for (final Entry lineEntry : fuelQtyEntries) {
                    if (lineEntry.getX() == entry.getX()) {
                        fuelQty = lineEntry.getY();
                    }
                }

                // Quantity 42.0 and cost 4321.5 show as "42.0Ltrs, ₹4321.50". The default locale
                // decides the decimal separator.
                final String marker = String.format("%.1f", fuelQty) + "Ltrs, \u20B9" + String.format("%.2f", fuelCost);
                valueText.setText(marker);
            }

        }
        // Always called, so MarkerView re-measures and lays out after the text changes.
        super.refreshContent(entry, highlight);
    }
}
