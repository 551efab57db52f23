/*
 * Base data binding for one time-fence vehicle row. It holds a checkbox, an exceed-info image, two
 * detail texts, the model and registration texts, and the TimeFenceVehicle that
 * TimeFenceVehicleItemBinding writes into three of those views. Both setting variables and
 * observing fields are declined, so neither path marks the binding dirty.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.cv.timefence.model.TimeFenceVehicle;

public abstract class AbstractTimeFenceVehicleBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatCheckBox enabledCheckBox;
    public final AppCompatImageView exceedInfoView;
    public final TextView firstDetailsView;
    public final AppCompatTextView registrationNumberView;
    public final TextView secondDetailsView;
    /**
     * Not observed: a new vehicle reaches the views only on a pass requested some other way, such
     * as invalidateAll().
     */
    public TimeFenceVehicle vehicle;
    public final AppCompatTextView vehicleModelView;

    /**
     * Parameter order differs from field order. The first AppCompatTextView becomes
     * vehicleModelView and the second becomes registrationNumberView, so swapping them at a call
     * site swaps the texts silently.
     */
    public AbstractTimeFenceVehicleBinding(Object obj, View view, AppCompatCheckBox appCompatCheckBox, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.enabledCheckBox = appCompatCheckBox;
        this.exceedInfoView = appCompatImageView;
        this.firstDetailsView = textView;
        this.secondDetailsView = textView2;
        this.vehicleModelView = appCompatTextView;
        this.registrationNumberView = appCompatTextView2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every variable id, so vehicle is set only by assigning the field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
