/*
 * Abstract binding for a list of planned journeys. It holds a header image, the list's
 * RecyclerView, an empty-result text and a title bar, all final and set once by the constructor.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class AbstractJourneyPlannedListBinding extends ViewDataBinding {
    public final ImageView ivJourneyListImage;
    public final RecyclerView recyclerViewJPlannedList;
    public final TextView tvNoJourneyPlanFound;
    public final TitleBarView titleBar;

    public AbstractJourneyPlannedListBinding(Object obj, View view, ImageView imageView, RecyclerView recyclerView, TitleBarView titleBarView, TextView textView) {
        // Passes a field count of 0, so no observable fields are tracked and onFieldChange returns
        // false.
        super(obj, view, 0);
        this.ivJourneyListImage = imageView;
        this.recyclerViewJPlannedList = recyclerView;
        this.titleBar = titleBarView;
        // The arguments arrive in a different order from the field declarations, with the title
        // bar before the text view.
        this.tvNoJourneyPlanFound = textView;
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
