/*
 * Updates one of several screens from a LiveData value, choosing the screen by the kind it was
 * built with. onChanged casts both the emitted value and the stored activity to the types that
 * kind expects. It then writes the result into that activity's public fields (lists, adapters,
 * bindings) and refreshes its views. Kinds 0 and 1 handle attraction lists, 2 and 3 journey data,
 * 4 a verified user, and any other value route deviations. A kind that does not match the activity
 * or the value type fails with a ClassCastException.
 */
package com.torvirel.adrenox.common.thrillophilia.activities;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.thrillophilia.models.Attractions;
import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.fcm.service.DelayedActionTask;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.adrenox.journeyplanner.alarm.activity.AlarmActivity;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.requestaccess.activities.SignUpActivity;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationActivity;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationResponse;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class ActivityObserver implements Observer {
        /**
         * Selects the branch in onChanged; it is fixed at construction, so each observer serves
         * one screen and one value type.
         */
        public final int kind;
        /**
         * The screen the observer writes into; each branch casts it to its own activity class.
         */
        public final BaseActivity activity;
        public ActivityObserver(BaseActivity activity, int kind){
            this.kind = kind;
            this.activity = activity;
        }
        @Override public final void onChanged(Object object) {
            BaseActivity baseActivity = activity;
            switch (kind) {
                case 0: {
                    Attractions attractions = (Attractions) object;
                    MostVisitedPlacesListActivity listActivity = (MostVisitedPlacesListActivity) baseActivity;
                    listActivity.hideLoader();
                    // Only results past the first page are merged here: they are appended to the
                    // list the activity already holds and the whole adapter is redrawn. A page 1
                    // result only hides the loader in this branch.
                    if (listActivity.page > 1) {
                        listActivity.attractions.response.addAll(attractions.response);
                        listActivity.attractions.response.size();
                        listActivity.adapter.notifyDataSetChanged();
                    }

                    return;
                }

                case 1: {
                    Attractions attractions = (Attractions) object;
                    attractions.response.size();
                    ThrillophiliaHomeActivity activity = (ThrillophiliaHomeActivity) baseActivity;
                    activity.hideLoader();
                    List<Response> responses = attractions.response;
                    // An empty response leaves firstResponse null and no cover image is loaded.
                    Response firstResponse = responses.isEmpty() ? null : responses.get(0);
                    // attractions keeps the full list. cachedAttractions gets a copy of
                    // at most the first four, e.g. 10 results give a pending list of 4.
                    activity.attractions = attractions;
                    // Only the first four attractions are shown on the home screen
                    if (responses.size() > 4 && responses.size() > 4)
                    {
                        // Copies entries in list order; the counter stops the loop as soon as the
                        // fourth one is added.
                        ArrayList<Response> data = new ArrayList<>();
                        int i = 0;
                        for (Response value : responses)
                        {
                            data.add(value);
                            if (++i == 4) {
                                break;
                            }
                        }
                        // The capped copy keeps the original search metadata, so its paging values
                        // still describe the full result.
                        Attractions limitedAttractions = new Attractions();
                        limitedAttractions.response = data;
                        limitedAttractions.searchMeta = attractions.searchMeta;
                        activity.cachedAttractions = limitedAttractions;
                    }
                    // The adapter gets cachedAttractions when it is set and holds at most four
                    // entries, and the full list otherwise; a fresh adapter is built on every
                    // emission.
                    activity.adapter = new MultiViewTypeAdapter(activity,
                            activity.cachedAttractions != null &&  activity.cachedAttractions.response.size() <= 4 ?
                                    activity.cachedAttractions :  activity.attractions);
                    activity.recyclerView.setAdapter(activity.adapter);
                    // The cover image comes from the first attraction's original image, when there is one.
                    if (firstResponse != null) {
                        // skipMemoryCache(false) keeps Glide's memory cache in use and
                        // DiskCacheStrategy.DATA stores the downloaded source on disk, so a later
                        // visit can reuse the image. The placeholder shows until loading ends. The
                        // casts are needed because the builder is used as a raw type.
                        RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(activity).load(firstResponse.images.original).skipMemoryCache(false);
                        RequestBuilder centered = (RequestBuilder) request.fitCenter();
                        RequestBuilder withPlaceholder = (RequestBuilder) centered.placeholder(R.drawable.visited_place_placeholder);
                        ((RequestBuilder) withPlaceholder.diskCacheStrategy(DiskCacheStrategy.DATA)).into(activity.binding.iconImage);
                    }
                    // The title comes from the activity's destination, not from the response.
                    activity.binding.titleText.setText(activity.destination.getName());
                    activity.binding.emptyText.setText("NA");
                    return;
                }

                case 2: {
                    JourneyData journeyData = (JourneyData) object;
                    ViewJourneyPlanActivity planActivity = (ViewJourneyPlanActivity) baseActivity;
                    planActivity.hideLoader();
                    planActivity.journeyData = journeyData;
                    planActivity.populateJourneyDetails();
                    // Drawing the route needs a ready map; before that only the details are filled
                    // in and nothing is drawn here.
                    if (planActivity.mapReady) {
                        planActivity.drawRoute();
                    }

                    return;
                }

                case 3: {
                    JourneyData journeyData = (JourneyData) object;
                    AlarmActivity alarmActivity = (AlarmActivity) baseActivity;
                    // A null value leaves the route title as it was; otherwise it reads "Source -
                    // Destination", e.g. stops named A and B give "A - B".
                    if (journeyData != null) {
                        alarmActivity.binding.routeTitle.setText(journeyData.getSource().getName() + " - " + journeyData.getDestination().getName());
                    }

                    return;
                }

                case 4: {
                    User user = (User) object;
                    // A null user is ignored, so no dialog is touched and no alert is shown.
                    if (user != null) {
                        SignUpActivity signUpActivity = (SignUpActivity) baseActivity;
                        // Each dialog step checks isFinishing first, so no dialog work is done for
                        // a screen that is closing.
                        if (!signUpActivity.isFinishing()) {
                            ProgressDialogCallback loadingDialog = signUpActivity.loadingDialog;
                            // The progress dialog is dismissed only when it exists and is
                            // currently showing.
                            if (loadingDialog != null && loadingDialog.showing)
                            {
                                loadingDialog.dismissCircularProgress();
                            }
                        }

                        if (!signUpActivity.isFinishing()) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(signUpActivity, "",
                                    signUpActivity.getResources().getString(R.string.account_verified), "", true, false, "",
                                    true);
                            // After 2100 ms a DelayedActionTask runs on the Timer's own background
                            // thread, given this observer, the timer, the user and 2.
                            Timer timer = new Timer();
                            timer.schedule(new DelayedActionTask(this, timer, user, 2), 2100L);
                        }
                    }

                    return;
                }

                // Every kind other than 0 to 4 lands here and treats the value as a route
                // deviation response.
                default: {

                    RouteDeviationResponse routeResponse = (RouteDeviationResponse) object;
                    // A null response or null data model leaves the screen untouched.
                    if(routeResponse != null && routeResponse.getDataModel() != null) {
                        List<Datum> routes = routeResponse.getDataModel().getData();
                        RouteDeviationActivity routeActivity = (RouteDeviationActivity) baseActivity;
                        routeActivity.routeList = routes;
                        // On each emission the list view is looked up again, given a vertical
                        // linear layout and a new adapter. That adapter gets the activity as host
                        // and items, and the route list as extra.
                        routeActivity.recyclerView = (RecyclerView) routeActivity.findViewById(R.id.smart_home_list);
                        routeActivity.recyclerView.setNestedScrollingEnabled(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(routeActivity, RecyclerView.VERTICAL, false);
                        routeActivity.recyclerView.setLayoutManager(layoutManager);
                        MultiViewAdapter adapter = new MultiViewAdapter(7);
                        adapter.host = routeActivity;
                        adapter.extra = routes;
                        routeActivity.adapter = adapter;
                        adapter.items = routeActivity;
                        routeActivity.recyclerView.setAdapter(adapter);
                        routeActivity.adapter.notifyDataSetChanged();
                    }

                    return;
                }
            }
        }
    }
