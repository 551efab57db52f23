/*
 * Abstract binding base for an attraction-details screen. It keeps the typed views that a subclass
 * maps from the layout and passes to the constructor, plus an activity field that the subclass
 * reads when a view is clicked.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.common.thrillophilia.activities.AttractionDetailsActivity;
import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class AttractionDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final View divider;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final TitleBarView titleBar;
    public final TextView nameText;
    public final TextView descriptionText;
    /**
     * This field is assigned directly, because setVariable() accepts nothing; while it is null,
     * the clicks handled by the subclass do nothing.
     */
    public AttractionDetailsActivity activity;

    public AttractionDetailsBinding(Object component, View view,
                                    ImageView imageView, ImageView imageView2, TitleBarView titleBarView,
                                    TextView textView, TextView textView2,
                                    View view2) {
        // Passes 0 observable local fields, which matches onFieldChange() reporting no change.
        super(component, view, 0);
        this.primaryImage = imageView;
        this.secondaryImage = imageView2;
        this.titleBar = titleBarView;
        this.nameText = textView;
        this.descriptionText = textView2;
        this.divider = view2;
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
