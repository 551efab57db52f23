/*
 * Shows, for one alert type chosen by the caller, each vehicle that raised that alert and the GPS
 * time and position of every occurrence. onCreate inflates the layout, takes the alert trends data
 * held on the application object and the "AlertKey" string from the launching intent, and passes
 * both to populateAlerts. That method walks the machine alerts, matches the key against a fixed
 * set of labels, and turns each matching alert into an AlertOccurrence. It groups the occurrences
 * into one VehicleAlertGroup per vehicle, binds the groups to the RecyclerView through an
 * ExpandableTripAdapter, and then sets the title bar. Once that adapter exists, it also takes part
 * in saving and restoring the activity's instance state.
 */
package com.torvirel.cv.alerttrends.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.tripsummary.adapter.ExpandableTripAdapter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.models.VehicleAlertGroup;
import com.torvirel.cv.alerttrends.responses.Alerts;
import com.torvirel.cv.alerttrends.responses.DataModel;
import com.torvirel.cv.alerttrends.responses.DeviceUnPlugAlert;
import com.torvirel.cv.alerttrends.responses.EngineIdleAlert;
import com.torvirel.cv.alerttrends.responses.GeofenceEntryAlert;
import com.torvirel.cv.alerttrends.responses.GeofenceExitAlert;
import com.torvirel.cv.alerttrends.responses.HighEngineTemperatureAlert;
import com.torvirel.cv.alerttrends.responses.LowFuelAlert;
import com.torvirel.cv.alerttrends.responses.MachineAlert;
import com.torvirel.cv.alerttrends.responses.OverSpeedAlert;
import com.torvirel.cv.alerttrends.responses.VehicleStartAlert;
import com.torvirel.cv.alerttrends.responses.VehicleStopAlert;
import com.torvirel.cv.alerttrends.util.AlertOccurrence;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads its data from the application object rather than from the intent, so the alert trends data
 * must be loaded before this screen is opened. If that data is null, no list is built and only the
 * title step runs.
 */
public class AlertTrendsAlertsOccurActivity extends BaseActivity2 implements ProgressHost, ActionListener {

    /**
     * Found in onCreate. Written only in the second try block of populateAlerts.
     */
    public TitleBarView titleBar;
    /**
     * Gets its adapter and layout manager only when populateAlerts finishes building without an
     * exception.
     */
    public RecyclerView alertList;
    /**
     * Title string for the matched label. It is overwritten on every machine alert visited, even
     * for a vehicle with no alerts of that kind. It stays null when there are no machine alerts or
     * the key matches no label.
     */
    public String titleText;
    /**
     * Holds VehicleAlertGroup objects in machine alert order. It is final and never cleared, so a
     * second call to populateAlerts would append new groups after the existing ones.
     */
    public final ArrayList alertItems = new ArrayList();
    /**
     * Null until populateAlerts builds it. The two state callbacks check for null because an
     * exception during building leaves it unset.
     */
    public ExpandableTripAdapter alertAdapter;
    /**
     * Set in onCreate from the application object. populateAlerts receives the same object as a
     * parameter rather than reading this field.
     */
    public DataModel dataModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class must run its own setup before the layout is set.
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_alert_trend_alertoccurence_layout);

        // Both views come from the layout just set. alertList is used later inside the guarded
        // block and titleBar inside its own try block.
        titleBar = findViewById(R.id.alerttrends_title_alert_occur);
        alertList = findViewById(R.id.cv_alert_occurance_list);

        Intent intent = getIntent();
        // Taken from the application singleton, not from the intent extras, so nothing here
        // depends on the size of the intent's bundle.
        dataModel = MahindraApplication.getInstance().alertTrendsData;

        // Must equal one of the case labels in populateAlerts exactly, including case and spacing.
        // A null extra makes the string switch throw, and the first catch absorbs that. Any other
        // unmatched text leaves the list empty and the title null.
        String receivedText = intent.getStringExtra("AlertKey");

        // Runs once per creation. Because alertItems is only appended to, this single call is what
        // keeps the list free of duplicate groups.
        populateAlerts(dataModel, receivedText);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // The base class restores view state first, then the adapter reads its own entries from
        // the same bundle.
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate, so the adapter is already built if populateAlerts
        // succeeded. The null check covers the case where building stopped early.
        if (alertAdapter != null) {
            alertAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The base class writes its state first, and the adapter then adds its entries to the same
        // outState bundle.
        super.onSaveInstanceState(outState);
        // Skipped when no adapter was built, so nothing adapter-related is saved in that case.
        if (alertAdapter != null) {
            alertAdapter.onSaveInstanceState(outState);
        }
    }

    // Groups the occurrences of the selected alert type per vehicle, shows them in the list and sets the title.
    public final void populateAlerts(DataModel cvAlertTrendDataModel, String receivedText) {

        // Covers the whole build: any exception here ends the method before the title is set.
        try{
            // A null model skips the loop and the adapter, but control still reaches the title
            // step below, with titleText still null.
            if(cvAlertTrendDataModel!=null){

                // Each MachineAlert is one vehicle. A null list from getMachineAlerts would throw
                // here and be caught below.
                Iterator<MachineAlert> machineAlertIterator = cvAlertTrendDataModel.getMachineAlerts().iterator();

                while (machineAlertIterator.hasNext()) {

                    MachineAlert machineAlert = machineAlertIterator.next();
                    // A string switch compares with equals, so labels must match exactly. The key
                    // does not change between iterations, so every vehicle takes the same branch.
                    switch (receivedText){
                        case "Over Speed Alert":
                            // Set even when this vehicle has no over speed alerts, so the title
                            // appears as long as at least one machine alert exists.
                            titleText = getResources().getString(R.string.cv_overspeed_alert);
                            // If a vehicle's Alerts object were null, the next line would throw
                            // and end the whole build through the outer catch.
                            final Alerts overSpeedAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesOS = new ArrayList<>();
                            // Null and empty lists are skipped, so a vehicle appears only when it
                            // has at least one occurrence of this type.
                            if (overSpeedAlerts.getOverSpeedAlert() != null && overSpeedAlerts.getOverSpeedAlert().size() > 0) {
                                // The count equals the list size. For example, three over speed
                                // alerts give a group with count 3 and three occurrences. A second
                                // vehicle with an empty list adds nothing.
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        overSpeedAlerts.getOverSpeedAlert().size()
                                );

                                // Occurrences keep the order of the source list. Only GPS time,
                                // latitude and longitude are carried over.
                                Iterator<OverSpeedAlert> overSpeedAlertIterator = overSpeedAlerts.getOverSpeedAlert().iterator();
                                while (overSpeedAlertIterator.hasNext()) {
                                    OverSpeedAlert overSpeedAlert = overSpeedAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(overSpeedAlert.getGpsTime(), overSpeedAlert.getLatitude(), overSpeedAlert.getLongitude());
                                    alertOccurrencesOS.add(alertOccurrence);
                                }
                                // The occurrence list is attached only after it is fully filled,
                                // and the group is appended in vehicle order.
                                alertGroup.setCvAlertOccurs(alertOccurrencesOS);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // Same steps as the over speed branch, using the engine idle list. For
                        // example, a vehicle with two idle alerts and no over speed alerts appears
                        // under this label but not under over speed.
                        case "Engine Idle Alert":
                            titleText = getResources().getString(R.string.cv_engine_idle);
                            final Alerts engineIdleAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesEI = new ArrayList<>();
                            // Uses the same null-or-empty guard as the other branches, so vehicles
                            // without idle alerts produce no group.
                            if (engineIdleAlerts.getEngineIdleAlert() != null && engineIdleAlerts.getEngineIdleAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        engineIdleAlerts.getEngineIdleAlert().size()
                                );
                                Iterator<EngineIdleAlert> engineIdleAlertIterator = engineIdleAlerts.getEngineIdleAlert().iterator();
                                while (engineIdleAlertIterator.hasNext()){
                                    EngineIdleAlert engineIdleAlert = engineIdleAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(engineIdleAlert.getGpsTime(), engineIdleAlert.getLatitude(), engineIdleAlert.getLongitude());
                                    alertOccurrencesEI.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesEI);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // Same steps as the other branches, reading the vehicle stop list and
                        // using the vehicle stop title.
                        case "Vehicle Stop Alert":
                            titleText = getResources().getString(R.string.cv_vehicle_stop);
                            final Alerts vehicleStopAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesVS = new ArrayList<>();
                            // A group is made only when the stop list holds at least one entry.
                            if (vehicleStopAlerts.getVehicleStopAlert() != null && vehicleStopAlerts.getVehicleStopAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        vehicleStopAlerts.getVehicleStopAlert().size()
                                );
                                Iterator<VehicleStopAlert> vehicleStopAlertIterator = vehicleStopAlerts.getVehicleStopAlert().iterator();
                                while (vehicleStopAlertIterator.hasNext()){
                                    VehicleStopAlert vehicleStopAlert = vehicleStopAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(vehicleStopAlert.getGpsTime(), vehicleStopAlert.getLatitude(), vehicleStopAlert.getLongitude());
                                    alertOccurrencesVS.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesVS);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // Same steps as the other branches, reading the vehicle start list. Each
                        // start alert becomes one occurrence built from its time and coordinates.
                        case "Vehicle Start Alert":
                            titleText = getResources().getString(R.string.cv_vehicle_start);
                            final Alerts vehicleStartAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesVST = new ArrayList<>();
                            // Vehicles with a null or empty start list are skipped.
                            if (vehicleStartAlerts.getVehicleStartAlert() != null && vehicleStartAlerts.getVehicleStartAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        vehicleStartAlerts.getVehicleStartAlert().size()
                                );
                                Iterator<VehicleStartAlert> vehicleStartAlertIterator = vehicleStartAlerts.getVehicleStartAlert().iterator();
                                while (vehicleStartAlertIterator.hasNext()){
                                    VehicleStartAlert vehicleStartAlert = vehicleStartAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            vehicleStartAlert.getGpsTime(),
                                            vehicleStartAlert.getLatitude(),
                                            vehicleStartAlert.getLongitude()
                                    );
                                    alertOccurrencesVST.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesVST);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // Same steps as the other branches, reading the low fuel list and using
                        // the low fuel title.
                        case "Low Fuel Alert":
                            titleText = getResources().getString(R.string.cv_low_fuel);
                            final Alerts lowFuelAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesLF = new ArrayList<>();
                            // The group's count is the number of low fuel entries, for example 4
                            // entries give a count of 4.
                            if (lowFuelAlerts.getLowFuelAlert() != null && lowFuelAlerts.getLowFuelAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        lowFuelAlerts.getLowFuelAlert().size()
                                );
                                Iterator<LowFuelAlert> lowFuelAlertIterator = lowFuelAlerts.getLowFuelAlert().iterator();
                                while (lowFuelAlertIterator.hasNext()){
                                    LowFuelAlert lowFuelAlert = lowFuelAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            lowFuelAlert.getGpsTime(),
                                            lowFuelAlert.getLatitude(),
                                            lowFuelAlert.getLongitude()
                                    );
                                    alertOccurrencesLF.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesLF);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // The exit label uses the geofence-on-exit title and reads the geofence
                        // exit list. Otherwise it follows the same steps as the other branches.
                        case "Geofence Exit Alert":
                            titleText = getResources().getString(R.string.cv_geofence_on_exit);
                            final Alerts geofenceExitAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesGFE = new ArrayList<>();
                            if (geofenceExitAlerts.getGeofenceExitAlert() != null && geofenceExitAlerts.getGeofenceExitAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        geofenceExitAlerts.getGeofenceExitAlert().size()
                                );
                                Iterator<GeofenceExitAlert> geofenceExitAlertIterator = geofenceExitAlerts.getGeofenceExitAlert().iterator();
                                while (geofenceExitAlertIterator.hasNext()){
                                    GeofenceExitAlert geofenceExitAlert = geofenceExitAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            geofenceExitAlert.getGpsTime(),
                                            geofenceExitAlert.getLatitude(),
                                            geofenceExitAlert.getLongitude()
                                    );
                                    alertOccurrencesGFE.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesGFE);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // The entry label uses the geofence-on-entry title and reads the geofence
                        // entry list. Otherwise it follows the same steps as the other branches.
                        case "Geofence Entry Alert":
                            titleText = getResources().getString(R.string.cv_geofence_on_entry);
                            final Alerts geofenceEntryAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesGEA = new ArrayList<>();
                            if (geofenceEntryAlerts.getGeofenceEntryAlert() != null && geofenceEntryAlerts.getGeofenceEntryAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        geofenceEntryAlerts.getGeofenceEntryAlert().size()
                                );
                                Iterator<GeofenceEntryAlert> geofenceEntryAlertIterator = geofenceEntryAlerts.getGeofenceEntryAlert().iterator();
                                while (geofenceEntryAlertIterator.hasNext()){
                                    GeofenceEntryAlert geofenceEntryAlert = geofenceEntryAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            geofenceEntryAlert.getGpsTime(),
                                            geofenceEntryAlert.getLatitude(),
                                            geofenceEntryAlert.getLongitude()
                                    );
                                    alertOccurrencesGEA.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesGEA);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // This label reads getDeviceUnplugAlert and uses the device unplug title.
                        // The getter name differs from the label text.
                        case "Connected Car Device Unplugged Alert":
                            titleText = getResources().getString(R.string.cv_device_unplug);
                            final Alerts connectedCarDeviceUnPluggedAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesCCDU = new ArrayList<>();
                            // Vehicles with no unplug entries add no group.
                            if (connectedCarDeviceUnPluggedAlerts.getDeviceUnplugAlert() != null && connectedCarDeviceUnPluggedAlerts.getDeviceUnplugAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        connectedCarDeviceUnPluggedAlerts.getDeviceUnplugAlert().size()
                                );
                                Iterator<DeviceUnPlugAlert> deviceUnPlugAlertIterator = connectedCarDeviceUnPluggedAlerts.getDeviceUnplugAlert().iterator();
                                while (deviceUnPlugAlertIterator.hasNext()){
                                    DeviceUnPlugAlert deviceUnPlugAlert = deviceUnPlugAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            deviceUnPlugAlert.getGpsTime(),
                                            deviceUnPlugAlert.getLatitude(),
                                            deviceUnPlugAlert.getLongitude()
                                    );
                                    alertOccurrencesCCDU.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesCCDU);
                                alertItems.add(alertGroup);
                            }

                            break;

                        // Same steps as the other branches, reading the high engine temperature
                        // list.
                        case "High Engine Temperature Alert":
                            titleText = getResources().getString(R.string.cv_high_eng_temp);
                            final Alerts highEngineTemperatureAlerts = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesHET = new ArrayList<>();
                            // The count passed to the group is the size of this list.
                            if (highEngineTemperatureAlerts.getHighEngineTemperatureAlert() != null && highEngineTemperatureAlerts.getHighEngineTemperatureAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        highEngineTemperatureAlerts.getHighEngineTemperatureAlert().size()
                                );
                                Iterator<HighEngineTemperatureAlert> highEngineTemperatureAlertIterator = highEngineTemperatureAlerts.getHighEngineTemperatureAlert().iterator();
                                while (highEngineTemperatureAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert highEngineTemperatureAlert = highEngineTemperatureAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            highEngineTemperatureAlert.getGpsTime(),
                                            highEngineTemperatureAlert.getLatitude(),
                                            highEngineTemperatureAlert.getLongitude()
                                    );
                                    alertOccurrencesHET.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesHET);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // Reads getFuelPilferageAlert and uses the fuel pilferage title.
                        case "Fuel Pilferage Alert":
                            titleText = getResources().getString(R.string.cv_fuel_pilferage_alert);
                            final Alerts fuelPilferageAlert = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesFA = new ArrayList<>();
                            if (fuelPilferageAlert.getFuelPilferageAlert() != null && fuelPilferageAlert.getFuelPilferageAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        fuelPilferageAlert.getFuelPilferageAlert().size()
                                );
                                // List elements are read through the HighEngineTemperatureAlert
                                // type. Only the time, latitude and longitude getters are called,
                                // as in every branch.
                                Iterator<HighEngineTemperatureAlert> fuelPilferageAlertIterator = fuelPilferageAlert.getFuelPilferageAlert().iterator();
                                while (fuelPilferageAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert highEngineTemperatureAlert = fuelPilferageAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            highEngineTemperatureAlert.getGpsTime(),
                                            highEngineTemperatureAlert.getLatitude(),
                                            highEngineTemperatureAlert.getLongitude()
                                    );
                                    alertOccurrencesFA.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesFA);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // Reads getAggressiveAccelerationAlert and uses the aggressive
                        // acceleration title. The elements are read through
                        // HighEngineTemperatureAlert, as in the fuel pilferage branch.
                        case "Aggressive Acceleration Alert":
                            titleText = getResources().getString(R.string.cv_aggressive_acceleration);
                            final Alerts aggressiveAccelerationAlert = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesAA = new ArrayList<>();
                            // A group is made only when this list is non-null and non-empty.
                            if (aggressiveAccelerationAlert.getAggressiveAccelerationAlert() != null && aggressiveAccelerationAlert.getAggressiveAccelerationAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        aggressiveAccelerationAlert.getAggressiveAccelerationAlert().size()
                                );
                                Iterator<HighEngineTemperatureAlert> aggressiveAccelerationAlertIterator = aggressiveAccelerationAlert.getAggressiveAccelerationAlert().iterator();
                                while (aggressiveAccelerationAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert highEngineTemperatureAlert = aggressiveAccelerationAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            highEngineTemperatureAlert.getGpsTime(),
                                            highEngineTemperatureAlert.getLatitude(),
                                            highEngineTemperatureAlert.getLongitude()
                                    );
                                    alertOccurrencesAA.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesAA);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // The "Harsh Braking Alert" label reads getSuddenBrakingAlert and takes
                        // its title from the sudden braking string, so the label text and the data
                        // names differ.
                        case "Harsh Braking Alert":
                            titleText = getResources().getString(R.string.cv_sudden_braking);
                            final Alerts harshBrakingAlert = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesHB = new ArrayList<>();
                            // Vehicles with no sudden braking entries are skipped.
                            if (harshBrakingAlert.getSuddenBrakingAlert() != null && harshBrakingAlert.getSuddenBrakingAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        harshBrakingAlert.getSuddenBrakingAlert().size()
                                );
                                Iterator<HighEngineTemperatureAlert> harshBrakingAlertIterator = harshBrakingAlert.getSuddenBrakingAlert().iterator();
                                while (harshBrakingAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert highEngineTemperatureAlert = harshBrakingAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            highEngineTemperatureAlert.getGpsTime(),
                                            highEngineTemperatureAlert.getLatitude(),
                                            highEngineTemperatureAlert.getLongitude()
                                    );
                                    alertOccurrencesHB.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesHB);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // Reads getRouteDeviation and uses the route deviated title. Each entry
                        // becomes one occurrence, as in the other branches.
                        case "Route Deviation Alert":
                            titleText = getResources().getString(R.string.cv_route_deviated_alert);
                            final Alerts routeDeviation = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesRD = new ArrayList<>();
                            // A null or empty deviation list adds no group for this vehicle.
                            if ( routeDeviation.getRouteDeviation() != null && routeDeviation.getRouteDeviation().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        routeDeviation.getRouteDeviation().size()
                                );
                                Iterator<HighEngineTemperatureAlert> routeDeviationIterator = routeDeviation.getRouteDeviation().iterator();
                                while (routeDeviationIterator.hasNext()){
                                    HighEngineTemperatureAlert routeDeviationAlert = routeDeviationIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            routeDeviationAlert.getGpsTime(),
                                            routeDeviationAlert.getLatitude(),
                                            routeDeviationAlert.getLongitude()
                                    );
                                    alertOccurrencesRD.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesRD);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // The "Route Rejoin Alert" label reads getRouteRejoined and uses the route
                        // rejoined title.
                        case "Route Rejoin Alert":
                            titleText = getResources().getString(R.string.cv_route_rejoined_alert);
                            final Alerts routeRejoinAlert = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesRR = new ArrayList<>();
                            // The group's count is the size of the rejoined list.
                            if (routeRejoinAlert.getRouteRejoined() != null && routeRejoinAlert.getRouteRejoined().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        routeRejoinAlert.getRouteRejoined().size()
                                );
                                Iterator<HighEngineTemperatureAlert> routeRejoinAlertIterator = routeRejoinAlert.getRouteRejoined().iterator();
                                while (routeRejoinAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert routeRejoinedAlert = routeRejoinAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            routeRejoinedAlert.getGpsTime(),
                                            routeRejoinedAlert.getLatitude(),
                                            routeRejoinedAlert.getLongitude()
                                    );
                                    alertOccurrencesRR.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesRR);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // Reads getTimeFenceAlert and uses the time fence title. The elements are
                        // read through HighEngineTemperatureAlert like the other late branches.
                        case "Time Fence Alert":
                            titleText = getResources().getString(R.string.cv_time_fence_alert);
                            final Alerts timeFenceAlert = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesTA = new ArrayList<>();
                            // Vehicles without time fence entries contribute nothing.
                            if (timeFenceAlert.getTimeFenceAlert() != null && timeFenceAlert.getTimeFenceAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        timeFenceAlert.getTimeFenceAlert().size()
                                );
                                Iterator<HighEngineTemperatureAlert> timeFenceAlertIterator = timeFenceAlert.getTimeFenceAlert().iterator();
                                while (timeFenceAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert routeRejoinedAlert = timeFenceAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            routeRejoinedAlert.getGpsTime(),
                                            routeRejoinedAlert.getLatitude(),
                                            routeRejoinedAlert.getLongitude()
                                    );
                                    alertOccurrencesTA.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesTA);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // Reads getVehicleChecklist and uses the vehicle checklist title. Each
                        // checklist entry becomes one occurrence with its time and position.
                        case "Vehicle Checklist Alert":
                            titleText = getResources().getString(R.string.cv_vehicle_checklist);
                            final Alerts vehicleChecklistAlert = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesVC = new ArrayList<>();
                            // A group is made only when the checklist list holds at least one
                            // entry.
                            if (vehicleChecklistAlert.getVehicleChecklist() != null && vehicleChecklistAlert.getVehicleChecklist().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        vehicleChecklistAlert.getVehicleChecklist().size()
                                );
                                Iterator<HighEngineTemperatureAlert> vehicleChecklistAlertIterator = vehicleChecklistAlert.getVehicleChecklist().iterator();
                                while (vehicleChecklistAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert vehicleChecklistAlert1 = vehicleChecklistAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            vehicleChecklistAlert1.getGpsTime(),
                                            vehicleChecklistAlert1.getLatitude(),
                                            vehicleChecklistAlert1.getLongitude()
                                    );
                                    alertOccurrencesVC.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesVC);
                                alertItems.add(alertGroup);
                            }
                            break;

                        // Reads getVehicleHealthStatusAlert and uses the health status title. This
                        // is the last label checked; any other key falls through the switch with
                        // no effect.
                        case "Vehicle Health Status Alert":
                            titleText = getResources().getString(R.string.cv_health_status);
                            final Alerts vehicleHealthStatusAlert = machineAlert.getAlerts();

                            ArrayList<AlertOccurrence> alertOccurrencesVHS = new ArrayList<>();
                            // A null or empty health status list adds no group.
                            if (vehicleHealthStatusAlert.getVehicleHealthStatusAlert() != null && vehicleHealthStatusAlert.getVehicleHealthStatusAlert().size() > 0) {
                                VehicleAlertGroup alertGroup = new VehicleAlertGroup(
                                        machineAlert.getModel(),
                                        machineAlert.getRegistrationNo(),
                                        vehicleHealthStatusAlert.getVehicleHealthStatusAlert().size()
                                );
                                Iterator<HighEngineTemperatureAlert> vehicleHealthStatusAlertIterator = vehicleHealthStatusAlert.getVehicleHealthStatusAlert().iterator();
                                while (vehicleHealthStatusAlertIterator.hasNext()){
                                    HighEngineTemperatureAlert vehHealthStatusAlert1 = vehicleHealthStatusAlertIterator.next();
                                    AlertOccurrence alertOccurrence = new AlertOccurrence(
                                            vehHealthStatusAlert1.getGpsTime(),
                                            vehHealthStatusAlert1.getLatitude(),
                                            vehHealthStatusAlert1.getLongitude()
                                    );
                                    alertOccurrencesVHS.add(alertOccurrence);
                                }
                                alertGroup.setCvAlertOccurs(alertOccurrencesVHS);
                                alertItems.add(alertGroup);
                            }
                            break;

                    }

                }

                alertItems.size();
                // Built after the loop even when alertItems is empty, so an unmatched key or a
                // model with no alerts still produces an empty list on screen. The whole group
                // list is passed to the adapter.
                alertAdapter = new ExpandableTripAdapter(
                        this,
                        alertItems,
                        1
                );
                // The list view receives the adapter only on this path. If an exception occurs
                // earlier, the view is left without one.
                alertList.setAdapter(this.alertAdapter);
                // A vertical linear layout shows one vehicle group per row in the order the groups
                // were added.
                alertList.setLayoutManager(new LinearLayoutManager(this));
                // Sets the gsonAdapter field on the same adapter instance the list now holds. This
                // happens only after the build finished without an exception.
                this.alertAdapter.gsonAdapter = new x(28);
            }
        } catch (Exception e){
            // Any exception while building ends the method here, so the title bar is not updated
            // on that path. Examples are a null key, a vehicle with a null Alerts object, or a
            // missing resource.
            return;
        }

        // Kept in its own try so that a failure in the title bar cannot undo the list that was
        // already bound.
        try {
            // Reached after a successful build or when the model was null. In the null case, and
            // when no label matched, the header is given a null title.
            titleBar.setHeader(R.drawable.ic_arrow_18,
                    titleText,false);
        } catch (Exception e) {
        }

    }

}
