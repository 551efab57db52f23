package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class VehicleChecklistBinding extends androidx.databinding.e {
    public static final int VERSION_CONSTANT;
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView noDataView;
    public final TextView rejectRemarksView;
    public final TitleBarView titleBar;

    static {
        VERSION_CONSTANT = 0;
    }

    /**
     * The parameter order differs from the field order. Pass button, list, reject remarks, title
     * bar, then the no-data view.
     */
    public VehicleChecklistBinding(Object bindingComponent, View root, Button button,
                                   RecyclerView recyclerView, TextView rejectRemarksView,
                                   TitleBarView titleBar, TextView noDataView) {
        super(0, root, bindingComponent);
        this.button = button;
        this.recyclerView = recyclerView;
        this.rejectRemarksView = rejectRemarksView;
        this.titleBar = titleBar;
        this.noDataView = noDataView;
    }
}
