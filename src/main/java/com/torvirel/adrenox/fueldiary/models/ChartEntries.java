/*
 * Pairs a list of MPAndroidChart bar entries with a list of line entries, so both series can
 * travel as one value. The constructor and setters store the given list references, and the
 * getters return those same lists, so a change made through either side is seen by both.
 */
package com.torvirel.adrenox.fueldiary.models;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class ChartEntries {
    private ArrayList<BarEntry> barEntriesList;
    private ArrayList<Entry> lineEntriesList;

    public ChartEntries(ArrayList<BarEntry> barEntriesList, ArrayList<Entry> lineEntriesList) {
        this.barEntriesList = barEntriesList;
        this.lineEntriesList = lineEntriesList;
    }

    public ArrayList<BarEntry> getBarEntriesList() {
        return barEntriesList;
    }

    public void setBarEntriesList(ArrayList<BarEntry> barEntriesList) {
        this.barEntriesList = barEntriesList;
    }

    public ArrayList<Entry> getLineEntriesList() {
        return lineEntriesList;
    }

    public void setLineEntriesList(ArrayList<Entry> lineEntriesList) {
        this.lineEntriesList = lineEntriesList;
    }
}
