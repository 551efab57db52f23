/*
 * Edits one route deviation entry handed over as a Datum parcel. The screen shows the trip name
 * and days, lets the user pick days in a bottom sheet, and draws the trip's path on the map once
 * the map fragment reports ready. saveDays writes the displayed days into the entry and posts it;
 * onSuccess4 confirms with an alert and schedules a delayed task, while onFailure shows the error.
 * Closing returns to the list screen when the screen was opened from navigation, and otherwise
 * just finishes.
 */
package com.torvirel.adrenox.routedeviation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.request.TripDetailsIdHolder;
import com.torvirel.adrenox.routeandplace.callbacks.PlaceCallback;
import com.torvirel.adrenox.routeandplace.response.ViewRoutesResponse;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.interfaces.RouteDeviationCallback;
import com.torvirel.adrenox.routedeviation.fragment.SelectRouteDeviationDaysBottomSheetFragment;
import com.torvirel.adrenox.routedeviation.interfaces.RouteDeviationMarker;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationResponse;
import com.torvirel.adrenox.routedeviation.viewmodels.RouteDeviationViewModel;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

public class RouteDeviationConfigurationAddAndEditActivity extends BaseActivity implements ProgressHost,
        RouteDeviationMarker, RouteDeviationCallback, ActionListener, PlaceCallback {

    public static final int MODE_ADD = 0;

    private ArrayList<String> routeNames = new ArrayList<>();
    public Datum route;
    public String from;
    public TextView daysText;
    public MMIMapFragment mapFragment;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_route_deviation_configuration_add_and_edit);
        RouteAndPlaceViewModel routeAndPlace = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(RouteDeviationConfigurationAddAndEditActivity.this).get(RouteAndPlaceViewModel.class);
        RouteDeviationViewModel viewModel = (RouteDeviationViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteDeviationViewModel.class);

        String routeDeviationTitle = getString(R.string.route_deviation_title);
        ((TitleBarView) findViewById(R.id.route_title_bar)).setHeader(R.drawable.ic_arrow_18, routeDeviationTitle, false);
        // The intent must carry this parcel, since the lines below call its getters directly.
        route = getIntent().getParcelableExtra("edit_save_route_parcel");
        // from decides where closing leads, and only the exact value navigation opens the list
        // screen. The next line shows the trip name with each @ turned into a spaced dash, so
        // Home@Office becomes Home - Office.
        from = getIntent().getStringExtra("from");
        ((TextView) findViewById(R.id.tv_route_name)).setText(route.getTripName().replace("@", " - "));
        daysText = findViewById(R.id.tv_route_days);
        daysText.setText(route.getDays());
        // The days sheet starts from the days shown (the everyday label stands for all seven) and
        // writes the chosen ones back here.
        daysText.setOnClickListener(view -> {
            SelectRouteDeviationDaysBottomSheetFragment sheet = new SelectRouteDeviationDaysBottomSheetFragment();
            Bundle days = new Bundle();
            String shown = daysText.getText().toString();
            if (shown.equals(getString(R.string.everydayText))) {
                shown = "Sun,Mon,Tue,Wed,Thu,Fri,Sat";
            }
            // Splitting Mon,Wed gives [Mon, Wed]. The list is copied into an ArrayList because
            // putStringArrayList requires one.
            days.putStringArrayList("dayList", new ArrayList<>(Arrays.asList(shown.split(","))));
            sheet.setArguments(days);
            sheet.show(getSupportFragmentManager(), "SelectDays");
        });
        // Once the map is ready, the route's path is fetched to be drawn on it, as on the navigation screen.
        mapFragment = (MMIMapFragment) getSupportFragmentManager().findFragmentById(R.id.route_deviation_map);
        // The loader stays up until onViewRoutesLoaded or onPlaceError hides it.
        showLoader();
        TripDetailsIdHolder routeId = new TripDetailsIdHolder();
        routeId.setTripDetailsId(route.getTripDetailsId());
        // The lambda captures routeId and the view model, so the request uses the trip id read
        // now; the answer comes back to this activity as the callback.
        mapFragment.routeCallback = () -> routeAndPlace.fetchDeviationReport(routeId, this);
    }


    @Override
    public final void hideProgress() {
        // Branches the same way as onBackPressed, so a hide request leaves this screen the same
        // way back does.
        if ("navigation".equals(from)) {
            openRouteList();
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first; a screen opened from navigation then also starts
        // the list screen.
        super.onBackPressed();
        if ("navigation".equals(from)) {
            openRouteList();
        } else {
            finish();
        }
    }

    /** The days sheet's Done: the route is saved with the days shown; onSuccess4 takes the answer. */
    public final void saveDays() {
        showLoader();
        // The days text is copied into route first, so the posted entry carries the days on
        // screen.
        route.setDays(daysText.getText().toString());
        // Goes through ApiClient with the auth token, unlike the RouteAndPlaceViewModel calls,
        // which use ServiceFactory and the JWT token.
        ApiClient.getInstance().apiService.saveRouteDeviation(MahindraApplication.getInstance().getAuthToken(), route)
                .enqueue(new ApiCallbackDispatcher(this, 4));
    }

    public final void openRouteList() {
        Intent i = new Intent(this, RouteDeviationConfigurationListActivity.class);
        // SINGLE_TOP reuses a list screen already on top of the task instead of stacking a second
        // one; finish then removes this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }


    @Override
    public final void onFailure(String errorMessage) {
        hideLoader();
        if (errorMessage != null) {
            // The message is split into parts. Exactly two parts are joined with nothing between
            // them, so "Route " and "exists" show "Route exists"; any other count shows the raw
            // message.
            ArrayList<String> multipleMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);

            if (multipleMessages.size() == 2) {
                String value = multipleMessages.get(0);
                String value2 = multipleMessages.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, value + value2, true, 6);

            } else {

                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }

        } else {
            // A null message still shows a message, but an empty one, with a different last
            // argument than the non-null cases.
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
        }
    }

    @Override
    public final void onSuccess4(RouteDeviationResponse response) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.user_alert_text), "", true, false, "", true);
        final Timer t = new Timer();
        // java.util.Timer runs the task on its own background thread about 2050 ms after the
        // alert, and the task receives the timer as well as this activity.
        t.schedule(new DelayedActionTask(this, t, 10), 2050L);
    }

    @Override
    public final void onPlaceError(String message) {
        // Guarded so a finishing screen does not touch the loader; the message itself is not
        // shown.
        if (!isFinishing()) {
            hideLoader();
        }
    }


    @Override
    public final void onViewRoutesLoaded(ViewRoutesResponse viewRoutesResponse) {
        // Acts only when the first message's type is SUCCESS (case ignored), a non-empty generated
        // route exists, and the screen is not finishing. Otherwise the loader is hidden if the
        // screen is not finishing.
        if ((viewRoutesResponse != null && viewRoutesResponse.getResponseMessage() != null
                && viewRoutesResponse.getResponseMessage().size() > 0
                && viewRoutesResponse.getResponseMessage().get(0).getType().equalsIgnoreCase("SUCCESS")
                && viewRoutesResponse.getViewRoutesModel() != null && !TextUtils.isEmpty(viewRoutesResponse.getViewRoutesModel().getGeneratedRoute())) && !isFinishing()) {
            hideLoader();

            String data = viewRoutesResponse.getViewRoutesModel().getGeneratedRoute();
            // The generated route is a flat "lat,lng,lat,lng,..." list, drawn as one line.
            String[] points = data.split(",");
            ArrayList<LatLng> path = new ArrayList<>();
            // Steps two values at a time, so an odd count drops the last value: 12.9,77.5,13.0
            // yields the single point (12.9, 77.5).
            for (int i = 0; i + 1 < points.length; i += 2) {
                path.add(new LatLng(Double.parseDouble(points[i]), Double.parseDouble(points[i + 1])));
            }
            // A one-value route such as 12.9 passes the emptiness check but yields an empty list,
            // which is still passed here.
            mapFragment.drawTrackPath(path);
        } else if (!isFinishing()) {
            hideLoader();
        }
    }
}
