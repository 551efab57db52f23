/*
 * Handles the reply to a shared-location lookup. On success it copies the shared route or place
 * into fields of SOSEcallPushToCarAlertDialogActivity and opens a non-cancelable dialog with the
 * sender's name and picture, the location names and four action controls. The listener is cast to
 * that activity in every branch, so any other PushToCarMarker causes a ClassCastException. Errors
 * use the same status mapping as ContactsCallback and are shown through showErrorMessage. The
 * profile picture goes into the static UserRoleHelpers.profileBitmap, which any other reader of
 * that field also sees.
 */
package com.torvirel.adrenox.pushtocar.request;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.BackKeyListener;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarMarker;
import com.torvirel.adrenox.pushtocar.model.PushToCarPoint;
import com.torvirel.adrenox.pushtocar.model.ShareToUserInfo;
import com.torvirel.adrenox.pushtocar.model.ShareToUserRouteOrPlace;
import com.torvirel.adrenox.pushtocar.response.RouteOrPlaceToUserSharedResponse;
import com.torvirel.adrenox.pushtocar.utils.PushToCarClickListener;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RouteOrPlaceCallback implements Callback<RouteOrPlaceToUserSharedResponse> {

    final PushToCarClient client;
    /**
     * Declared as PushToCarMarker, but every use casts it to SOSEcallPushToCarAlertDialogActivity.
     */
    final PushToCarMarker listeners;

    public RouteOrPlaceCallback(PushToCarClient pushtocarAPIClient, PushToCarMarker listener) {
        this.client = pushtocarAPIClient;
        this.listeners = listener;
    }

    @Override
    public void onFailure( Call<RouteOrPlaceToUserSharedResponse> call, Throwable throwable) {
        // IOException covers timeouts and lost connections and maps to response_timeout; anything
        // else maps to info_request_failed.
        if (throwable instanceof IOException) {
            ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(
                    MahindraApplication.appContext.getString(R.string.response_timeout));
        } else {
            ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(
                    MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onResponse( Call<RouteOrPlaceToUserSharedResponse> call, Response<RouteOrPlaceToUserSharedResponse> response) {
        switch (response.code()) {
            case 200:
                // Same application-level check as the contacts reply: a 200 whose body has a
                // message list and a non-200 statusCode shows the first message, or
                // server_not_reachable when the list is empty or that message is null.
                if (response.body() != null && response.body().getResponseMessage() != null
                        && response.body().getStatusCode() != 200) {
                    if (!response.body().getResponseMessage().isEmpty() && ((ResponseMessage) response.body().getResponseMessage().get(0)).getMessage()!=null) {
                        ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(
                                ((ResponseMessage) response.body().getResponseMessage().get(0)).getMessage());
                    } else {
                        ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(MahindraApplication.appContext
                                .getString(R.string.server_not_reachable));
                    }
                }
                else if (response.body() != null) {
                    RouteOrPlaceToUserSharedResponse sharedResponse = response.body();
                    SOSEcallPushToCarAlertDialogActivity activity = (SOSEcallPushToCarAlertDialogActivity) listeners;
                    // The progress dialog is dismissed before the data check. A body missing its
                    // data model, push info or trip details therefore closes the progress dialog
                    // and shows nothing else: no dialog and no error. Only this branch calls
                    // dismissProgressDialog here.
                    activity.dismissProgressDialog();
                    if (sharedResponse.getDataModel() != null && sharedResponse.getDataModel().getPushToCarInfo() != null
                            && sharedResponse.getDataModel().getTripDetailsInfo() != null) {
                        ShareToUserRouteOrPlace tripDetailsInfo = sharedResponse.getDataModel().getTripDetailsInfo();
                        ShareToUserInfo pushToCarInfo = sharedResponse.getDataModel().getPushToCarInfo();
                        // These activity fields are written before the dialog is built;
                        // sharedLocationId is stored as text through String.valueOf.
                        activity.tripId = pushToCarInfo.getTripDetailsId();
                        activity.sharedLocationId = String.valueOf(pushToCarInfo.getSharedLocationId());
                        activity.shareUserMobile = pushToCarInfo.getMobileNo();
                        activity.favId = pushToCarInfo.getFavLocId();
                        activity.sharedType = pushToCarInfo.getLocationType();
                        activity.pointName = tripDetailsInfo.getPointsName();
                        String userName = pushToCarInfo.getUserName();
                        // "Place" in any letter case fills coordinates and locName. Any other
                        // non-null type, such as "Route", fills the route fields. A null type
                        // writes neither set, so both keep their earlier values.
                        if (pushToCarInfo.getLocationType() != null) {
                            if (pushToCarInfo.getLocationType().equalsIgnoreCase("Place")) {
                                activity.coordinates = tripDetailsInfo.getCoordinates();
                                activity.locName = tripDetailsInfo.getLocationName();
                            } else {
                                activity.startPoint = tripDetailsInfo.getLatitudeLongitudes();
                                activity.endPoint = tripDetailsInfo.getGeneratedRoute();
                                activity.tripDistance = tripDetailsInfo.getEstimatedDistance();
                                activity.startLocation = tripDetailsInfo.getStartLocName();
                                activity.endLocation = tripDetailsInfo.getEndLocName();
                                activity.tripName = tripDetailsInfo.getTripName();
                            }
                        }
                        // profileImage is assigned only when a picture is present; otherwise it
                        // keeps whatever value the activity already held.
                        if (sharedResponse.getDataModel().getPic() != null) {
                            activity.profileImage = sharedResponse.getDataModel().getPic().getImage();
                        }
                        // The dialog's name, type, points text and image are read back from this
                        // point object rather than from the activity fields.
                        PushToCarPoint point = new PushToCarPoint(activity.pointName, userName,
                                activity.sharedType, activity.profileImage);
                        String sharedUserName = point.getSharedUserName();
                        String locationType = point.getLocationType();
                        String pointsName = point.getPointsName();

                        // Show the received route or place in a dialog
                        View dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.layout_dialog_push_to_car, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(dialogView);
                        builder.setCancelable(false);
                        // The dialog is created here but shown only after its views are filled.
                        Dialog dialog = builder.create();
                        TextView userNameView = (TextView) dialogView.findViewById(R.id.tv_user_name);
                        TextView titleView = (TextView) dialogView.findViewById(R.id.share_title);
                        TextView locationView = (TextView) dialogView.findViewById(R.id.tv_location);
                        View routeLayout = (LinearLayout) dialogView.findViewById(R.id.layout_location_route);
                        TextView startLocationView = (TextView) dialogView.findViewById(R.id.tv_location_start);
                        TextView endLocationView = (TextView) dialogView.findViewById(R.id.tv_location_end);
                        ImageView profilePicView = (ImageView) dialogView.findViewById(R.id.iv_profile_pic);
                        View closeView = (ImageView) dialogView.findViewById(R.id.iv_close_dialog);
                        // The image string is Base64-decoded to bytes, turned into a bitmap and
                        // passed through UserRoleHelpers.circleBitmap; without one, the app icon
                        // is used instead.
                        if (point.getImage() != null) {
                            String image = point.getImage();
                            byte[] imageBytes = Base64.decode(image.getBytes(), Base64.DEFAULT);
                            UserRoleHelpers.profileBitmap = UserRoleHelpers.circleBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                        } else {
                            UserRoleHelpers.profileBitmap = UserRoleHelpers.circleBitmap(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_icon));
                        }
                        profilePicView.setImageBitmap(UserRoleHelpers.profileBitmap);
                        Button saveButton = (Button) dialogView.findViewById(R.id.bt_save_route_place);
                        Button sendToCarButton = (Button) dialogView.findViewById(R.id.bt_send_to_car);
                        View openInMapView = (TextView) dialogView.findViewById(R.id.tv_open_in_map);
                        userNameView.setText(sharedUserName);
                        // A null locationType gets the location title.
                        // Only "Route" gets the route title.
                        if ("Route".equalsIgnoreCase(locationType)) {
                            titleView.setText("Route Received");
                        } else {
                            titleView.setText("Location Received");
                        }
                        saveButton.setText("Save");
                        // When pointsName is null, none of the location views gets text or a
                        // visibility change.
                        if (pointsName != null) {
                            // Routes carry start and end names separated by '@'
                            String[] pointNames = pointsName.split("@");
                            // "Home@Office" splits to ["Home", "Office"] and fills the start and
                            // end views; stops stand between them, so the end is the last part.
                            // "Home" alone or "Home@" (trailing empty parts are dropped) gives one
                            // element and fills the single location view.
                            if (pointNames.length > 1) {
                                locationView.setVisibility(View.GONE);
                                routeLayout.setVisibility(View.VISIBLE);
                                startLocationView.setText(pointNames[0]);
                                endLocationView.setText(pointNames[pointNames.length - 1]);
                            } else {
                                // The single-location case hides the start and end texts but
                                // leaves routeLayout as the layout file defines it.
                                startLocationView.setVisibility(View.GONE);
                                endLocationView.setVisibility(View.GONE);
                                locationView.setText(pointNames[0]);
                            }
                        }
                        // The transparent window background lets the layout's own shape show, and
                        // a dim amount of 0.5 darkens the screen behind the dialog by half.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setDimAmount(0.5F);
                        dialog.show();
                        // setCancelable(false) stops the back key from dismissing the dialog on
                        // its own, so back-key handling rests on this BackKeyListener built with
                        // the activity and 1.
                        dialog.setOnKeyListener(new BackKeyListener(activity, 1));
                        // PushToCarClickListener tells the actions apart only by index: 0
                        // open in map, 1 save, 2 send to car, 3 close. Keep these numbers matched
                        // to it.
                        openInMapView.setOnClickListener(new PushToCarClickListener(activity, 0));
                        saveButton.setOnClickListener(new PushToCarClickListener(activity, 1));
                        sendToCarButton.setText("Send to car");
                        sendToCarButton.setOnClickListener(new PushToCarClickListener(activity, 2));
                        closeView.setOnClickListener(new PushToCarClickListener(activity, 3));
                    }
                }
                else {
                    ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(MahindraApplication.appContext
                            .getString(R.string.server_not_reachable));
                }
                break;
            // Neither showErrorMessage nor dismissProgressDialog runs for these codes.
            case 401:
            case 403:
                // Authorization errors produce no message here
                break;
            // The remaining statuses match ContactsCallback: 502 and 503 show
            // server_not_reachable, 504 shows response_timeout, 500 shows communication_error and
            // any other code shows info_request_failed.
            case 502:
            case 503:
                ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(
                        MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:
                ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(
                        MahindraApplication.appContext.getString(R.string.response_timeout));
                break;
            case 500:
                ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(
                        MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            default:
                ((SOSEcallPushToCarAlertDialogActivity) listeners).showErrorMessage(
                        MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }

    }
}
