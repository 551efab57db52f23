/*
 * Lists the route deviation entries for one vehicle. onCreate reads the "vin" extra and binds a
 * RecyclerView adapter to deviationItems. It then calls onNewIntent, which shows a progress
 * indicator and sends the deviation request through Retrofit. onSuccess4 sorts the returned
 * entries twice: one ordering is copied into the static deviationList, and the other refills
 * deviationItems in place and is published through the static shownList. onComplete removes
 * matching trip ids from deviationList. Row actions open the edit screen or the map screen, and
 * both carry the vin along.
 */
package com.torvirel.adrenox.routedeviation.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ReadyListener;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ActionListener;
import com.torvirel.adrenox.common.views.DialogActionListener;
import com.torvirel.adrenox.common.views.TitleBarListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.activity.CreateEditRouteActivity;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.fragment.DateComparator;
import com.torvirel.adrenox.routeandplace.request.RouteDeviationRequest;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.interfaces.RouteDeviationCallback;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationResponse;
import com.torvirel.adrenox.routedeviation.viewmodels.RouteDeviationViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class RouteDeviationConfigurationListActivity extends BaseActivity
        implements DialogActionListener, TitleBarListener, RouteDeviationCallback, ActionListener, RouteStatusCallback, ReadyListener {
    /**
     * Static, so it outlives this activity instance; after each load or error it points at the
     * same list object the adapter shows.
     */
    public static List shownList;
    /**
     * A static copy of the last successful response in DateComparator mode-2 order. Each
     * successful load replaces it with a new list, and onComplete prunes it by trip details id.
     */
    public static ArrayList deviationList;
    /**
     * Stays the same list object for the activity's life, because the adapter holds this exact
     * reference; it is only cleared and refilled.
     */
    public List deviationItems = new ArrayList<>();

    public String vehicleVin;
    public RouteDeviationViewModel viewModel;
    public ProgressDialogCallback progress;
    public TitleBarView titleBar;
    public MultiViewAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_route_deviation_configuration_list);

        progress = new ProgressDialogCallback();
        new Dialog(this);
        viewModel = (RouteDeviationViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(RouteDeviationViewModel.class);
        RouteAndPlaceViewModel routeViewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(RouteAndPlaceViewModel.class);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras, vehicleVin stays null and is passed to RouteDeviationRequest as null.
        if (extras != null) {
            vehicleVin = intent.getExtras().getString("vin");
        }

        String title = getString(R.string.route_deviation_title);
        titleBar = findViewById(R.id.route_title_bar);
        titleBar.setHeader(R.drawable.ic_arrow_18, title, true);
        RecyclerView recyclerView = findViewById(R.id.rv_route_deviation);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiViewAdapter(7);
        adapter.host = this;
        adapter.items = this;
        // The adapter's extra is the same object as deviationItems, so refilling that list and
        // calling notifyDataSetChanged updates the rows.
        adapter.extra = deviationItems;
        recyclerView.setAdapter(adapter);
        // Routes the first load through onNewIntent, so the launch intent and any later intent
        // take the same fetch path.
        onNewIntent(intent);
    }

    public final void showProgress() {
        // Skipped while finishing, and skipped when an indicator is already showing, so repeated
        // calls do not stack indicators.
        if (!isFinishing()) {
            if (!progress.showing) {
                String message = getResources().getString(R.string.progress_msg);
                progress.showCircularProgress(RouteDeviationConfigurationListActivity.this);
            }
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showProgress();
        RouteDeviationRequest routeDeviationRequest = new RouteDeviationRequest(vehicleVin);
        // Authorizes with the application's current auth token; if getRouteDeviations returns
        // null, nothing is enqueued.
        Call call = ApiClient.getInstance().apiService
                .getRouteDeviations(MahindraApplication.getInstance().getAuthToken(), routeDeviationRequest);
        if (call != null) {
            // enqueue runs the request asynchronously; the dispatcher is given this activity and
            // the code 4.
            call.enqueue(new ApiCallbackDispatcher(this, 4));
        }
    }

    public final void hideProgress2() {
        if (!isFinishing()) {
            if (progress.showing) {
                progress.dismissCircularProgress();
            }
        }
    }

    @Override
    public final void onSuccess4(RouteDeviationResponse response) {
        // Only a response with a data model changes state; a null response or model just hides the
        // progress and leaves list and title as they were.
        hideProgress2();

        if (response != null && response.getDataModel() != null) {
            List<Datum> deviatedData = response.getDataModel().getData();
            if (deviatedData != null && deviatedData.size() > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                Collections.sort(deviatedData, new DateComparator(format, 2));
                // The copy is taken right after the mode-2 sort, so deviationList keeps that order
                // even though the data is sorted again with mode 3 below.
                deviationList = new ArrayList<>(deviatedData);
            } else {
                deviationList = new ArrayList<>();
            }

            List<Datum> dataForAdapter = response.getDataModel().getData();
            if (dataForAdapter != null && dataForAdapter.size() > 0) {
                if (dataForAdapter.size() > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    Collections.sort(dataForAdapter, new DateComparator(format, 3));

                    // Clearing and refilling, rather than assigning a new list, keeps the
                    // adapter's reference valid.
                    deviationItems.clear();
                    deviationItems.addAll(dataForAdapter);
                }
            } else {
                // A null or empty data list empties the screen.
                deviationItems.clear();
            }

            deviationItems = deviationItems;
            List elements = new ArrayList<>();

            shownList = deviationItems;
            int msg = R.string.route_deviation_title;
            String message = getString(msg);
            adapter.notifyDataSetChanged();
            // The flag is true only while fewer than 8 items are listed: 7 items pass true, 8 pass
            // false.
            titleBar.setDeleteIconTitle(message, deviationItems.size() < 8);
        }

    }


    @Override
    public final void onError(String msg) {
        // On error the current items are redrawn unchanged, and shownList keeps pointing at them.
        hideProgress2();

        List elements = new ArrayList<>();

        shownList = deviationItems;
        int msg2 = R.string.route_deviation_title;
        String message = getString(msg2);
        adapter.notifyDataSetChanged();
        titleBar.setDeleteIconTitle(message, deviationItems.size() < 8);
    }

    @Override
    public final void onFailure(String failureMsg) {
        hideProgress2();
        // Shows the failure text with code 6; the list is left untouched.
        android.support.v4.media.session.ScreenHelpers.showMessage(this, failureMsg, true, 6);
    }

    @Override
    public final void hideProgress() {
        // This callback finishes the activity.
        finish();
    }

    @Override
    public final void onRetry2() {
        // Opens route creation for the same vin, tagged with page "route_deviation".
        Intent createIntent = new Intent(this, CreateEditRouteActivity.class);
        createIntent.putExtra("vin", vehicleVin);
        createIntent.putExtra("page", "route_deviation");
        startActivity(createIntent);
    }

    @Override
    public final void onComplete() {

        hideProgress2();
        // Removes from deviationList every entry whose trip details id equals the first shown
        // item's. remove(i--) steps back so the element shifted into slot i is checked too. For
        // ids [A, A, B] with first item A: i=0 removes, i returns to 0 and removes the second A,
        // and B stays. This needs deviationList set and deviationItems non-empty.
        for (int i = 0; i < deviationList.size(); i++) {
            if (((Datum) (deviationList.get(i))).getTripDetailsId().equals(((Datum) deviationItems.get(0)).getTripDetailsId())) {
                deviationList.remove(i--);
            }
        }
        // Only deviationList changed; the refresh redraws the rows over deviationItems.
        adapter.notifyDataSetChanged();
    }

    /**
     * A row opens its deviation settings (days) in the add and edit screen; its route links show the
     * route on the map. The switch's change (action = row position) is not sent anywhere.
     */
    @Override
    public final void onItemAction(int action, Object item) {
        Intent intent;
        if (action == R.id.device_list) {
            intent = new Intent(this, RouteDeviationConfigurationAddAndEditActivity.class).putExtra("edit_save_route_parcel", (Datum) item).putExtra("page", "edit");
        } else if (action == R.id.tv_view_route || action == R.id.tv_navigate) {
            intent = new Intent(this, RouteDeviationNavigationActivity.class).putExtra("type", "route").putExtra("route_parcel", (Datum) item);
        } else {
            // Any other action id launches nothing.
            return;
        }
        // The vin is attached to whichever screen was chosen.
        startActivity(intent.putExtra("vin", vehicleVin));
    }
}
