/*
 * Shows a bottom sheet listing route waypoints and, when the save button is pressed, packs them
 * into a trip object handed to a RouteActionCallback. onCreate reads the fragment arguments: for
 * type "edit" with page "save_routes" it keeps a saved DateList route, otherwise it takes
 * waypoints, route points, distance, time and a saved route id. setupDialog inflates the layout,
 * rebuilds the waypoints from a saved route in that edit case, and binds the same list to the
 * adapter. onClick checks that every waypoint has a name, then sends a RouteDeviationTrip for the
 * two edit pages or a TripUpdateRequest otherwise.
 */
package com.torvirel.adrenox.routeandplace.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;

public class SaveRoutesWithWayPointsBottomSheetFragments extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Waypoint items in route order: index 0 is the start, the last is the end and those between
     * are stops; onCreate may replace it from the arguments and the adapter shows this same list.
     */
    public ArrayList waypoints = new ArrayList();
    /**
     * LatLng points of the route line, flattened by joinRouteLatLngs.
     */
    public ArrayList routeLatLngs = new ArrayList();
    public Button saveButton;
    public RecyclerView waypointsList;
    public RouteActionCallback callback;
    /**
     * Only type "edit" combined with page "save_routes" or "update_routes" changes behaviour;
     * other values take the new-trip path.
     */
    public String type = "";
    public String page = "";
    /**
     * Read from the arguments; truncated to int for a RouteDeviationTrip but passed as doubles in
     * a TripUpdateRequest.
     */
    public double distance, timeValue;
    public TextView headerText;
    /**
     * Set only in the save_routes edit case, and read by setupDialog and onClick in that same
     * case.
     */
    public DateList savedRoute;
    public Bundle arguments;
    /**
     * Rebuilt on each click from the waypoint names joined by "@".
     */
    public StringBuilder waypointNames = new StringBuilder();
    public String savedRouteId;
    public View contentView;
    public CoordinatorLayout.Behavior bottomSheetBehavior;

    public SaveRoutesWithWayPointsBottomSheetFragments() {
    }

    /**
     * The no-argument constructor is what the fragment manager uses on recreation, leaving
     * callback null until onAttach fills it from the host.
     */
    public SaveRoutesWithWayPointsBottomSheetFragments(RouteActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Flattens every point into one comma list of b() then c() with no pair grouping: points
     * giving 1,2 and 3,4 produce "1,2,3,4"; a null or empty list gives an empty string.
     */
    public String joinRouteLatLngs() {
        StringBuilder stringBuilder = new StringBuilder();
        if (routeLatLngs != null) {
            for (int i = 0; i < routeLatLngs.size(); i++) {
                LatLng latLng = (LatLng) routeLatLngs.get(i);
                stringBuilder.append(latLng.b())
                        .append(",")
                        .append(latLng.c());

                // Comma only between points, so the string never ends with one.
                if (i != routeLatLngs.size() - 1) {
                    stringBuilder.append(",");
                }

            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A sheet that the fragment manager restores (after rotation) reports to its host.
        if (callback == null && context instanceof RouteActionCallback)
            callback = (RouteActionCallback) context;
    }

    @Override
    public void onClick(View v) {
        Integer bagId = 0;
        int nameCount = 0;
        // Builds waypointNames and counts non-empty names; names "A", "", "C" give "A@@C" and a
        // count of 2, which fails the check below.
        for (int i = 0; i < waypoints.size(); i++) {
            if (i == 0) {
                // Starting a new builder at index 0 drops text left from an earlier click.
                waypointNames = new StringBuilder(((Waypoint) waypoints.get(i)).getName());
            } else {
                waypointNames.append("@").append(((Waypoint) waypoints.get(i)).getName());
            }
            if (!TextUtils.isEmpty(((Waypoint) waypoints.get(i)).getName())) {
                nameCount++;
            }
        }

        // All names must be non-empty; otherwise only the message at the end is shown.
        if (nameCount == waypoints.size()) {
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(page) && type.equals("edit") && page.equals("save_routes")) {
                // Edit of a saved route: geometry, point names and alert flag come unchanged from
                // savedRoute, and getActualDistance must hold a plain integer string because
                // Integer.parseInt throws on anything else.
                callback.onDeviationModelReceived(new RouteDeviationTrip(
                                MahindraApplication.getInstance().refreshTokenCache,
                                "1",
                                savedRoute.getLatitudeLongitudes(),
                                savedRoute.getGeneratedRoute(),
                                savedRoute.getPointsName(),
                                Integer.valueOf(Integer.parseInt(savedRoute.getActualDistance())),
                                bagId,
                                savedRoute.getIsAlertEnabled(),
                                ((Waypoint) waypoints.get(0)).getName(),
                                ((Waypoint) waypoints.get(waypoints.size() - 1)).getName(),
                                waypointNames.toString(),
                                savedRoute.getTripDetailsId(),
                                true
                        )
                );
            } else {
                // Start and end are each a quoted "latitude,longitude" pair.
                String startPoint = "\"" + ((Waypoint) waypoints.get(0)).getLatitude() + "," + ((Waypoint) waypoints.get(0)).getLongitude() + "\"";
                String endPoint = "\"" + ((Waypoint) waypoints.get(waypoints.size() - 1)).getLatitude() + "," + ((Waypoint) waypoints.get(waypoints.size() - 1)).getLongitude() + "\"";

                String s = "";
                // Joins only the stops between start and end: stops (1,2) and (3,4) give "[1,2"
                // then "[1,2],[3,4".
                for (int i = 1; i < waypoints.size() - 1; i++) {
                    s = s + (s.equals("") ? "" : "],") + "[" + ((Waypoint) waypoints.get(i)).getLatitude() + "," + ((Waypoint) waypoints.get(i)).getLongitude();
                }
                // Closes the nesting: "[1,2],[3,4" becomes "[[1,2],[3,4]]", and no stops gives
                // "[[]]".
                s = "[" + (s.isEmpty() ? "[" + s + "]" : s + "]") + "]";

                // Because every name passed the check above, this equals waypointNames.
                String names = "";
                for (int i = 0; i < waypoints.size(); i++) {
                    names = names + (names.equals("") ? "" : "@") + ((Waypoint) waypoints.get(i)).getName();
                }

                String address = "";
                for (int i = 0; i < waypoints.size(); i++) {
                    address = address + (address.equals("") ? "" : "@") + ((Waypoint) waypoints.get(i)).getAddress();
                }
                String latLngs = "";
                // Edit from the route screen: the trip carries the {1:start,2:stops,3:end} string,
                // the joined route points and the "@"-joined addresses, with savedRouteId
                // identifying the route.
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(page) && type.equals("edit") && page.equals("update_routes")) {
                    latLngs = joinRouteLatLngs();
                    // distance and timeValue are truncated here, so 12.9 becomes 12.
                    callback.onDeviationModelReceived(
                            new RouteDeviationTrip(
                                    MahindraApplication.getInstance().refreshTokenCache,
                                    "1",
                                    "{1:" + startPoint + "," + "2:" + s + "," + "3:" + endPoint + "}",
                                    (latLngs),
                                    (address),
                                    (int) (distance),
                                    (int) timeValue,
                                    bagId,
                                    ((Waypoint) waypoints.get(0)).getName(),
                                    ((Waypoint) waypoints.get(waypoints.size() - 1)).getName(),
                                    names,
                                    savedRouteId,
                                    true
                            )
                    );
                } else {
                    // Any other type and page build a new TripUpdateRequest with the fixed
                    // "sp1->ep1" value and a null final argument.
                    if (waypoints != null && waypoints.size() > 0) {
                        latLngs = joinRouteLatLngs();
                        callback.onRouteRequestSent(
                                new TripUpdateRequest(
                                        MahindraApplication.getInstance().refreshTokenCache,
                                        "1",
                                        "sp1->ep1",
                                        "{1:" + startPoint + "," + "2:" + s + "," + "3:" + endPoint + "}",
                                        latLngs,
                                        address,
                                        distance,
                                        timeValue,
                                        bagId,
                                        ((Waypoint) waypoints.get(0)).getName(),
                                        ((Waypoint) waypoints.get(waypoints.size() - 1)).getName(),
                                        names,
                                        null
                                )
                        );
                    }
                }
            }
        } else {
            // Reached when at least one waypoint name is empty.
            android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), getString(R.string.location_name_cannot_be_empty), true, 6);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, used with the custom bottom-sheet theme.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
        arguments = getArguments();
        // The bundle is kept in a field: onPause clears it and onResume fetches the arguments
        // again when it is empty.
        if (arguments != null && !arguments.isEmpty()) {
            type = arguments.getString("type");
            page = arguments.getString("page");
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(page) && type.equals("edit") && page.equals("save_routes")) {
                if (arguments.containsKey("Route")) {
                    savedRoute = arguments.getParcelable("Route");
                }
            } else {
                // Covers update_routes, non-edit types and missing values alike.
                waypoints = arguments.getParcelableArrayList("waypoints");
                routeLatLngs = arguments.getParcelableArrayList("routeLatLongList");
                distance = arguments.getDouble("distance");
                timeValue = arguments.getDouble("timeValue");
                savedRouteId = arguments.getString("saved_route_id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the default view; the sheet's content is put on the dialog in setupDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (arguments != null) {
            arguments.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arguments != null && arguments.isEmpty()) {
            arguments = getArguments();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Empties outState after the superclass has written to it, so nothing saved here
            // survives recreation; a restored sheet relies on its arguments and onAttach.
            outState.clear();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent, then handed to the dialog, whose bottom-sheet container becomes
        // its parent.
        contentView = View.inflate(getContext(), R.layout.bottom_sheet_layout_save_waypoints_route_fragment, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        headerText = dialog.findViewById(R.id.tv_save_route_header);

        // The parent's CoordinatorLayout params carry the sheet behavior, kept in
        // bottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        bottomSheetBehavior = behavior;
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This call replaces the previous one, so ADJUST_PAN is the mode in effect.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        waypointsList = contentView.findViewById(R.id.save_waypoints_listview);
        saveButton = contentView.findViewById(R.id.button_save_route);

        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(page) && type.equals("edit") && page.equals("save_routes")) {
            saveButton.setText(getResources().getString(R.string.save));
            headerText.setText(requireActivity().getString(R.string.edit_route));
            // split1[i] and split[i] are paired by index; pointsName needs at least as many "@"
            // parts as tripName, or split[i] throws ArrayIndexOutOfBoundsException; both
            // coordinates are 0.
            String[] split = savedRoute.getPointsName().split("@");
            String[] split1 = savedRoute.getTripName().split("@");
            if (split1 != null) {
                for (int i = 0; i < split1.length; i++) {
                    waypoints.add(new Waypoint(0, 0, split1[i], split[i]));
                }
            }
        }

        // update_routes only relabels the button and header; its waypoints already came from the
        // arguments.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(page) && type.equals("edit") && page.equals("update_routes")) {
            saveButton.setText(getResources().getString(R.string.save));
            headerText.setText(requireActivity().getString(R.string.edit_route));
        }

        saveButton.setOnClickListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(2);
        // The adapter holds the same list object, so onClick reads exactly the items the list
        // shows.
        adapter.items = waypoints;
        waypointsList.setAdapter(adapter);
        waypointsList.setLayoutManager(layoutManager);

        // The behavior is cast only after the instanceof check; the local variable of the same
        // name hides the field.
        if (bottomSheetBehavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.addBottomSheetCallback(new com.cashfree.pg.ui.hidden.seamless.dialog.HiddenSheetDismissCallback(this, 4));
        }
    }


}
