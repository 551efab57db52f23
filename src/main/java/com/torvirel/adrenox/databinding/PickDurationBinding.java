/*
 * Binds a bottom-sheet duration picker with a confirm button. The constructor maps three slots,
 * passes itself to a click listener and calls invalidateAll(), so the first pass attaches that
 * listener to the confirm button. On a tap, onIndexSelected() reads the picker value and dismisses
 * the settings fragment's picker sheet. Depending on the fragment's loaded flag, it then shows and
 * saves the value as a reminder or as a reassessment.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerSettingsFragment;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class PickDurationBinding extends PickDurationBindingBase implements IndexCallback {
  
  public static final SparseIntArray viewsWithIds;
  
  public long dirtyFlags = -1L;
  
  public final VehicleClickListener confirmCallback;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Only the picker is looked up by id, in slot 2. Slots 0 and 1 are the root layout and the
    // confirm button.
    sparseIntArray.put(R.id.pickDuration, 2);
  }
  
  public PickDurationBinding(View root) {
    this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewsWithIds));
  }
  
  private PickDurationBinding(Object bindingComponent, View root, Object[] bindings) {
    super(null, root, (Button)bindings[1], (NumberPicker)bindings[2]);
    this.confirmButton.setTag(null);
    ((LinearLayout)bindings[0]).setTag(null);
    setRootTag(root);
    this.confirmCallback = new VehicleClickListener(this, 1, 2);
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    if ((flags & 0x2L) != 0L)
      this.confirmButton.setOnClickListener(this.confirmCallback); 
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
    NumberPicker picker;
    JourneyPlannerSettingsFragment journeyPlannerSettingsFragment = this.settingsFragment;
    // Both the settings fragment and the picker must be set; if either is null the tap does
    // nothing.
    if (journeyPlannerSettingsFragment != null && (picker = this.durationPicker) != null) {
      picker.getValue();
      long value = picker.getValue();
      BottomSheetDialogFragment bottomSheetDialogFragment = journeyPlannerSettingsFragment.numberPickerFragment;
      if (bottomSheetDialogFragment != null)
        bottomSheetDialogFragment.dismiss(); 
      // For example, a picker value of 15 with loaded true calls showReminder(15) and saves 15
      // under "reminderValue". With loaded false the same 15 goes to showReassessment() and
      // "reassessmentValue".
      if (journeyPlannerSettingsFragment.loaded) {
        journeyPlannerSettingsFragment.showReminder(value);
        journeyPlannerSettingsFragment.savePreference("reminderValue", value);
      } else {
        journeyPlannerSettingsFragment.showReassessment(value);
        journeyPlannerSettingsFragment.savePreference("reassessmentValue", value);
      } 
    } 
  }
}
