/*
 * Binds the service-tracking progress screen. The constructor maps twenty-five slots, clears tags
 * on the root and three buttons, builds two click listeners with ids 1 and 2 and calls
 * invalidateAll(), which sets bit 4. executeBindings() then attaches those listeners and sets
 * visibility from a processing value that is always false here, so the two action buttons stay
 * visible and the footer is hidden. onIndexSelected() turns id 1 into booking a new service and id
 * 2 into cancellation, each passing the fragment's tracking model.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;
import com.torvirel.cv.m4u.fragments.ViewProgressToBookNewServiceDirections;
import com.torvirel.cv.m4u.fragments.ViewProgressToServiceCancellationDirections;
import com.torvirel.cv.m4u.fragments.WyhViewProgressFragment;
import com.torvirel.cv.m4u.models.ServiceTrackingModel;

public final class WyhViewProgressBindingImpl extends WyhViewProgressBinding implements IndexCallback {
  
  /**
   * Slots 4 to 24 are looked up by id. Slots 0 to 3 are the root layout and the three buttons.
   */
  public static final SparseIntArray viewsWithIds;
  
  /**
   * Starts with every bit set, so the first executeBindings() pass treats everything as changed. invalidateAll() later
   * narrows it to 4.
   */
  public long dirtyFlags = -1L;
  
  public final VehicleClickListener bookServiceCallback;
  
  public final VehicleClickListener cancelServiceCallback;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.cv_wyh_track_service_title_bar, 4);
    viewsWithIds.put(R.id.progress_bar_height, 5);
    viewsWithIds.put(R.id.cv_guideline_h_01, 6);
    viewsWithIds.put(R.id.cv_guideline_v_01, 7);
    viewsWithIds.put(R.id.cv_guideline_v_99, 8);
    viewsWithIds.put(R.id.cv_guideline_h_99, 9);
    viewsWithIds.put(R.id.cv_guideline_v_50, 10);
    viewsWithIds.put(R.id.cv_guideline_v_70, 11);
    viewsWithIds.put(R.id.tv_reg_number, 12);
    viewsWithIds.put(R.id.tv_rq_number, 13);
    viewsWithIds.put(R.id.tv_ro_number, 14);
    viewsWithIds.put(R.id.tv_date_timer, 15);
    viewsWithIds.put(R.id.view_service_track, 16);
    viewsWithIds.put(R.id.wyh_service_kms_title, 17);
    viewsWithIds.put(R.id.wyh_service_kms, 18);
    viewsWithIds.put(R.id.wyh_service_type_title, 19);
    viewsWithIds.put(R.id.wyh_service_type, 20);
    viewsWithIds.put(R.id.wyh_service_center_title, 21);
    viewsWithIds.put(R.id.wyh_service_center, 22);
    viewsWithIds.put(R.id.cv_guideline_v_15, 23);
    viewsWithIds.put(R.id.cv_guideline_v_85, 24);
  }
  
  public WyhViewProgressBindingImpl(View root) {
    // 25 is the array size, one slot for each index from 0 to 24.
    this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 25, null, viewsWithIds));
  }
  
  private WyhViewProgressBindingImpl(Object bindingComponent, View root, Object[] bindings) {
    super(null, root, (TitleBarView)bindings[4], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[13], (ConstraintLayout)bindings[0], (View)bindings[16], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[18], (AppCompatButton)bindings[3], (AppCompatButton)bindings[2], (AppCompatTextView)bindings[20], (AppCompatButton)bindings[1]);
    this.clRoot.setTag(null);
    this.btnPrimary.setTag(null);
    this.btnSecondary.setTag(null);
    this.btnFooter.setTag(null);
    setRootTag(root);
    // Id 1 routes to the book-new-service branch of onIndexSelected() and id 2 to the cancellation
    // branch.
    this.bookServiceCallback = new VehicleClickListener(this, 1, 2);
    this.cancelServiceCallback = new VehicleClickListener(this, 2, 2);
    // Called last, so every field executeBindings() reads is already assigned when the dirty bits are set.
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // 0x6 covers bits 2 and 4. After invalidateAll() the flags are 4, so 4 & 6 = 4 and visibility is applied.
    long processingFlags = flags & 0x6L;
    int buttonVisibility = 0;
    int footerVisibility;
    if (processingFlags != 0L) {
      // The bound value is null here, so this unboxes to false
      boolean processing = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
      if (processingFlags != 0L) {
        // With processing false this ORs in 0x28, so after invalidateAll() the flags go from 0x4
        // to 0x2C and keep bit 4 for the listener check below.
        flags |= processing ? 0x50L : 0x28L;
      }
      // False gives GONE for the footer, while buttonVisibility stays 0, which is View.VISIBLE.
      footerVisibility = processing ? View.VISIBLE : View.GONE;
      if (processing)
        buttonVisibility = View.GONE; 
    } else {
      // This value is never applied: with neither bit 2 nor bit 4 set, the 0x6 test below fails as
      // well.
      footerVisibility = 0;
    } 
    // Only bit 4 attaches the listeners, so they are set on the invalidateAll() pass and not on passes that
    // carry just bit 2.
    if ((flags & 0x4L) != 0L) {
      // The primary button gets id 2 (cancellation) and the secondary button gets id 1 (book new
      // service).
      this.btnPrimary.setOnClickListener(this.cancelServiceCallback);
      this.btnSecondary.setOnClickListener(this.bookServiceCallback);
    } 
    if ((flags & 0x6L) != 0L) {
      this.btnPrimary.setVisibility(buttonVisibility);
      this.btnSecondary.setVisibility(buttonVisibility);
      this.btnFooter.setVisibility(footerVisibility);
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
      // Bit 4 alone, which both the listener check and the visibility check accept.
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public final void onIndexSelected(int index) {
    // Any index other than 1 or 2 is ignored.
    if (index != 1) {
      if (index == 2) {
        WyhViewProgressFragment fragment = this.progressFragment;
        if (fragment != null) {
          // findNavController throws IllegalStateException if the fragment is not inside a
          // navigation host.
          NavDestination navDestination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
          // Navigates only while the destination id equals wyhViewProgressFragment. A null destination or any other
          // value makes the tap a no-op.
          if (navDestination != null && navDestination.getId() == R.id.wyhViewProgressFragment) {
            ServiceTrackingModel serviceTrackingModel = fragment.serviceTrackingModel;
            if (serviceTrackingModel != null) {
              // The tracking model goes to the cancellation directions through their constructor;
              // a null model skips navigation.
              ViewProgressToServiceCancellationDirections cancellationDirections = new ViewProgressToServiceCancellationDirections(serviceTrackingModel);
              androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(cancellationDirections);
            } 
          } 
        } 
      } 
    } else {
      WyhViewProgressFragment fragment = this.progressFragment;
      if (fragment != null) {
        NavDestination navDestination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Same guard as the cancellation branch: the current destination must be
        // wyhViewProgressFragment and the model must be non-null.
        if (navDestination != null && navDestination.getId() == R.id.wyhViewProgressFragment) {
          ServiceTrackingModel serviceTrackingModel = fragment.serviceTrackingModel;
          if (serviceTrackingModel != null) {
            ViewProgressToBookNewServiceDirections viewProgressToBookNewServiceDirections = new ViewProgressToBookNewServiceDirections();
            // The model travels under the "servicetracking" key of the directions' argument map.
            viewProgressToBookNewServiceDirections.arguments.put("servicetracking", serviceTrackingModel);
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(viewProgressToBookNewServiceDirections);
          } 
        } 
      } 
    } 
  }
}
