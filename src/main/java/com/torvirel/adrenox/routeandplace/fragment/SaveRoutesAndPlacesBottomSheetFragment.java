/*
 * Bottom sheet that names a place or a route's start and end, or renames a "tbt" place; the "page"
 * argument ("places", "routes" or "tbt") picks which. onCreate reads the arguments and the request
 * or place for that page. setupDialog inflates the layout and fills it for that page. onClick
 * checks the name fields, hides the sheet and hands the result to callback. The page value decides
 * which of placeRequest, routeRequest or tbtPlace gets set, and setupDialog and onClick read only
 * that one.
 */
package com.torvirel.adrenox.routeandplace.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.routeandplace.callbacks.RouteActionCallback;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.bluesensepluscv.R;

public class SaveRoutesAndPlacesBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Applied to both name fields together with a 50-character limit; because it is static, every
     * instance shares the same filter object.
     */
    public static final InputCharFilter NAME_FILTER = new InputCharFilter(7);
    public EditText startLocationEdit, endLocationEdit;
    public TextView startDetailsText, endDetailsText, headerText;
    /**
     * pageType picks the layout branch; saveMode picks only the header, and any value other than
     * "save" gives the edit title.
     */
    public String pageType, saveMode;
    public View sheetView;
    /**
     * Behavior of the sheet's CoordinatorLayout container; every use first checks that it is a
     * BottomSheetBehavior.
     */
    public CoordinatorLayout.Behavior bottomSheetBehavior;
    public TripUpdateRequest routeRequest;
    public RoutePointRequest placeRequest;
    public ImageView pinIcon, logoImage, startIcon;
    public View divider;
    public DateList tbtPlace;
    /**
     * Given at construction; every confirmed save goes through it. A sheet that the fragment
     * manager restores (after rotation) takes its host instead.
     */
    public RouteActionCallback callback;

    /**
     * Lets the fragment manager recreate the sheet; such an instance has no callback until
     * onAttach takes it from the host.
     */
    public SaveRoutesAndPlacesBottomSheetFragment() {
    }

    public SaveRoutesAndPlacesBottomSheetFragment(RouteActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A callback given at construction wins; the host is used only when none was given and the
        // host implements RouteActionCallback, otherwise callback stays null.
        if (callback == null && context instanceof RouteActionCallback)
            callback = (RouteActionCallback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Only the request for the chosen page is read, so routeRequest stays null for "places"
        // and the reverse. A "tbt" sheet without a "Place" argument leaves tbtPlace null.
        if (getArguments() != null) {
            pageType = getArguments().getString("page");
            saveMode = getArguments().getString("type");
            if ("places".equals(pageType)) {
                placeRequest = (RoutePointRequest) getArguments().getSerializable("request");
            } else if ("routes".equals(pageType)) {
                routeRequest = (TripUpdateRequest) getArguments().getSerializable("request");
            } else if ("tbt".equals(pageType)) {
                if (getArguments().containsKey("Place"))
                    tbtPlace = getArguments().getParcelable("Place");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the default view, because the content is set in setupDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout_save_route_fragment, null);
        dialog.setContentView(sheetView);
        dialog.setCanceledOnTouchOutside(true);

        // The behavior is read from the parent of the inflated view, so this must run after
        // setContentView has placed the view inside the sheet container.
        bottomSheetBehavior = ((CoordinatorLayout.LayoutParams) ((View) sheetView.getParent()).getLayoutParams()).getBehavior();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This second call replaces the mode set just above, so the window pans rather than
        // resizes when the keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        startLocationEdit = sheetView.findViewById(R.id.tv_route_start_loc_name);
        endLocationEdit = sheetView.findViewById(R.id.tv_end_location_name);
        startDetailsText = sheetView.findViewById(R.id.tv_route_start_loc_details);
        endDetailsText = sheetView.findViewById(R.id.tv_end_loc_details);
        headerText = sheetView.findViewById(R.id.tv_save_route_header);
        logoImage = sheetView.findViewById(R.id.iv_save_route_logo);
        pinIcon = sheetView.findViewById(R.id.imageView9);
        startLocationEdit.setFilters(new InputFilter[]{NAME_FILTER, new InputFilter.LengthFilter(50)});
        endLocationEdit.setFilters(new InputFilter[]{NAME_FILTER, new InputFilter.LengthFilter(50)});
        divider = sheetView.findViewById(R.id.view2);
        startIcon = sheetView.findViewById(R.id.imageView4);
        Button saveRouteButton = sheetView.findViewById(R.id.button_save_route);
        saveRouteButton.setOnClickListener(this);
        //Set callback
        if (bottomSheetBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) bottomSheetBehavior).addBottomSheetCallback(new com.cashfree.pg.ui.hidden.seamless.dialog.HiddenSheetDismissCallback(this, 3));
        }
        // For a place, the start row is hidden, the points name becomes the detail text, and an
        // existing location name pre-fills the editable field.
        if ("places".equals(pageType)) {
            startLocationEdit.setVisibility(View.GONE);
            startDetailsText.setVisibility(View.GONE);
            divider.setVisibility(View.INVISIBLE);
            startIcon.setVisibility(View.GONE);
            endDetailsText.setText(placeRequest.getPointsName());
            if (!TextUtils.isEmpty(placeRequest.getLocationName()))
                endLocationEdit.setText(placeRequest.getLocationName());
            if ("save".equals(saveMode)) {
                headerText.setText(getString(R.string.text_str_save_place_title));
            } else headerText.setText(getString(R.string.text_str_edit_place_title));
            logoImage.setImageResource(2131233364);
            pinIcon.setImageResource(R.drawable.ic_source_16);
        } else if ("routes".equals(pageType)) {
            pinIcon.setImageResource(R.drawable.ic_dest_16);
            String locations = routeRequest.getPointsName();
            logoImage.setImageResource(2131232743);
            // Points names are split on "@". One part fills only the start detail; two or more
            // fill start and end from the first two parts, e.g. "Pune@Mumbai" shows Pune at the
            // start and Mumbai at the end.
            String[] locationList = locations.split("@");
            if (locationList.length == 1) startDetailsText.setText(locationList[0]);
            else if (locationList.length > 1) {
                endDetailsText.setText(locationList[1]);
                startDetailsText.setText(locationList[0]);
            }
            if (!TextUtils.isEmpty(routeRequest.getStartLocName()))
                startLocationEdit.setText(routeRequest.getStartLocName());
            if (!TextUtils.isEmpty(routeRequest.getEndLocName()))
                endLocationEdit.setText(routeRequest.getEndLocName());
            if ("save".equals(saveMode)) {
                headerText.setText(getString(R.string.text_str_save_route_title));
            } else headerText.setText(getString(R.string.text_str_edit_route_title));
        } else if ("tbt".equals(pageType)) {
            // The "tbt" page hides the start row and the logo, and shows the place's points name
            // with its current location name ready to edit.
            startLocationEdit.setVisibility(View.GONE);
            startDetailsText.setVisibility(View.GONE);
            divider.setVisibility(View.INVISIBLE);
            startIcon.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            endDetailsText.setText(tbtPlace.getPointsName());
            if (!TextUtils.isEmpty(tbtPlace.getLocationName()))
                endLocationEdit.setText(tbtPlace.getLocationName());
            headerText.setText(getString(R.string.rename_place));
            pinIcon.setImageResource(2131231652);
        }
    }

    @Override
    public void onClick(View v) {
        // Each page checks its own fields. On success the sheet is hidden and the trimmed text
        // goes to callback; on failure an alert is shown and the sheet stays open.
        if (v.getId() == R.id.button_save_route) {
            if ("places".equals(pageType)) {
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(endLocationEdit)) {
                    if (bottomSheetBehavior instanceof BottomSheetBehavior)
                        ((BottomSheetBehavior) bottomSheetBehavior).setState(BottomSheetBehavior.STATE_HIDDEN);
                    placeRequest.setLocationName(endLocationEdit.getText().toString().trim());
                    callback.onRequestSent(placeRequest);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.location_name_cant_be_empty), "", false, true, "Ok", true);
                }
            } else if ("routes".equals(pageType)) {
                // A route needs both names; the alert is shown only while the sheet is added and
                // its activity is not finishing.
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(startLocationEdit) || com.google.android.gms.internal.vision.ViewHelpers.isBlank(endLocationEdit)) {
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded())
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.start_and_end_location_cant_be_empty), "", false, true, "Ok", true);
                } else {
                    if (bottomSheetBehavior instanceof BottomSheetBehavior)
                        ((BottomSheetBehavior) bottomSheetBehavior).setState(BottomSheetBehavior.STATE_HIDDEN);
                    routeRequest.setStartLocName(startLocationEdit.getText().toString().trim());
                    routeRequest.setEndLocName(endLocationEdit.getText().toString().trim());
                    // The trip name joins the trimmed start and end names with "@", the separator
                    // RoutesFragment splits on when editing, e.g. "Home@Office".
                    routeRequest.setTripName(startLocationEdit.getText().toString().trim() + "@" + endLocationEdit.getText().toString().trim());
                    callback.onRouteRequestSent(routeRequest);

                }
            } else if ("tbt".equals(pageType)) {
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(endLocationEdit)) {
                    if (bottomSheetBehavior instanceof BottomSheetBehavior)
                        ((BottomSheetBehavior) bottomSheetBehavior).setState(BottomSheetBehavior.STATE_HIDDEN);
                    // The new name is sent along with the place instead of being written into
                    // tbtPlace.
                    callback.onDateListSelected(endLocationEdit.getText().toString().trim(), tbtPlace);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.location_name_cant_be_empty), "", false, true, "Ok", true);
                }
            }

        }

    }
}
