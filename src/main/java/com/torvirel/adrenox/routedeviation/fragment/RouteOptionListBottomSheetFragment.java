/*
 * Shows a full-height bottom sheet listing saved routes that lack a complete schedule, with a
 * button to add another route. onCreate reads the "saved_routes" and "vin" arguments, and
 * onCreateDialog inflates the view, sizes it, filters the routes into an adapter and enables or
 * disables the add button. The behavior captured in onCreateDialog is used by onStart to expand
 * the sheet and by onClick to hide it after launching the navigation screen in save mode.
 */
package com.torvirel.adrenox.routedeviation.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationNavigationActivity;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class RouteOptionListBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener{

    /**
     * Raw list of Datum read from "saved_routes"; it stays null when there are no arguments, which
     * onCreateDialog treats like an empty list.
     */
    public ArrayList savedRoutes;
    /**
     * Rebuilt on each onCreateDialog and handed to the adapter as its items.
     */
    public ArrayList filteredRoutes;
    public RecyclerView recyclerView;
    public String uniqueKey;
    public Group titleGroup;
    public TextView noRouteMessage;
    public Button addRouteButton;
    /**
     * Assigned at the end of onCreateDialog; onStart and onClick both use it without a null check.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            savedRoutes = getArguments().getParcelableArrayList("saved_routes");
            uniqueKey = getArguments().getString("vin");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_fragment_route_option_list,
                null);
        titleGroup = view.findViewById(R.id.group_route_title);
        noRouteMessage = view.findViewById(R.id.tv_msg_no_route_found);
        // Kept invisible unless there are no saved routes, and not gone, so it still takes its
        // space in the layout.
        noRouteMessage.setVisibility(View.INVISIBLE);

        addRouteButton = view.findViewById(R.id.btnAddRoute);
        addRouteButton.setOnClickListener(this);

        //Leave 24% of the screen height uncovered

        LinearLayout root = view.findViewById(R.id.root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
        // Integer arithmetic on the full display height, e.g. 2000 px gives 2000*24/100 = 480, so
        // the root gets 1520 px.
        int height = (Resources.getSystem().getDisplayMetrics().heightPixels*24)/100;
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels-height ;
        root.setLayoutParams(params);

        recyclerView = view.findViewById(R.id.recyclerView_route_option_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // A null or empty list shows the empty message in place of the title and list.
        if (savedRoutes!=null && savedRoutes.size()>0){
            filteredRoutes = new ArrayList();
            titleGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i <savedRoutes.size() ; i++) {
              // A route is kept when its scheduled start time is null or empty, or else when its
              // end time is; only routes with both times set are left out.
              if(((Datum)savedRoutes.get(i)).getTripScheduledStartTime()==null || ((Datum)savedRoutes.get(i)).getTripScheduledStartTime().equals(""))
                    filteredRoutes.add((Datum)savedRoutes.get(i));
              else if (((Datum)savedRoutes.get(i)).getTripScheduledEndTime()==null || ((Datum)savedRoutes.get(i)).getTripScheduledEndTime().equals(""))
                    filteredRoutes.add((Datum)savedRoutes.get(i));

            }

            // The adapter receives this fragment as its source and the filtered routes as its
            // items.
            MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(9);
            adapter.source = this;
            adapter.items = filteredRoutes;
            recyclerView.setAdapter(adapter);
        }
        else
        {
            titleGroup.setVisibility(View.INVISIBLE);
            noRouteMessage.setVisibility(View.VISIBLE);
        }

        // The count uses all saved routes, not the filtered ones: 8 or more disables the button
        // and dims it to half opacity, 7 keeps it enabled.
        if(savedRoutes!=null && savedRoutes.size()>7){
            addRouteButton.setEnabled(false);
            addRouteButton.setAlpha(0.5f);
        }
        else {
            addRouteButton.setEnabled(true);
            addRouteButton.setAlpha(1f);
        }

        // getParent only returns the sheet's container after setContentView, and
        // BottomSheetBehavior.from below needs that container.
        dialog.setContentView(view);

        //initilize behaviour
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnAddRoute:
                // Starts the navigation screen with the "vin" argument and type "save".
                Intent intent = new Intent(getActivity(), RouteDeviationNavigationActivity.class);
                intent.putExtra("vin",uniqueKey);
                intent.putExtra("type","save");
                startActivity(intent);
                // The sheet is hidden after the new screen starts.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expands the sheet on each start so the tall list opens fully.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
