/*
 * Shows a bottom sheet for sharing a saved route or place. onCreateDialog inflates the layout,
 * gets a ShareLocationViewModel and the progress dialog, reads the "Route", "Place" and "page"
 * arguments and wires the click listeners, and onStart then expands the sheet. BlueSense taps open
 * ShareToMahindraContactActivity with the route or place, while mail, message and WhatsApp taps
 * call shareRoute or sharePlace according to shareType. Those build a request with coordinates cut
 * to five decimals, show progress and send it through the view model with this fragment as the
 * callback. The four result callbacks hide the sheet, dismiss progress and report to listener,
 * which the caller must assign before any result arrives because it is called without a null
 * check.
 */
package com.torvirel.adrenox.pushtocar.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.routeandplace.callbacks.ShareResultCallback;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.sharecarlocation.activity.ShareToMahindraContactActivity;
import com.torvirel.adrenox.sharecarlocation.interfaces.RouteShareCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareStatusCallback;
import com.torvirel.adrenox.sharecarlocation.models.LocationShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.RouteShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.ShareResponse;
import com.torvirel.adrenox.sharecarlocation.viewmodel.ShareLocationViewModel;
import com.torvirel.adrenox.tbtnavigation.model.ShareRouteResponse;
import com.torvirel.bluesensepluscv.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareRoutePlaceBottomsheet extends BottomSheetDialogFragment implements View.OnClickListener, RouteShareCallback, ShareStatusCallback {
    /**
     * Set only from the "Route" argument; shareRoute reads its getLatitudeLongitudes string, so a
     * route share needs this non-null.
     */
    public DateList route;
    /**
     * Set only from the "Place" argument; sharePlace reads getCoordinates without a null check.
     */
    public DateList place;
    public ShareLocationViewModel shareViewModel;
    public BottomSheetBehavior bottomSheetBehavior;
    public ProgressDialogCallback progressDialog;
    /**
     * Last share link received; onRouteResult keeps the earlier value, null on a first share, when
     * a response has no URL.
     */
    public String shareUrl;
    public ShareResultCallback listener;
    /**
     * Taken from the "page" argument; only "save_route" and "save_place" make the link buttons
     * send a request, and without the argument it stays "".
     */
    public String shareType = "";
    /**
     * "#.#####" rounds to at most five decimals and drops trailing zeros, e.g. 18.5204303 becomes
     * "18.52043" and 73.8500 becomes "73.85"; the US symbols keep '.' as the decimal separator on
     * any device locale.
     */
    public final DecimalFormat coordinateFormat = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.US));

    public ShareRoutePlaceBottomsheet() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set here, before onCreateDialog builds the dialog that uses it; 0 is
        // DialogFragment.STYLE_NORMAL.
        this.setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        @SuppressLint("InflateParams")
        View bottomSheetView = View.inflate(this.getContext(), R.layout.fragment_share_route_place_bottomsheet, null);
        this.shareViewModel = (new androidx.lifecycle.ViewModelProvider(this)).get(ShareLocationViewModel.class);
        this.progressDialog = ProgressDialogCallback.getInstance();
        bottomSheetDialog.setContentView(bottomSheetView);
        // setContentView has to run first, since it gives bottomSheetView the parent whose
        // BottomSheetBehavior is read here.
        this.bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        // Arguments are optional and each key is read only when present, so a missing key leaves
        // route, place or shareType at its default.
        if (this.getArguments() != null) {
            if (this.getArguments().containsKey("Route")) {
                this.route = this.getArguments().getParcelable("Route");
            }

            if (this.getArguments().containsKey("Place")) {
                this.place = this.getArguments().getParcelable("Place");
            }

            if (this.getArguments().containsKey("page")) {
                this.shareType = this.getArguments().getString("page");
            }
        }

        // The two images and two texts below all belong to the BlueSense option and share one
        // branch in onClick.
        ImageView blueSenseUsersImage = bottomSheetView.findViewById(R.id.iv_blue_sense_users);
        ImageView blueSenseUsersImageArrow = bottomSheetView.findViewById(R.id.imageView22);
        TextView blueSenseUsersText = bottomSheetView.findViewById(R.id.tv_static_bluesense_text);
        TextView blueSenseUsersTextDescription = bottomSheetView.findViewById(R.id.tv_static_bluesense_text_description);
        LinearLayout messageShare = bottomSheetView.findViewById(R.id.iv_message_share);
        LinearLayout mailShare = bottomSheetView.findViewById(R.id.iv_mail_share);
        LinearLayout whatsAppShare = bottomSheetView.findViewById(R.id.iv_whatsapp_share);
        blueSenseUsersText.setOnClickListener(this);
        blueSenseUsersTextDescription.setOnClickListener(this);
        blueSenseUsersImage.setOnClickListener(this);
        blueSenseUsersImageArrow.setOnClickListener(this);
        messageShare.setOnClickListener(this);
        mailShare.setOnClickListener(this);
        whatsAppShare.setOnClickListener(this);
        return bottomSheetDialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The sheet opens fully. bottomSheetBehavior is already set because onCreateDialog runs
        // before onStart.
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Every handled tap hides the sheet before acting, so the sheet is already gone when the
     * contact screen opens or the progress dialog appears.
     */
    @Override
    public final void onClick(@NonNull View view) {
        // The four BlueSense views all open contact sharing. The other three request a share link.
        // If shareType is neither "save_route" nor "save_place", they only hide the sheet.
        switch (view.getId()) {
            case R.id.imageView22:
            case R.id.iv_blue_sense_users:
            case R.id.tv_static_bluesense_text:
            case R.id.tv_static_bluesense_text_description:
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                Intent intent = new Intent(this.getActivity(), ShareToMahindraContactActivity.class);
                // Only non-null extras are added, so the contact activity sees the key missing
                // rather than a null value.
                if (this.route != null) {
                    intent.putExtra("Route", this.route);
                }

                if (this.place != null) {
                    intent.putExtra("Place", this.place);
                }

                // shareType is always passed and may be "".
                intent.putExtra("share", this.shareType);
                this.startActivity(intent);
                break;
            case R.id.iv_mail_share:
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (!TextUtils.isEmpty(this.shareType) && this.shareType.equals("save_route")) {
                    this.shareRoute("gmail");
                } else if (!TextUtils.isEmpty(this.shareType) && this.shareType.equals("save_place")) {
                    this.sharePlace("gmail");
                }
                break;
            case R.id.iv_message_share:
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (!TextUtils.isEmpty(this.shareType) && this.shareType.equals("save_route")) {
                    this.shareRoute("sms");
                } else if (!TextUtils.isEmpty(this.shareType) && this.shareType.equals("save_place")) {
                    this.sharePlace("sms");
                }
                break;
            case R.id.iv_whatsapp_share:
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (!TextUtils.isEmpty(this.shareType) && this.shareType.equals("save_route")) {
                    this.shareRoute("whats_app");
                } else if (!TextUtils.isEmpty(this.shareType) && this.shareType.equals("save_place")) {
                    this.sharePlace("whats_app");
                }

                break;
            default:
                break;
        }

    }

    public final void shareRoute(String shareVia) {
        if (this.getActivity() != null) {
            this.getString(R.string.please_wait);
            this.progressDialog.showCircularProgress(this.getActivity());
        }

        RouteShareRequest shareRequest = new RouteShareRequest();
        JSONObject jsonObject1;
        // The string must parse as JSON once its keys are quoted; a missing key "1" or "3" throws
        // JSONException, which skips the rest of the coordinate setup.
        try {
            // Quote the numeric keys so the string parses as JSON
            String latLonString = route.getLatitudeLongitudes().replace("1:", " \"1\" :")
                    .replace("3:", " \"3\" :")
                    .replace("2:", " \"2\" :");
            jsonObject1 = new JSONObject(latLonString);
            String startPointLatLon = jsonObject1.getString("1");
            String stopPointLatLon = jsonObject1.getString("3");
            String wayPointsLatLon = "";
            if (jsonObject1.has("2")) {
                // Key "2" is optional; stripping the brackets leaves a flat list, e.g.
                // "[18.1,73.2,18.3,73.4]" becomes "18.1,73.2,18.3,73.4".
                wayPointsLatLon = jsonObject1.getString("2").replace("[", "")
                        .replace("]", "");
            }

            // Each endpoint value must contain a comma; without one, indexOf returns -1 and
            // substring throws StringIndexOutOfBoundsException, which the JSONException catch does
            // not handle.
            shareRequest.startlat = this.coordinateFormat.format(Double.parseDouble(startPointLatLon.substring(0, startPointLatLon.indexOf(","))));
            shareRequest.startlon = this.coordinateFormat.format(Double.parseDouble(startPointLatLon.substring(startPointLatLon.indexOf(",") + 1)));
            shareRequest.endlat = this.coordinateFormat.format(Double.parseDouble(stopPointLatLon.substring(0, stopPointLatLon.indexOf(","))));
            shareRequest.endlon = this.coordinateFormat.format(Double.parseDouble(stopPointLatLon.substring(stopPointLatLon.indexOf(",") + 1)));
            StringBuilder wayPointLatLongBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(wayPointsLatLon)) {
                String[] wayPointArray = wayPointsLatLon.split(",");
                // Values are taken in pairs (i, i + 1) as latitude and longitude, so the list must
                // have an even count or wayPointArray[i + 1] throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < wayPointArray.length; i += 2) {
                    // The first pair starts the builder and each later pair is prefixed with ';',
                    // so the example list gives "18.1,73.2;18.3,73.4".
                    if (i == 0) {
                        wayPointLatLongBuilder = new StringBuilder(this.coordinateFormat.format(Double.parseDouble(wayPointArray[i])) + "," + this.coordinateFormat.format(Double.parseDouble(wayPointArray[i + 1])));
                    } else {
                        wayPointLatLongBuilder.append(";").append(this.coordinateFormat.format(Double.parseDouble(wayPointArray[i]))).append(",").append(this.coordinateFormat.format(Double.parseDouble(wayPointArray[i + 1])));
                    }
                }
            }

            // Without way points this stays "".
            shareRequest.way_points = wayPointLatLongBuilder.toString();
        } catch (JSONException e) {
            // The request is still sent, without coordinates
        }

        // The outcome arrives through onRouteResult or onRouteError, with shareVia handed back so
        // the result can pick the channel.
        this.shareViewModel.requestRouteShare(shareRequest, this, shareVia);
    }

    /**
     * Expects place.getCoordinates() to be "lat,lon"; with fewer than two comma-separated parts,
     * splitLatLongs[1] throws ArrayIndexOutOfBoundsException.
     */
    public final void sharePlace(String shareVia) {
        LocationShareRequest locationShareRequest = new LocationShareRequest();
        String[] splitLatLongs = this.place.getCoordinates().split(",");
        locationShareRequest.vin = MahindraApplication.getInstance().refreshTokenCache;
        if (splitLatLongs[0] != null && splitLatLongs[1] != null) {
            locationShareRequest.lat = this.coordinateFormat.format(Double.parseDouble(splitLatLongs[0]));
            locationShareRequest.lon = this.coordinateFormat.format(Double.parseDouble(splitLatLongs[1]));
        } else {
            locationShareRequest.lat = splitLatLongs[0];
            locationShareRequest.lon = splitLatLongs[1];
        }

        // Unlike shareRoute, progress is shown only after the request is built, so a coordinate
        // parse failure above throws before any progress dialog appears.
        if (this.getActivity() != null) {
            this.getString(R.string.please_wait);
            this.progressDialog.showCircularProgress(this.getActivity());
        }

        // The outcome arrives through onShareResult or onShareFailed.
        this.shareViewModel.shareLocationWithResult(locationShareRequest, this, shareVia);
    }

    @Override
    public final void onShareResult(@NonNull ShareResponse response, @NonNull String shareVia) {
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.shareUrl = response.url.url;
        // The showing check keeps a dialog that is not on screen from being dismissed.
        if (this.progressDialog != null && this.progressDialog.showing) {
            this.progressDialog.dismissCircularProgress();
        }

        if (shareVia.equalsIgnoreCase("whats_app")) {
            this.listener.onResultCode(1, this.shareUrl, "place");
        } else if (shareVia.equalsIgnoreCase("gmail")) {
            this.listener.onResultCode(2, this.shareUrl, "place");
        } else if (shareVia.equalsIgnoreCase("sms")) {
            this.listener.onResultCode(3, this.shareUrl, "place");
        }

    }

    @Override
    public final void onShareFailed(@NonNull String message) {
        if (this.progressDialog != null && this.progressDialog.showing) {
            this.progressDialog.dismissCircularProgress();
        }

        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.listener.onMessage(message);
    }

    @Override
    public final void onRouteResult(@NonNull ShareRouteResponse response, @NonNull String shareVia) {
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Each link in the chain is checked, so a response without a usable URL leaves shareUrl
        // unchanged, and the listener is still called with that older value.
        if (response != null && response.getDataModel() != null && !TextUtils.isEmpty(response.getDataModel().getUrl())) {
            this.shareUrl = response.getDataModel().getUrl();
        }

        if (this.progressDialog != null && this.progressDialog.showing) {
            this.progressDialog.dismissCircularProgress();
        }

        // Same channel codes as onShareResult, tagged "route" instead of "place".
        if (shareVia.equalsIgnoreCase("whats_app")) {
            this.listener.onResultCode(1, this.shareUrl, "route");
        } else if (shareVia.equalsIgnoreCase("gmail")) {
            this.listener.onResultCode(2, this.shareUrl, "route");
        } else if (shareVia.equalsIgnoreCase("sms")) {
            this.listener.onResultCode(3, this.shareUrl, "route");
        }

    }

    @Override
    public final void onRouteError(@NonNull String message) {
        if (this.progressDialog != null && this.progressDialog.showing) {
            this.progressDialog.dismissCircularProgress();
        }

        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.listener.onMessage(message);
    }
}
