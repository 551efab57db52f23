/*
 * Binds a calendar event row with a title and a description text, and routes clicks on either one
 * to the calendar activity. The constructor creates two listeners and calls invalidateAll(), and
 * the next binding pass attaches them. onIndexSelected() then passes the row's event to
 * handleMenuAction() with a different action number for each view. mActivity and mItem must be
 * assigned directly, because setVariable() accepts no variable.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.model.EventDM;

public final class CalendarEventItemBinding extends androidx.databinding.ViewDataBinding implements com.torvirel.adrenox.generated.callback.IndexCallback {

    /**
     * Both are read at click time, not at bind time, so reassigning them on a recycled row takes
     * effect on the next click with no rebind.
     */
    public CalendarActivity mActivity;
    public EventDM mItem;
    public final TextView title;
    public final TextView desc;
    public long dirtyFlags;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener mCallback2;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener mCallback1;

    public CalendarEventItemBinding(View root) {
        // Three slots hold the root at 0, the title at 1 and the description at 2, all found by
        // layout tag since no id table is passed.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private CalendarEventItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.title = (TextView) bindings[1];
        this.desc = (TextView) bindings[2];
        // Every bit is set until invalidateAll() below narrows it to 0x4.
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        this.desc.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 2, 2);
        this.mCallback1 = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 1, 2);
        // Called after both listeners exist, so executeBindings() never attaches a null listener.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x4 comes only from invalidateAll(). Listeners are attached on the first pass and after each
        // later invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {
                this.title.setOnClickListener(this.mCallback1);
                this.desc.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        CalendarActivity activity = mActivity;
        // The item is passed on as it is, even when null; only the activity is checked.
        EventDM item = mItem;

        switch(sourceId) {
            // A description click sends action 7 and a title click sends action 6, both carrying
            // the same event.
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.handleMenuAction(7, item);
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.handleMenuAction(6, item);
                }
                break;
            }
        }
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
