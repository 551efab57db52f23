/*
 * Lets the user create or edit one smart home: a name, one geofence, and a set of devices that
 * each carry an on-entry and an on-exit action. It then sends the result to the server as an add
 * or an edit request. onCreate reads the mode, position and vehicle extras, starts a status load
 * and calls loadConfiguration. loadConfiguration rebuilds selectedDevices from the shared
 * SmartHomeSelection singleton and, in edit mode, from the cached repository entry at
 * adapterPosition. setupPager hands that same selectedDevices list to the entry and exit fragments
 * through their static fields, so the tabs and the save request work on one list. Child screens
 * return through request codes 3 (geofence) and 4 (vendor), and view models, sheets and Retrofit
 * callbacks report back through the implemented interfaces.
 */
package com.torvirel.adrenox.smarthome.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity;
import com.torvirel.adrenox.smarthome.adapters.HomeTabsPagerAdapter;
import com.torvirel.adrenox.smarthome.fragments.GeofenceSelectionListener;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeDevicesBottomSheet;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeEntryFragment;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeExitFragment;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeGeofenceBottomSheet;
import com.torvirel.adrenox.smarthome.interfaces.ApiResponseCallback;
import com.torvirel.adrenox.smarthome.interfaces.ConfigObserver;
import com.torvirel.adrenox.smarthome.interfaces.ActionObserver;
import com.torvirel.adrenox.smarthome.interfaces.ScheduleObserver;
import com.torvirel.adrenox.smarthome.interfaces.DeviceStateObserver;
import com.torvirel.adrenox.smarthome.interfaces.MessageCallback;
import com.torvirel.adrenox.smarthome.model.ApiResponse;
import com.torvirel.adrenox.smarthome.model.SmartHome;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.model.SmartHomeRequest;
import com.torvirel.adrenox.smarthome.requests.SmartHomeModeCallback;
import com.torvirel.adrenox.smarthome.requests.SmartHomeStatusCallback;
import com.torvirel.adrenox.smarthome.view.EntryExitViewPagerSmartHome;
import com.torvirel.adrenox.smarthome.viewmodels.DeviceCommandViewModel;
import com.torvirel.adrenox.smarthome.viewmodels.HomeStatusViewModel;
import com.torvirel.adrenox.smarthome.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements many callback interfaces so that the view models, bottom sheets and network callbacks
 * it passes itself to can all report back to this one screen; most of these callbacks first
 * dismiss the shared progress dialog and then show a message, finish, or open a sheet.
 */
public class SmartHomeDetailsActivity extends BaseActivity implements View.OnClickListener, ScheduleObserver, ActionObserver, MessageCallback, ProgressHost, TabLayout.OnTabSelectedListener, ConfigObserver, DeviceStateObserver, GeofenceSelectionListener, ApiResponseCallback, ActionListener {
    public TextInputLayout homeInputLayout;
    /**
     * Id of the chosen geofence, sent next to geofenceName in both the add and the edit request.
     */
    public String geofenceId;
    /**
     * Devices shown in the entry and exit tabs and sent on save; loadConfiguration replaces it
     * with a new list each time, and setupPager then hands that new reference to the fragments.
     */
    public ArrayList selectedDevices = new ArrayList();
    /**
     * Set from the application's device token in onCreate, and written into several positional
     * slots of each device entry and request on save.
     */
    public String clientId;
    /**
     * Titles of the two tabs, refilled by setupPager; tab positions index into it, so it must hold
     * one entry per tab before any tab callback runs.
     */
    public final ArrayList tabTitles = new ArrayList();
    /**
     * True until applyTabTitles has given the first tab its custom view once; later calls to
     * applyTabTitles skip tab 0.
     */
    public boolean isFirstLoad;
    public SmartHomeGeofenceBottomSheet geofenceSheet;
    public SmartHomeDevicesBottomSheet devicesSheet;
    /**
     * Name of the chosen geofence, read from the GEOFENSE_NAME extra of request 3; both save
     * branches refuse to send a request without it.
     */
    public String geofenceName;
    /** The geofence picked in the sheet, kept until the server confirms it is available. */
    public String pendingGeofenceName;
    public String pendingGeofenceId;
    public TextView geoFenceText;
    public TextView totalPairedText;
    /**
     * Last result intent from the geofence screen, kept so the name can be read after the status
     * reload has been started.
     */
    public Intent geofenceResultIntent;
    public Button saveButton;
    /**
     * Devices already stored for the edited home, read from the cached repository entry;
     * loadConfiguration copies them into selectedDevices, and onDeviceRemoved removes entries by
     * the shared configuredPosition.
     */
    public List configuredDevices = new ArrayList();
    public final ArrayList geofenceList = new ArrayList();
    public EditText homeNameEdit;
    /**
     * Index of the edited home inside the cached repository response's data model; every edit-mode
     * lookup of name, id, description and devices uses it, and the fragments receive it too.
     */
    public int adapterPosition;
    /**
     * Either new_home_configuration or edit_home_configuration; it comes from the input_type
     * extra, and loadConfiguration may override it from the shared listMode. onCreate dereferences
     * it, so the launching intent is expected to carry it.
     */
    public String inputType;
    public TextView addDevicesText;
    public EntryExitViewPagerSmartHome viewPager;
    public TabLayout tabLayout;
    public ImageView addListImage;
    public HomeTabsPagerAdapter pagerAdapter;
    public String vin;
    public String encryptedVin;
    /**
     * Shared progress dialog instance; shown before each request or load, and dismissed in the
     * callbacks, which check isShowing first so an already closed dialog is not dismissed again.
     */
    public ProgressDialogCallback progressDialog10;
    //View Model declaration
    public HomeStatusViewModel statusViewModel;
    public ServiceListViewModel configViewModel;
    public DeviceCommandViewModel devicesViewModel;
    /**
     * Applied to the home name field together with a 25-character length filter.
     */
    public static final InputCharFilter NAME_FILTER = new InputCharFilter(8);
    /**
     * Compared against 8 before the add-geofence screen is opened.
     */
    public int geofenceCount = 0;
    /**
     * Set false when the status load starts from onCreate or from the geofence text tap, and true
     * when it follows a return from the geofence screen.
     */
    public boolean geofenceStatus = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_save:
                // Edit path: validates the name and the geofence, copies every selected device
                // into a new configuration entry, and sends an edit request for the cached home at
                // adapterPosition.
                if (inputType.equals("edit_home_configuration")) {
                    ArrayList deviceList = selectedDevices;
                    if (TextUtils.isEmpty(homeNameEdit.getText().toString()))
                        homeInputLayout.setError(getString(R.string.enter_smart_home_name));
                    else if (geofenceName == null) {
                        Toast.makeText(this, R.string.select_geofense, Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isFinishing()) {
                            getResources().getString(R.string.please_wait);
                            progressDialog10.showCircularProgress(this);
                        }
                        ArrayList<SmartHomeConfigurationData> configurationData = new ArrayList<>();
                        // Each entry keeps the device id, uses the product name when the device
                        // name is null, and places clientId into several positional constructor
                        // slots.
                        for (SmartHomeConfigurationData data : (ArrayList<SmartHomeConfigurationData>) deviceList) {
                            configurationData.add(new SmartHomeConfigurationData(data.getDeviceId(), data.getDeviceName() != null ? data.getDeviceName() : data.getProductName(), data.getManufacturerName(),
                                    data.getDeviceDescription(), clientId, null, clientId, null,
                                    false, clientId, null, data.getEnabled(), data.getOnEntryAction(), data.getOnExitAction(),
                                    data.getVendorInternalDeviceId(), data.getVendorName()));
                        }
                        // The home description, enabled flag and server id are reused from the
                        // cached entry at adapterPosition, while the name, geofence and device
                        // list come from this screen; the request is built only when the cached
                        // response has a data model.
                        if (((ApiResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel() != null) {
                            SmartHome smartHome = new SmartHome(homeNameEdit.getText().toString(), ((SmartHomeConfigurationData) ((ApiResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(adapterPosition)).getSmartHomeDescription(), MahindraApplication.getInstance().deviceToken, null, MahindraApplication.getInstance().deviceToken, null, false, null, null, ((SmartHomeConfigurationData) ((ApiResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(adapterPosition)).getEnabled(), geofenceName, geofenceId, vin, configurationData);
                            Call call = ServiceFactory.getInstance().apiService.editSmartHome(MahindraApplication.getInstance().getAuthToken(), smartHome, ((SmartHomeConfigurationData) ((ApiResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(adapterPosition)).getSmartHomeId());
                            if (call != null) {
                                call.enqueue(new SmartHomeModeCallback(this, 1));
                            }
                        }
                        // Clears the shared selection once the save is under way, so devices
                        // picked for this save are not added again by a later addPendingDevices.
                        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices = null;
                    }
                } else if (inputType.equals("new_home_configuration")) {
                    ArrayList deviceList2 = selectedDevices;
                    if (TextUtils.isEmpty(homeNameEdit.getText().toString())) {
                        homeInputLayout.setError(getString(R.string.enter_smart_home_name));
                    } else {
                        if (TextUtils.isEmpty(geofenceName)) {
                            Toast.makeText(this, R.string.select_geofense, Toast.LENGTH_SHORT).show();
                        } else {
                            if (!isFinishing()) {
                                getResources().getString(R.string.please_wait);
                                progressDialog10.showCircularProgress(this);
                            }
                            ArrayList<SmartHomeConfigurationData> configurationData = new ArrayList<>();
                            for (SmartHomeConfigurationData data : (ArrayList<SmartHomeConfigurationData>) deviceList2) {
                                // A device missing either action gets both actions set to the off
                                // string, changing the selected device object itself; for example,
                                // entry "on" with an empty exit becomes off on both.
                                if (TextUtils.isEmpty(data.getOnEntryAction()) || TextUtils.isEmpty(data.getOnExitAction())) {
                                    data.setOnEntryAction(getString(R.string.off_small));
                                    data.setOnExitAction(getString(R.string.off_small));
                                }
                                // Constructor argument order differs from the edit branch: here
                                // the device id is the last argument and the name comes from
                                // getName.
                                configurationData.add(new SmartHomeConfigurationData(data.getDeviceName() != null ? data.getDeviceName() : data.getProductName(), data.getManufacturerName(), data.getName(),
                                        clientId, null, clientId, null,
                                        false, clientId, null, data.getEnabled(), data.getOnEntryAction(), data.getOnExitAction(),
                                        data.getVendorInternalDeviceId(), data.getVendorName(), data.getDeviceId()));
                            }
                            // The geofence name fills both the second argument and the geofence
                            // name slot, and the enabled argument is always true for a new home.
                            SmartHomeRequest smartHomeRequest = new SmartHomeRequest(homeNameEdit.getText().toString(), geofenceName, MahindraApplication.getInstance().deviceToken, null, MahindraApplication.getInstance().deviceToken, null, false, MahindraApplication.getInstance().deviceToken, null, true, geofenceName, geofenceId, vin, configurationData);
                            Call call = ServiceFactory.getInstance().apiService.addSmartHome(MahindraApplication.getInstance().getAuthToken(), smartHomeRequest);
                            if (call != null) {
                                call.enqueue(new SmartHomeStatusCallback(this, 2));
                            }
                            androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices = null;
                        }
                    }
                }
                break;
            case R.id.image_add_list:
                // Opens the vendor screen with request code 4; onActivityResult reloads only when
                // that screen also returns result code 4.
                Intent intent = new Intent(this, SmartHomeVendorActivity.class);
                intent.putExtra("input_type", inputType);
                startActivityForResult(intent, 4);
                break;
            case R.id.add_geofense_image:
                // Two limits guard the geofence screen: geofenceCount must be below 8, and a
                // geofenceList larger than 8 shows a limit message and returns before anything is
                // launched.
                if (geofenceCount < 8) {
                    if (geofenceList != null) {
                        if (geofenceList.size() > 8) {
                            showMessageDialog("Geofence limit exceeded");
                            return;
                        }
                    }
                    // Passes the mode plus the plain and the encrypted VIN; the result comes back
                    // under request code 3.
                    Intent newGeofenceIntent = new Intent(SmartHomeDetailsActivity.this, SaveAndEditGeoFenceActivity.class);
                    newGeofenceIntent.putExtra("input_type", "select_geofense");
                    newGeofenceIntent.putExtra("vin", vin);
                    newGeofenceIntent.putExtra("encryptedVin", encryptedVin);
                    newGeofenceIntent.putExtra("is_add", true);
                    startActivityForResult(newGeofenceIntent, 3);
                } else {
                    showMessageDialog(getString(R.string.txt_8geofence));
                }
                break;
            // Tapping the paired count shows progress and asks the devices view model, using home
            // id 0 for a new home or the cached home's server id when editing.
            case R.id.text_total_paired:
                if (!isFinishing()) {
                    getResources().getString(R.string.please_wait);
                    progressDialog10.showCircularProgress(this);
                }
                int homeId = 0;
                if (inputType.equals("edit_home_configuration"))
                    homeId = ((SmartHomeConfigurationData) ((ApiResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(adapterPosition)).getSmartHomeId().intValue();
                devicesViewModel.sendCommand(this, homeId);
                break;
            // Reloads the status and shows the geofence picker sheet; geofenceStatus is set false
            // for this load.
            case R.id.text_geo_fense:
                statusViewModel.loadStatus(this);
                geofenceStatus = false;
                if (geofenceSheet != null)
                    geofenceSheet.show(getSupportFragmentManager(), "GEOFENSEBOTTOMSHEET");
                break;
            default:
                break;
        }
    }


    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        View customView = HomeTabsPagerAdapter.createTabView(this, (String) tabTitles.get(tab.getPosition()));
        tab.setCustomView(customView);
        // Relies on the TabLayout's first child being the strip of tab views, and on the second
        // child of each tab view being a TextView.
        LinearLayout tabStrip = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
        TextView tabTextView = (TextView) tabStrip.getChildAt(1);
        tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.BOLD);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        View customView = HomeTabsPagerAdapter.createTabView(this, (String) tabTitles.get(tab.getPosition()));
        tab.setCustomView(customView);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Gives each tab a custom view built from tabTitles: tab 0 only on the first call, other tabs
     * on every call. With two titles, the first call sets tabs 0 and 1, and later calls set only
     * tab 1.
     */
    public final void applyTabTitles() {
        for (int index = 0; index < tabTitles.size(); index++) {
            if (index == 0) {
                if (isFirstLoad) {
                    TabLayout.Tab tab = tabLayout.getTabAt(index);
                    View customView = HomeTabsPagerAdapter.createTabView(this, (String) tabTitles.get(index));
                    tab.setCustomView(customView);
                    isFirstLoad = false;
                }
            } else {
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                View customView = HomeTabsPagerAdapter.createTabView(this, (String) tabTitles.get(index));
                tab.setCustomView(customView);
            }
        }
    }

    /**
     * Appends the shared selection's devices to selectedDevices when that list is non-null and
     * non-empty; the shared list itself is left as it is.
     */
    public final void addPendingDevices() {
        if ((List) androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices != null) {
            if (((List) androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices).size() > 0) {
                selectedDevices.addAll((List) androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices);
            }
        }
    }

    /**
     * The fragments get their mode, device list and position through static fields rather than
     * arguments, so the latest call's values apply to every instance; both fragments hold the
     * selectedDevices reference, not a copy.
     */
    public final ArrayList createPagerFragments() {
        ArrayList fragmentList = new ArrayList();
        SmartHomeEntryFragment entryFragment = new SmartHomeEntryFragment();
        SmartHomeEntryFragment.mode = inputType;
        SmartHomeEntryFragment.devices = selectedDevices;
        SmartHomeEntryFragment.homeId = adapterPosition;
        fragmentList.add(entryFragment);
        SmartHomeExitFragment exitFragment = new SmartHomeExitFragment();
        SmartHomeExitFragment.deviceList = selectedDevices;
        SmartHomeExitFragment.screenMode = inputType;
        SmartHomeExitFragment.originPage = adapterPosition;
        fragmentList.add(exitFragment);
        return fragmentList;
    }

    /**
     * Always builds a new adapter: the old one is notified, then the field is nulled, so the null
     * check below is always taken.
     */
    public final void setupPager() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        pagerAdapter = null;
        tabLayout.setVisibility(View.VISIBLE);
        try {
            ArrayList pagerFragments = createPagerFragments();
            tabTitles.clear();
            tabTitles.add(getString(R.string.on_entry));
            tabTitles.add(getString(R.string.on_exit));
            viewPager.setPagingEnabled(false);
            if (pagerAdapter == null) {
                HomeTabsPagerAdapter adapter = new HomeTabsPagerAdapter(getSupportFragmentManager(), 0);
                adapter.fragments = pagerFragments;
                adapter.currentPosition = -1;
                pagerAdapter = adapter;
            }
            viewPager.setAdapter(pagerAdapter);
            // With autoRefresh false, the tabs are created from the adapter now but are not
            // rebuilt on later adapter changes.
            tabLayout.setupWithViewPager(viewPager, false);
            tabLayout.addOnTabSelectedListener(this);
            // Must run after setupWithViewPager, which creates the tabs that getTabAt returns.
            applyTabTitles();
        } catch (Exception e) {
            String exceptionMessage = e.getMessage();
        }
    }

    @Override
    public final void onMessage(String message) {
        if (!isFinishing()) {
            if (progressDialog10 != null && progressDialog10.isShowing) {
                progressDialog10.dismissCircularProgress();
            }
        }
        showMessageDialog(message);

    }

    @Override
    public final void onStatusChanged(String message, boolean b) {
        if (progressDialog10 != null && progressDialog10.isShowing) {
            progressDialog10.dismissCircularProgress();
        }
        showApiError(message);
    }

    @Override
    public final void onCountChanged(int count) {
        if (!isFinishing()) {
            if (progressDialog10 != null && progressDialog10.isShowing) {
                progressDialog10.dismissCircularProgress();
            }
        }
        if (count == 9 || count == 10) {
            Intent mainAct = new Intent();
            mainAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            setResult(2, mainAct);
            finish();
        }
    }

    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            geofenceResultIntent = data;
            if (!isFinishing()) {
                getResources().getString(R.string.please_wait);
                progressDialog10.showCircularProgress(this);
            }
            statusViewModel.loadStatus(this);
            geofenceStatus = true;

            if (geofenceResultIntent != null) {
                geoFenceText.setVisibility(View.VISIBLE);
                // Both getExtras and the GEOFENSE_NAME extra are dereferenced, so they must be
                // present whenever data is non-null.
                geofenceName = geofenceResultIntent.getExtras().get("GEOFENSE_NAME").toString();

            }


        }
        if (requestCode == 4 && resultCode == 4) {
            loadConfiguration();
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters: extras and views are read before the mode checks, and the edit-mode
        // configuredDevices are loaded before loadConfiguration copies them. For a new home the
        // shared selection is cleared first, so stale picks are not added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home_details);
        if (getIntent().getExtras() != null) {
            adapterPosition = getIntent().getExtras().getInt("adapter_position");
            inputType = getIntent().getExtras().getString("input_type");
            vin = getIntent().getStringExtra("vin");
            encryptedVin = getIntent().getStringExtra("encryptedVin");

        }
        clientId = MahindraApplication.getInstance().deviceToken;
        progressDialog10 = ProgressDialogCallback.getInstance();
        TitleBarView titleBarView = findViewById(R.id.add_device_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.configure_smart_home), false);


        homeInputLayout = findViewById(R.id.home_InputLayout);
        homeNameEdit = findViewById(R.id.home_name);
        // Names are limited to 25 characters, and NAME_FILTER comes first in the filter array.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(25);
        homeNameEdit.setFilters(new InputFilter[]{NAME_FILTER, lengthFilter});
        geoFenceText = findViewById(R.id.text_geo_fense);
        geoFenceText.setOnClickListener(this);
        totalPairedText = findViewById(R.id.text_total_paired);
        addDevicesText = findViewById(R.id.text_add_devices);
        saveButton = findViewById(R.id.button_save);
        saveButton.setOnClickListener(this);
        totalPairedText.setOnClickListener(this);
        ImageView geoAdd = findViewById(R.id.add_geofense_image);
        geoAdd.setOnClickListener(this);
        addListImage = findViewById(R.id.image_add_list);
        addListImage.setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager_entry);
        tabLayout = findViewById(R.id.tabLayout_profile);
        geofenceSheet = new SmartHomeGeofenceBottomSheet();
        devicesSheet = new SmartHomeDevicesBottomSheet();
        // A ViewModelProvider scoped to this activity returns the same instances across
        // configuration changes.
        statusViewModel = (HomeStatusViewModel) new androidx.lifecycle.ViewModelProvider(this).get(HomeStatusViewModel.class);
        configViewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);
        devicesViewModel = (DeviceCommandViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DeviceCommandViewModel.class);
        if (inputType.equals("edit_home_configuration")) {
            configuredDevices = ((SmartHomeConfigurationData) ((ApiResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(adapterPosition)).getConfiguredDevices();
        }
        if (inputType.equals("new_home_configuration")) {
            androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices = null;
        }
        isFirstLoad = true;
        if (!isFinishing()) {
            getResources().getString(R.string.please_wait);
            progressDialog10.showCircularProgress(this);
        }
        statusViewModel.loadStatus(this);
        geofenceStatus = false;
        loadConfiguration();
    }

    /**
     * Rebuilds the screen state. For example, in edit mode with 2 configured devices and 1 pending
     * pick, selectedDevices holds 3 and the text reads 3 followed by devices_paired. In new mode
     * the count comes from the shared selection; with none, save is disabled and save and tabs
     * drop to 0.25 alpha.
     */
    public final void loadConfiguration() {
        // A fresh list is created before setupPager, so the fragments receive the new reference
        // and the devices added below land in the list they hold.
        selectedDevices = new ArrayList();
        setupPager();
        // A shared listMode of 1 or 2 overrides the mode and pulls in the pending devices; any
        // other value keeps the intent's mode and adds nothing.
        if (androidx.constraintlayout.widget.SmartHomeSelection.getInstance().listMode == 1) {
            inputType = "new_home_configuration";
            addPendingDevices();
        } else if (androidx.constraintlayout.widget.SmartHomeSelection.getInstance().listMode == 2) {
            inputType = "edit_home_configuration";
            addPendingDevices();
        }

        if (inputType.equals("edit_home_configuration")) {
            ArrayList configdevices = new ArrayList();
            if (configuredDevices != null && configuredDevices.size() > 0) {
                configdevices.addAll(configuredDevices);
            }
            if (configdevices.size() > 0) {
                selectedDevices.addAll(configdevices);
            }
            // The name is filled only when the cached response is present.
            if (AlertRepository.getCachedInstance().liveData.getValue() != null) {
                homeNameEdit.setText(((SmartHomeConfigurationData) ((ApiResponse) AlertRepository.getCachedInstance().liveData.getValue()).getDataModel().get(adapterPosition)).getSmartHomeName());
                homeNameEdit.setFocusable(true);
            }
            viewPager.setVisibility(View.VISIBLE);
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
            tabLayout.setAlpha(1.0f);
            if (selectedDevices != null && selectedDevices.size() > 0) {
                totalPairedText.setText(selectedDevices.size() + " " + getString(R.string.devices_paired));
                totalPairedText.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
            addListImage.setVisibility(View.VISIBLE);
            addDevicesText.setText(getString(R.string.add_device));
        } else if (inputType.equals("new_home_configuration")) {
            homeNameEdit.setFocusable(true);
            // The count shown here comes from the shared selection, not from selectedDevices.
            if ((List) androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices != null && ((List) androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices).size() > 0) {
                totalPairedText.setText(((List) androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices).size() + " " + getString(R.string.devices_selected));
                addDevicesText.setText(getString(R.string.add_device));
                saveButton.setEnabled(true);
                saveButton.setAlpha(1.0f);
                tabLayout.setAlpha(1.0f);
            } else {
                totalPairedText.setText("No " + getString(R.string.devices_paired));
                addDevicesText.setText(getString(R.string.add_device));
                saveButton.setEnabled(false);
                saveButton.setAlpha(0.25f);
                tabLayout.setAlpha(0.25f);
            }
        }
    }

    /**
     * Called after a device is removed: updates the count from selectedDevices, drops the entry at
     * the shared configuredPosition when configuredDevices is non-empty, and rebuilds the pager so
     * both tabs reflect the change.
     */
    public final void onDeviceRemoved() {
        if (!isFinishing()) {
            if (progressDialog10 != null && progressDialog10.isShowing) {
                progressDialog10.dismissCircularProgress();
            }
        }
        totalPairedText.setText(selectedDevices.size() + " " + getString(R.string.devices_paired));
        if (configuredDevices.size() > 0) {
            configuredDevices.remove(androidx.constraintlayout.widget.SmartHomeSelection.getInstance().configuredPosition);
        }
        setupPager();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().selectedDevices = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onResponse(ApiResponse response) {
        if (progressDialog10 != null && progressDialog10.isShowing) {
            progressDialog10.dismissCircularProgress();
        }
        if (response != null) {
            ArrayList<SmartHomeConfigurationData> deviceList = (ArrayList<SmartHomeConfigurationData>) response.getDataModel();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("DEVICE_LIST", deviceList);
            bundle.putString("input_type", inputType);
            devicesSheet.setArguments(bundle);
            devicesSheet.show(getSupportFragmentManager(), "SMARTDEVICEBOTTOMSHEET");

        }
    }

    /**
     * Unlike handleError, dismisses progress without checking isFinishing.
     */
    public final void onFailure(String message) {
        if (progressDialog10 != null && progressDialog10.isShowing) {
            progressDialog10.dismissCircularProgress();
        }
        showApiError(message);
    }

    public final void handleError(String message) {
        if (!isFinishing()) {
            if (progressDialog10 != null && progressDialog10.isShowing) {
                progressDialog10.dismissCircularProgress();
            }
        }
        showApiError(message);
    }

    public final void showApiError(String message) {
        // The helper splits the raw message: exactly two parts are joined as title plus text and
        // shown with argument 6, any other count shows an empty message with argument 1, and
        // nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            ArrayList messageParts = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (messageParts.size() == 2) {
                String title = (String) messageParts.get(0);
                String msg = (String) messageParts.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, title + msg, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    /**
     * Shows a common alert with an empty title, the given message and an Ok button, and is skipped
     * while the activity is finishing.
     */
    public final void showMessageDialog(String message) {
        if (!isFinishing())
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", message, "", false, true, "Ok", true);
    }
}
