/*
 * Binds a journey plan layout and turns clicks on four of its views into trip type changes on the
 * activity. The constructor maps the layout into a 34-slot array, hands the named views to
 * JourneyPlanBindingBase, builds four listeners around this binding and calls invalidateAll().
 * invalidateAll() sets one dirty bit, which executeBindings() reads to attach the listeners.
 * onIndexSelected(), the IndexCallback method, then chooses setOfficialTripType() or
 * setPersonalTripType() from the id it receives, and it does nothing while the base class's
 * activity field is null.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class JourneyPlanBinding extends JourneyPlanBindingBase implements IndexCallback {

    /**
     * Maps each layout id to its slot in the array that mapBindings() fills. Slots 0 to 4 have no
     * entry here, so those views are found through their binding tags rather than by id.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleBarViewJourneyPlan, 5);
        viewIds.put(R.id.constraintLayout11, 6);
        viewIds.put(R.id.linearLayout23, 7);
        viewIds.put(R.id.tvJourneyDistance, 8);
        viewIds.put(R.id.textView40, 9);
        viewIds.put(R.id.tvJourneyStartPoint, 10);
        viewIds.put(R.id.guideline139, 11);
        viewIds.put(R.id.guideline140, 12);
        viewIds.put(R.id.tvJourneyEndPoint, 13);
        viewIds.put(R.id.tvSourceState, 14);
        viewIds.put(R.id.tvDestinationState, 15);
        viewIds.put(R.id.textView46, 16);
        viewIds.put(R.id.tvHoursJourneyDurationValue, 17);
        viewIds.put(R.id.tvMinuteJourneyDurationValue, 18);
        viewIds.put(R.id.textView49, 19);
        viewIds.put(R.id.textView50, 20);
        viewIds.put(R.id.imageView32, 21);
        viewIds.put(R.id.tvStopsValue, 22);
        viewIds.put(R.id.textView52, 23);
        viewIds.put(R.id.tvDaysJourneyValue, 24);
        viewIds.put(R.id.imageView33, 25);
        viewIds.put(R.id.textView54, 26);
        viewIds.put(R.id.guideline141, 27);
        viewIds.put(R.id.constraintLayout9, 28);
        viewIds.put(R.id.layoutJourneyTypeList, 29);
        viewIds.put(R.id.layout_selected_journey_type, 30);
        viewIds.put(R.id.ivSelectJourneyCategorySign, 31);
        viewIds.put(R.id.tvSelectedJourneyCategory, 32);
        viewIds.put(R.id.imageView36, 33);
    }

    public final VehicleClickListener startClickListener;
    public final VehicleClickListener endClickListener;
    public final VehicleClickListener stopsClickListener;
    public final VehicleClickListener daysClickListener;
    public long dirtyFlags;

    /**
     * 34 is one more than the highest slot in viewIds (33), so every mapped view has a place in
     * the array.
     */
    public JourneyPlanBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 34, null, viewIds));
    }

    private JourneyPlanBinding(final View root, final Object[] bindings) {
        // This order must match JourneyPlanBindingBase's parameter list, where most arguments are
        // TextView. For example, slot 2 becomes daysSelector and slot 4 becomes stopsSelector, so
        // a swap would still compile and put a listener on the wrong view.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[31], (ConstraintLayout) bindings[29], (TitleBarView) bindings[5], (TextView) bindings[24], (TextView) bindings[17], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[32], (TextView) bindings[22]);
        // All bits stay set only until invalidateAll() runs at the end of the constructor.
        dirtyFlags = -1L;

        final ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[6];
        final ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[28];
        final Guideline guideline139 = (Guideline) bindings[11];
        final Guideline guideline140 = (Guideline) bindings[12];
        final Guideline guideline141 = (Guideline) bindings[27];
        final ImageView imageView32 = (ImageView) bindings[21];
        final ImageView imageView33 = (ImageView) bindings[25];
        final ImageView imageView36 = (ImageView) bindings[33];
        final ConstraintLayout layoutSelectedJourneyType = (ConstraintLayout) bindings[30];
        final LinearLayout linearLayout23 = (LinearLayout) bindings[7];
        final TextView textView40 = (TextView) bindings[9];
        final TextView textView46 = (TextView) bindings[16];
        final ImageView textView49 = (ImageView) bindings[19];
        final TextView textView50 = (TextView) bindings[20];
        final TextView textView52 = (TextView) bindings[23];
        final TextView textView54 = (TextView) bindings[26];
        final TextView tvDestinationState = (TextView) bindings[15];
        final TextView tvSourceState = (TextView) bindings[14];
        startIcon.setTag(null);
        endIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        daysSelector.setTag(null);
        stopsSelector.setTag(null);

        setRootTag(root);
        // listeners
        endClickListener = new VehicleClickListener(this, 3, 2);
        // Each listener gets this binding and a number that matches one case in onIndexSelected().
        // Once executeBindings() attaches them, the start icon carries 1, the days selector 2, the
        // end icon 3 and the stops selector 4.
        startClickListener = new VehicleClickListener(this, 1, 2);
        stopsClickListener = new VehicleClickListener(this, 4, 2);
        daysClickListener = new VehicleClickListener(this, 2, 2);
        // The listener fields are final and assigned above, so once invalidateAll() marks a rebind, executeBindings() has
        // non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0b10 is the only bit this binding reads. It asks executeBindings() to attach all
            // four listeners again.
            dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by invalidateAll() while views are
        // being updated is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0b10, so 0b10 & 0b10 is 2 and all four
        // listeners are set. A later pass with dirtyFlags 0 changes nothing.
        if ((dirtyFlags & 0b10L) != 0) {
            this.startIcon.setOnClickListener(this.startClickListener);
            this.endIcon.setOnClickListener(this.endClickListener);
            this.daysSelector.setOnClickListener(this.daysClickListener);
            this.stopsSelector.setOnClickListener(this.stopsClickListener);
        }
    }

    @Override
    public final void onIndexSelected(final int sourceId) {
        switch (sourceId) {
            case 1: {
                // The public activity field is read once into a local, so the null check and the
                // call use the same reference even if the field is reassigned in between. With a
                // null activity the click is ignored.
                final ViewJourneyPlanActivity activity = this.activity;
                final boolean journeyPlanBoolean = activity != null;
                if (journeyPlanBoolean) {
                    // setting official for Journey

                    activity.setOfficialTripType();
                }
                break;
            }
            case 2: {
                final ViewJourneyPlanActivity activity = this.activity;
                final boolean journeyPlanBoolean = activity != null;
                if (journeyPlanBoolean) {
                    // setting official for Journey

                    activity.setOfficialTripType();
                }
                break;
            }
            case 3: {
                final ViewJourneyPlanActivity activity = this.activity;
                final boolean journeyPlanBoolean = activity != null;
                if (journeyPlanBoolean) {
                    // setting Personal for Journey

                    activity.setPersonalTripType();
                }
                break;
            }
            case 4: {
                final ViewJourneyPlanActivity activity = this.activity;
                final boolean journeyPlanBoolean = activity != null;
                if (journeyPlanBoolean) {
                    // setting Personal for Journey

                    activity.setPersonalTripType();
                }
                break;
            }
        }
    }
}
