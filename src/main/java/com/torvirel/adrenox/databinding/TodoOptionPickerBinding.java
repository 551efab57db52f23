/*
 * Binds a three-entry option list for a calendar event and turns each tap into a menu action on
 * the host activity. The constructor maps four views, builds listeners with indexes 1, 2 and 3 and
 * calls invalidateAll, after which executeBindings attaches them. onIndexSelected calls
 * handleMenuAction on activity with a code two above the index, passing the current event. Both
 * activity and event are plain fields that callers assign, because setVariable accepts nothing.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.model.EventDM;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class TodoOptionPickerBinding extends androidx.databinding.ViewDataBinding implements IndexCallback {
	
	public final VehicleClickListener dateClickListener;
	public final TextView mboundView2;
	public final TextView mboundView3;
	public final TextView mboundView1;
	public final VehicleClickListener removeClickListener;
	public final VehicleClickListener titleClickListener;
	/**
	 * Read at tap time, not at bind time, so assigning it after the listeners are attached still
	 * takes effect.
	 */
	public CalendarActivity activity;
	public EventDM event;
	public long mDirtyFlags = -1L;
	
	public TodoOptionPickerBinding(View root) {
		super(null, root, 0);
		// No id map is passed; slot 0 is the LinearLayout root and slots 1 to 3 are the text
		// views.
		Object[] views = androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null);
		this.mboundView2 = (android.widget.TextView) views[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.TextView) views[3];
		this.mboundView3.setTag(null);
		this.mboundView1 = (android.widget.TextView) views[1];
		this.mboundView1.setTag(null);
		android.widget.LinearLayout mboundView0 = (android.widget.LinearLayout) views[0];
		mboundView0.setTag(null);
		setRootTag(root);
		// Each listener's index equals the slot of the view it is attached to: view 2 gets 2, view
		// 3 gets 3 and view 1 gets 1.
		dateClickListener = new VehicleClickListener(this, 2, 2);
		removeClickListener = new VehicleClickListener(this, 3, 2);
		titleClickListener = new VehicleClickListener(this, 1, 2);
		invalidateAll();
	}
	
	@Override
	protected final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// mDirtyFlags starts at -1, with every bit set, until invalidateAll() narrows it to 0x4. The listeners
		// are attached only while that bit is pending.
		if ((dirtyFlags & 0x4L) != 0) {
			this.mboundView2.setOnClickListener(dateClickListener);
			this.mboundView3.setOnClickListener(removeClickListener);
			this.mboundView1.setOnClickListener(titleClickListener);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public final void onIndexSelected(int data) {
		// Index 1 leads to action 3, 2 to 4 and 3 to 5, and any other index is ignored. A null
		// activity skips the call, while a null event is passed on as it is.
		switch (data) {
			case 1: {
				CalendarActivity callbackArg_0 = this.activity;
				EventDM callbackArg_1 = this.event;
				boolean activityJavaLangObjectNull = false;
				
				activityJavaLangObjectNull = (callbackArg_0) != (null);
				if (activityJavaLangObjectNull) {
					
					{
						callbackArg_0.handleMenuAction(3, callbackArg_1);
					}
				}
				
				break;
			}
			case 2: {
				CalendarActivity callbackArg_0 = this.activity;
				EventDM callbackArg_1 = this.event;
				boolean activityJavaLangObjectNull = false;
				
				activityJavaLangObjectNull = (callbackArg_0) != (null);
				if (activityJavaLangObjectNull) {
					
					{
						callbackArg_0.handleMenuAction(4, callbackArg_1);
					}
				}
				
				break;
			}
			case 3: {
				CalendarActivity callbackArg_0 = this.activity;
				EventDM callbackArg_1 = this.event;
				boolean activityJavaLangObjectNull = false;
				
				activityJavaLangObjectNull = (callbackArg_0) != (null);
				if (activityJavaLangObjectNull) {
					
					{
						callbackArg_0.handleMenuAction(5, callbackArg_1);
					}
				}
				
				break;
			}
		}
	}

    /**
     * Returns false for every id, so activity and event have to be assigned directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
