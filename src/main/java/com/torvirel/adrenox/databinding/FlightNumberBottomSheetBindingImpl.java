/*
 * Binds the flight number bottom sheet and handles its confirm button. The constructor maps the
 * inflated views into a slot array, passes four of them to the parent binding and queues a full
 * rebind; executeBindings() then puts clickListener on the submit button. onIndexSelected() reads
 * the text typed into the fragment's flight number input, hides the sheet and hands the result to
 * the JourneyPlannerCreateActivity that serves as the fragment's listener, or shows a message when
 * there is no listener.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.fragments.FlightNumberBottomSheetFragment;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class FlightNumberBottomSheetBindingImpl extends FlightNumberSheetBinding implements IndexCallback {
  /**
   * Maps layout view ids to slots 2 through 9 of the bindings array; slots 0 and 1, the root
   * layout and the submit button, are not listed here and are the two views whose tags the
   * constructor clears.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Built with this binding, which implements IndexCallback; onIndexSelected ignores the index it
   * receives.
   */
  public final VehicleClickListener clickListener;
  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.guideline137, 2);
    viewIdMap.put(R.id.guideline138, 3);
    viewIdMap.put(R.id.tvFlightDetailsLabel, 4);
    viewIdMap.put(R.id.etFlightNumber, 5);
    viewIdMap.put(R.id.ivFlightSign, 6);
    viewIdMap.put(R.id.view15, 7);
    viewIdMap.put(R.id.imageView31, 8);
    viewIdMap.put(R.id.textView39, 9);
  }
  public FlightNumberBottomSheetBindingImpl(View root) {
    // mapBindings walks the view tree under root and fills a 10-slot array, one entry per binding
    // slot.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, viewIdMap));
  }
  private FlightNumberBottomSheetBindingImpl(View root, Object[] bindings) {
    // Each cast assumes the layout put a view of that type in the slot; a mismatch throws
    // ClassCastException here.
    super(null, root, (Button) bindings[1]
        , (EditText) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[7]
        );
    this.submitButton.setTag(null);
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // listeners
    clickListener = new VehicleClickListener(this, 1, 2);
    // invalidateAll() replaces the initial -1 with 0x2, so the first executeBindings() attaches the confirm button listener.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    // Flags are copied and cleared under the lock, so an invalidateAll() arriving during this pass
    // sets flags for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.submitButton.setOnClickListener(clickListener);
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexSelected(final int index) {
    // localize variables for thread safety
    FlightNumberBottomSheetFragment fragment = this.fragment;

    if (fragment != null) {
      String flightNumber = String.valueOf(fragment.binding.flightNumberInput.getText());
      // A non-empty entry with a listener is stored (unless it is "0000") and reported; an empty
      // entry with a listener is reported without touching the stored value.
      if (!flightNumber.isEmpty() && fragment.listener != null) {
        // 5 hides the bottom sheet
        fragment.sheetBehavior.setState(5);
        JourneyPlannerCreateActivity activity = (JourneyPlannerCreateActivity) fragment.listener;
        // "0000" leaves the stored flight number unchanged
        if (!flightNumber.equalsIgnoreCase("0000")) {
          activity.flightNumber = flightNumber;
        }
        // Called after the assignment, so the activity already sees the new number.
        activity.onFlightNumberEntered();
      } else if (flightNumber.isEmpty() && fragment.listener != null) {
        fragment.sheetBehavior.setState(5);
        JourneyPlannerCreateActivity activity = (JourneyPlannerCreateActivity) fragment.listener;
        activity.onFlightNumberEntered();
      } else {
        // Reached only when fragment.listener is null, whatever the text.
        android.support.v4.media.session.ScreenHelpers.showMessage(fragment.getActivity(), "Flight Number field can't be empty.", true, 6);
      }
    }
  }
}
