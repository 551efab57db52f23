/*
 * Shows the vehicle's saved routes in a list and falls back to an empty-state text and image when
 * none arrive. fetchRoutes shows a progress dialog and enqueues the saved-routes request for the
 * VIN from the arguments. Results come back through the callback methods: onResponseLoaded sorts
 * the list, rebuilds the adapter and updates the host's title count, and onResponseError shows the
 * empty state. Row actions also arrive through callbacks: viewing launches ViewRoutesActivity,
 * editing turns stored coordinates into waypoints for CreateEditRouteActivity, a tapped row opens
 * a menu sheet, and onComplete removes the row at deletePosition. The static routeList and the
 * application-wide refresh flag are state these callbacks share, and it lasts across visits to
 * other screens.
 */
package com.torvirel.adrenox.routeandplace.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.journeyplanner.adapter.RoutePlanAdapter;
import com.torvirel.adrenox.journeyplanner.interfaces.DateListCallback;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.routeandplace.activity.CreateEditRouteActivity;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity;
import com.torvirel.adrenox.routeandplace.activity.ViewRoutesActivity;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.interfaces.TripListCallback;
import com.torvirel.adrenox.routeandplace.request.RouteDeviationRequest;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RoutesFragment extends MahindraBaseFragment implements RouteResponseCallback, RouteStatusCallback, TripListCallback, DateListCallback, RouteActionCallback, RouteDetailCallback {
    /**
     * Static, so the last loaded list outlives this fragment instance and is read by onResume,
     * onComplete and onPositionChanged. It is null until the first response that carries data, and
     * only such a response replaces it, so an empty or failed reload leaves the previous list in
     * place.
     */
    public static List routeList = null;
    public RecyclerView routesRecyclerView;
    public RoutePlanAdapter routesAdapter;
    public TextView noRouteText;
    public ProgressDialogCallback loadingDialog;
    public RouteAndPlaceViewModel routeViewModel;
    public ImageView routeAndPlaceImage;
    /**
     * Read from the "vin" argument in onCreateView and sent as is by fetchRoutes, so it is null
     * when the fragment was created without arguments.
     */
    public String vin;
    /**
     * Adapter position that onComplete removes; it must hold the deleted row's index by the time
     * onComplete runs.
     */
    public int deletePosition;
    /**
     * The host activity, set in onAttach and cleared in onDetach; title updates cast it to
     * RouteAndPlaceActivity.
     */
    public RouteFragmentTag listener;

    /**
     * Throws a RuntimeException when the host does not implement RouteFragmentTag, so this
     * fragment cannot run inside any other activity.
     */
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RouteFragmentTag) {
            listener = (RouteFragmentTag) context;
        } else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_route, container, false);
        if (getArguments() != null)
            vin = getArguments().getString("vin");
        routesRecyclerView = view.findViewById(R.id.rv_all_routes_list);
        noRouteText = view.findViewById(R.id.tv_no_route);
        routeAndPlaceImage = view.findViewById(R.id.ivRouteAndPlace);
        TextView maxRoute = view.findViewById(R.id.tvMaxRoute);
        loadingDialog = ProgressDialogCallback.getInstance();
        // The view model is scoped to this fragment; onDeviationModelReceived uses it for the
        // deviation request.
        routeViewModel = (RouteAndPlaceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        fetchRoutes();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        routesRecyclerView.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(routesRecyclerView);
        routesRecyclerView.setHasFixedSize(true);
        routeAndPlaceImage.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 28));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onDateListLoaded sets this before opening the editor; clearing it before fetching makes one
        // return from the editor cause exactly one reload.
        if (MahindraApplication.getInstance().shouldRefreshRoutes) {
            // The count is republished on every resume, not only after a reload, so the title
            // follows the static list; it is 0 when no list has loaded yet.
            MahindraApplication.getInstance().shouldRefreshRoutes = false;
            fetchRoutes();
        }
        if (listener != null) {
            if (routeList != null) {
                String routesTitle = getActivity().getString(R.string.routes_title);
                int count = routeList.size();
                ((RouteAndPlaceActivity) listener).updateTitleBar(count);
            } else {
                String routesTitle = getActivity().getString(R.string.routes_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(0);
            }
        }
    }

    /**
     * The progress dialog is shown only while the fragment is added, because it needs the
     * activity, but the request is sent either way. The callbacks dismiss the dialog only when it
     * is showing, so an unshown dialog is harmless.
     */
    public void fetchRoutes() {
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            getString(R.string.please_wait);
            loadingDialog.showCircularProgress(activity);
        }
        RouteDeviationRequest deviationRequest = new RouteDeviationRequest(vin);
        // The auth token is read from the application singleton at call time, and the response is
        // routed back to this fragment through ApiCallbackDispatcher.
        ServiceFactory.getInstance().apiService.getSavedRoutes(MahindraApplication.getInstance().getAuthToken(), deviationRequest)
                .enqueue(new ApiCallbackDispatcher(this, 1));
    }

    @Override
    public void onRequestSent(RoutePointRequest body) {

    }

    @Override
    public void onResponseLoaded(ValidationResponse response) {
        // The spinner is dismissed before the result is checked. The success path needs a
        // response, a positive data length and a non-null data list. Anything else, including a
        // length of 0, shows the empty state with a count of 0.
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        if (response != null && response.getDataModel().getLength() > 0 && response.getDataModel().getData() != null) {
            routeList = response.getDataModel().getData();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            // The list is sorted in place with a comparator built on this pattern. Locale.ENGLISH
            // keeps the pattern independent of the device locale, and the adapter below is built
            // over the sorted list.
            Collections.sort(routeList, new DateComparator(format, 1));
            // A new adapter is created on every successful load instead of updating the old one,
            // so the rows reflect only the latest response.
            routesAdapter = new RoutePlanAdapter(this, routeList);
            routesRecyclerView.setAdapter(routesAdapter);
            routesAdapter.notifyDataSetChanged();
            routesRecyclerView.setVisibility(View.VISIBLE);
            noRouteText.setVisibility(View.GONE);
            routeAndPlaceImage.setVisibility(View.GONE);
            if (listener != null) {
                String routesTitle = getActivity().getString(R.string.routes_title);
                int count = routeList.size();
                ((RouteAndPlaceActivity) listener).updateTitleBar(count);
            }
            // A new ItemTouchHelper is attached on each successful load, with this fragment handed
            // to SwipeDeleteCallback.
            SwipeDeleteCallback simpleItemTouchCallback = new SwipeDeleteCallback(this, getActivity(), 7);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(routesRecyclerView);
        } else {
            routesRecyclerView.setVisibility(View.GONE);
            noRouteText.setVisibility(View.VISIBLE);
            routeAndPlaceImage.setVisibility(View.VISIBLE);
            if (listener != null) {
                String routesTitle = getActivity().getString(R.string.routes_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(0);
            }
        }
    }

    @Override
    public void onDateListResult(String body, DateList date) {

    }

    @Override
    public void onDateSelected(DateList place) {

    }

    /**
     * Opens ViewRoutesActivity with the route as the "data" extra and "viewroutes" as routePage.
     * The Parcelable cast and the launch sit inside the try, so a route that is not Parcelable, or
     * a failed start, is silently ignored.
     */
    @Override
    public void onDatesLoaded(DateList place) {
        try {
            Intent intent = new Intent(getActivity(), ViewRoutesActivity.class);
            intent.putExtra("data", (Parcelable) place);
            intent.putExtra("routePage", "viewroutes");
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same launch as onDatesLoaded, with the same extras and the same swallowed failures.
     */
    @Override
    public void onDateListChanged(DateList item) {
        try {
            Intent intent = new Intent(getActivity(), ViewRoutesActivity.class);
            intent.putExtra("data", (Parcelable) item);
            intent.putExtra("routePage", "viewroutes");
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDateListSelected(String body, DateList item) {

    }

    /**
     * Opens CreateEditRouteActivity in edit mode with the saved route's waypoints. Setting the
     * refresh flag first makes onResume reload the list when the user comes back. The waypoints
     * stay empty when the route lacks coordinates or a trip name, or has no "2" key. They become
     * null when the coordinate text is not valid JSON. Either way the editor still opens with the
     * route id.
     */
    @Override
    public void onDateListLoaded(DateList date) {
        MahindraApplication.getInstance().shouldRefreshRoutes = true;
        ArrayList<Waypoint> wayPoints = new ArrayList<>();
        if (date != null && date.getLatitudeLongitudes() != null && date.getTripName() != null) {
            String tripName = date.getTripName();
            String pointsName = date.getPointsName();
            // The stored coordinates use bare numeric keys; quote them so the text parses as JSON
            String coordinates = date.getLatitudeLongitudes().replace("1:", " \"1\" :").replace("3:", " \"3\" :")
                    .replace("2:", " \"2\" :");
            try {
                // Example: {1:"18.5,73.8",2:"[19.0,72.8]",3:"19.1,72.9"} becomes { "1"
                // :"18.5,73.8", "2" :"[19.0,72.8]", "3" :"19.1,72.9"}. Key 1 holds the start, 3
                // the end and 2 the via points.
                JSONObject object = new JSONObject(coordinates);
                if (object.has("2")) {
                    String startLatLng = object.getString("1");
                    String endLatLng = object.getString("3");
                    // The brackets are stripped so the via points become a flat comma-separated
                    // string, e.g. [19.0,72.8,19.2,73.0] becomes 19.0,72.8,19.2,73.0.
                    String viaLatLngs = object.getString("2").replace("[", "").replace("]", "");
                    double endLatitude = 0.0;
                    double startLatitude;
                    double startLongitude;
                    double endLongitude;
                    // A start or end text that is empty or lacks a usable "lat,lng" pair falls
                    // back to 0.0. endLatitude starts at 0.0, so only a fully parsed end pair
                    // changes it.
                    if (!TextUtils.isEmpty(startLatLng) && !TextUtils.isEmpty(endLatLng)) {
                        String[] startParts;
                        if (startLatLng.contains(",") && (startParts = startLatLng.split(",")).length > 1
                                && !TextUtils.isEmpty(startParts[0]) && !TextUtils.isEmpty(startParts[1])) {
                            startLatitude = Double.parseDouble(startParts[0]);
                            startLongitude = Double.parseDouble(startParts[1]);
                        } else {
                            startLatitude = 0.0;
                            startLongitude = 0.0;
                        }
                        if (endLatLng.contains(",")) {
                            String[] endParts = endLatLng.split(",");
                            if (endParts.length > 1 && !TextUtils.isEmpty(endParts[0]) && !TextUtils.isEmpty(endParts[1])) {
                                endLatitude = Double.parseDouble(endParts[0]);
                                endLongitude = Double.parseDouble(endParts[1]);
                            } else {
                                endLongitude = 0.0;
                            }
                        } else {
                            endLongitude = 0.0;
                        }
                    } else {
                        startLatitude = 0.0;
                        startLongitude = 0.0;
                        endLongitude = 0.0;
                    }
                    // Waypoints are built only when both name strings contain "@". The two strings
                    // are split in step, so pointNames is read at the same index as tripNames.
                    if (tripName != null && tripName.contains("@") && pointsName != null && pointsName.contains("@")) {
                        String[] viaParts = viaLatLngs.split(",");
                        String[] tripNames = tripName.split("@");
                        String[] pointNames = pointsName.split("@");
                        // Via points are stored as flat latitude, longitude pairs
                        int viaIndex = 0;
                        // The first name gets the start coordinates, the last name gets the end,
                        // and each middle name takes the next two via values. Example: names
                        // "A@B@C" with via values "19.0,72.8" give A at the start, B at (19.0,
                        // 72.8) and C at the end. A middle name with fewer than two non-empty via
                        // values left is skipped, so the list can be shorter than tripNames.
                        for (int index = 0; index < tripNames.length; index++) {
                            if (index == 0) {
                                wayPoints.add(new Waypoint(startLatitude, startLongitude, tripNames[index], pointNames[index]));
                            } else if (index == tripNames.length - 1) {
                                wayPoints.add(new Waypoint(endLatitude, endLongitude, tripNames[index], pointNames[index]));
                            } else if (viaIndex + 1 < viaParts.length && !TextUtils.isEmpty(viaParts[viaIndex])
                                    && !TextUtils.isEmpty(viaParts[viaIndex + 1])) {
                                wayPoints.add(new Waypoint(Double.parseDouble(viaParts[viaIndex]),
                                        Double.parseDouble(viaParts[viaIndex + 1]), tripNames[index], pointNames[index]));
                                viaIndex += 2;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Set to null rather than left empty, so the editor gets a null WAYPOINTS_FOR_EDIT
                // extra when the coordinate text does not parse.
                wayPoints = null;
            }
        }
        // The editor is launched on every path, with "edit" as the page and the route's
        // trip-details id as saved_route_id.
        Intent intent = new Intent(getActivity(), CreateEditRouteActivity.class);
        intent.putParcelableArrayListExtra("WAYPOINTS_FOR_EDIT", wayPoints);
        intent.putExtra("saved_route_id", date.getTripDetailsId());
        intent.putExtra("page", "edit");
        startActivity(intent);
    }

    /**
     * Shows the spinner without checking isAdded, then asks the view model for the deviation and
     * passes this fragment to receive the result.
     */
    @Override
    public void onDeviationModelReceived(RouteDeviationTrip item) {
        FragmentActivity activity = getActivity();
        getString(R.string.please_wait);
        loadingDialog.showCircularProgress(activity);
        routeViewModel.fetchDeviation(item, this);
    }

    @Override
    public void onResponseError(String message) {
        // On failure the list is hidden and the empty state shown with a count of 0. The message
        // goes through errorMessages. Exactly two entries are passed on to appendAndShowMessage,
        // and any other size falls back to showMessage with an empty text.
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        routesRecyclerView.setVisibility(View.GONE);
        noRouteText.setVisibility(View.VISIBLE);
        routeAndPlaceImage.setVisibility(View.VISIBLE);
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList<String> titleMsgPair = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (titleMsgPair.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(titleMsgPair.get(0)), titleMsgPair.get(1), getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
            }
        }
        if (listener != null) {
            String routesTitle = getActivity().getString(R.string.routes_title);
            ((RouteAndPlaceActivity) listener).updateTitleBar(0);
        }

    }

    @Override
    public void onRouteLoaded(RouteDatumResponse bottomModel) {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        fetchRoutes();
    }

    @Override
    public void onRouteLoadError(String error) {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList<String> titleMsgPair = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (titleMsgPair.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(titleMsgPair.get(0)), titleMsgPair.get(1), getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), error, true, 6);
            }
        }
    }

    @Override
    public void onError(String error) {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList<String> titleMsgPair = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (titleMsgPair.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(titleMsgPair.get(0)), titleMsgPair.get(1), getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
            }
        }
    }

    @Override
    public void onComplete() {
        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
        }
        routesAdapter.items.remove(deletePosition);
        routesAdapter.notifyItemRemoved(deletePosition);
        routesAdapter.notifyDataSetChanged();
        if (routeList != null && routeList.size() > 0) {
            noRouteText.setVisibility(View.GONE);
            routeAndPlaceImage.setVisibility(View.GONE);
            routesRecyclerView.setVisibility(View.VISIBLE);
            if (listener != null) {
                String routesTitle = getActivity().getString(R.string.routes_title);
                int count = routeList.size();
                ((RouteAndPlaceActivity) listener).updateTitleBar(count);
            }
        } else {
            noRouteText.setVisibility(View.VISIBLE);
            routeAndPlaceImage.setVisibility(View.VISIBLE);
            routesRecyclerView.setVisibility(View.GONE);
            if (listener != null) {
                String routesTitle = getActivity().getString(R.string.routes_title);
                ((RouteAndPlaceActivity) listener).updateTitleBar(0);
            }
        }
        // The alert is shown only while the activity is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.deleted_successfully), "", true, false, getString(R.string.ok), true);
        }

    }

    @Override
    public void onPositionChanged(int position) {
        // The sheet reports back through this static field, so it must be set before the sheet is
        // shown; clearing actionListener makes it report to routes only.
        RoutesAndPlaceMenuBottomSheet.sharedListener = RoutesFragment.this;
        RoutesAndPlaceMenuBottomSheet addBottomSheet = new RoutesAndPlaceMenuBottomSheet();
        addBottomSheet.actionListener = null;
        Bundle bundle = new Bundle();
        bundle.putParcelable("Route", (Parcelable) routeList.get(position));
        bundle.putString("page", "save_route");
        addBottomSheet.setArguments(bundle);
        addBottomSheet.show(getFragmentManager(), "RoutePlace");
    }

    @Override
    public void onRouteRequestSent(TripUpdateRequest request) {

    }


}
