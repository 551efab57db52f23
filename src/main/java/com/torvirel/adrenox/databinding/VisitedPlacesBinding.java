/*
 * Abstract binding base that keeps the list and the title bar of the visited-places layout, with
 * no variables.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class VisitedPlacesBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;

    /**
     * The view comes first and the binding component last, unlike the other bases here.
     */
    public VisitedPlacesBinding(View view, RecyclerView recyclerView,
                                TitleBarView titleBarView, Object component) {
        // Zero observable local fields.
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.titleBar = titleBarView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
