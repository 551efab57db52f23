/*
 * Binds the journey planner settings screen and routes its clicks. The constructor fills a 20-slot
 * view array, keeps the three clickable rows and creates four listeners that carry this binding;
 * the first executeBindings() pass attaches them to the notification, calendar and reassessment
 * rows and to titleText. onIndexSelected() then acts on the index: 1 opens a number picker with
 * the fragment's loaded flag set to true, 3 and 4 open the same picker with it false, and 2 starts
 * CalenderSettingActivity. These index values match the first constructor argument of the
 * notification, calendar, reassessment and reminder listeners.
 */
package com.torvirel.adrenox.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerNumberPickerFragment;
import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerSettingsFragment;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.activity.CalenderSettingActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class JourneyPlannerSettingsBindingImpl extends JourneyPlannerSettingsBinding implements IndexCallback {
  /**
   * Covers slots 5 to 19; slots 0 to 4 hold the root, the three rows and titleText, which are not
   * listed here and whose tags the constructor clears.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * The three clickable rows are kept only in this class; the parent binding exposes titleText and
   * valueText but no rows.
   */
  public final View calendarRow;
  public final View notificationRow;
  public final View reassessmentRow;
  public final VehicleClickListener calendarClickListener;
  public final VehicleClickListener notificationClickListener;
  public final VehicleClickListener reminderClickListener;
  public final VehicleClickListener reassessmentClickListener;
  /**
   * Starts at -1 so a pending rebind is reported even before invalidateAll() replaces it with 0x2.
   */
  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.guideline142, 5);
    viewIdMap.put(R.id.guideline143, 6);
    viewIdMap.put(R.id.tvNotificationHeading, 7);
    viewIdMap.put(R.id.ivNotificationArrow, 8);
    viewIdMap.put(R.id.tvNotificationSubHeading, 9);
    viewIdMap.put(R.id.tvReminderTimeValue, 10);
    viewIdMap.put(R.id.viewNotification, 11);
    viewIdMap.put(R.id.tvCalenderSyncHeading, 12);
    viewIdMap.put(R.id.ivCalendarArrow, 13);
    viewIdMap.put(R.id.tvCalenderSyncSubHeading, 14);
    viewIdMap.put(R.id.viewCalenderSync, 15);
    viewIdMap.put(R.id.tvReassessmentTimeHeading, 16);
    viewIdMap.put(R.id.ivReassessArrow, 17);
    viewIdMap.put(R.id.tvReassessmentSubHeading, 18);
    viewIdMap.put(R.id.viewReassessment, 19);
  }
  public JourneyPlannerSettingsBindingImpl(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 20, null, viewIdMap));
  }
  private JourneyPlannerSettingsBindingImpl(View root, Object[] bindings) {
    // valueText comes from slot 10 (tvReminderTimeValue) and the three separators from slots 15,
    // 11 and 19, the calendar, notification and reassessment divider views, in that order.
    super(null, root, (TextView) bindings[4]
        , (TextView) bindings[10]
        , (View) bindings[15]
        , (View) bindings[11]
        , (View) bindings[19]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 1 to 3 are the notification, calendar and reassessment rows; each tag is cleared once
    // the view is mapped.
    this.notificationRow = (View) bindings[1];
    this.notificationRow.setTag(null);
    this.calendarRow = (View) bindings[2];
    this.calendarRow.setTag(null);
    this.reassessmentRow = (View) bindings[3];
    this.reassessmentRow.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    reassessmentClickListener = new VehicleClickListener(this, 3, 2);
    reminderClickListener = new VehicleClickListener(this, 4, 2);
    notificationClickListener = new VehicleClickListener(this, 1, 2);
    calendarClickListener = new VehicleClickListener(this, 2, 2);
    // invalidateAll() overwrites the initial -1 with 0x2, so the first executeBindings() attaches all four listeners.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2 is tested, and invalidateAll() sets exactly this bit.
    if ((dirtyFlags & 0x2L) != 0) {
      this.notificationRow.setOnClickListener(this.notificationClickListener);
      this.calendarRow.setOnClickListener(this.calendarClickListener);
      this.reassessmentRow.setOnClickListener(this.reassessmentClickListener);
      // The reminder listener goes on titleText, not on a row, so a tap on the title is handled by
      // the listener built with 4.
      this.titleText.setOnClickListener(this.reminderClickListener);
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
    // An index outside 1 to 4 matches no case and does nothing.
    switch(index) {
      case 1: {
        // localize variables for thread safety
        JourneyPlannerSettingsFragment fragment = this.fragment;

        if (fragment != null) {
            // Case 1 differs from cases 3 and 4 only in this value: true here, false there.
            fragment.loaded = true;
            JourneyPlannerNumberPickerFragment numberPickerFragment = new JourneyPlannerNumberPickerFragment();
            // Links the picker and the settings fragment both ways before showing it, so each
            // holds a reference to the other once it is on screen.
            numberPickerFragment.settingsFragment = fragment;
            fragment.numberPickerFragment = numberPickerFragment;
            // Shown through the child fragment manager with an empty tag; a new picker is created
            // on every click.
            numberPickerFragment.show(fragment.getChildFragmentManager(), "");
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        Fragment fragment4 = this.fragment;

        if (fragment4 != null) {
            // Launches the calendar settings screen using the fragment's activity as the context.
            fragment4.startActivity(new Intent(fragment4.getActivity(), CalenderSettingActivity.class));
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        JourneyPlannerSettingsFragment fragment2 = this.fragment;

        if (fragment2 != null) {
            fragment2.loaded = false;
            JourneyPlannerNumberPickerFragment numberPickerFragment2 = new JourneyPlannerNumberPickerFragment();
            numberPickerFragment2.settingsFragment = fragment2;
            fragment2.numberPickerFragment = numberPickerFragment2;
            numberPickerFragment2.show(fragment2.getChildFragmentManager(), "");
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        JourneyPlannerSettingsFragment fragment3 = this.fragment;

        if (fragment3 != null) {
            fragment3.loaded = false;
            JourneyPlannerNumberPickerFragment numberPickerFragment3 = new JourneyPlannerNumberPickerFragment();
            numberPickerFragment3.settingsFragment = fragment3;
            fragment3.numberPickerFragment = numberPickerFragment3;
            numberPickerFragment3.show(fragment3.getChildFragmentManager(), "");
        }
        break;
      }
    }
  }
}
