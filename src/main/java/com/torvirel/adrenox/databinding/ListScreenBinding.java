/*
 * Holds five views of a list screen, supplied by a subclass: an icon, a RecyclerView, a title
 * text, a title bar and an empty text. It declares no variables, and setVariable() and
 * onFieldChange() refuse every request, so nothing in this class marks the binding dirty.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class ListScreenBinding extends ViewDataBinding {
    
    public final ImageView iconImage;
    
    public final RecyclerView list;
    
    public final TextView titleText;
    
    public final TitleBarView titleBar;
    
    public final TextView emptyText;
    
    public ListScreenBinding(Object _bindingComponent, View root,
        ImageView iconImage, RecyclerView list, TextView titleText, TitleBarView titleBar,
        TextView emptyText) {
        super(_bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.list = list;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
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
