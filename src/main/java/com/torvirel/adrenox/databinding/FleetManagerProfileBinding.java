/*
 * Abstract base that keeps the list, search field, title bar and title text of the fleet-manager
 * layout. It also exposes selectedState and adapter for FleetManagerSearchBinding's
 * executeBindings to read. setSelected is left to that subclass, which stores the value and flags
 * it dirty, and setVariable and onFieldChange return false.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerListAdapter;

public abstract class FleetManagerProfileBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    /**
     * Boxed, so it can be null; the subclass unboxes it with safeUnbox, which turns null into
     * false.
     */
    public Boolean selectedState;

    /**
     * Assigning this field marks nothing dirty. The subclass applies it to the list only on a pass
     * that hits mask 12, such as the full bind after invalidateAll().
     */
    public FleetManagerListAdapter adapter;

    public final RecyclerView recyclerView;

    public final AppCompatEditText searchEditText;

    public final TitleBarView titleBar;

    public final AppCompatTextView titleText;

    public FleetManagerProfileBinding(Object _bindingComponent, View view, RecyclerView recyclerView, AppCompatEditText editText, TitleBarView titleBarView, AppCompatTextView textView) {
        super(_bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.searchEditText = editText;
        this.titleBar = titleBarView;
        this.titleText = textView;
    }

    public abstract void setSelected(Boolean bool);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
