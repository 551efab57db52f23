/*
 * Binds the journey summary screen and turns its clicks into calls on the summary activity. Views
 * are located by tag or by the id-to-index table. The first binding pass, and each one after
 * invalidateAll(), attaches eleven fixed listeners. A click is then handled in onIndexSelected()
 * by the case matching that listener's number. The cases open the alarm picker, switch the trip
 * type, toggle a badge, launch sightseeing selection, or build and send the journey. Sightseeing
 * selection and route data are shared through the application singleton, and marker options
 * through a static list on the activity.
 */
package com.torvirel.adrenox.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.common.thrillophilia.activities.ThrillophiliaHomeActivity;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.cv.common.activities.CommonUtils;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerSummaryActivity;
import com.torvirel.adrenox.journeyplanner.activities.JourneySummaryCallback;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.SightSeeing;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.journeyplanner.rest.SaveJourneyCallback;
import com.torvirel.adrenox.journeyplanner.viewmodel.JourneyPlannerViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ActivityJourneyPlannerSummaryBinding extends JourneyPlannerSummaryBindingBase implements com.torvirel.adrenox.generated.callback.IndexCallback {

    // maps view ids without binding expressions to their index in the layout
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 12 to 48 are views found by id. The lower slots are filled from layout tags, and
        // mapBindings below allocates 49 slots, one for each index 0 to 48.
        viewIdIndex.put(R.id.titleBarSummary, 12);
        viewIdIndex.put(R.id.tvExploreDestination, 13);
        viewIdIndex.put(R.id.ivRightArrow, 14);
        viewIdIndex.put(R.id.constraint_layout_summary_bottom_view, 15);
        viewIdIndex.put(R.id.linearLayout23, 16);
        viewIdIndex.put(R.id.tvJourneyDistance, 17);
        viewIdIndex.put(R.id.textView40, 18);
        viewIdIndex.put(R.id.tvJourneyStartPoint, 19);
        viewIdIndex.put(R.id.guideline139, 20);
        viewIdIndex.put(R.id.guideline140, 21);
        viewIdIndex.put(R.id.tvJourneyEndPoint, 22);
        viewIdIndex.put(R.id.tvSourceState, 23);
        viewIdIndex.put(R.id.tvDestinationState, 24);
        viewIdIndex.put(R.id.textView46, 25);
        viewIdIndex.put(R.id.tvHoursJourneyDurationValue, 26);
        viewIdIndex.put(R.id.tvMinuteJourneyDurationValue, 27);
        viewIdIndex.put(R.id.textView49, 28);
        viewIdIndex.put(R.id.textView50, 29);
        viewIdIndex.put(R.id.imageView32, 30);
        viewIdIndex.put(R.id.tvStopsValue, 31);
        viewIdIndex.put(R.id.textView52, 32);
        viewIdIndex.put(R.id.tvDaysJourneyValue, 33);
        viewIdIndex.put(R.id.imageView33, 34);
        viewIdIndex.put(R.id.textView54, 35);
        viewIdIndex.put(R.id.view15, 36);
        viewIdIndex.put(R.id.constraintLayout10, 37);
        viewIdIndex.put(R.id.imageView39, 38);
        viewIdIndex.put(R.id.tvEtaOrStartLabel, 39);
        viewIdIndex.put(R.id.tvJourneyEtaOrStartTime, 40);
        viewIdIndex.put(R.id.guideline141, 41);
        viewIdIndex.put(R.id.ivAlarmIcon, 42);
        viewIdIndex.put(R.id.textView39, 43);
        viewIdIndex.put(R.id.constraintLayout9, 44);
        viewIdIndex.put(R.id.layoutJourneyTypeList, 45);
        viewIdIndex.put(R.id.ivSelectJourneyCategorySign, 46);
        viewIdIndex.put(R.id.tvSelectedJourneyCategory, 47);
        viewIdIndex.put(R.id.imageView36, 48);
    }

    /**
     * Starts with every bit set. invalidateAll() in the constructor then narrows it to 2L.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener is final and created once in the constructor, so every binding pass reattaches
     * the same instances. The second constructor argument of each listener, from 1 to 11, matches
     * a case number in onIndexSelected().
     */
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener editScheduleClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener officialTripTextClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener scheduleLayoutClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener exploreDestinationClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener personalTripIconClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener scheduleDateClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener personalTripTextClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener saveJourneyClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener scheduleTimeClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener journeyCategoryClick;
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener officialTripIconClick;

    public ActivityJourneyPlannerSummaryBinding(View view) {
        // mapBindings fills one array with every tagged or indexed view beneath the root; the
        // private constructor then picks entries out by index.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 49, null, viewIdIndex));
    }

    private ActivityJourneyPlannerSummaryBinding(View view, Object[] bindings) {
        // The casts must match the view types at those layout positions, or construction fails
        // with a ClassCastException.
        super(null, view
            , (ConstraintLayout) bindings[2]
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[46]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[11]
            , (TitleBarView) bindings[12]
            , (TextView) bindings[33]
            , (TextView) bindings[39]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[40]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[47]
            , (TextView) bindings[31]
            , (View) bindings[36]
        );
        // Clearing these tags after mapBindings has read them keeps the layout tags from being
        // mistaken for later view tags; only views located by tag are cleared.
        this.layoutSchedule.setTag(null);
        this.btnSaveJourney.setTag(null);
        this.layoutExploreDestination.setTag(null);
        this.ivOfficialTrip.setTag(null);
        this.ivPersonalTrip.setTag(null);
        this.ivEditSchedule.setTag(null);
        this.layoutSelectJourneyCategory.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.alarmTimeText.setTag(null);
        this.tvScheduleDate.setTag(null);
        this.tvOfficialTrip.setTag(null);
        this.tvPersonalTrip.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // listeners
        this.editScheduleClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 5, 2);
        this.officialTripTextClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 8, 2);
        this.scheduleLayoutClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 2, 2);
        this.exploreDestinationClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 1, 2);
        this.personalTripIconClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 9, 2);
        this.scheduleDateClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 3, 2);
        this.personalTripTextClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 10, 2);
        this.saveJourneyClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 6, 2);
        this.scheduleTimeClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 4, 2);
        this.journeyCategoryClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 11, 2);
        this.officialTripIconClick = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 7, 2);
        // Called only after every listener field is assigned, so when executeBindings() sees bit 0x2 it attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites any pending bits with exactly bit 0x2, which is the only bit executeBindings() checks.
        synchronized(this) {
                this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the initial -1L before invalidateAll() runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, then applies them outside it. A invalidateAll()
            // call during the apply step sets new bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll(). Listeners are therefore reattached on the first pass and
        // after each invalidateAll(), and never otherwise.
        if ((dirtyFlags & 0x2L) != 0) {
                this.layoutSchedule.setOnClickListener(this.scheduleLayoutClick);
                this.btnSaveJourney.setOnClickListener(this.saveJourneyClick);
                this.layoutExploreDestination.setOnClickListener(this.exploreDestinationClick);
                this.ivOfficialTrip.setOnClickListener(this.officialTripIconClick);
                this.ivPersonalTrip.setOnClickListener(this.personalTripIconClick);
                this.ivEditSchedule.setOnClickListener(this.editScheduleClick);
                this.layoutSelectJourneyCategory.setOnClickListener(this.journeyCategoryClick);
                this.alarmTimeText.setOnClickListener(this.scheduleTimeClick);
                this.tvScheduleDate.setOnClickListener(this.scheduleDateClick);
                this.tvOfficialTrip.setOnClickListener(this.officialTripTextClick);
                this.tvPersonalTrip.setOnClickListener(this.personalTripTextClick);
        }
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // The activity is read once into a local, so every case works on one reference; each case
        // does nothing when it is null.
        JourneyPlannerSummaryActivity activity = mActivity;

        switch(sourceId) {
            // Case 1 launches sightseeing selection for the journey's destination. The result
            // returns to the activity with request code 2.
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // With an empty selection, the static markerOptionsList is left as it was
                    // and is not cleared.
                    if (!MahindraApplication.getInstance().getSelectedSightSeeing().isEmpty()) {
                        // Markers are rebuilt from the current selection only when it has entries,
                        // so a stale marker list survives an empty selection.
                        JourneyPlannerSummaryActivity.markerOptionsList.clear();
                        activity.addMarkersFromResponses(MahindraApplication.getInstance().getSelectedSightSeeing());
                    }
                    Intent intent = new Intent(activity, ThrillophiliaHomeActivity.class);
                    // The destination travels under the extra key "destinationObj"; the launched
                    // activity must read that same key.
                    intent.putExtra("destinationObj", activity.journeyData.getDestination());
                    activity.startActivityForResult(intent, 2);
                }
                break;
            }
            // Cases 2 to 5 come from the schedule layout, date text, time text and edit icon
            // listeners, and all four open the same picker.
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showAlarmPicker();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showAlarmPicker();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showAlarmPicker();
                }
                break;
            }
            case 5: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showAlarmPicker();
                }
                break;
            }
            // Case 6 saves or updates the journey: it shows the loader, fills journeyData, filters
            // waypoints and enqueues the request with a fresh LiveData.
            case 6: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showLoader();
                    ArrayList list = new ArrayList<>();
                    // Each selected response becomes a SightSeeing holding its name and unboxed
                    // latitude and longitude.
                    for (Response response : MahindraApplication.getInstance().getSelectedSightSeeing()) {
                        list.add(new SightSeeing(response.name, response.latitude.doubleValue(), response.longitude.doubleValue()));
                    }
                    list.size();
                    // removes duplicates while keeping the order
                    LinkedHashSet set = new LinkedHashSet<>(list);
                    list.clear();
                    list.addAll(set);
                    activity.journeyData.setSightSeeing(list);
                    MahindraApplication application = MahindraApplication.getInstance();
                    // The application-wide selection and its count are reset only after the list
                    // has been copied into journeyData, so the next planning session starts from
                    // zero.
                    application.sightSeeingSelection.clear();
                    application.sightSeeingCount = 0;
                    activity.journeyData.setTripType(activity.tripType);
                    // Route data is stored as a JSON string built by CommonUtils.toJson, not as an
                    // object.
                    activity.journeyData.setRouteData(CommonUtils.toJson(MahindraApplication.getInstance().routeData));
                    // Existing journeys go through updateJourney with mode 1, and new ones through
                    // saveJourney with mode 0. The same mode number goes to both the network
                    // callback and the LiveData observer.
                    if (activity.isForJourneyUpdate) {
                        JourneyPlannerViewModel viewModel = activity.viewModel;
                        JourneyData journeyData = activity.journeyData;
                        CallbackHandler repository = (CallbackHandler) viewModel.repository.target;
                        // A new LiveData is made per request and given to the callback, which can
                        // post the outcome to it. Observing with the activity as lifecycle owner
                        // stops delivery once the activity is destroyed.
                        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
                        List<Waypoint> waypoints = journeyData.getWaypoints();
                        ArrayList<Waypoint> filteredWaypoints = new ArrayList<>();
                        // skip waypoints lying on the source or the destination
                        for (Waypoint waypoint : waypoints) {
                            // Since && binds tighter than ||, a waypoint is dropped when it
                            // exactly equals the source or exactly equals the destination. With
                            // source (12.5, 77.6), waypoints (12.5, 77.6) and (13.0, 77.7) leave
                            // only (13.0, 77.7).
                            if (waypoint.getLatitude() == journeyData.getSource().getLatitude()
                                    && waypoint.getLongitude() == journeyData.getSource().getLongitude()
                                    || waypoint.getLatitude() == journeyData.getDestination().getLatitude()
                                    && waypoint.getLongitude() == journeyData.getDestination().getLongitude()) {
                                continue;
                            }
                            filteredWaypoints.add(waypoint);
                        }
                        journeyData.setWaypoints(filteredWaypoints);
                        // The call is enqueued, so this handler returns before any response
                        // arrives; the outcome reaches the UI through the observer registered
                        // next.
                        ApiClient.getInstance().apiService.updateJourney(MahindraApplication.getInstance().getAccessToken(), journeyData)
                                .enqueue(new SaveJourneyCallback(repository, liveData, activity, journeyData, 1));
                        liveData.observe(activity, new JourneySummaryCallback(activity, 1));
                    } else {
                        JourneyPlannerViewModel viewModel = activity.viewModel;
                        JourneyData journeyData = activity.journeyData;
                        CallbackHandler repository = (CallbackHandler) viewModel.repository.target;
                        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
                        // Only new journeys get an alarm id, so updates keep their stored one. The
                        // int cast keeps just the low 32 bits of the millisecond clock.
                        journeyData.setAlarmIdForAndroid((int) System.currentTimeMillis());
                        List<Waypoint> waypoints = journeyData.getWaypoints();
                        ArrayList<Waypoint> filteredWaypoints = new ArrayList<>();
                        // skip waypoints lying on the source or the destination
                        for (Waypoint waypoint : waypoints) {
                            if (waypoint.getLatitude() == journeyData.getSource().getLatitude()
                                    && waypoint.getLongitude() == journeyData.getSource().getLongitude()
                                    || waypoint.getLatitude() == journeyData.getDestination().getLatitude()
                                    && waypoint.getLongitude() == journeyData.getDestination().getLongitude()) {
                                continue;
                            }
                            filteredWaypoints.add(waypoint);
                        }
                        journeyData.setWaypoints(filteredWaypoints);
                        ApiClient.getInstance().apiService.saveJourney(MahindraApplication.getInstance().getAccessToken(), journeyData)
                                .enqueue(new SaveJourneyCallback(repository, liveData, activity, journeyData, 0));
                        liveData.observe(activity, new JourneySummaryCallback(activity, 0));
                    }
                }
                break;
            }
            // Cases 7 and 8 come from the official trip icon and text, and both set the official
            // trip type; cases 9 and 10 do the same for the personal type.
            case 7: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setOfficialTripType();
                }
                break;
            }
            case 8: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setOfficialTripType();
                }
                break;
            }
            case 9: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setPersonalTripType();
                }
                break;
            }
            case 10: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.setPersonalTripType();
                }
                break;
            }
            case 11: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // toggles the journey type list between visible and invisible
                    if (activity.binding.tripTypeBadge.getVisibility() == 0) {
                        activity.binding.tripTypeBadge.setVisibility(View.INVISIBLE);
                    } else {
                        activity.binding.tripTypeBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // Numbers outside 1 to 11 are ignored.
            default:
                break;
        }
    }
}
