/*
 * Guards another screen behind a four-digit PIN typed on an on-screen keypad. Each key press first
 * fills the next dot and then appends the digit. At four digits the PIN is sent for validation,
 * and the reply goes to a dispatcher built with this activity; proceedAfterVerification,
 * showIncorrectPin and showErrorMessage are the public handlers for the outcome. activityId, read
 * from the launching Intent, picks the header and the destination after verification. For account
 * deletion the screen also gathers the device location through permission and location-settings
 * flows, because the delete request carries latitude and longitude.
 */
package com.torvirel.adrenox.common.pinvalidation.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.ChangePasswordAndPinActivity;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.pinvalidation.callback.PinValidationCallback;
import com.torvirel.adrenox.common.pinvalidation.models.PinValidationRequest;
import com.torvirel.adrenox.common.pinvalidation.viewmodels.PinValidationViewModel;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.ResetLogsListener;
import com.torvirel.adrenox.databinding.ActivityPinAccessBinding;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class PinProtectionActivity extends BaseActivity implements ProgressHost, PinValidationCallback, ActionListener, ResetLogsListener, View.OnClickListener {

    public ActivityPinAccessBinding binding = null;
    public static final int DEFAULT_MODE = 0;
    /**
     * Digits typed so far. Reaching four sends the PIN, and deleteDigit empties the PIN once it
     * holds four or more digits.
     */
    public String enteredPin = "";
    /**
     * Chooses the header and the action after verification: 1 and 10000 go to the document wallet,
     * 2 to the remote screen, 3 returns a result and 5 deletes the account. 4 uses the
     * reset_valet_pin header and hides the forgot link. The value is 0 when the Intent gives none.
     */
    public int activityId = 0;
    public PinValidationViewModel pinViewModel;
    public LogoutViewModel accountViewModel;
    /**
     * Stay 0.0 until a last known location is read. With no fix at all, account deletion sends
     * "0,0".
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String vin;
    public String model;
    public ArrayList<Vehicle> vehicles;
    public String userId;
    /**
     * Passed back through setResult when activityId is 3; it is 0 if the Intent has no
     * resultCodeKey.
     */
    public int resultCode;
    public String regNo;
    /**
     * Holds every listener registered in startLocationUpdates so onDestroy can unregister each
     * one.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();
    /**
     * Drops the last character and returns null for a null or empty string. deleteDigit calls it
     * only when at least one digit exists, so enteredPin never becomes null.
     */
    public final String removeLastDigit(String str) {

        if (str == null || str.length() == 0)
            return null;

        return (str.substring(0, str.length() - 1));
    }

    /**
     * Must run before appendDigit, because the length before the new digit picks which dot to
     * fill. Example: with "12" entered, length 2 fills the third dot, then appendDigit makes
     * "123". A length of four or more falls back to the first dot.
     */
    public final void highlightNextDot() {
        binding.clearPin.setVisibility(View.VISIBLE);
        if (enteredPin.length() == 0) {
            binding.textPinOne.setBackground(ContextCompat.getDrawable(PinProtectionActivity.this, R.drawable.ic_red_circle_12));
        } else if (enteredPin.length() == 1) {
            binding.textPinTwo.setBackground(ContextCompat.getDrawable(PinProtectionActivity.this, R.drawable.ic_red_circle_12));
        } else if (enteredPin.length() == 2) {
            binding.textPinThree.setBackground(ContextCompat.getDrawable(PinProtectionActivity.this, R.drawable.ic_red_circle_12));
        } else if (enteredPin.length() == 3) {
            binding.textPinFour.setBackground(ContextCompat.getDrawable(PinProtectionActivity.this, R.drawable.ic_red_circle_12));
        } else {
            binding.textPinOne.setBackground(ContextCompat.getDrawable(PinProtectionActivity.this, R.drawable.ic_red_circle_12));
        }

    }

    /**
     * Only an exact length of four starts validation, so a PIN is sent once. The digits stay in
     * enteredPin until a handler clears them through deleteDigit.
     */
    public final void appendDigit(String character) {
        enteredPin = enteredPin.concat(character);
        if (enteredPin.length() == 4) {
            PinValidationRequest pinValidationRequest = new PinValidationRequest();
            // The application's deviceToken value goes in the mobile-number field, next to the
            // typed PIN; the JWT is sent with the call.
            pinValidationRequest.setMobileNumber(MahindraApplication.getInstance().deviceToken);
            pinValidationRequest.setPinNumber(enteredPin);

            showLoader();
          Call ss = ServiceFactory.getInstance().apiService.validatePin(MahindraApplication.getInstance().getJwtToken(), pinValidationRequest);
          // When validatePin returns null, nothing is enqueued.
          if (ss!=null){
              ss.enqueue(new ResultCallbackDispatcher(this, 19));
          }
        }
    }

    /**
     * Here the ProgressHost hideProgress callback finishes the activity.
     */
    @Override
    public final void hideProgress() {
        finish();
    }

    /**
     * Every location permission request in this class uses code 44, so a grant starts location
     * updates.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        if (requestCode == 44)
            startLocationUpdates(this);
    }

    /**
     * For request code 101 with RESULT_OK and non-null data, location updates start if both
     * location permissions are held; otherwise the permissions are requested under code 44. Other
     * codes and results are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                if (data == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        startLocationUpdates(this);
                    } else {
                        requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, 44);
                    }
                }
                break;
        }

    }

    // Getting current latitude and longitude of the device
    public final void startLocationUpdates(Context context) {
        // Registers a listener on each enabled provider, with updates at most every 1000 ms and no
        // minimum distance. Each provider's last known fix is copied into latitude and longitude,
        // so the last provider in the list that has a fix wins. If permissions are missing, that
        // provider is skipped and the permission prompt is requested again, once per provider.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);

        for (String provider : providers) {
            // A provider is skipped only when both permissions are missing; holding either one is
            // enough to go on.
            if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, 44);
                continue;
            }

            AdLocationListener listener = new AdLocationListener(this, 2);
            locationListeners.add(listener);
            locationManager.requestLocationUpdates(provider, 1000L, 0, listener);

            // A last known fix gives coordinates at once, without waiting for the listener.
            // Providers with no fix leave the earlier values in place.
            Location tempLocation = locationManager.getLastKnownLocation(provider);

            if (tempLocation != null) {

                latitude = tempLocation.getLatitude();
                longitude = tempLocation.getLongitude();
            }
        }

    }

    /**
     * Each digit key fills the next dot before appending its digit, and the clear key removes
     * digits. The forgot link opens the PIN reset screen with the ResetPin and forgot extras, and
     * this screen stays open.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_zero) {
            highlightNextDot();
            appendDigit("0");
        } else if (view.getId() == R.id.button_one) {
            highlightNextDot();
            appendDigit("1");
        } else if (view.getId() == R.id.button_two) {
            highlightNextDot();
            appendDigit("2");
        } else if (view.getId() == R.id.button_three) {
            highlightNextDot();
            appendDigit("3");
        } else if (view.getId() == R.id.button_four) {
            highlightNextDot();
            appendDigit("4");
        } else if (view.getId() == R.id.button_five) {
            highlightNextDot();
            appendDigit("5");
        } else if (view.getId() == R.id.button_six) {
            highlightNextDot();
            appendDigit("6");
        } else if (view.getId() == R.id.button_seven) {
            highlightNextDot();
            appendDigit("7");
        } else if (view.getId() == R.id.button_eight) {
            highlightNextDot();
            appendDigit("8");
        } else if (view.getId() == R.id.button_nine) {
            highlightNextDot();
            appendDigit("9");
        } else if (view.getId() == R.id.clear_pin) {
            deleteDigit();
        } else if (view.getId() == R.id.textView_forget) {
            Intent intent = new Intent(this, ChangePasswordAndPinActivity.class);
            intent.putExtra("PasswordOrPin", "ResetPin");
            intent.putExtra("forgot", "forgot");
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle b) {

        super.onCreate(b);

        binding = ActivityPinAccessBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        UserInfoViewModel userInfoViewModel = (UserInfoViewModel) new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
        accountViewModel = (LogoutViewModel) new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
        pinViewModel = (PinValidationViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PinValidationViewModel.class);

        binding.buttonZero.setOnClickListener( this);
        binding.buttonOne.setOnClickListener( this);
        binding.buttonTwo.setOnClickListener( this);
        binding.buttonThree.setOnClickListener( this);
        binding.buttonFour.setOnClickListener( this);
        binding.buttonFive.setOnClickListener( this);
        binding.buttonSix.setOnClickListener( this);
        binding.buttonSeven.setOnClickListener( this);
        binding.buttonEight.setOnClickListener( this);
        binding.buttonNine.setOnClickListener( this);
        binding.clearPin.setOnClickListener( this);
        binding.textForget.setOnClickListener( this);

        Intent intent = getIntent();


        // Later extras override earlier ones: a vin extra replaces the first vehicle's VIN,
        // DocWalletNotification replaces userId with mobileNumber, and activityId 10000 reads
        // userID, mVin, model and regNo again.
        if (intent != null) {
            if (intent.hasExtra("resultCodeKey"))
                resultCode = intent.getExtras().getInt("resultCodeKey");
            if (intent.hasExtra("userID"))
                userId = intent.getExtras().getString("userID");
            // Only the first vehicle supplies vin and model; a null or empty list leaves both
            // unset.
            if (intent.hasExtra("vehicleList")) {
                vehicles = intent.getParcelableArrayListExtra("vehicleList");

                if (vehicles != null && vehicles.size() > 0) {
                    vin = vehicles.get(0).getVin();
                    model = vehicles.get(0).getModel();
                }
            }
            if (intent.hasExtra("vin"))
                vin = intent.getStringExtra("vin");
            if (intent.hasExtra("activityID"))
                activityId = intent.getExtras().getInt("activityID");
            if (intent.hasExtra("DocWalletNotification"))
                userId = intent.getStringExtra("mobileNumber");
            if (activityId == 10000) {
                userId = intent.getExtras().getString("userID");
                vin = intent.getStringExtra("mVin");
                model = intent.getStringExtra("model");
                regNo = intent.getStringExtra("regNo");
            }
            // The header is set again below from activityId, so that later block decides what is
            // shown. Only the activityId 2 branch here also reads the model extra.
            if (activityId == 1 || activityId == 10000)
                binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.menu_doc), false);
            else if (activityId == 2) {
                binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.remote_title), false);
                model = intent.getStringExtra("model");
            } else if (activityId == 5) binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.delete_account), false);

            else binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.pin_title), false);
        }

        // Runs even without an Intent, and it is the only place where activityId 4 gets its header
        // and the reset-logs icon.
        if (activityId == 1 || activityId == 10000)
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.menu_doc), false);
        else if (activityId == 2)
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.remote_title), false);
        else if (activityId == 4) {
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.reset_valet_pin), false);
            binding.pinTitleBar.resetLogsIcon.setVisibility(View.VISIBLE);

        } else if (activityId == 5) binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.delete_account), false);
        else

            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.pin_title), false);



        // For activityId 4 the forgot link is hidden and the prompt text changes.
        if (activityId == 4) {
            binding.textForget.setVisibility(View.GONE);
            binding.pinText.setText(getString(R.string.valet_mode_reset_pin_text));
        }
        if (activityId == 5) {
            // With GPS on, updates start at once if both permissions are held. Otherwise the
            // permissions are requested under code 44, and onPermissionGranted starts the updates.
            if (LocationUtils.isGpsEnabled(this)) {
                if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    startLocationUpdates(this);
                } else {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, 44);
                }
            } else {
                // With GPS off, a high-accuracy request with a 3000 ms interval is checked against
                // the device location settings; the listeners attached below receive the outcome.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(3000L);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                Task task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

                task.addOnSuccessListener(PinProtectionActivity.this, new com.google.firebase.remoteconfig.LocationSettingsSuccessListener(4));
                task.addOnFailureListener(PinProtectionActivity.this, new androidx.navigation.dynamicfeatures.SharedCallback(this, 27));
            }
        }

    }

    /**
     * Unregisters every stored location listener and empties the list, so no updates arrive after
     * the activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (AdLocationListener listener : locationListeners) {
            locationManager.removeUpdates(listener);
        }
        locationListeners.clear();

    }

    /**
     * FLAG_SECURE blocks screenshots and hides the content in the recents preview while the screen
     * is in front; onStop clears it again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Removes one digit and clears its dot. At four or more digits it clears all four dots and the
     * whole PIN, which is how a sent PIN gets wiped. The clear key is hidden once nothing is left;
     * on an empty PIN the only effect is hiding that key again.
     */
    public final void deleteDigit() {
        if (enteredPin.length() == 1) {
            binding.textPinOne.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = removeLastDigit(enteredPin);
        } else if (enteredPin.length() == 2) {
            binding.textPinTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = removeLastDigit(enteredPin);
        } else if (enteredPin.length() == 3) {
            binding.textPinThree.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = removeLastDigit(enteredPin);
        } else if (enteredPin.length() >= 4) {
            binding.textPinOne.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            binding.textPinTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            binding.textPinThree.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            binding.textPinFour.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = "";
        }

        if (enteredPin.length() == 0) {
            binding.clearPin.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Leaves for the destination picked by activityId. Calling finish() before startActivity still
     * starts the next screen, but this one leaves the back stack. Other ids, such as 0 and 4, do
     * nothing here.
     */
    public final void proceedAfterVerification() {
        if (activityId == 1 || activityId == 10000) {
            finish();
            Intent intent = new Intent(this, DocumentWalletListActivity.class);
            intent.putExtra("vin", vin);
            intent.putExtra("vehicleList", vehicles);
            intent.putExtra("userID", userId);
            // Only the 10000 path forwards its activityID and regNo to the wallet.
            if (activityId == 10000) {
                intent.putExtra("activityID", 10000);
                intent.putExtra("regNo", regNo);
            }
            startActivity(intent);
        } else if (activityId == 2) {
            finish();
            Intent intent = new Intent(this, RemoteActivity.class);
            intent.putExtra("vin", vin);
            intent.putExtra("forLampOffCommand", true);
            intent.putExtra("model", model);
            startActivity(intent);
        } else if (activityId == 5) {
            // At most four decimals with trailing zeros dropped, always with a dot separator.
            // For example, 12.345678 and 77.1 give "12.3457,77.1".
            NumberFormat format = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));

            String latlong = format.format(latitude) + "," + format.format(longitude);
            ((ApiClient) accountViewModel.binding.target).deleteMyAccount(this, latlong);
        } else if (activityId == 3) {
            // Returns resultCode from the launch Intent, with an empty Intent as data, and closes.
            Intent intent = new Intent();
            setResult(resultCode, intent);
            finish();
        }
    }

    /**
     * Creates the shared AlertRepository on first use and clears its live-data value. It then
     * shows the incorrect-PIN text and calls deleteDigit, which clears everything when four digits
     * are held.
     */
    public final void showIncorrectPin() {

        if (AlertRepository.instance == null) {
            AlertRepository repository = new AlertRepository();
            repository.liveData = new MutableLiveData();
            AlertRepository.instance = repository;
        }
        AlertRepository.instance.liveData.setValue(null);
        AlertRepository.instance.liveData.removeObserver(null);
        binding.pinText.setText(getString(R.string.incorrect_pin_text));
        deleteDigit();
    }

    /**
     * Hides the loader and shows the message only while the activity is not finishing. If the
     * helper splits the message into exactly two parts, they are joined with no separator.
     * deleteDigit runs in every case, which clears a full four-digit PIN.
     */
    public final void showErrorMessage(String message) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0) + "" + errorList.get(1), false, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
            }
        }

        deleteDigit();
    }
}
