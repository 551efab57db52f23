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

/**
 * Holds the fleet utilisation screen's views and its bound values. Only isLoading and isEmpty have
 * setters declared here, and a concrete subclass must implement them.
 */
public abstract class FleetUtilizationBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView vehicleCountText;
    public final AppCompatTextView utilizationText;
    public final AppCompatEditText startDateInput;
    public final AppCompatEditText endDateInput;
    public final AppCompatEditText searchInput;
    public final BarChart chart;
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView footerText;
    /**
     * These are boxed Booleans, so each can be null as well as true or false.
     */
    public Boolean showList;
    public Boolean showVehicleCount;
    /**
     * isFiltered, model, fragment and adapter have no setter declared here and are written
     * directly.
     */
    public Boolean isFiltered;
    public FleetSummary model;
    public FleetUtilizationFragment fragment;
    public MultiViewTypeAdapter adapter;

    /**
     * Most arguments are AppCompatTextView or AppCompatEditText, so a swapped pair still compiles
     * and binds text to the wrong view.
     */
    public FleetUtilizationBinding(final Object _bindingComponent, final View _root, final AppCompatTextView vehicleCountText, final AppCompatTextView utilizationText, final AppCompatEditText startDateInput, final AppCompatEditText endDateInput, final AppCompatEditText searchInput, final BarChart chart, final RecyclerView recyclerView, final TitleBarView titleBar, final AppCompatTextView emptyText, final AppCompatTextView summaryText, final AppCompatTextView footerText) {
        super(_bindingComponent, _root, 0);
        this.vehicleCountText = vehicleCountText;
        this.utilizationText = utilizationText;
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.searchInput = searchInput;
        this.chart = chart;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }

    public abstract void setShowList(final Boolean showList);

    public abstract void setShowVehicleCount(final Boolean showVehicleCount);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
