/*
 * Abstract binding for a service appointment item. It holds three texts plus cancel and reschedule
 * buttons, and offers static inflate helpers. Both helpers end in DataBindingUtil.inflate(), which
 * inflates the item layout and returns its generated binding, typed here as ServiceTrackBinding.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ServiceTrackBinding extends androidx.databinding.ViewDataBinding

{

    public static final int DEFAULT_VALUE;

    public final AppCompatButton cancelButton;
    public final AppCompatTextView dateTimerText;
    public final AppCompatTextView regNumberText;
    public final AppCompatTextView rqNumberText;
    public final AppCompatButton rescheduleButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public ServiceTrackBinding(Object obj, View view, AppCompatTextView appCompatTextView,
                        AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3,
                        AppCompatButton cancelButton, AppCompatButton rescheduleButton) {
        super(obj, view, 0);
        // The unnamed texts map by position: the first to dateTimerText, the second to
        // regNumberText and the third to rqNumberText.
        this.dateTimerText = appCompatTextView;
        this.regNumberText = appCompatTextView2;
        this.rqNumberText = appCompatTextView3;
        this.cancelButton = cancelButton;
        this.rescheduleButton = rescheduleButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ServiceTrackBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the inflated view comes back detached, and the
        // caller has to add it to a parent.
        return inflate(inflater, null, false);
    }

    public static ServiceTrackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_service_track_appointment_item, parent, attachToParent);
    }
}
