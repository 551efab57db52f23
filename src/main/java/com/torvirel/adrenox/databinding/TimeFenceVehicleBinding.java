/*
 * Base binding for a time-fence vehicle screen that holds eight layout views plus four settable
 * references: the fragment, the adapter and two Boolean flags. setLoadingFlag and setEnabledFlag
 * are abstract, so a subclass decides how a flag change reaches the views. The base setVariable
 * accepts no ids, so generic variable calls do not reach those setters.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.timefence.adapters.VehicleTimeFenceAdapter;
import com.torvirel.cv.timefence.fragments.AddTimeFenceVehicleFragment;

public abstract class TimeFenceVehicleBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final AppCompatEditText editText;
    public final ConstraintLayout rootLayout;
    public final TitleBarView titleBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView actionText;
    public final RecyclerView recyclerView;
    /**
     * Neither this field nor the adapter below is set by the constructor, so both start null.
     */
    public AddTimeFenceVehicleFragment fragment;

    public VehicleTimeFenceAdapter adapter;

    /**
     * The type is boxed Boolean, so the value can be null; unboxing it directly would throw a
     * NullPointerException.
     */
    public Boolean loadingFlag;

    public Boolean enabledFlag;

    public TimeFenceVehicleBinding(Object _bindingComponent, View _root, AppCompatCheckBox checkBox,
                                   AppCompatEditText editText, ConstraintLayout rootLayout, TitleBarView titleBar,
                                   AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText,
                                   RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.editText = editText;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
    }

    /**
     * Only declared here; what a call stores and whether it schedules a rebind is up to the
     * subclass.
     */
    public abstract void setLoadingFlag(Boolean loadingFlag);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so a setVariable call does not set either flag field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
