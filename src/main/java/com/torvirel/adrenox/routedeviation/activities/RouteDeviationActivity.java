/*
 * Screen listing route deviation entries for one vehicle. onCreate styles the status bar, reads
 * the vehicle's VIN from the intent and prepares a non-cancelable progress dialog before calling
 * loadDeviationData, which shows the dialog and observes the deviation view model's live data.
 * Item actions arrive in onItemAction with a Datum. One action opens the edit sheet, one opens the
 * route map screen, and one parses the trip's start and end points from its point string.
 */
package com.torvirel.adrenox.routedeviation.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.thrillophilia.activities.ActivityObserver;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routedeviation.RouteDeviationContract;
import com.torvirel.adrenox.routedeviation.fragment.EditRoutesAndPlacesFragment;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.adrenox.routedeviation.requests.RouteDeviationRequests;
import com.torvirel.adrenox.routedeviation.viewmodels.RouteDeviationViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteDeviationActivity extends BaseActivity implements View.OnClickListener,
        com.torvirel.adrenox.common.views.ActionListener, com.torvirel.adrenox.common.views.ProgressHost,
        com.torvirel.adrenox.common.interfaces.ReadyListener, RouteDeviationContract, com.torvirel.adrenox.common.interfaces.ActionListener {

    public RecyclerView recyclerView;
    public MultiViewAdapter adapter;
    public List routeList;
    /**
     * Read from the vehiclelist extra; it stays null when the intent has no extras, and is handed
     * on to the edit sheet and the route screen.
     */
    public String vehicleVin;
    /**
     * Not cancelable, so the back key does not dismiss it while it is showing.
     */
    public ProgressDialog progressDialog7;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_route_deviation);
        Window window = getWindow();
        // The status bar colour only takes effect once system bar backgrounds are drawn and
        // translucent status is cleared, so both flags are set before setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this,
                R.color.black));

        if (getIntent().getExtras() != null) {
            vehicleVin = getIntent().getExtras().getString("vehiclelist");
        }

        MahindraApplication application = (MahindraApplication) getApplication();
        TitleBarView titleBarView = findViewById(R.id.home_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.route_deviation_alert), false);
        TextView emptyView = findViewById(R.id.empty_view);
        TextView textEditSetting = findViewById(R.id.text_edit_setting);
        progressDialog7 = new ProgressDialog(this);
        progressDialog7.setMessage(getString(R.string.please_wait));
        progressDialog7.setCancelable(false);
        // Runs last, because loadDeviationData shows the dialog created just above.
        loadDeviationData();
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same RouteDeviationViewModel across
     * configuration changes. Its binding target is cast to RouteDeviationRequests to reach
     * liveData.
     */
    public final void loadDeviationData() {
        // The dialog goes up before observation starts; liveData is then observed with this
        // activity as its owner.
        progressDialog7.show();
        ((RouteDeviationRequests) ((RouteDeviationViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(RouteDeviationViewModel.class)).binding.target).liveData
                .observe(this, new ActivityObserver(this, 5));
    }

    @Override
    public final void hideProgress() {
        // A hide-progress request closes the whole screen rather than only dismissing the dialog.
        finish();
    }


    /**
     * Dispatches on the clicked view id. For each of the three listed ids, the object must be a
     * Datum or the cast throws.
     */
    public final void onItemAction(int action, Object object) {

        if (action == R.id.device_list) {
            EditRoutesAndPlacesFragment editRoutesAndPlacesFragment = new EditRoutesAndPlacesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("vin", vehicleVin);
            bundle.putParcelable("tripData", (Datum) object);
            editRoutesAndPlacesFragment.setArguments(bundle);

            editRoutesAndPlacesFragment.show(getSupportFragmentManager(), "EditRoute");

        } else if (action == R.id.tv_view_route) {
            Datum routeDeviationList = (Datum) object;

            Intent intent = new Intent(this, ViewRouteActivity.class);
            intent.putExtra("VIEW_ROUTE", routeDeviationList.getLatitudeLongitudes());
            intent.putExtra("DISTANCE", routeDeviationList.getActualDistance());
            intent.putExtra("TITLE", routeDeviationList.getTripName());
            intent.putExtra("vehiclelist", vehicleVin);

            startActivity(intent);
        } else if (action == R.id.tv_navigate) {
            Datum routeDeviationList = (Datum) object;
            double startLatitude;
            double startLongitude;
            double endLatitude;
            double endLongitude;
            // Quotes the keys 1 and 3 before parsing. For example, {1:"12.9,77.5",3:"13.0,77.6"}
            // becomes { "1" :"12.9,77.5", "3" :"13.0,77.6"}, and getString then reads each point
            // by key.
            String latitudeLongitudes = routeDeviationList.getLatitudeLongitudes().replace("1:", " \"1\" :").replace("3:", " \"3\" :");
            try {
                JSONObject startPoints = new JSONObject(latitudeLongitudes);
                String startPoint = startPoints.getString("1");
                String endPoint = startPoints.getString("3");
                // Each point has the form lat,lng: the text before the first comma is the latitude
                // and the rest is the longitude, so "12.9,77.5" gives 12.9 and 77.5.
                startLatitude = Double.parseDouble(startPoint.substring(0, startPoint.indexOf(",")));
                startLongitude = Double.parseDouble(startPoint.substring(startPoint.indexOf(",") + 1, startPoint.length()));

                endLatitude = Double.parseDouble(endPoint.substring(0, endPoint.indexOf(",")));
                endLongitude = Double.parseDouble(endPoint.substring(endPoint.indexOf(",") + 1, endPoint.length()));

            } catch (JSONException e) {
                e.toString();
            }
        } else {
            // Every other action id, including any not listed above, brings up the progress
            // dialog.
            progressDialog7.show();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public final void onRetry2() {

    }

}
