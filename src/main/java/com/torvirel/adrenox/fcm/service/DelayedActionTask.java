/*
 * Runs one deferred navigation step on a java.util.Timer. Its run method executes on the timer's
 * background thread and picks a handler by actionType. That handler casts target and payload to
 * the types its action expects, then starts, finishes or returns a result from an activity. Every
 * handler cancels the timer, so the task fires once. The creator must pair the action code with a
 * matching target and payload, or the cast fails with a ClassCastException when the task runs.
 */
package com.torvirel.adrenox.fcm.service;

import android.content.Intent;
import android.os.Parcelable;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.thrillophilia.activities.ActivityObserver;
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity;
import com.torvirel.adrenox.requestaccess.activities.SignUpActivity;
import com.torvirel.adrenox.requestaccess.activities.TermsAndConditionsActivity;
import com.torvirel.adrenox.routeandplace.activity.CreateEditRouteActivity;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationConfigurationAddAndEditActivity;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationNavigationActivity;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.cv.consignmentmanagement.owner.activity.AddConsignmentActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.TripPublishActivity;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;

import java.util.Timer;
import java.util.TimerTask;

public final class DelayedActionTask extends TimerTask {

    /**
     * Holds a User, RouteDatumResponse, TripEditResponse or Intent, depending on actionType.
     */
    public final Object payload;

    /**
     * The timer that scheduled this task; each handler cancels it.
     */
    public final Timer timer;

    public final int actionType;
    public final Object target;


    /**
     * The argument order differs from the other constructor: here the payload comes before the
     * timer.
     */
    public DelayedActionTask(BaseActivity activity, Parcelable user, Timer timer, int i) {


        actionType = i ;
        target = activity ;
        payload = user;
        this.timer = timer;
    }

    public DelayedActionTask(Object obj, Timer timer, Object data, int i) {
        actionType = i;
        target = obj ;
        this.timer = timer;
        this.payload = data;
    }



    @Override
    public void run() {
        // Codes map as 0 push-notification intent, 1 edit profile, 2 sign up, 3 create route, 4
        // navigation route and 5 add consignment; any other value runs the trip-publish handler.
        // For example, the messaging service schedules code 0 with an Intent for the rating
        // screen.
        switch (actionType){
            case 1 :
                onEditProfileDataCaptured();
                break;
            case 2 :
                onSignUpDataCaptured();
                break;
            case 3 :
                onCreateRouteDataCaptured();
                break;

            case 4 :
                onNavigationRouteDataCaptured();
                break;
            case 5 :
            onAddConsignmentDataCaptured();
            break;
            case 0 :
                onFCMNotification();
                break;
            default:
                onTripPublish();

        }
    }

    /**
     * When the response has no data model, nothing is launched, although the timer is already
     * cancelled. Otherwise the datum, with its generated route cleared, goes to the route
     * configuration screen in add mode, together with the activity's vehicleVin.
     */
    private void onNavigationRouteDataCaptured() {
        timer.cancel();
        RouteDatumResponse routeDatumResponse = (RouteDatumResponse) payload;
        if (routeDatumResponse.getDataModel() != null){
            Datum datum = routeDatumResponse.getDataModel();
            datum.setGeneratedRoute(null);
            Intent intent = new Intent(((RouteDeviationNavigationActivity)target), RouteDeviationConfigurationAddAndEditActivity.class);
            intent.putExtra("edit_save_route_parcel", datum);
            intent.putExtra("vin", ((RouteDeviationNavigationActivity)target).vehicleVin);
            intent.putExtra("page", "add");
            intent.putExtra("from", "navigation");
            ((RouteDeviationNavigationActivity)target).startActivity(intent);
        }
    }

    /**
     * Same hand-off as the navigation case, but the vin comes from the activity's own launching
     * intent, and the creating activity is finished afterwards.
     */
    private void onCreateRouteDataCaptured() {
        timer.cancel();
        RouteDatumResponse routeDatumResponse = (RouteDatumResponse) payload;
        if (routeDatumResponse.getDataModel() != null){
            Datum datum = routeDatumResponse.getDataModel();
            datum.setGeneratedRoute(null);
            Intent intent = new Intent(((CreateEditRouteActivity)target), RouteDeviationConfigurationAddAndEditActivity.class);
            intent.putExtra("edit_save_route_parcel", datum);
            intent.putExtra("vin", ((CreateEditRouteActivity)target).getIntent().getStringExtra("vin"));
            intent.putExtra("page", "add");
            intent.putExtra("from", "navigation");
            ((CreateEditRouteActivity)target).startActivity(intent);
            ((CreateEditRouteActivity)target).finish();

        }
    }
    private void onFCMNotification(){
        timer.cancel();
        if (MahindraApplication.getInstance().initialized) {
            Intent intent = (Intent)payload;
            // The payload intent is changed in place. FLAG_ACTIVITY_NEW_TASK is needed because the
            // target is a service, not an activity, and the launch is skipped entirely until the
            // application reports it is initialized.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((MahindraFirebaseMessagingService)target).startActivity(intent);
        }
    }

    private void onAddConsignmentDataCaptured() {
        Intent tripPublishActivity = new Intent(((AddConsignmentActivity) target), TripPublishActivity.class);
        // Only the response's trip details id is passed on, under the trip_edit_data key.
        tripPublishActivity.putExtra("trip_edit_data", ((TripEditResponse) payload).getTripDetailsId());
        ((AddConsignmentActivity) target).startActivity(tripPublishActivity);
        ((AddConsignmentActivity) target).finish();
        timer.cancel();
    }

    private void onSignUpDataCaptured() {
        timer.cancel();
        // Here target is an ActivityObserver, and the sign-up activity is read from its activity
        // field.
        SignUpActivity signUpActivity = (SignUpActivity) ((ActivityObserver) target).activity;
        User user = (User)payload;
        Intent intent = new Intent(signUpActivity, TermsAndConditionsActivity.class);
        intent.putExtra("userObj", user);
        intent.putExtra("name", "sign");
        signUpActivity.startActivity(intent);
        signUpActivity.finish();
    }

    /**
     * Hands the user's display name and email back to the calling screen with result code 55, then
     * closes the editor.
     */
    private void onEditProfileDataCaptured() {
        timer.cancel();
        Intent editProfileIntent = new Intent();
        User user = (User) payload;
        editProfileIntent.putExtra("display_name",user.getDisplayname());
        editProfileIntent.putExtra("email_id",user.getEmail());
        ((EditUserProfileActivity)target).setResult(55,editProfileIntent);
        ((EditUserProfileActivity)target).finish();
    }

    /**
     * The activity is finished and the timer cancelled whether or not the application is
     * initialized; only the launch of the payload intent depends on that flag.
     */
    private void onTripPublish(){
            if (MahindraApplication.getInstance().initialized) {
                Intent intent = (Intent)payload;
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((TripPublishActivity)target).startActivity(intent);
            }
        ((TripPublishActivity)target).finish();
        timer.cancel();
    }
}
