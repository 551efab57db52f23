/*
 * Shows a bottom sheet where the user renames the start and end of one saved trip and sends the
 * change to the server. setupDialog reads the "tripData" argument, inflates the sheet, splits the
 * trip and points names on "@" to fill the inputs and labels, and wires the save button. onClick
 * checks both inputs, shows the progress indicator and passes a TripUpdateRequest to the view
 * model with this fragment as callback. onSuccess3 then hides the sheet, asks the host activity to
 * reload its deviation data and shows a success alert, while onFailure2 shows the error. The view
 * model comes from onCreate and the inputs and progress indicator from setupDialog, so both must
 * have run before save is clicked.
 */
package com.torvirel.adrenox.routedeviation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cashfree.pg.ui.hidden.seamless.dialog.HiddenSheetDismissCallback;
import com.google.android.gms.internal.vision.ViewHelpers;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteDetailCallback;
import com.torvirel.adrenox.routeandplace.request.TripUpdateRequest;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.adrenox.routedeviation.RouteDeviationContract;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationActivity;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class EditRoutesAndPlacesFragment extends BottomSheetDialogFragment implements View.OnClickListener, RouteBaseCallback, CompoundButton.OnCheckedChangeListener, RouteDetailCallback {

    /**
     * Set in onAttach only when the host implements RouteDeviationContract, otherwise null, and
     * onSuccess3 then skips the reload; onSuccess3 casts it to RouteDeviationActivity.
     */
    public RouteDeviationContract routeDeviationCallbacks;

    public TextView startLocationDetails;

    public EditText startLocationInput;

    public TextView endLocationDetails;

    public EditText endLocationInput;

    public ProgressDialogCallback loadingIndicator;

    /**
     * Parcelable read from the "tripData" argument in setupDialog; onClick reads its fields
     * without a null check, so the argument must be present before save is clicked.
     */
    public Datum tripData;

    public RouteAndPlaceViewModel viewModel;

    /**
     * Read from the CoordinatorLayout params of the sheet's container and kept as the general
     * Behavior type, so each use first checks for BottomSheetBehavior.
     */
    public CoordinatorLayout.Behavior bottomSheetBehavior;

    public EditRoutesAndPlacesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it implements the contract; any other host leaves the field
        // null.
        if (context instanceof RouteDeviationContract) {
            routeDeviationCallbacks = (RouteDeviationContract) context;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }

    @Override
    public void onClick(View v) {
        // Only the save button is given this listener in setupDialog, so only its id is handled.
        switch (v.getId()) {
            case R.id.button_save_route:
                // Both inputs must be non-empty; text of only spaces passes, because nothing is
                // trimmed.
                if (!startLocationInput.getText().toString().isEmpty() && !endLocationInput.getText().toString().isEmpty()) {
                    // The indicator is dismissed again in onSuccess3 or onFailure2.
                    loadingIndicator.showCircularProgress(getActivity());
                    // The route is sent again as it is, under the edited start and end names.
                    String startName = startLocationInput.getText().toString(), endName = endLocationInput.getText().toString();
                    // Everything except the names comes from tripData unchanged; the distance
                    // string goes through Double.parseDouble, so a non-numeric value throws
                    // NumberFormatException before any request is sent. The third name joins the
                    // edited names with "@", e.g. "Home" and "Office" give "Home@Office", the form
                    // setupDialog splits when the sheet is opened again.
                    viewModel.updateRoute(new TripUpdateRequest(getArguments().getString("vin"), "1", tripData.getRouteSequence(),
                            tripData.getLatitudeLongitudes(), tripData.getGeneratedRoute(), tripData.getPointsName(),
                            Double.parseDouble(tripData.getActualDistance()), 0.0, tripData.getIsAlertEnabled(),
                            startName, endName, startName + "@" + endName, tripData.getTripDetailsId()), this);
                } else {
                    // The alert is shown only while the activity is alive and the fragment is
                    // still added.
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        //show alert
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.start_and_end_location_cant_be_empty), "", false, true, getString(R.string.ok), true);                    }
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the sheet.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(RouteAndPlaceViewModel.class);
        setStyle(STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFailure2(String message) {
        // The reply can arrive after the sheet has gone, so nothing is shown unless the fragment
        // is still added to a live activity.
        if (getActivity() != null && isAdded()) {
            // Dismisses only a visible indicator, which avoids closing one that was never shown.
            if (loadingIndicator != null && loadingIndicator.showing) {
                loadingIndicator.dismissCircularProgress();
            }
            // When SharedHelpers.errorMessages gives exactly two parts, they are shown as two
            // pieces; any other count shows the raw message as it came.
            ArrayList<String> errorMessages = SharedHelpers.errorMessages(message);
            if (errorMessages.size() == 2) {
                ViewHelpers.appendAndShowMessage(new StringBuilder().append(errorMessages.get(0)),
                        errorMessages.get(1),
                        getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), message, true, 6);
            }
        }
    }

    @Override
    public void onRouteLoaded(RouteDatumResponse RouteDatumResponse) {

    }

    @Override
    public void onRouteLoadError(String errorMessage) {

    }

    @Override
    public void onSuccess3(RouteDatumResponse routeDatumResponse) {
        // The sheet is hidden first, so the reload and the alert appear behind a closed sheet.
        if (bottomSheetBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) bottomSheetBehavior).setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (getActivity() != null && isAdded()) {
            // The reload runs only when a host was captured in onAttach; the cast fails if that
            // host is not a RouteDeviationActivity.
            if (routeDeviationCallbacks != null) {
                startLocationInput.getText().toString();
                endLocationInput.getText().toString();
                ((RouteDeviationActivity) routeDeviationCallbacks).loadDeviationData();
            }
            if (loadingIndicator != null && loadingIndicator.showing) {
                loadingIndicator.dismissCircularProgress();
            }
            // Checked again because the alert needs an activity that is not finishing.
            if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.edited_successfully), "", true, false, "", true);
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The arguments are read here, when the dialog is built, not in onCreate.
        super.setupDialog(dialog, style);

        if (getArguments() != null) {
            tripData = getArguments().getParcelable("tripData");
            String engineUniqueKey = String.valueOf(getArguments().getSerializable("vin"));
        }

        // Inflated without a parent; setContentView then places the view inside the sheet's
        // container.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout_edit_route_fragment, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // getParent is only non-null after setContentView, so this line must stay below it.
        bottomSheetBehavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();

        // Resizes the window for the soft keyboard so the inputs stay visible while typing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        startLocationInput = contentView.findViewById(R.id.tv_route_start_loc_name);
        startLocationDetails = contentView.findViewById(R.id.tv_route_start_loc_details);
        endLocationInput = contentView.findViewById(R.id.tv_end_location_name);
        endLocationDetails = contentView.findViewById(R.id.tv_end_loc_details);
        Button saveRouteButton = contentView.findViewById(R.id.button_save_route);

        saveRouteButton.setOnClickListener(this);

        // The HiddenSheetDismissCallback is attached only when the behavior is a
        // BottomSheetBehavior.
        if (bottomSheetBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) bottomSheetBehavior).addBottomSheetCallback(new HiddenSheetDismissCallback(this, 5));
        }

        // The trip name must look like "start@end" and the points name like
        // "startDetails@endDetails". Text before the first separator fills the start and the rest
        // fills the end, e.g. "Pune@Mumbai" gives "Pune" and "Mumbai". Without the separator,
        // indexOf returns -1 and substring(0, -1) throws.
        if(tripData!=null){
            // Only the first "@" splits the name, so "A@B@C" gives start "A" and end "B@C"; both
            // parts go through CommonHelper.capitalize.
            startLocationInput.setText(CommonHelper.capitalize(tripData.getTripName().substring(0, tripData.getTripName().indexOf("@"))));
            endLocationInput.setText(CommonHelper.capitalize(tripData.getTripName().substring(tripData.getTripName().indexOf("@")+1)));
            startLocationDetails.setText(CommonHelper.capitalize(tripData.getPointsName().substring(0, tripData.getPointsName().indexOf("@"))));
            endLocationDetails.setText(CommonHelper.capitalize(tripData.getPointsName().substring(tripData.getPointsName().indexOf("@")+1)));
            }

        // onClick and the result callbacks use this indicator, so the save path needs setupDialog
        // to have run.
        loadingIndicator = ProgressDialogCallback.getInstance();
    }
}
