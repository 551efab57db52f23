/*
 * Collects a four-digit PIN from an on-screen keypad, sends it for locker authentication, then
 * continues to the flow chosen by the activityID extra. Each key press colors a dot and appends to
 * enteredPin, and the fourth digit sends the request. The response is routed through
 * ResponseCallbackDispatcher. navigateAfterPin then opens documents or the remote screen, returns
 * a result, or requests account deletion, depending on activityId; showIncorrectPin and
 * openDocumentFromUrl reset the entry. For account deletion, a location is gathered first through
 * listeners that onDestroy removes. The window is marked secure from onResume until onStop.
 */
package com.torvirel.cv.pinvalidation.activities;

import android.Manifest;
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
import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.ChangePasswordAndPinActivity;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.ResetLogsListener;
import com.torvirel.adrenox.databinding.ActivityPinAccessBinding;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.routedeviation.requests.RouteDeviationRequests;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentListActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerVehicleDocumentActivity;
import com.torvirel.cv.pinvalidation.callback.PinValidationCallback;
import com.torvirel.cv.pinvalidation.models.PinValidationDetails;
import com.torvirel.cv.pinvalidation.viewmodels.PinValidationViewModel;
import com.torvirel.cv.vehicledocuments.activities.CVConsolidateDocumentListActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

/**
 * Activity that validates the user's PIN before continuing to a protected feature
 */
public class PinProtectionActivity extends BaseActivity implements ProgressHost, PinValidationCallback, ActionListener, ResetLogsListener, View.OnClickListener {

    public PinValidationViewModel pinViewModel;
    public ActivityPinAccessBinding binding = null;
    /**
     * Never null. It starts empty, and clearPin only shortens it when one to three digits remain,
     * so removeLastDigit never receives an empty value from there.
     */
    public String enteredPin = "";
    public ArrayList vehicleList;
    public String vin;
    public String model;
    public String regNo;
    /**
     * Read from the resultCodeKey extra and 0 when that extra is absent. It is passed to setResult
     * in flows 3 and 7.
     */
    public int resultCode;
    public static final int UNSET_CODE = 0x000;
    /**
     * Stays UNSET_CODE when the activityID extra is absent, which gives the default header and the
     * default branch of navigateAfterPin.
     */
    public int activityId = UNSET_CODE;
    /**
     * Latitude and longitude stay 0.0 until requestLocation finds a last known location; flow 5
     * sends them as they are.
     */
    public double latitude = 0.0;
    /**
     * Holds every listener registered by requestLocation, so onDestroy can unregister them.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();
    public double longitude = 0.0;
    /**
     * Never null, because the AC_STATUS extra is read as a primitive boolean.
     */
    public Boolean acStatus = Boolean.FALSE;
    public LogoutViewModel requestViewModel;


    @Override
    public void onClick(View v) {
        // updatePinDots runs before appendDigit, so it sees the length before the new digit. For
        // example, with two digits entered, a key press colors the third dot and then adds the
        // third digit.
        if (v.getId() == R.id.button_zero) {
            updatePinDots();
            appendDigit("0");
        } else if (v.getId() == R.id.button_one) {
            updatePinDots();
            appendDigit("1");
        } else if (v.getId() == R.id.button_two) {
            updatePinDots();
            appendDigit("2");
        } else if (v.getId() == R.id.button_three) {
            updatePinDots();
            appendDigit("3");
        } else if (v.getId() == R.id.button_four) {
            updatePinDots();
            appendDigit("4");
        } else if (v.getId() == R.id.button_five) {
            updatePinDots();
            appendDigit("5");
        } else if (v.getId() == R.id.button_six) {
            updatePinDots();
            appendDigit("6");
        } else if (v.getId() == R.id.button_seven) {
            updatePinDots();
            appendDigit("7");
        } else if (v.getId() == R.id.button_eight) {
            updatePinDots();
            appendDigit("8");
        } else if (v.getId() == R.id.button_nine) {
            updatePinDots();
            appendDigit("9");
        } else if (v.getId() == R.id.clear_pin) {
            clearPin();
        } else if (v.getId() == R.id.textView_forget) {
            // Opens the PIN reset screen without finishing, so this activity stays below it.
            Intent forgotPin = new Intent(this, ChangePasswordAndPinActivity.class);
            forgotPin.putExtra("PasswordOrPin","ResetPin");
            forgotPin.putExtra("forgot","forgot");
            startActivity(forgotPin);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters each listener added by requestLocation, then empties the list so none is
        // removed twice.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (AdLocationListener listener : locationListeners) {
            locationManager.removeUpdates(listener);
        }
        locationListeners.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // FLAG_SECURE is set while the screen is resumed, keeping the PIN pad out of screenshots
        // and non-secure displays. It is cleared again in onStop.
        if (getWindow() != null)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getWindow() != null)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Removes the last entered digit, or all of them once four are entered
     */
    public final void clearPin() {
        // Resets the dot for the last digit. For example, with "12" entered, the second dot turns
        // unselected and "1" remains.
        if (enteredPin.length() == 1) {
            binding.textPinOne.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = removeLastDigit(enteredPin);
        } else if (enteredPin.length() == 2) {
            binding.textPinTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = removeLastDigit(enteredPin);
        } else if (enteredPin.length() == 3) {
            binding.textPinThree.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = removeLastDigit(enteredPin);
        } else if (enteredPin.length() == 4 || enteredPin.length() >= 4) {
            binding.textPinOne.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            binding.textPinTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            binding.textPinThree.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            binding.textPinFour.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_unselected_circle_12));
            enteredPin = "";
        }

        // This also runs when nothing was entered, so the clear button is hidden then too.
        if (enteredPin.length() == 0) {
            binding.clearPin.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Drops the last character of the entered value
     *
     * @param value the entered digits
     * @return all data except last digit, or null when value is empty
     */
    public final String removeLastDigit(String value) {
        if (value == null || value.length() == 0) {
            return null;
        } else {
            String valueNew;
            valueNew = value.substring(0, value.length() - 1);
            return valueNew;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before anything else uses it. All keypad and forgot-PIN clicks
        // are routed to onClick.
        binding = ActivityPinAccessBinding.inflate(getLayoutInflater());
        View view = binding.rootView;
        setContentView(view);
        UserInfoViewModel userInfoViewModel = new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
        requestViewModel = new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
        pinViewModel = new androidx.lifecycle.ViewModelProvider(this).get(PinValidationViewModel.class);
        binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_document), false);
        binding.buttonZero.setOnClickListener(this);
        binding.buttonOne.setOnClickListener(this);
        binding.buttonTwo.setOnClickListener(this);
        binding.buttonThree.setOnClickListener(this);
        binding.buttonFour.setOnClickListener(this);
        binding.buttonFive.setOnClickListener(this);
        binding.buttonSix.setOnClickListener(this);
        binding.buttonSeven.setOnClickListener(this);
        binding.buttonEight.setOnClickListener(this);
        binding.buttonNine.setOnClickListener(this);
        binding.clearPin.setOnClickListener(this);
        binding.textForget.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("resultCodeKey")) {
                Bundle bundle = intent.getExtras();
                resultCode = bundle.getInt("resultCodeKey");
            }
            if (intent.hasExtra("AC_STATUS")) {
                Bundle bundle = intent.getExtras();
                acStatus = bundle.getBoolean("AC_STATUS");
            }
            if (intent.hasExtra("userID")) {
                Bundle bundle = intent.getExtras();
                String userId = bundle.getString("userID");

            }
            if (intent.hasExtra("vehicleList")) {
                // The first vehicle in the list supplies vin and model. A later vin or mVin extra
                // replaces that vin.
                vehicleList = intent.getParcelableArrayListExtra("vehicleList");
                if (vehicleList != null && vehicleList.size() > 0) {
                    vin = ((Vehicle) (vehicleList.get(0))).getVin();
                    model = ((Vehicle) (vehicleList.get(0))).getModel();
                }
            }
            if (intent.hasExtra("vin")) {
                vin = intent.getStringExtra("vin");
            }
            if (intent.hasExtra("activityID")) {
                Bundle bundle = intent.getExtras();
                activityId = bundle.getInt("activityID");
            }
            if (intent.hasExtra("DocWalletNotification")) {
                String mobileNumber = intent.getStringExtra("mobileNumber");
            }
            // Flows 1 and 10000 take vin, model and registration from the mVin, model and regNo
            // extras, replacing the values read above. A missing extra leaves the field null.
            if (activityId == 10000 || activityId == 1) {
                Bundle bundle = intent.getExtras();
                String userId = bundle.getString("userID");

                vin = intent.getStringExtra("mVin");
                model = intent.getStringExtra("model");
                regNo = intent.getStringExtra("regNo");
            }
            // The header chosen here is set again by the block after this one. That block always
            // runs and also covers flows 4 and 7.
            if (activityId == 1 || activityId == 10000) {
                binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_document), false);
            } else if (activityId == 2) {
                binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.remote_title), false);
                // Flow 2 reads model from the extra, replacing any value taken from the vehicle
                // list.
                model = intent.getStringExtra("model");
            } else if (activityId == 5) {
                binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.delete_account), false);
            } else {
                binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.pin_title), false);
            }
        }
        // This runs even without an intent, so its header is the one shown. An unset activityId
        // falls through to pin_title.
        if (activityId == 1 || activityId == 10000) {
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_document), false);
        } else if (activityId == 2) {
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.remote_title), false);
        } else if (activityId == 4) {
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.reset_valet_pin), false);
            binding.pinTitleBar.resetLogsIcon.setVisibility(View.VISIBLE);

        } else if (activityId == 5) {
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.delete_account), false);
        } else if (activityId == 7) {
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.ac_remote_enable), false);
        } else {
            binding.pinTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.pin_title), false);
        }
        // The valet PIN reset hides the forgot link and swaps the prompt text.
        if (activityId == 4) {
            binding.textForget.setVisibility(View.GONE);
            binding.pinText.setText(getString(R.string.valet_mode_reset_pin_text));
        }
        // Account deletion sends a location, so it is gathered here. With GPS on and both
        // permissions granted, listening starts at once. Otherwise the permissions are requested
        // with code 44, which onPermissionGranted answers.
        if (activityId == 5) {
            if (LocationUtils.isGpsEnabled(this)) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocation(this);
                } else {
                    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
                    requestPermissionsWithRationale(permissions, R.string.location_permission, 44);
                }
            } else {
                // With GPS off, a location settings check is started for a high-accuracy request
                // at a 3000 ms interval. Its outcome goes to the two listeners attached below.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(3000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                Task task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
                task.addOnSuccessListener(this, new com.google.firebase.remoteconfig.LocationSettingsSuccessListener(9));
                task.addOnFailureListener(this, new MultiCallback(this, 18));
            }
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only request code 44, the location request used in this class, starts listening.
        if (requestCode == 44) {
            requestLocation(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with non-null data is handled. RESULT_OK repeats the permission
        // check from onCreate, and a cancel changes nothing.
        if (requestCode == 101 && data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        requestLocation(this);
                    } else {
                        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
                        requestPermissionsWithRationale(permissions, R.string.location_permission, 44);
                    }
                    break;
                case RESULT_CANCELED:
                    break;
            }
        }
    }

    public final void requestLocation(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        // Each enabled provider is handled separately. An empty list registers nothing and leaves
        // the coordinates at 0.0.
        for (String name : providers) {
            // Permissions are requested only when both fine and coarse are denied; one granted
            // permission is enough to continue. The request repeats for each provider in the loop.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
                requestPermissionsWithRationale(permissions, R.string.location_permission, 44);
            } else {
                // Each call adds a new listener for each provider, with updates at most every 1000
                // ms and no minimum distance. Each listener is kept so onDestroy can remove it.
                AdLocationListener listener = new AdLocationListener(this, 11);
                locationListeners.add(listener);
                locationManager.requestLocationUpdates(name, 1000, 0, listener);
                // The coordinates are seeded from the last fix, so flow 5 has a value before any
                // update arrives. A later provider with a fix overwrites an earlier one.
                Location location = locationManager.getLastKnownLocation(name);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        }
    }

    /**
     * Update the Dots by using enteredPin
     */
    public final void updatePinDots() {
        // The clear button is shown on every key press.
        binding.clearPin.setVisibility(View.VISIBLE);
        // Colors the dot at index enteredPin.length(): length 0 marks the first dot, 3 marks the
        // fourth, and anything longer marks the first again.
        if (enteredPin.length() == 0)
            binding.textPinOne.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_red_circle_12));
        else if (enteredPin.length() == 1)
            binding.textPinTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_red_circle_12));
        else if (enteredPin.length() == 2)
            binding.textPinThree.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_red_circle_12));
        else if (enteredPin.length() == 3)
            binding.textPinFour.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_red_circle_12));
        else
            binding.textPinOne.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_red_circle_12));
    }


    /**
     * Continues with the flow selected by activityId
     */
    public final void navigateAfterPin() {
        switch (activityId) {
            case 1:
                // finish() only schedules the close, so the startActivity call that follows still
                // runs from this activity.
                finish();
                Intent vinListIntent = new Intent(this, CVDigiLockerDocumentListActivity.class);
                vinListIntent.putExtra("VehicleNum", regNo);
                vinListIntent.putExtra("VehicleID", vin);
                startActivity(vinListIntent);
                break;
            case 2:
                finish();
                Intent intent = new Intent(this, RemoteActivity.class);
                intent.putExtra("vin", vin);
                intent.putExtra("forLampOffCommand", true);
                intent.putExtra("model", model);
                startActivity(intent);
                break;
            case 3:
                // Flow 3 returns the stored resultCode with an empty intent.
                intent = new Intent();
                setResult(resultCode, intent);
                finish();
                break;
            case 4:
                // Flow 4 does nothing here.
                break;
            case 5:
                // Formats with up to four decimals and no trailing zeros. For example, 12.345678
                // becomes "12.3457" and 0.0 becomes "0", always with a dot separator.
                NumberFormat formatter = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
                // For example, latitude 18.5 and longitude 73.85677 give "18.5,73.8568". The
                // screen is not finished after the request.
                String latitudeLongitude = formatter.format(latitude) + "," + formatter.format(longitude);
                ((ApiClient) requestViewModel.binding.target).deleteMyAccount(this, latitudeLongitude);
                break;
            case 7:
                intent = new Intent();
                // An acStatus of true gives 2 and false gives 3. Either way the stored resultCode
                // is used as the result code.
                if (acStatus) {
                    intent.putExtra("REMOTE_AC_LAUNCH_RESULT", 2);
                } else {
                    intent.putExtra("REMOTE_AC_LAUNCH_RESULT", 3);
                }
                setResult(resultCode, intent);
                finish();
                break;
            case 10000:
                finish();
                startActivity(new Intent(this, CVDigiLockerVehicleDocumentActivity.class));
                break;
            default:
                // Any other activityId, including an unset 0, opens the consolidated document list
                // without finishing this screen.
                startActivity(new Intent(this, CVConsolidateDocumentListActivity.class));
        }
    }

    /**
     * Appends a digit and sends the PIN for validation once four digits are entered
     *
     * @param num current pressed number
     */
    public final void appendDigit(String num) {
        enteredPin += num;
        // Only the fourth digit itself sends a request; a fifth press makes the length 5 and sends
        // nothing. The request puts the application's deviceToken in the mobile number field and
        // passes the JWT token as the first argument.
        if (enteredPin.length() == 4) {
            PinValidationDetails pinValidationDetails = new PinValidationDetails();
            pinValidationDetails.setMobileNumber(MahindraApplication.getInstance().deviceToken);
            pinValidationDetails.setPinNumber(enteredPin);
            showLoader();
            Call call = ServiceFactory.getInstance().apiService.getLockerAuthentication(
                    MahindraApplication.getInstance().getJwtToken(), pinValidationDetails);
            if (call != null) {
                // The response is handled by a ResponseCallbackDispatcher built with this activity
                // and code 14.
                call.enqueue(new ResponseCallbackDispatcher(this, 14));
            }
        }
    }


    @Override
    public final void hideProgress() {
        // On this screen, the ProgressHost callback closes the activity.
        finish();
    }

    public final void openDocumentFromUrl(String url) {
        hideLoader();
        // The argument is passed to showMessage as text. When SharedHelpers.errorMessages returns
        // exactly two entries, they are shown joined; otherwise the raw string is shown. Nothing
        // is shown once the activity is finishing.
        if (!isFinishing()) {
            ArrayList<String> errorMessage = SharedHelpers.errorMessages(url);
            if (errorMessage.size() == 2)
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage.get(0) + errorMessage.get(1), false, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(this, url, false, 6);
        }
        // This runs even while finishing. With four digits entered, it clears the whole entry and
        // all four dots.
        clearPin();
    }

    public final void showIncorrectPin() {
        // Creates the shared RouteDeviationRequests instance on first use, so the reset below
        // never meets a null instance.
        if (RouteDeviationRequests.instance == null) {
            RouteDeviationRequests requests = new RouteDeviationRequests();
            requests.liveData = new MutableLiveData();
            RouteDeviationRequests.instance = requests;
        }
        RouteDeviationRequests.instance.liveData.setValue(null);
        ((RouteDeviationRequests) pinViewModel.repository.repositoryService).liveData.removeObserver(null);
        // The prompt switches to the incorrect PIN text, and clearPin then empties the four-digit
        // entry for a new attempt.
        binding.pinText.setText(getString(R.string.incorrect_pin_text));
        clearPin();
    }
}
