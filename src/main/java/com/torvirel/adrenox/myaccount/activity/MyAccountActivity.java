/*
 * Shows the signed-in user's account screen. It fetches the user profile through a view model,
 * fills in the name, email, number and profile picture, and then builds the options menu.
 * onOptionSelected takes a position in that menu and acts on the label found there: it starts
 * another screen, opens a delete confirmation dialog, or asks the document view model for the
 * user's licence documents, which come back through onDocumentsLoaded or onDocumentFailed. The
 * edit-profile and valet-pin screens are started for a result and matched by request codes 55 and
 * 173 in onActivityResult. Logout asks for confirmation first, and finishWithResult hands edited
 * profile data back to the caller.
 */
package com.torvirel.adrenox.myaccount.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.changepasswordandpin.activities.ChangePasswordAndPinActivity;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.eassist.w601.activity.EAssistActivityW601;
import com.torvirel.adrenox.myaccount.interfaces.OptionClickListener;
import com.torvirel.adrenox.requestaccess.interfaces.DeleteAccountListener;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDriverInfoActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity;
import com.torvirel.cv.digilocker.callbacks.DocumentListCallback;
import com.torvirel.cv.digilocker.model.DocumentListDataModel;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;
import com.torvirel.cv.languagesetting.activities.CVLanguageSettingActivity;
import com.torvirel.cv.subscription.activities.CVSubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BaseActivity implements OptionClickListener, ProgressHost, DeleteAccountListener,
        ActionListener, View.OnClickListener, ErrorMessageListener, IndexListener, DocumentListCallback {
    public TitleBarView mTitlebarAccount;
    public RecyclerView mRefRecyclerViewOptions;
    public ArrayList<String> mRefArrayListOptions;
    public TextView mRefTextViewName;
    public TextView mRefTextViewEmailId;
    public TextView mRefTextViewContactNo;
    public ImageView mRefImageViewNavigateToEdit;
    public UserInfoViewModel mUserInfoViewModel;
    public ImageView mProfileImage;
    /**
     * Set only after the edit-profile screen returns data. finishWithResult returns the updated
     * name and email only when this is true.
     */
    public boolean mIsUserDataModified;
    /**
     * Null until a user is loaded. The valet-pin option, the driver name for the licence screen
     * and finishWithResult each check it before use.
     */
    public User mRefUser;
    /**
     * VIN of the first vehicle of the loaded user, sent to the eAssist screen as "vin". If a load
     * has no vehicles it keeps its earlier value, which is null at first.
     */
    public String mUserVin;
    public LogoutViewModel mLogoutViewModel;
    public DigiLockerViewModel mDigiLockerViewModel;
    public static final int NO_TEXT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_account);
        // All three view models come from a provider scoped to this activity, so they survive
        // configuration changes.
        mUserInfoViewModel = (UserInfoViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(UserInfoViewModel.class);
        mLogoutViewModel = (LogoutViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(LogoutViewModel.class);
        mDigiLockerViewModel = (DigiLockerViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(DigiLockerViewModel.class);
        mTitlebarAccount = findViewById(R.id.title_my_account);
        mRefTextViewName = findViewById(R.id.tv_name);
        mRefTextViewEmailId = findViewById(R.id.tv_email_id);
        mRefTextViewContactNo = findViewById(R.id.tv_cno);
        mTitlebarAccount.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_account), false);
        mRefRecyclerViewOptions = findViewById(R.id.rv_account_list);
        mRefImageViewNavigateToEdit = findViewById(R.id.iv_navigate_to_edit);
        mProfileImage = findViewById(R.id.cv_profile_image);
        mRefImageViewNavigateToEdit.setOnClickListener(this);
        findViewById(R.id.cl_account_info_view).setOnClickListener(this);
        // The profile picture stays hidden until onUserLoaded or onRequestRejected makes it
        // visible.
        mProfileImage.setVisibility(View.GONE);
        Button btnLogout = findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);
        // This loader is hidden by onUserLoaded or onRequestRejected, and both of them build the
        // options menu, so the menu exists only after one of them has run.
        showLoader();
        mUserInfoViewModel.getUserInfo(MahindraApplication.getInstance().getToken(), this);

    }

    @Override
    public final void onOptionSelected(int position) {
        // Options are matched by their label text, not by index, so the order in setupMenu can
        // change freely. Each label must differ from the others ignoring case, or the first
        // matching branch wins. Position -1 is ignored.
        if (position != -1) {
            if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.title_eassist_account))) {
                //Go to Eassist screen
                Intent intent = new Intent(this, EAssistActivityW601.class);
                intent.putExtra("vin", mUserVin);
                startActivity(intent);
            } else if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.change_password))) {
                Intent iChangePassword = new Intent(this, ChangePasswordAndPinActivity.class);
                iChangePassword.putExtra("PasswordOrPin", "ChangePassword");
                startActivity(iChangePassword);

            } else if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.change_pin))) {
                Intent iChangePin = new Intent(this, ChangePasswordAndPinActivity.class);
                iChangePin.putExtra("PasswordOrPin", "ResetPin");
                startActivity(iChangePin);
            } else if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.reset_valet_pin))) {
                // The pin screen starts only when the loaded user has at least one vehicle;
                // otherwise this option does nothing. Its result arrives in onActivityResult under
                // request code 173.
                Intent intent = new Intent(this, PinProtectionActivity.class);
                if (mRefUser != null && mRefUser.getVehicleList() != null
                        && mRefUser.getVehicleList().size() > 0) {
                    intent.putExtra("vehicleList", new ArrayList<>(mRefUser.getVehicleList()));
                    intent.putExtra("userID", mRefUser.getMobilenumber());
                    intent.putExtra("activityID", 4);
                    startActivityForResult(intent, 173);

                }
            } else if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.delete_account))) {
                // The dialog can't be closed by back or by touching outside it, so it closes only
                // through its two buttons. Yes goes to SharedClickListener with this activity and
                // the dialog, and no goes to DialogDismissListener.
                final Dialog deactivateAlertDialog = new Dialog(this);

                deactivateAlertDialog.setContentView(R.layout.delete_confirmation_dialog);

                Button verifyBtn = deactivateAlertDialog.findViewById(R.id.btn_yes);
                Button cancelBtn = deactivateAlertDialog.findViewById(R.id.btn_no);
                TextView alertPrimaryMessage = deactivateAlertDialog.findViewById(R.id.tv_alert_primary_message);
                TextView alertSecondaryMessageOne = deactivateAlertDialog.findViewById(R.id.tv_alert_secondary_message_one);
                TextView alertSecondaryMessageTwo = deactivateAlertDialog.findViewById(R.id.tv_alert_secondary_message_two);

                alertPrimaryMessage.setText(getResources().getString(R.string.delete_confirmation_message_first_line));
                alertSecondaryMessageOne.setText(getResources().getString(R.string.msg_delete_account));
                alertSecondaryMessageTwo.setVisibility(View.GONE);
                if (deactivateAlertDialog.getWindow() != null) {
                    com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, deactivateAlertDialog.getWindow());
                }
                deactivateAlertDialog.setCancelable(false); // Set whether it's cancelable

                deactivateAlertDialog.setCanceledOnTouchOutside(false);

                deactivateAlertDialog.show();

                cancelBtn.setText(getString(R.string.notext));

                verifyBtn.setText(getString(R.string.yes_delete_my_account));

                verifyBtn.setOnClickListener(new SharedClickListener(17, this, deactivateAlertDialog));

                cancelBtn.setOnClickListener(new DialogDismissListener(deactivateAlertDialog, 7));
            } else if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.language_setting))) {
                // This screen finishes after starting the language screen, so going back from
                // there does not return here.
                Intent intent = new Intent(this, CVLanguageSettingActivity.class);
                startActivity(intent);
                finish();
            } else if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.cv_subscription))) {
                Intent intent = new Intent(this, CVSubscriptionActivity.class);
                startActivity(intent);
            }  else if (mRefArrayListOptions.get(position).equalsIgnoreCase(getString(R.string.cv_my_license))) {
                //Handle DigiLocker here
                showLoader();
                // The outcome comes back through onDocumentsLoaded or onDocumentFailed, and each
                // of them hides the loader shown just above.
                mDigiLockerViewModel.loadVehicleDocuments("", this);
            }
        }
    }

    /**
     * Index changes need no handling here.
     */
    @Override
    public final void onIndexChanged(int position) {

    }

    @Override
    public final void onIndexSelected(int position) {


        // R.id.nav_logout is the id that onClick gives to the logout confirmation alert along with
        // this listener. Logout clears the image folder and stops the calendar event service
        // before the server call. It skips the progress indicator if the activity is already
        // finishing.
        if (position == R.id.nav_logout) {
            CvUtils.clearImageFolder();
            Context baseContext = getBaseContext();
            stopService(new Intent(baseContext, CalenderEventService.class));
            if (!isFinishing()) {
                getResources().getString(R.string.please_wait);
                loader.showCircularProgress(this);
            }
            // The request carries the token from getTokenFromFCM next to the session token, and
            // this activity is passed as the listener for the outcome.
            mLogoutViewModel.logOut(MahindraApplication.getInstance().getToken(),
                    new LogoutRequest(MahindraApplication.getTokenFromFCM()), this, false);



        }
    }

    @Override
    public final void onDocumentFailed(String errorMessage) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
    }

    @Override
    public final void onDocumentsLoaded(List listOfDocuments) {
        hideLoader();
        for (Object item : listOfDocuments) {
            DocumentListDataModel documents = (DocumentListDataModel) item;
            if(documents.getDocumentName().equalsIgnoreCase("Driving License")){
                // A verified value of 1 opens the driver info screen and 0 opens the sign-in
                // screen with Page "Manager". Any other value does nothing.
                if(documents.getDigiVerified() == 1){
                    String documentURL = documents.getDlSignInInfo().getDocUri();
                    // The licence number is the third dash-separated part of the document URI. For
                    // "p-q-r-s" the split gives [p, q, r, s], so separate[2] is "r".
                    String[] separate = documentURL.split("-");
                    Intent iDLNumber = new Intent(this, CVDigiLockerDriverInfoActivity.class);
                    // The driver name comes from the loaded user when there is one, otherwise from
                    // the name text shown on screen.
                    iDLNumber.putExtra("DriverName", mRefUser != null ? mRefUser.getDisplayname()
                            : mRefTextViewName.getText().toString());
                    iDLNumber.putExtra("DriverConsent", false);
                    iDLNumber.putExtra("DLNumber", separate[2]);
                    iDLNumber.putExtra("DIGI_Model", documents);
                    startActivity(iDLNumber);
                }else if (documents.getDigiVerified() == 0) {
                    Intent iLogin = new Intent(this, CVDigiLockerSignInActivity.class);
                    iLogin.putExtra("Page", "Manager");
                    startActivity(iLogin);
                }
            }
        }
    }

    @Override
    public final void onUserLoaded(User user) {
        // The edit icon and picture become visible, and setupMenu runs, even when user is null, so
        // the screen is usable after any response.
        mRefImageViewNavigateToEdit.setVisibility(View.VISIBLE);
        if (mProfileImage.getVisibility() == View.GONE) {
            mProfileImage.setVisibility(View.VISIBLE);
        }
        hideLoader();
        if (user != null) {
            mRefUser = user;
            mRefTextViewName.setText(user.getDisplayname());
            mRefTextViewEmailId.setText(user.getEmail());
            MahindraApplication.getInstance().userEmail = user.getEmail();
            mRefTextViewContactNo.setText(user.getMobilenumber());

            if (user.getVehicleList() != null && user.getVehicleList().size() > 0) {
                mUserVin = ((Vehicle) user.getVehicleList().get(0)).getVin();
            }

            // The base64 picture moves into the application's userName field and is removed from
            // the user object, so mRefUser no longer holds the encoded image.
            MahindraApplication.getInstance().userName = user.getBase64imgformat();
            user.setBase64imgformat(null);
            if (MahindraApplication.getInstance().userName != null) {
                byte[] decodedString = Base64.decode(MahindraApplication.getInstance().userName.getBytes(), Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not an image. In that case the
                // current picture stays as it is.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);


                if (decodedByte != null) {
                    mProfileImage.setImageBitmap(decodedByte);
                }
            } else {
                mProfileImage.setImageResource(R.drawable.ic_profile_default);
            }
        }

        setupMenu();
    }

    @Override
    public final void onRequestRejected(String errorMessage) {
        // Like onUserLoaded, this shows the edit icon and picture and builds the menu, so the
        // options still work after a failed profile load.
        hideLoader();
        mRefImageViewNavigateToEdit.setVisibility(View.VISIBLE);
        mProfileImage.setVisibility(View.VISIBLE);
        setupMenu();
        // "Not Found" (ignoring case) gets its own vehicle-not-found alert. Every other message
        // goes through SharedHelpers.errorMessages.
        if (errorMessage.equalsIgnoreCase("Not Found")) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this,
                    "", getString(R.string.cv_vehicle_not_found),
                    "",
                    false,
                    true,
                    getString(R.string.closetxt), true);
        } else {
            ArrayList<String> mListOfErrorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            // When the helper returns exactly two parts they are joined with no separator, so
            // ["Error: ", "try again"] shows "Error: try again". Any other count shows the raw
            // message.
            if (mListOfErrorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, mListOfErrorMessages.get(0) + mListOfErrorMessages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 55 is the edit-profile screen started in onClick. Returned data reloads the profile
        // and marks it modified, so finishWithResult passes the new name and email back. A null
        // data intent, as when that screen set no result, changes nothing.
        if (requestCode == 55 && data != null) {
            showLoader();
            mIsUserDataModified = true;

            mUserInfoViewModel.getUserInfo(MahindraApplication.getInstance().getToken(), this);

        } else if (requestCode == 173 && data != null) {
            // Status is -1 when the extra is absent, and -1, like any value outside 0 to 4, shows
            // no alert. 0 and 3 both report failure, 3 with an extra line. 1 is success, 2 a
            // generated request and 4 a duplicate, and 2 and 4 use the OK button text instead of
            // close.
            int status = data.getIntExtra("ValetModeSuccessStatus", -1);
            if (status == 0) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this, "", getString(R.string.pin_reset_failed),
                        "",
                        false,
                        true,
                        getString(R.string.valet_mode_pop_up_close), true);
            } else if (status == 1) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this, "", getString(R.string.pin_reset_successful),
                        "",
                        false,
                        true,
                        getString(R.string.valet_mode_pop_up_close), true);
            } else if (status == 2) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this, "", getString(R.string.pin_reset_request_generated),
                        "",
                        false,
                        true,
                        getString(R.string.valet_mode_pop_up_ok), true);
            } else if (status == 3) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this, "", getString(R.string.pin_reset_failed),
                        getString(R.string.pin_reset_failed_secondary_message),
                        false,
                        true,
                        getString(R.string.valet_mode_pop_up_close), true);
            } else if (status == 4) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this, "", getString(R.string.pin_reset_duplicate_request),
                        "",
                        false,
                        true,
                        getString(R.string.valet_mode_pop_up_ok), true);
            }
        }

    }

    @Override
    public final void onBackPressed() {
        finishWithResult();
    }

    /**
     * Result code 11 with the name and email is set only if the profile was edited here and a user
     * is loaded. Otherwise the activity finishes without setting a result, so the caller gets the
     * default cancelled result.
     */
    public final void finishWithResult() {
        if (mIsUserDataModified && mRefUser != null) {
            Intent data = new Intent();
            data.putExtra("display_name", mRefUser.getDisplayname());
            data.putExtra("email_id", mRefUser.getEmail());
            setResult(11, data);
        }
        finish();
    }

    public final void setupMenu() {
        // The list is rebuilt on every call, and a reload after an edit calls this again. The new
        // list replaces the one onOptionSelected reads from.
        mRefArrayListOptions = new ArrayList<>();
        mRefArrayListOptions.add(getString(R.string.change_password));
        mRefArrayListOptions.add(getString(R.string.change_pin));
        mRefArrayListOptions.add(getString(R.string.language_setting));
        mRefArrayListOptions.add(getString(R.string.delete_account));
        mRefArrayListOptions.add(getString(R.string.cv_subscription));
        // The licence option is added only when UserRoleHelpers.isFleetManager() returns true.
        if (UserRoleHelpers.isFleetManager()) {
            mRefArrayListOptions.add(getString(R.string.cv_my_license));
        }
        mRefArrayListOptions.add(getString(R.string.title_eassist_account));

        if (!CommonHelper.isRestrictedRegion() && !TextUtils.isEmpty(MahindraApplication.getInstance().userRegion)) {
            if (!MahindraApplication.getInstance().userRegion.equals("SECONDARY")) {
                if (!MahindraApplication.getInstance().userRegion.equals("CHAUFFEUR")) {
                }
            }
        }


        // With a fixed size, RecyclerView does not measure itself again when the adapter's
        // contents change.
        mRefRecyclerViewOptions.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRefRecyclerViewOptions.setLayoutManager(mLayoutManager);

        if (mRefArrayListOptions != null) {
            getApplicationContext();
            // The adapter gets the same list that onOptionSelected reads as its source, so a
            // position means the same label in both. This activity is then stored in the adapter's
            // items field.
            MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(5);
            adapter.source = mRefArrayListOptions;
            mRefRecyclerViewOptions.setAdapter(adapter);
            adapter.items = this;
        }
    }

    /**
     * This method and onAction2 both end the screen through finishWithResult.
     */
    @Override
    public final void hideProgress() {
        finishWithResult();
    }

    @Override
    public final void onAction2() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {

        // The info area and the edit icon both open the profile editor with the text currently on
        // screen. Its result comes back under request code 55.
        switch (v.getId()) {
            case R.id.cl_account_info_view:
            case R.id.iv_navigate_to_edit:

                Intent iEditProfile = new Intent(this, EditUserProfileActivity.class);
                iEditProfile.putExtra("display_name", mRefTextViewName.getText());
                iEditProfile.putExtra("cno", mRefTextViewContactNo.getText());
                iEditProfile.putExtra("email_id", mRefTextViewEmailId.getText());
                iEditProfile.putExtra("page", "account");
                startActivityForResult(iEditProfile, 55);
                break;
            case R.id.btn_logout:
                // The alert gets R.id.nav_logout and this listener; onIndexSelected checks for
                // that id before logging out.
                CommonHelper.showCommonAlert(MyAccountActivity.this, getString(R.string.cv_logout),
                        getString(R.string.cv_yes),
                        getString(R.string.cv_no), R.id.nav_logout, this);
                break;
        }
    }
}
