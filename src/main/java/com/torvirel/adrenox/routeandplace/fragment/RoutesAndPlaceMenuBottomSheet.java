/*
 * Shows a bottom-sheet menu for a route or place passed in the arguments. It builds the menu items
 * from the "page" argument and lists them through MultiViewTypeAdapter, handing the sheet itself
 * to the adapter. The sheet expands when it starts. A menu selection is forwarded to the static
 * sharedListener, which callers must assign before showing the sheet; share responses and failures
 * go to actionListener. Because sharedListener is static, every open sheet reports to whichever
 * caller assigned it last.
 */
package com.torvirel.adrenox.routeandplace.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.journeyplanner.interfaces.DateListCallback;
import com.torvirel.adrenox.pushtocar.interfaces.ErrorResponseCallback;
import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;
import com.torvirel.adrenox.pushtocar.viewmodel.PushToCarViewModel;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.callbacks.ShareResultCallback;
import com.torvirel.adrenox.routeandplace.request.MenuItem;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routedeviation.model.RouteDeviationTrip;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class RoutesAndPlaceMenuBottomSheet extends BottomSheetDialogFragment implements ErrorResponseCallback, RouteActionCallback {
    public DateList route;
    public RecyclerView menuList;
    public ArrayList menuItems;
    public String page;
    public ProgressDialogCallback progressDialog;
    public PushToCarViewModel viewModel;
    public DateList place;
    public ShareResultCallback actionListener;

    public static DateListCallback sharedListener;
    public BottomSheetBehavior behavior;

    public RoutesAndPlaceMenuBottomSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_routes_and_place_menu_bottom_sheet, null);
        dialog.setContentView(contentView);
        // setContentView must come first, because the behavior is taken from the content view's
        // parent, which the dialog supplies only once content is set.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());

        // "Route" and "Place" are read only when present, so either can stay null; page is null
        // when the argument is absent.
        if (getArguments() != null) {
            if (getArguments().containsKey("Route"))
                route = getArguments().getParcelable("Route");
            if (getArguments().containsKey("Place"))
                place = getArguments().getParcelable("Place");
            page = getArguments().getString("page");
        }

        //initialize the list
        menuItems = new ArrayList();

        //Initialize Menu Item
        if (!TextUtils.isEmpty(page) && (page.equals("tbt") || page.equals("save_route") || page.equals("save_place")))
        {
            // For page "tbt", "save_route" or "save_place" the menu has three entries (show in
            // map, edit, share); any other or empty page gets only share.
            menuItems.add(new MenuItem(getString(R.string.show_in_map), R.drawable.ic_show_on_map_30_30));
            menuItems.add(new MenuItem(getString(R.string.menu_item_edit), R.drawable.ic_edit_30));
        }

        menuItems.add(new MenuItem(getString(R.string.menu_share), R.drawable.ic_share_30));

        viewModel = (PushToCarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PushToCarViewModel.class);
        menuList = contentView.findViewById(R.id.rv_static_contact_list);
        progressDialog = ProgressDialogCallback.getInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        menuList.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(menuList);
        menuList.setHasFixedSize(true);
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(8);
        adapter.source = menuItems;
        // The sheet itself is handed to the adapter through this field.
        adapter.items = this;
        menuList.setAdapter(adapter);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior was set in onCreateDialog, which runs before onStart, so it is non-null here.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onRouteRequestSent(TripUpdateRequest routeRequest) {

    }

    @Override
    public void onRequestSent(RoutePointRequest routeRequest) {

    }

    @Override
    public void onFailure(String msg) {
        // actionListener must be assigned before the sheet is shown, as PlacesFragment does, or
        // this call has no target.
        actionListener.onMessage(msg);
    }

    @Override
    public void onResponse(SelfDataResponse response) {
        // The sheet is hidden before the share result is passed on.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        actionListener.onShareResult(response);
    }

    @Override
    public void onDateListSelected(String type, DateList route) {
        // Passes the chosen action type and item on unchanged; for places, PlacesFragment treats
        // the type as either "Set Address" or the new name.
        sharedListener.onDateListResult(type, route);
    }

    @Override
    public void onDeviationModelReceived(RouteDeviationTrip deviationModel) {

    }
}
