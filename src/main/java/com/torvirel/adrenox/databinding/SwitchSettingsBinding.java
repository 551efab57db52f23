/*
 * Abstract data binding holding a title bar, two Switch views and top and bottom divider views. It
 * has no variables and no observed fields, so callers drive these views directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Switch;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class SwitchSettingsBinding extends androidx.databinding.ViewDataBinding {
    public final View bottomDivider;
    public final Switch firstSwitch;
    public final Switch secondSwitch;
    public final TitleBarView titleBar;
    public final View topDivider;

    /**
     * view2 becomes topDivider and view3 becomes bottomDivider, while the switches keep
     * first-then-second order.
     */
    public SwitchSettingsBinding(Object obj, View view, View view2, Switch firstSwitchView, Switch secondSwitchView, TitleBarView titleBarView, View view3) {
        super(obj, view, 0);
        this.topDivider = view2;
        this.firstSwitch = firstSwitchView;
        this.secondSwitch = secondSwitchView;
        this.titleBar = titleBarView;
        this.bottomDivider = view3;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding carries no bound data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
