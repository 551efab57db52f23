/*
 * Binds one row of a fleet vehicle list. The View constructor maps seventeen slots and passes the
 * checkbox, root layout, four text views and the separator to the base class. It then tags the
 * root and calls invalidateAll(), which sets bit 4. The next executeBindings() pass reads the
 * inherited vehicle field once, checks the box from its enabled value and writes its four strings
 * into the text views, with "---" for a missing driver or manager name.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList;

public final class FleetManagerItemBinding extends FleetManagerVehicleItemBinding {
  
  /**
   * Slots 6 to 16 are looked up by id here. Slots 0 to 5 hold the root, the four text views and
   * the checkbox taken from the constructor casts.
   */
  public static final SparseIntArray viewsWithIds;
  
  /**
   * Starts at 0 and this constructor never calls invalidateAll(), so nothing is applied until invalidateAll() or another
   * caller sets bits.
   */
  public long dirtyFlags;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.ver_left, 6);
    viewsWithIds.put(R.id.ver_left_05, 7);
    viewsWithIds.put(R.id.ver_guideline, 8);
    viewsWithIds.put(R.id.ver_guideline_40, 9);
    viewsWithIds.put(R.id.ver_guideline_45, 10);
    viewsWithIds.put(R.id.hor_guideline_50, 11);
    viewsWithIds.put(R.id.ver_guideline_73, 12);
    viewsWithIds.put(R.id.hor_guideline_99, 13);
    viewsWithIds.put(R.id.driver_profile_pic, 14);
    viewsWithIds.put(R.id.view, 15);
    viewsWithIds.put(R.id.manager_profile_pic, 16);
  }
  
  /**
   * Passes the views straight to the base class without tagging the root or calling
   * invalidateAll(), so a binding made this way stays clean until a caller invalidates it.
   */
  public FleetManagerItemBinding(Object bindingComponent, View root, AppCompatCheckBox cbSelect, ConstraintLayout rootLayout, AppCompatTextView tvVehicleNo, AppCompatTextView tvModel, AppCompatTextView tvStatus, AppCompatTextView tvDriver, View separatorView) {
    super(bindingComponent, root, cbSelect, rootLayout, tvVehicleNo, tvModel, tvStatus, tvDriver, separatorView);
  }
  
  @Override
  protected final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    FleetManagerVehicleList fleetManagerVehicleList = this.vehicle;
    // 0x6 covers bits 2 and 4. invalidateAll() sets 4, so 4 & 6 = 4 and the row is filled.
    long vehicleFlags = flags & 0x6L;
    Boolean enabled = null;
    String driverName;
    String managerName;
    String registrationNumber;
    String fuelType;
    boolean checked;
    // A null vehicle leaves every string and enabled null. safeUnbox then turns the null enabled
    // into false, so the checkbox is cleared.
    if (vehicleFlags != 0L) {
      if (fleetManagerVehicleList != null) {
        driverName = fleetManagerVehicleList.getDriverName();
        fuelType = fleetManagerVehicleList.getFuelType();
        registrationNumber = fleetManagerVehicleList.getRegistrationNumber();
        enabled = fleetManagerVehicleList.getEnabled();
        managerName = fleetManagerVehicleList.getManagerName();
      } else {
        driverName = null;
        fuelType = null;
        registrationNumber = null;
        managerName = null;
      } 
      checked = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    } else {
      fuelType = null;
      registrationNumber = null;
      managerName = null;
      checked = false;
      driverName = null;
    } 
    if (vehicleFlags != 0L) {
      _COROUTINE.CommonHelpers.setCheckedIfChanged(this.cbSelect, checked);
      // A null driver name shows "---" rather than empty text, and the manager name below gets the
      // same fallback.
      if (driverName != null) {
        TextView textView = this.tvVehicleNo;
        if (textView != null)
          textView.setText(driverName); 
      } else {
        TextView textView = this.tvVehicleNo;
        if (textView != null)
          textView.setText("---"); 
      } 
      if (managerName != null) {
        TextView textView = this.tvModel;
        if (textView != null)
          textView.setText(managerName); 
      } else {
        TextView textView = this.tvModel;
        if (textView != null)
          textView.setText("---"); 
      } 
      // These two strings get no fallback, so a null registration number or fuel type is passed on
      // as null.
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.tvStatus, registrationNumber);
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.tvDriver, fuelType);
    } 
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
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }

    public FleetManagerItemBinding(View view) {
        // 17 is the size of the bindings array, one slot for each index from 0 to 16.
        this(view, mapBindings(null, view, 17, null, viewsWithIds));
    }

    private FleetManagerItemBinding(View view, Object[] bindings) {
        this(null, view, (AppCompatCheckBox) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[15]);
        setRootTag(view);
        invalidateAll();
    }
}
