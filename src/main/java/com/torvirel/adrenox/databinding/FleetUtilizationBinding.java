/*
 * Holds the views of a fleet utilisation screen, including a BarChart and a RecyclerView, plus
 * public fields a layout could bind: three Boolean flags, a FleetSummary model, the fragment and a
 * MultiViewTypeAdapter. A concrete subclass must implement setShowList() and
 * setShowVehicleCount(). The other fields have no setter here and are assigned directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.fleetutilization.fragments.FleetUtilizationFragment;
import com.torvirel.cv.fleetutilization.model.FleetSummary;

public abstract class FleetUtilizationBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView averageFuelText;
    public final AppCompatTextView distanceCoveredText;
    public final AppCompatEditText fromDateInput;
    public final AppCompatEditText toDateInput;
    public final AppCompatEditText vehicleSelectText;
    public final BarChart chart;
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;
    public final AppCompatTextView placeholderText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView listTitleText;
    /**
     * Boxed Booleans start as null, so code that unboxes them has to handle null as well as true
     * and false.
     */
    public Boolean showList;
    public Boolean showVehicleCount;
    public Boolean isFiltered;
    public FleetSummary model;
    public FleetUtilizationFragment fragment;
    public MultiViewTypeAdapter adapter;

    public FleetUtilizationBinding(final Object _bindingComponent, final View _root, final AppCompatTextView averageFuelText, final AppCompatTextView distanceCoveredText, final AppCompatEditText fromDateInput, final AppCompatEditText toDateInput, final AppCompatEditText vehicleSelectText, final BarChart chart, final RecyclerView recyclerView, final TitleBarView titleBar, final AppCompatTextView placeholderText, final AppCompatTextView summaryText, final AppCompatTextView listTitleText) {
        super(_bindingComponent, _root, 0);
        this.averageFuelText = averageFuelText;
        this.distanceCoveredText = distanceCoveredText;
        this.fromDateInput = fromDateInput;
        this.toDateInput = toDateInput;
        this.vehicleSelectText = vehicleSelectText;
        this.chart = chart;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.placeholderText = placeholderText;
        this.summaryText = summaryText;
        this.listTitleText = listTitleText;
    }

    /**
     * Abstract, so the subclass supplies the logic that reacts to a new value; this class only
     * declares the contract.
     */
    public abstract void setShowList(final Boolean showList);

    public abstract void setShowVehicleCount(final Boolean showVehicleCount);

    /**
     * Always false, so none of these values can be set through the generic setVariable() path; use
     * the typed setters or assign the fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
