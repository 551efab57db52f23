/*
 * Builds a view binding for the add-manager form by looking up 56 view slots from the inflated
 * layout and passing 22 of them to ManagerFormBindingBase, which keeps them as public fields. The
 * static viewIdMap is filled once, when the class loads, and is shared by every instance. The
 * public constructor hands that map to ViewDataBinding.mapBindings, and the private one casts the
 * resulting slots. executeBindings, hasPendingBindings and invalidateAll all read or write
 * dirtyFlags under the instance's own lock.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding for the add-manager layout with no bound variables. executeBindings() only clears flags, and all view
 * work goes through the public fields.
 */
public final class AddManagerBinding extends ManagerFormBindingBase {

  /**
   * Maps each layout view id to its index in the array that mapBindings returns. Slot 0 is not in
   * the map; the constructor reads it as the root ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Pending-change bits; every access in this class happens inside synchronized(this).
   */
  public long dirtyFlags;

  static {
    // Indices run from 1 to 55 with no gaps, which is why the constructor asks mapBindings for 56
    // slots.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_bar_add_manager, 1);
    viewIdMap.put(R.id.guideline_manager_title_bar, 2);
    viewIdMap.put(R.id.cv_fm_profile_image, 3);
    viewIdMap.put(R.id.cv_fm_add_image, 4);
    viewIdMap.put(R.id.cv_fm_fullname, 5);
    viewIdMap.put(R.id.cv_fm_error_fullname, 6);
    viewIdMap.put(R.id.cv_fm_dob, 7);
    viewIdMap.put(R.id.cv_fm_error_dob, 8);
    viewIdMap.put(R.id.cv_fm_mobile_no1, 9);
    viewIdMap.put(R.id.cv_fm_error_mobile_no1, 10);
    viewIdMap.put(R.id.cv_fm_mobile_no2, 11);
    viewIdMap.put(R.id.cv_fm_error_mobile_no2, 12);
    viewIdMap.put(R.id.cv_fm_emailid, 13);
    viewIdMap.put(R.id.cv_fm_error_email_id, 14);
    viewIdMap.put(R.id.cv_fm_fleet_name, 15);
    viewIdMap.put(R.id.cv_fm_error_fleet_name, 16);
    viewIdMap.put(R.id.llPassword, 17);
    viewIdMap.put(R.id.tvSetPassword, 18);
    viewIdMap.put(R.id.etSetPassword, 19);
    viewIdMap.put(R.id.ivTogglePassword, 20);
    viewIdMap.put(R.id.tvErrorPassword, 21);
    viewIdMap.put(R.id.forgot_pass_rules_holder, 22);
    viewIdMap.put(R.id.forgotpass_txt_rules, 23);
    viewIdMap.put(R.id.cv_fm_emergency_contact_name, 24);
    viewIdMap.put(R.id.cv_fm_emergency_contact_number, 25);
    viewIdMap.put(R.id.cv_fm_emergency_contact_enable, 26);
    viewIdMap.put(R.id.cv_fm_emergency_contact_name1, 27);
    viewIdMap.put(R.id.cv_fm_emergency_contact_number1, 28);
    viewIdMap.put(R.id.cv_fm_error_esc_number, 29);
    viewIdMap.put(R.id.llContact3, 30);
    viewIdMap.put(R.id.cv_fm_emergency_contact_enable3, 31);
    viewIdMap.put(R.id.cv_fm_emergency_contact_name3, 32);
    viewIdMap.put(R.id.cv_fm_emergency_contact_number3, 33);
    viewIdMap.put(R.id.cv_fm_error_esc_number3, 34);
    viewIdMap.put(R.id.llContact4, 35);
    viewIdMap.put(R.id.cv_fm_emergency_contact_enable4, 36);
    viewIdMap.put(R.id.cv_fm_emergency_contact_name4, 37);
    viewIdMap.put(R.id.cv_fm_emergency_contact_number4, 38);
    viewIdMap.put(R.id.cv_fm_error_esc_number4, 39);
    viewIdMap.put(R.id.llContact5, 40);
    viewIdMap.put(R.id.cv_fm_emergency_contact_enable5, 41);
    viewIdMap.put(R.id.cv_fm_emergency_contact_name5, 42);
    viewIdMap.put(R.id.cv_fm_emergency_contact_number5, 43);
    viewIdMap.put(R.id.cv_fm_error_esc_number5, 44);
    viewIdMap.put(R.id.guide_left, 45);
    viewIdMap.put(R.id.guide_divider, 46);
    viewIdMap.put(R.id.guide_99, 47);
    viewIdMap.put(R.id.guide_90, 48);
    viewIdMap.put(R.id.title_manage_vehicle, 49);
    viewIdMap.put(R.id.vehicle_list, 50);
    viewIdMap.put(R.id.select_vehicle_fm, 51);
    viewIdMap.put(R.id.cv_fm_save_btn, 52);
    viewIdMap.put(R.id.gl_vertical_guideline_start, 53);
    viewIdMap.put(R.id.gl_vertical_guideline_end, 54);
    viewIdMap.put(R.id.gl_horizontal_margin, 55);
  }

  public AddManagerBinding(View root) {
    // 56 is the highest index in viewIdMap (55) plus one for slot 0. If a map entry were added
    // with index 56, the array would be too small for it.
    this(root, ViewDataBinding.mapBindings(null, root, 56, null, viewIdMap));
  }

  private AddManagerBinding(View root, Object[] bindings) {
    // Each cast is positional: the nth argument fills the nth parameter of ManagerFormBindingBase,
    // so bindings[4] becomes imageView and bindings[7] becomes fullNameInput. Reordering these
    // arguments, or changing the order of that constructor's parameters, changes which view each
    // field holds. A slot whose view is not of the cast type throws ClassCastException while the
    // binding is being built.
    super(null, root, (AppCompatImageView) bindings[4], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[26], (AppCompatEditText) bindings[24], (AppCompatEditText) bindings[27], (AppCompatEditText) bindings[25], (AppCompatEditText) bindings[28], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12], (AppCompatEditText) bindings[15], (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[11], (AppCompatButton) bindings[52], (AppCompatImageView) bindings[51], (TitleBarView) bindings[1], (AppCompatTextView) bindings[50]);
    // Immediately replaced by 0x2 when invalidateAll() runs at the end of this constructor.
    dirtyFlags = 0xffffFFFFffffffffL;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding, so the binding can be looked up again from the view.
    setRootTag(root);
    // Leaves dirtyFlags at 0x2, so hasPendingBindings() reports pending work until executeBindings() runs.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // The read uses the same lock as the writers, so it never sees a half-written long; 64-bit
      // writes are not guaranteed to be atomic without it.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // Called after the lock is released. It asks the library to run executeBindings() later rather
    // than running it at once.
    requestRebind();
  }

}
