/*
 * Binds the journey-planner creation screen by wiring twelve clickable views to listeners and
 * turning their clicks into changes on the hosting activity. Each listener carries a case number,
 * and onIndexSelected() switches on it to choose start-by or reach-by mode, open the date picker,
 * toggle a badge or step the day count. The constructor gets the views from mapBindings and builds
 * all listeners before invalidateAll() sets bit 0x4. executeBindings() attaches the listeners only
 * while that bit is pending, and every case acts through mActivity and does nothing while it is
 * null.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

import java.util.Calendar;

public final class JourneyPlannerCreateBinding extends ActivityCreateJourneyPlannerBinding implements IndexCallback {
  /**
   * Ids of untagged views map to slots 13 to 35, and the tagged views take slots 0 to 12, which is
   * why mapBindings is asked for 36 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar_search, 13);
    sViewsWithIds.put(R.id.mapFragment, 14);
    sViewsWithIds.put(R.id.recyclerViewStartEndAndWaypoint, 15);
    sViewsWithIds.put(R.id.guidelinemap, 16);
    sViewsWithIds.put(R.id.layoutCreateJourneyPlan, 17);
    sViewsWithIds.put(R.id.guideline137, 18);
    sViewsWithIds.put(R.id.guideline138, 19);
    sViewsWithIds.put(R.id.tvStartReachLabel, 20);
    sViewsWithIds.put(R.id.ltStartReach, 21);
    sViewsWithIds.put(R.id.startby_selected, 22);
    sViewsWithIds.put(R.id.reachby_selected, 23);
    sViewsWithIds.put(R.id.view15, 24);
    sViewsWithIds.put(R.id.guideline_h45, 25);
    sViewsWithIds.put(R.id.imageView31, 26);
    sViewsWithIds.put(R.id.textView39, 27);
    sViewsWithIds.put(R.id.constraintLayout9, 28);
    sViewsWithIds.put(R.id.layoutJourneyTypeList, 29);
    sViewsWithIds.put(R.id.ivSelectJourneyCategorySign, 30);
    sViewsWithIds.put(R.id.tvSelectedJourneyCategory, 31);
    sViewsWithIds.put(R.id.imageView36, 32);
    sViewsWithIds.put(R.id.tvNoOfDays, 33);
    sViewsWithIds.put(R.id.guideline135, 34);
    sViewsWithIds.put(R.id.textView37, 35);
  }
  /**
   * Every bit is set at construction, so hasPendingBindings() reports pending work until the first
   * pass.
   */
  public long mDirtyFlags = -1L;
  /**
   * Each listener is built around this binding and a case number that onIndexSelected() switches
   * on; all are final, so each is assigned exactly once in the private constructor.
   */
  public final VehicleClickListener startTabView2;
  public final VehicleClickListener pickerView3;
  public final VehicleClickListener reachByTabView4;
  public final VehicleClickListener startDateView5;
  public final VehicleClickListener startTimeView6;
  public final VehicleClickListener endDateView7;
  public final VehicleClickListener endTabView8;
  public final VehicleClickListener endTimeView9;
  public final VehicleClickListener dateChangeView10;
  public final VehicleClickListener decrementView11;
  public final VehicleClickListener incrementView12;
  public final VehicleClickListener toggleDetailsView13;
  public JourneyPlannerCreateBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 36, null, sViewsWithIds));
  }
  private JourneyPlannerCreateBinding(View root, Object[] bindings) {
    // Passes views to the superclass by slot in its parameter order; if the layout's view types
    // change, these casts fail at construction.
    super(null, root, (Button) bindings[5], (ImageView) bindings[6], (ImageView) bindings[8],
        (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[30], (ImageView) bindings[4],
        (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[10], (View) bindings[23],
        (RecyclerView) bindings[15], (View) bindings[22], (TextView) bindings[27], (TitleBarView) bindings[13],
        (TextView) bindings[33], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[2],
        (TextView) bindings[1], (TextView) bindings[31], (TextView) bindings[3], (View) bindings[24]);
    // remaining views of the layout; only their types are checked here
    ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[28];
    Guideline guideline135 = (Guideline) bindings[34];
    Guideline guideline137 = (Guideline) bindings[18];
    Guideline guideline138 = (Guideline) bindings[19];
    Guideline guidelineH45 = (Guideline) bindings[25];
    Guideline guidelinemap = (Guideline) bindings[16];
    ImageView imageView31 = (ImageView) bindings[26];
    ImageView imageView36 = (ImageView) bindings[32];
    ConstraintLayout layoutCreateJourneyPlan = (ConstraintLayout) bindings[17];
    LinearLayout ltStartReach = (LinearLayout) bindings[21];
    FragmentContainerView mapFragment = (FragmentContainerView) bindings[14];
    TextView textView37 = (TextView) bindings[35];
    TextView tvStartReachLabel = (TextView) bindings[20];
    // Clears the lookup tags on every tagged view and on the root before setRootTag() marks the
    // root as belonging to this binding.
    this.dateChangeView.setTag(null);
    this.startDateView.setTag(null);
    this.startTimeView.setTag(null);
    this.incrementView.setTag(null);
    this.decrementView.setTag(null);
    this.endTimeView.setTag(null);
    this.toggleDetailsView.setTag(null);
    ConstraintLayout temp4 = (ConstraintLayout) bindings[0];
    temp4.setTag(null);
    this.endDateView.setTag(null);
    this.endTabView.setTag(null);
    this.reachByTabView.setTag(null);
    this.startTabView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    // executeBindings() attaches these listeners, so they must exist before the first pass or the
    // views would get null listeners. The digit ending a field name is not its case number:
    // startTimeView6 uses case 8, endTabView8 case 9 and endTimeView9 case 4.
    startTabView2 = new VehicleClickListener(this, 1, 2);
    endTabView8 = new VehicleClickListener(this, 9, 2);
    dateChangeView10 = new VehicleClickListener(this, 5, 2);
    reachByTabView4 = new VehicleClickListener(this, 2, 2);
    toggleDetailsView13 = new VehicleClickListener(this, 10, 2);
    startDateView5 = new VehicleClickListener(this, 6, 2);
    decrementView11 = new VehicleClickListener(this, 11, 2);
    endDateView7 = new VehicleClickListener(this, 7, 2);
    pickerView3 = new VehicleClickListener(this, 3, 2);
    incrementView12 = new VehicleClickListener(this, 12, 2);
    startTimeView6 = new VehicleClickListener(this, 8, 2);
    endTimeView9 = new VehicleClickListener(this, 4, 2);
    // Replaces the initial -1 flags with 0x4 and requests the first pass.
    invalidateAll();
  }
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared in one locked step, so a bit set during this pass waits for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only when bit 0x4, set by invalidateAll(), is pending; no other bit is
    // used.
    if ((dirtyFlags & 0x4L) != 0) {
      // Pairs each view with its listener: timeView gets pickerView3 (case 3), and dateChangeView,
      // startDateView, startTimeView, endDateView, endTimeView and endTabView reach the date
      // picker through cases 5, 6, 8, 7, 4 and 9.
      this.dateChangeView.setOnClickListener(this.dateChangeView10);
      this.startDateView.setOnClickListener(this.startDateView5);
      this.startTimeView.setOnClickListener(this.startTimeView6);
      this.incrementView.setOnClickListener(this.incrementView12);
      this.decrementView.setOnClickListener(this.decrementView11);
      this.endTimeView.setOnClickListener(this.endTimeView9);
      this.toggleDetailsView.setOnClickListener(this.toggleDetailsView13);
      this.endDateView.setOnClickListener(this.endDateView7);
      this.endTabView.setOnClickListener(this.endTabView8);
      this.reachByTabView.setOnClickListener(this.reachByTabView4);
      this.startTabView.setOnClickListener(this.startTabView2);
      this.timeView.setOnClickListener(this.pickerView3);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // Any nonzero bit, including the initial -1, counts as pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    // Overwrites rather than ORs, dropping any other pending bits; executeBindings() reads only
    // 0x4.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onIndexSelected(int sourceId) {
    // sourceId is the case number given to a listener, and any number outside 1 to 12 falls to
    // default and is ignored.
    switch (sourceId) {
      // Start-by tab: switches to start mode, clears the time field, shows the start indicator and
      // hides the reach-by one before looking for a saved start time.
      case 1: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.isStartMode = true;
          activity.binding.timeView.setText("");
          activity.binding.timeView.setHint(activity.getString(R.string.enter_start));
          activity.binding.startTabView.setBackground(null);
          activity.binding.startbySelected.setVisibility(View.VISIBLE);
          activity.binding.reachbySelected.setVisibility(View.INVISIBLE);
          View view = activity.binding.timeView;
          int startTimeTagKey = activity.startTagKey;
          // The saved time is a tag on timeView under startTagKey and must be a Long. It is
          // applied only when both it and tripDuration are positive; a tag that is present but not
          // positive changes nothing further, while no tag at all shows the default message.
          if (view.getTag(startTimeTagKey) != null) {
            long tagTime = (Long) activity.binding.timeView.getTag(startTimeTagKey);
            if (tagTime > 0L && activity.tripDuration > 0L) {
              activity.startBy = tagTime;
              // startBy and a fresh calendar are set to the saved time before updateTimes() is
              // called.
              activity.calendar = Calendar.getInstance();
              activity.calendar.setTimeInMillis(activity.startBy);
              activity.updateTimes();
            }
          } else {
            activity.binding.msgText.setText(activity.getString(R.string.jp_default_msg));
          }
          // Tab colours are set on every start-by click, even when no time was applied.
          activity.binding.startTabView.setTextColor(ContextCompat.getColor(activity, R.color.tab_selected));
          activity.binding.reachByTabView.setTextColor(ContextCompat.getColor(activity,
              R.color.tbt_search_place_address_color));
        }
        break;
      }
      // Reach-by tab: mirrors case 1 with isStartMode false, the reach-by hint and indicator, and
      // the time stored under endTagKey.
      case 2: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.isStartMode = false;
          activity.binding.timeView.setText("");
          activity.binding.timeView.setHint(activity.getString(R.string.enter_reachby));
          activity.binding.reachByTabView.setBackground(null);
          activity.binding.reachbySelected.setVisibility(View.VISIBLE);
          activity.binding.startbySelected.setVisibility(View.INVISIBLE);
          View view = activity.binding.timeView;
          int reachTimeTagKey = activity.endTagKey;
          if (view.getTag(reachTimeTagKey) != null) {
            long tagTime = (Long) activity.binding.timeView.getTag(reachTimeTagKey);
            // The nested checks need both the tag time and tripDuration to be positive; if either
            // is zero or negative, reachBy and startBy keep their earlier values.
            if (tagTime > 0L) {
              long tripDuration = activity.tripDuration;
              if (tripDuration > 0L) {
                // reachBy is the stored start plus the trip length, while startBy stays the
                // stored start itself. For example, 1,000,000 plus 3,600,000 gives 4,600,000.
                activity.reachBy = tripDuration + tagTime;
                activity.startBy = tagTime;
                activity.calendar = Calendar.getInstance();
                activity.calendar.setTimeInMillis(activity.startBy);
                activity.updateTimes();
              }
            }
          } else {
            activity.binding.msgText.setText(activity.getString(R.string.jp_default_msg));
          }
          activity.binding.reachByTabView.setTextColor(ContextCompat.getColor(activity, R.color.tab_selected));
          activity.binding.startTabView.setTextColor(ContextCompat.getColor(activity,
              R.color.tbt_search_place_address_color));
        }
        break;
      }
      // Cases 3 and 4 open the same picker as the date and time cases that follow.
      case 3: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.showDatePicker();
        }
        break;
      }
      case 4: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.showDatePicker();
        }
        break;
      }
      case 5: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.showDatePicker();
        }
        break;
      }
      // Cases 5 to 9 (date and time fields) open the same date-then-time picker.
      case 6: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.showDatePicker();
        }
        break;
      }
      case 7: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.showDatePicker();
        }
        break;
      }
      case 8: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.showDatePicker();
        }
        break;
      }
      case 9: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          activity.showDatePicker();
        }
        break;
      }
      case 10: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          // Toggles the badge between VISIBLE and INVISIBLE; the inner break leaves the switch, so
          // a badge that was just hidden is not made visible again by the next line.
          if (activity.binding.tripTypeBadge.getVisibility() == View.VISIBLE) {
            activity.binding.tripTypeBadge.setVisibility(View.INVISIBLE);
            break;
          }
          activity.binding.tripTypeBadge.setVisibility(View.VISIBLE);
        }
        break;
      }
      case 11: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          // Decrements but never below 1: 3 becomes 2, while 1 stays 1.
          long dayCount = activity.days;
          if (dayCount > 1L) {
            activity.days = dayCount - 1L;
          }
          // Pads to two digits with a leading zero for values up to 9, so 1 shows as 01 and 12 as
          // 12; a count of 100 or more shows all its digits.
          activity.binding.daysText.setText((activity.days <= 9L ? new StringBuilder("0") : new StringBuilder(""))
              .append(activity.days).toString());
        }
        break;
      }
      case 12: {
        JourneyPlannerCreateActivity activity = mActivity;
        if (activity != null) {
          // The compound assignment both stores and returns the new count, so 9 becomes 10 and
          // shows as 10; there is no upper bound.
          long dayCount = activity.days += 1L;
          activity.binding.daysText.setText((dayCount <= 9L ? new StringBuilder("0") : new StringBuilder(""))
              .append(activity.days).toString());
        }
        break;
      }
      default:
        break;
    }
  }
}
