/*
 * Runs as a java.util.Timer task that acts on one screen or fragment, chosen by an integer mode.
 * Depending on the mode it closes an activity, returns a result code, restarts into the login or
 * home flow, re-enables back presses or dismisses a dialog. run() casts the stored target to the
 * type its branch expects. Every branch except 26 then cancels the same Timer it was built with.
 * Some branches also write shared fields on MahindraApplication.getInstance().
 */
package com.torvirel.adrenox.changepasswordandpin.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.eassist.activity.SosActivity;
import com.torvirel.adrenox.eassist.w601.activity.SosActivityW601;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerSummaryActivity;
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity;
import com.torvirel.adrenox.poi.activities.PoiListActivity;
import com.torvirel.adrenox.requestaccess.activities.ForgotPasswordSetupActivity;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.activities.UserProfileActivity;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationConfigurationAddAndEditActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAMyVehicleListActivity;
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.activities.CVAlertConfigurationActivity;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.driver.activity.CVDriverTripFeedback;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverConsignmentOrderActivity;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverOrderPickupActivity;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverPickupDropConfirmActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripReplayActivity;
import com.torvirel.cv.expensemanagement.activity.AddExpenseManagementActivity;
import com.torvirel.cv.expensemanagement.activity.EditDriverManagerSalaryActivity;
import com.torvirel.cv.expensemanagement.activity.EditExpenseManagementActivity;
import com.torvirel.cv.expensemanagement.activity.VehicleLoanInformationActivity;
import com.torvirel.cv.fleetannouncement.activity.CVCreateAnnouncementActivity;
import com.torvirel.cv.loginsign.activity.UserProfileDriverActivity;
import com.torvirel.cv.m4u.fragments.WyhPaymentGateWayFragment;
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryViewInvoiceFragment;
import com.torvirel.cv.sos.activity.CVSOSActivity;
import com.torvirel.cv.vehiclechecklist.activities.VCAddVehiclesActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot deferred action. The mode picks the branch, and target must be the type that branch
 * casts to, or run() throws ClassCastException. run() executes on the Timer's own thread. Branches
 * 11, 12, 18, 25 and 26 hand work to the UI thread, and the rest act on the target directly.
 */
public final class DelayedActionTask extends TimerTask {
    /**
     * Set at construction; run() reads it once and performs exactly one branch.
     */
    public final int mode;
    /**
     * Only mode 1 tolerates null, because it checks the cast result; every other branch calls a
     * method or reads a field on it, so a null target throws there (in branch 25, inside the block
     * posted to the main thread).
     */
    public final Object target;
    /**
     * Cancelling it from inside run() makes this the last execution the Timer performs.
     */
    public final Timer timer;

    public DelayedActionTask(Object target, Timer timer, int mode) {
        this.mode = mode;
        this.target = target;
        this.timer = timer;
    }

    /**
     * Stores the same three fields as the constructor above; only the argument order differs.
     */
    public DelayedActionTask(Timer timer, Object target, int mode) {
        this.mode = mode;
        this.timer = timer;
        this.target = target;
    }

    @Override
    public void run() {
        Timer timer = this.timer;
        Object target = this.target;
        // Nothing here catches exceptions: a failed cast ends run() with an uncaught exception,
        // which stops the Timer's thread. In branches that cast before calling timer.cancel(),
        // that cancel line is never reached.
        switch (this.mode) {
            case 0 -> {
                ChangePasswordAndPinActivity activity = (ChangePasswordAndPinActivity) target;
                activity.finish();
                timer.cancel();
            }
            case 1 -> {
                // The dialog dismissed here comes from a static field on ScreenHelpers, not from
                // target; the listener then receives index 0.
                android.support.v4.media.session.ScreenHelpers.commonAlertDialog.dismiss();
                timer.cancel();
                IndexListener callbackIndex = (IndexListener) target;
                if (callbackIndex != null)
                    callbackIndex.onIndexSelected(0);
            }
            case 2 -> {
                DocumentWalletListActivity activity = (DocumentWalletListActivity) target;
                // Clearing this flag lets back presses act on that activity again once the timer
                // fires.
                activity.backPressBlocked = false;
                timer.cancel();
            }
            case 3 -> {
                timer.cancel();
                SosActivity activity = (SosActivity) target;
                activity.finish();
            }
            case 4 -> {
                timer.cancel();
                com.torvirel.adrenox.eassist.w601.activity.SosActivityW601 activity = (com.torvirel.adrenox.eassist.w601.activity.SosActivityW601) target;
                activity.finish();
            }
            case 5 -> {
                timer.cancel();
                Intent homeIntent = null;
                // Clears the shared pendingItems before returning to CalendarActivity;
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing CalendarActivity in
                // the task.
                MahindraApplication.getInstance().pendingItems = null;
                JourneyPlannerSummaryActivity journeyPlannerSummaryActivity = (JourneyPlannerSummaryActivity) target;
                homeIntent = new Intent(journeyPlannerSummaryActivity, CalendarActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                journeyPlannerSummaryActivity.startActivity(homeIntent);
                // Whatever started this activity for a result receives code 9999 with an empty
                // Intent once it finishes.
                journeyPlannerSummaryActivity.setResult(9999, new Intent());
                journeyPlannerSummaryActivity.finish();
            }

            case 6 -> {
                timer.cancel();
                Intent intent = new Intent();
                EditUserProfileActivity editUserProfileActivity = (EditUserProfileActivity) target;
                // Result code 55 with an empty Intent goes back to whatever started
                // EditUserProfileActivity for a result.
                editUserProfileActivity.setResult(55, intent);
                editUserProfileActivity.finish();
            }
            case 7 -> {
                PoiListActivity activity = (PoiListActivity) target;
                activity.finish();
                timer.cancel();
            }
            case 8 -> {
                ForgotPasswordSetupActivity activity = (ForgotPasswordSetupActivity) target;
                Intent i = new Intent(activity, LoginSignActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, this activity included, so
                // LoginSignActivity is left alone and back cannot return here; that is why this
                // branch never calls finish().
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                timer.cancel();
            }
            case 9 -> {
                timer.cancel();
                UserProfileActivity activity = (UserProfileActivity) target;
                // The dialog is touched only while the activity is not finishing and reports it is
                // showing; the navigation below runs either way.
                if (!activity.isFinishing()) {
                    if (activity.progressDialog != null && activity.progressDialog.showing) {
                        activity.progressDialog.dismissCircularProgress();
                    }
                }
                // The image must be read before it is cleared: it stays only in
                // MahindraApplication.userName, and the user passed to navigateToHome carries null
                // there.
                MahindraApplication.getInstance().userName = activity.user.getBase64imgformat();
                activity.user.setBase64imgformat(null);
                activity.navigateToHome(activity.user, false);
            }
            case 10 -> {
                timer.cancel();
                RouteDeviationConfigurationAddAndEditActivity routeDeviationConfigurationAddAndEditActivity = (RouteDeviationConfigurationAddAndEditActivity) target;
                routeDeviationConfigurationAddAndEditActivity.openRouteList();
            }
            case 11 -> {
                timer.cancel();
                RAMyVehicleListActivity raMyVehicleListActivity=(RAMyVehicleListActivity) target;
                // The timer is cancelled before the hand-off; the DispatchRunnable, built from
                // this task and code 12, runs later on the activity's UI thread.
                raMyVehicleListActivity.runOnUiThread(new DispatchRunnable(this, 12));
            }
            case 12 -> {
                timer.cancel();
                RAShareMyCarActivity raShareMyCarActivity=(RAShareMyCarActivity) target;
                raShareMyCarActivity.runOnUiThread(new DispatchRunnable(this, 13));
            }
            case 13 -> {
                timer.cancel();
                CVAlertConfigurationActivity cvAlertConfigurationActivity=(CVAlertConfigurationActivity) target;
                cvAlertConfigurationActivity.finish();
            }
            case 14 -> {
                timer.cancel();
                CVDriverTripFeedback cvDriverTripFeedback=(CVDriverTripFeedback) target;
                // onFeedbackComplete runs while the activity is still open, before finish().
                cvDriverTripFeedback.onFeedbackComplete();
                cvDriverTripFeedback.finish();
            }
            case 15 -> {
                DriverConsignmentOrderActivity driverConsignmentOrderActivity=(DriverConsignmentOrderActivity) target;
                driverConsignmentOrderActivity.finish();
                timer.cancel();
            }
            case 16 -> {
                DriverOrderPickupActivity driverOrderPickupActivity=(DriverOrderPickupActivity) target;
                driverOrderPickupActivity.finish();
                timer.cancel();
            }
            case 17 -> {
                DriverPickupDropConfirmActivity driverPickupDropConfirmActivity=(DriverPickupDropConfirmActivity) target;
                driverPickupDropConfirmActivity.finish();
                timer.cancel();
            }
            case 18 -> {
                CVTripReplayActivity cvTripReplayActivity=(CVTripReplayActivity) target;
                // Unlike branches 11 and 12, the UI-thread runnable is queued before the timer is
                // cancelled.
                cvTripReplayActivity.runOnUiThread(new DispatchRunnable(this, 18));
                timer.cancel();
            }
            case 19 -> {
                AddExpenseManagementActivity addExpenseManagementActivity=(AddExpenseManagementActivity) target;
                addExpenseManagementActivity.finish();
                timer.cancel();
            }
            case 20->{
                EditDriverManagerSalaryActivity editDriverManagerSalaryActivity=(EditDriverManagerSalaryActivity) target;
                editDriverManagerSalaryActivity.finish();
                timer.cancel();
            }

            case 21 -> {
                EditExpenseManagementActivity editExpenseManagementActivity=(EditExpenseManagementActivity) target;
                editExpenseManagementActivity.finish();
                timer.cancel();
            }
            case 22 ->{
                 VehicleLoanInformationActivity vehicleLoanInformationActivity=( VehicleLoanInformationActivity ) target;
                vehicleLoanInformationActivity.finish();
                timer.cancel();

            }
            case 23->{
                CVCreateAnnouncementActivity cvCreateAnnouncementActivity=(CVCreateAnnouncementActivity) target;
                cvCreateAnnouncementActivity.finish();
                timer.cancel();
            }
            case 24 -> {
                timer.cancel();
                UserProfileDriverActivity activity = (UserProfileDriverActivity) target;

                if (!activity.isFinishing()) {
                    if (activity.loader != null && activity.loader.showing) {
                        activity.loader.dismissCircularProgress();
                    }
                }
                // Same image hand-off as branch 9, done before the login screen builds the home
                // intent from this user.
                MahindraApplication.getInstance().userName = activity.user.getBase64imgformat();
                activity.user.setBase64imgformat(null);

                User userObj = activity.user;
                // Clears the image folder and resets both cached session strings to empty before
                // the new user's values are copied in.
                CvUtils.clearImageFolder();
                MahindraApplication.getInstance().cachedSessionText = "";
                MahindraApplication.getInstance().cachedSessionExtra = "";


                // Each copy is guarded, so a missing display name, mobile number, vehicle list or
                // driver id leaves that MahindraApplication field at its previous value instead of
                // writing null.
                if (userObj != null && userObj.getDisplayname() != null) {
                    MahindraApplication.getInstance().userEmail = userObj.getDisplayname();
                }
                if (userObj != null && userObj.getMobilenumber() != null) {
                    MahindraApplication.getInstance().deviceToken = userObj.getMobilenumber();
                }
                // Only the first vehicle is used; a null or empty list leaves both fields
                // unchanged.
                if (userObj != null && userObj.getVehicleList() != null && userObj.getVehicleList().size() > 0) {
                    MahindraApplication.getInstance().userMobile = ((Vehicle) userObj.getVehicleList().get(0)).getModel();
                    MahindraApplication.getInstance().userLanguage = ((Vehicle) userObj.getVehicleList().get(0)).getModelName();
                }
                if (userObj != null && userObj.getDriverId() != null) {
                    MahindraApplication.getInstance().lastRequestCode = userObj.getDriverId();
                }


                // The login screen's rule picks the home; an owner opens it with the subscription
                // flag false.
                Intent i = LoginSignActivity.homeIntent(activity, userObj, false);
                // Clearing the task already removes this screen and everything below it; finish()
                // afterwards ends this activity explicitly as well.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                activity.finish();
            }

            case 25 -> {
                timer.cancel();
                WyhPaymentGateWayFragment fragment = (WyhPaymentGateWayFragment) target;
                // The dialog and NavController are touched only inside this block on the main
                // thread; the timer was cancelled beforehand on the timer thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                if (fragment.dialog != null && fragment.dialog.isShowing()) {
                    if (fragment.dialog != null) fragment.dialog.dismiss();

                }
                NavDestination currentDestination = FragmentKt.findNavController(fragment).getCurrentDestination();
                // Navigates home only if the payment-gateway destination is still current, so a
                // graph already on another screen, or with no current destination, is left as it
                // is.
                if (currentDestination != null && currentDestination.getId() == R.id.wyhPaymentGateWayFragment) {
                    FragmentKt.findNavController(fragment).navigate(R.id.wyhHomeScreenFragment, null, null);
                }
                });
            }
            case 26 -> {
                WyhServiceHistoryViewInvoiceFragment fragment1 = (WyhServiceHistoryViewInvoiceFragment) target;
                // The timer is not cancelled here. It is passed, with 17, to the push service's DispatchRunnable
                // on the UI thread.
                fragment1.requireActivity().runOnUiThread(new com.torvirel.adrenox.fcm.service.DispatchRunnable(17, fragment1, timer));
            }
            case 27 -> {
                timer.cancel();
                CVSOSActivity activity=(CVSOSActivity)target;
                activity.finish();
            }
            // Any mode not matched above, including negatives and values over 27, lands here, so a
            // wrong mode shows up as a ClassCastException unless the target is a
            // VCAddVehiclesActivity.
            default -> {
                VCAddVehiclesActivity activity = (VCAddVehiclesActivity) target;
                activity.finish();
                timer.cancel();
            }
        }
    }
}
