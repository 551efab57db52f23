package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holder for the five views of a service tracking card. ServiceTrackBindingImpl fills it from
 * layout slots.
 */
public abstract class ServiceTrackBinding extends androidx.databinding.e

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
        // The superclass takes (count, root, component), the reverse of this constructor's (obj,
        // view), and the count is fixed at 0.
        super(0, view, obj);
        this.dateTimerText = appCompatTextView;
        this.regNumberText = appCompatTextView2;
        this.rqNumberText = appCompatTextView3;
        this.cancelButton = cancelButton;
        this.rescheduleButton = rescheduleButton;
    }

}
