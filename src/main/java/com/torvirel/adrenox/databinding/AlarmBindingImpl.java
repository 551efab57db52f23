/*
 * Binds the alarm screen. The public constructor maps the inflated views into a seven-slot array
 * and hands the dismiss button and two text views to the base class. It then creates a click
 * listener that is given this binding and calls invalidateAll(). The first executeBindings() pass
 * attaches that listener to the dismiss button. onIndexSelected() ignores its index and calls
 * stopAlarm() on the activity when one has been set.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.alarm.activity.AlarmActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class AlarmBindingImpl extends AlarmBinding implements IndexCallback {
  
  /**
   * Layout ids of views looked up by id, each with its slot in the bindings array. Slots 0 and 1,
   * the root layout and the dismiss button, are not listed here.
   */
  public static final SparseIntArray viewsWithIds;
  
  /**
   * -1 sets every bit, but the constructor's invalidateAll() replaces it with 2 before any pass
   * runs.
   */
  public long dirtyFlags = -1L;
  
  public final VehicleClickListener dismissCallback;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.btn_snooze_alarm, 2);
    viewsWithIds.put(R.id.imageView5, 3);
    viewsWithIds.put(R.id.tv_alarm_header_title, 4);
    viewsWithIds.put(R.id.tv_upcoming_alarm_hint, 5);
    viewsWithIds.put(R.id.tv_alarm_time_for_journey, 6);
  }
  
  public AlarmBindingImpl(View root) {
    this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, viewsWithIds));
  }
  
  private AlarmBindingImpl(Object bindingComponent, View root, Object[] bindings) {
    super(null, root, (Button)bindings[1], (TextView)bindings[6], (TextView)bindings[4]);
    this.btnDismiss.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    this.dismissCallback = new VehicleClickListener(this, 1, 2);
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Bit 2 is the one invalidateAll() sets, so the listener is attached on that pass.
    if ((flags & 0x2L) != 0L)
      this.btnDismiss.setOnClickListener(this.dismissCallback); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final void onIndexSelected(int index) {
    AlarmActivity alarmActivity = this.activity;
    if (alarmActivity != null)
      alarmActivity.stopAlarm(); 
  }
}
