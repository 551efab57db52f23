/*
 * Builds one consignment trip from a trip name, a scheduled start, a vehicle, a driver, start and
 * end locations, notes and up to five orders, then submits it as a single model. onCreate binds
 * the views, result launchers and text watchers. For owners it preselects a lone fleet vehicle and
 * requests the driver list. When the intent carries extras, it prefills every field and the order
 * list from the trip edit response held on the application singleton. The orders, deletedOrders,
 * orderNumbers and orderSeqCounter fields are shared by the click handler, the edit-order launcher
 * and handleTripError, which together keep the submitted order list in step.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.fcm.service.DelayedActionTask;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.consignmentmanagement.owner.adapter.SelectionCallback;
import com.torvirel.cv.consignmentmanagement.owner.listener.BaseListener;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.models.ConsignmentDataModel;
import com.torvirel.cv.consignmentmanagement.owner.models.Order;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.drivermanagement.listener.DriverListListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

/**
 * The activity implements the click, selection, driver-list and trip-edit listener interfaces
 * itself, so every callback from its views, adapter and view models lands on this one instance.
 */
public class AddConsignmentActivity extends BaseActivity implements ProgressHost, ActionListener,
        View.OnClickListener, SelectionCallback, BaseListener, TripEditListener, DriverListListener {

    public TitleBarView titleBar;
    public RecyclerView orderRecyclerView;
    public Button savePreviewButton, addOrderButton;
    public EditText tripNameInput, scheduledDateInput, driverInput, vehicleInput, notesInput, startLocationInput, endLocationInput;
    public TextView vehicleLabel, driverLabel;
    public MultiViewTypeAdapter orderAdapter;
    /**
     * Replaced by a fresh Calendar each time the date picker opens, and the same instance is
     * handed to the date listener, so both refer to one object.
     */
    public Calendar selectedDateCalendar;
    /**
     * The raw start time sent to the API and passed to the add-order screen, kept apart from the
     * displayed text; in edit mode it is copied unformatted from the response while the field
     * shows the formatted value.
     */
    public String scheduledStartTime;
    /**
     * Filled from the edit response in onCreate and sent unchanged in the save model; on a new
     * trip they stay 0.0 until something else sets them.
     */
    public double startLatitude, startLongitude, endLatitude, endLongitude;
    /**
     * tripNumber is set only when prefilling from an edit response, so a non-null value marks edit
     * mode both for saving deleted orders and for the edit-order screen.
     */
    public String driverId, vehicleId, tripNumber;
    public ConsignmentViewModel orderViewModel;
    public DriverViewModel driverViewModel;

    /**
     * A 12-hour clock with an AM/PM marker for display, against the 24-hour, seconds-precision
     * pattern beside it for the API; the same moment reads 02:30 PM in the first and 14:30:00 in
     * the second.
     */
    public final String displayDateFormat = "dd MMM yyyy hh:mm aa";
    public final String apiDateFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Captured once when the activity object is constructed, so the picker's lower bound is the
     * creation instant, not the time the picker is opened.
     */
    public final long minSelectableDate = Calendar.getInstance().getTimeInMillis();
    /**
     * The list shown in the adapter and submitted on save; in edit mode it can also hold orders
     * flagged as deleted until handleTripError moves them out.
     */
    public final ArrayList<Order> orders = new ArrayList<>();
    /**
     * Holds orders flagged as deleted so an edited trip can send them with the save;
     * handleTripError rebuilds it from the flags in orders.
     */
    public final ArrayList<Order> deletedOrders = new ArrayList<>();
    /**
     * orderSeqCounter holds the last sequence number handed out, so the next added order gets one
     * more; tripDetailsId stays 0 for a new trip.
     */
    public int orderSeqCounter, tripDetailsId = 0;
    /**
     * Index-aligned with the orders loaded from the edit response; orders added in this session
     * get no entry, because only onCreate fills this list.
     */
    public final ArrayList<String> orderNumbers = new ArrayList<>();

    // Activity Result Launchers
    public final ActivityResultLauncher<Intent> startLocationLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentResultCallback(this, 0));

    public final ActivityResultLauncher<Intent> endLocationLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentResultCallback(this, 1));

    public final ActivityResultLauncher<Intent> addOrderLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentResultCallback(this, 2));

    public final ActivityResultLauncher<Intent> editOrderLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentResultCallback(this, 3));

    public final ActivityResultLauncher<Intent> selectVehicleLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentResultCallback(this, 4));

    public final ActivityResultLauncher<Intent> selectDriverLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentResultCallback(this, 5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_consignment);

        // ✅ Initialize UI components
        titleBar = findViewById(R.id.cv_cm_order_titlebar);
        // This is the title for a new trip; in edit mode it is replaced further down by the trip
        // number.
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_add_consignment), false);

        orderViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);
        driverViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);

        orderRecyclerView = findViewById(R.id.cm_recyclerView_order);
        tripNameInput = findViewById(R.id.cm_et_trip_name);
        scheduledDateInput = findViewById(R.id.cm_et_date_time);
        driverInput = findViewById(R.id.cm_et_select_driver);
        vehicleInput = findViewById(R.id.cm_et_select_vehicle);
        notesInput = findViewById(R.id.cm_et_note);
        savePreviewButton = findViewById(R.id.cm_save_preview_btn);
        addOrderButton = findViewById(R.id.cm_btn_add_order);
        startLocationInput = findViewById(R.id.cm_et_trip_start_loc);
        endLocationInput = findViewById(R.id.cm_et_trip_end_loc);
        vehicleLabel = findViewById(R.id.cm_tv_select_vehicle);
        driverLabel = findViewById(R.id.cm_tv_select_driver);

        // ✅ Set Click Listeners
        savePreviewButton.setOnClickListener(this);
        // The button starts disabled and half transparent; updateSaveButtonState enables it once
        // all six required fields hold text.
        savePreviewButton.setEnabled(false);
        savePreviewButton.setAlpha(0.5f);
        addOrderButton.setOnClickListener(this);
        scheduledDateInput.setOnClickListener(this);
        driverInput.setOnClickListener(this);
        vehicleInput.setOnClickListener(this);
        startLocationInput.setOnClickListener(this);
        endLocationInput.setOnClickListener(this);

        // ✅ Setup RecyclerView
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(orderRecyclerView);
        orderRecyclerView.setHasFixedSize(true);
        orderAdapter = new MultiViewTypeAdapter(20);
        orderAdapter.source = this;
        orderRecyclerView.setAdapter(orderAdapter);

        // ✅ Add TextWatchers
        tripNameInput.addTextChangedListener(new AddConsignmentTextWatcher(this, 0));
        scheduledDateInput.addTextChangedListener(new AddConsignmentTextWatcher(this, 1));
        driverInput.addTextChangedListener(new AddConsignmentTextWatcher(this, 2));
        vehicleInput.addTextChangedListener(new AddConsignmentTextWatcher(this, 3));
        startLocationInput.addTextChangedListener(new AddConsignmentTextWatcher(this, 4));
        endLocationInput.addTextChangedListener(new AddConsignmentTextWatcher(this, 5));

        // The loader shown here is hidden in onListLoaded, and only when that callback gets a
        // non-null list.
        if (UserRoleHelpers.isOwner()) {
            showLoader();
            MyFleetData modelData = MahindraApplication.getInstance().fleetData;
            // Guards against missing fleet data and an empty vehicle list before the
            // single-vehicle check below.
            if (modelData != null && modelData.getVehicleList() != null && modelData.getVehicleList().size() > 0) {
                List<MyFleetVehicle> vehicleList = modelData.getVehicleList();
                // A single fleet vehicle is preselected and its picker hidden
                if (vehicleList != null && vehicleList.size() == 1) {
                    MyFleetVehicle vehicles = modelData.getVehicleList().get(0);
                    vehicleInput.setVisibility(View.GONE);
                    vehicleLabel.setVisibility(View.GONE);
                    // The id is kept separately from the displayed "id | name" text, because the
                    // save model carries only vehicleId.
                    vehicleId = String.valueOf(vehicles.getId());
                    vehicleInput.setText(vehicleId + " | " + vehicles.getVehicleName());
                }
            }
            // The result comes back to onListLoaded or onListError on this activity.
            driverViewModel.fetchDrivers(this);
        }

        // Any extras at all switch to edit mode, but the trip itself is read from the application
        // singleton rather than the intent, so that field must be set before this screen is
        // launched.
        if (getIntent() != null && getIntent().getExtras() != null) {
            TripEditResponse response = MahindraApplication.getInstance().tripEditResponse;
            titleBar.setHeader(R.drawable.ic_arrow_18, response.getTripNumber(), false);
            tripNumber = response.getTripNumber();
            tripNameInput.setText(response.getTripName());
            // The field shows the formatted value while scheduledStartTime keeps the raw string
            // from the response.
            scheduledDateInput.setText(CommonHelper.formatDateTimeSeconds(response.getTripScheduledStartTime()));
            scheduledStartTime = response.getTripScheduledStartTime();
            startLatitude = response.getStartLocationlat();
            startLongitude = response.getStartLocationlon();
            startLocationInput.setText(response.getStartLocationAddress());
            endLatitude = response.getEndLocationlat();
            endLongitude = response.getEndLocationlon();
            endLocationInput.setText(response.getEndLocationAddress());
            // Integer.parseInt throws NumberFormatException unless the response's trip details id
            // is a plain integer string.
            tripDetailsId = Integer.parseInt(response.getTripDetailsId());
            if (response.getVehicle() != null) {
                vehicleInput.setText(response.getVehicle().getRegistrationNumber() + " | " + response.getVehicle().getVehicleName());
                vehicleId = response.getVehicle().getId();
            }
            if (response.getDriver() != null) {
                driverInput.setText(response.getDriver().getFirstName() + " | " + response.getDriver().getContact());
                driverId = String.valueOf(response.getDriver().getDriverId());
            }
            notesInput.setText(response.getNotes());

            // Orders are renumbered 1..n in response order, and the counter ends at n; with three
            // orders the sequences are 1, 2, 3 and the next added order gets 4. The consignment
            // type is copied only when it is at most 20; otherwise it keeps the Order default.
            for (int i = 0; i < response.getOrders().size(); i++) {
                Order order = new Order();
                order.setOrderId(response.getOrders().get(i).getOrderId());
                if (response.getOrders().get(i).getConsignmentType() <= 20)
                    order.setConsignmentType(response.getOrders().get(i).getConsignmentType());
                order.setOrderDate(response.getOrders().get(i).getOrderDate());
                order.setOrderId(response.getOrders().get(i).getOrderId());
                order.setPickup(response.getOrders().get(i).getPickup());
                order.setDrop(response.getOrders().get(i).getDrop());
                order.setOrderNo(response.getOrders().get(i).getOrderNo());
                order.setOrderSeq(i + 1);
                order.setTripDetailsId(Integer.parseInt(response.getTripDetailsId()));
                order.setIsDeleted(false);
                orderSeqCounter = i + 1;
                orderNumbers.add(response.getOrders().get(i).getOrderNo());
                orders.add(order);
            }
            orderAdapter.filterDeletedOrders(orders);
            // Disabled again after the prefill, so the button stays off until a later
            // updateSaveButtonState call finds every required field filled.
            savePreviewButton.setEnabled(false);
            savePreviewButton.setAlpha(0.5f);

        }

    }

    /**
     * position must be a valid index into orders, or get throws IndexOutOfBoundsException. The
     * order and trip numbers are added only when orderNumbers has an entry at that position, which
     * holds only for orders loaded from the edit response.
     */
    public final void openEditOrder(int position) {
        Order selectedOrderData = orders.get(position);
        Intent orderIntent = new Intent(this, AddConsignmentOrderActivity.class);
        orderIntent.putExtra("ORDERS", selectedOrderData);
        orderIntent.putExtra("order_position", position);
        if (orderNumbers.size() > position) {
            orderIntent.putExtra("order_number", orderNumbers.get(position));
            orderIntent.putExtra("trip_number", tripNumber);
        }
        editOrderLauncher.launch(orderIntent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cm_save_preview_btn:
                // Fields are checked in a fixed order: name, date, vehicle, driver, start, end.
                // Only the first blank one shows an alert, and nothing is submitted.
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(tripNameInput)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_cm_trip_name_enter), "", false,
                            true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(scheduledDateInput)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.enter_start), "", false,
                            true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(vehicleInput)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_vehicle_not_assign), "", false,
                            true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(driverInput)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_driver_not_assigned), "", false,
                            true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(startLocationInput)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_start_loc_mandatory), "", false,
                            true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(endLocationInput)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_end_loc_mandatory), "", false,
                            true, getResources().getString(R.string.ok), true);
                } else {
                    // The loader is shown before the order check and hidden again right away when
                    // there are no orders to send.
                    showLoader();
                    if (orderAdapter.getItemCount() != 0) {
                        ConsignmentDataModel model = new ConsignmentDataModel();
                        model.setTripDetailsId(tripDetailsId);
                        model.setTripName(tripNameInput.getText().toString());
                        model.setTripScheduledStartTime(scheduledStartTime);
                        model.setVehId(vehicleId);
                        model.setDriverId(driverId);
                        model.setStartLocationlat(startLatitude);
                        model.setStartLocationlon(startLongitude);
                        model.setStartLocationAddress(startLocationInput.getText().toString());
                        model.setEndLocationlat(endLatitude);
                        model.setEndLocationlon(endLongitude);
                        model.setEndLocationAddress(endLocationInput.getText().toString());
                        model.setNotes(notesInput.getText().toString());
                        // An edited trip also submits the orders marked as deleted
                        if (tripNumber != null) {
                            // addAll changes orders itself, so the deleted orders remain in that
                            // list after the save is sent; handleTripError separates them again
                            // when the save fails.
                            orders.addAll(deletedOrders);
                        }
                        model.setOrders(orders);
                        // The request runs asynchronously with the application's auth token, and
                        // its outcome is passed to ApiCallbackDispatcher together with this
                        // activity.
                        ServiceFactory.getInstance().apiService.saveConsignment(MahindraApplication.getInstance().getAuthToken(), model)
                                .enqueue(new ApiCallbackDispatcher(this, 24));
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.cv_add_orders), true, 6);
                        hideLoader();
                    }
                }
                break;
            case R.id.cm_et_trip_start_loc:
                Intent intentStart = new Intent(this, SearchLocationActivity.class);
                startLocationLauncher.launch(intentStart);
                break;

            case R.id.cm_et_trip_end_loc:
                Intent intentEnd = new Intent(this, SearchLocationActivity.class);
                endLocationLauncher.launch(intentEnd);
                break;

            case R.id.cm_et_select_driver:
                Intent driverIntent = new Intent(this, SelectVehicleDriverActivity.class);
                driverIntent.putExtra("select_type", "driver");
                selectDriverLauncher.launch(driverIntent);
                break;

            case R.id.cm_et_select_vehicle:
                Intent vehicleIntent = new Intent(this, SelectVehicleDriverActivity.class);
                vehicleIntent.putExtra("select_type", "vehicle");
                selectVehicleLauncher.launch(vehicleIntent);
                break;

            case R.id.cm_et_date_time:
                // The selectable range runs from minSelectableDate to three months after now; the
                // dialog opens on today.
                Calendar calendar = Calendar.getInstance();
                Calendar maxCalendar = Calendar.getInstance();
                // Calendar.add clamps the day to the target month's length, so opening the picker
                // on a November 30 gives a limit on the last day of February.
                maxCalendar.add(Calendar.MONTH, 3);
                selectedDateCalendar = calendar;
                DatePickerDialog startDatePicker = new DatePickerDialog(
                        this,
                        R.style.DialogTheme,
                        new AddConsignmentDateListener(this, calendar),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                DatePicker picker = startDatePicker.getDatePicker();
                picker.setMinDate(minSelectableDate);
                picker.setMaxDate(maxCalendar.getTimeInMillis());
                startDatePicker.show();
                break;

            case R.id.cm_btn_add_order:
                // An order can be added only after a trip name and a scheduled date are entered.
                if (!tripNameInput.getText().toString().equalsIgnoreCase("") && !scheduledDateInput.getText().toString().equalsIgnoreCase("")) {
                    // The cap counts every entry in orders, so five entries block a sixth and show
                    // the maximum message instead.
                    if (orders.size() < 5) {
                        Intent addOrderIntent = new Intent(this, AddConsignmentOrderActivity.class);
                        addOrderIntent.putExtra("scheduled_date", scheduledStartTime);
                        // The pre-increment advances the counter before launch and keeps the new
                        // value even if the order screen is cancelled; a counter of 3 sends 4 and
                        // stays at 4.
                        addOrderIntent.putExtra("order_seq", ++orderSeqCounter);
                        addOrderLauncher.launch(addOrderIntent);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.cv_reached_maximum), true, 6);
                    }
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.cv_start_end_loc), true, 6);
                }
                break;
        }
    }

    /**
     * Enables the save button only when all six required fields are non-blank; notes are optional,
     * and the order count is not checked here but at save time.
     */
    public final void updateSaveButtonState() {
        boolean isValid = !com.google.android.gms.internal.vision.ViewHelpers.isBlank(tripNameInput) &&
                !com.google.android.gms.internal.vision.ViewHelpers.isBlank(scheduledDateInput) &&
                !com.google.android.gms.internal.vision.ViewHelpers.isBlank(driverInput) &&
                !com.google.android.gms.internal.vision.ViewHelpers.isBlank(vehicleInput) &&
                !com.google.android.gms.internal.vision.ViewHelpers.isBlank(startLocationInput) &&
                !com.google.android.gms.internal.vision.ViewHelpers.isBlank(endLocationInput);

        savePreviewButton.setEnabled(isValid);
        savePreviewButton.setAlpha(isValid ? 1f : 0.5f);
    }

    /**
     * For this ProgressHost callback, the activity navigates back instead of touching a progress
     * view.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    /**
     * This action-listener callback also leaves the screen through the normal back handling.
     */
    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Declared final, so subclasses cannot change the back behaviour.
        super.onBackPressed();
    }

    @Override
    public final void onTripEdited(TripEditResponse editResponse) {
        // The loader is hidden first, because the save path showed it before enqueuing the
        // request.
        hideLoader();
        // The new response replaces the one stored on the application singleton, so a later
        // edit-mode launch prefills from it.
        MahindraApplication.getInstance().tripEditResponse = editResponse;
        // Dialogs are shown only while the activity is not finishing, because showing one on a
        // finishing window can fail.
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.event_save_done), "", true, false, "", true);
            Timer timer = new Timer();
            // java.util.Timer runs the task on its own background thread after 2000 ms, receiving
            // this activity, the response, the timer and the number 5.
            DelayedActionTask timerTask = new DelayedActionTask(this, editResponse, timer, 5);
            timer.schedule(timerTask, 2000L);
        }
    }

    @Override
    public final void onEditFailed(String error) {
        hideLoader();
        if (!isFinishing()) {
            // The error string is split by the shared parser; when it yields exactly two parts
            // they are joined into one message, and any other count shows the generic message.
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0) + errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    @Override
    public final void onListLoaded(List<DriverDataModel> driverList) {
        // A null list leaves the loader shown by onCreate in place, because hideLoader is reached
        // only inside this branch.
        if (driverList != null) {
            // The entries are copied into a new list, so the checks below run on a snapshot of the
            // view model's list.
            ArrayList<DriverDataModel> drivers = new ArrayList<>();
            for (int i = 0; i < driverList.size(); i++) {
                drivers.add(driverList.get(i));
            }
            // A single driver is preselected and its picker hidden
            if (drivers.size() == 1) {
                driverInput.setVisibility(View.GONE);
                driverLabel.setVisibility(View.GONE);
                // The id is stored separately from the "name | contact" text, because the save
                // model sends only driverId.
                driverId = drivers.get(0).getDriverId().toString();
                driverInput.setText(drivers.get(0).getFirstName() + " | " + drivers.get(0).getContact());
            }
            hideLoader();
        }
    }

    @Override
    public final void onListError(String error) {
        // The loader is hidden before the finishing check, so it is cleared even when no message
        // can be shown.
        hideLoader();
        if (!isFinishing()) {
            ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0) + errorList.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    /**
     * Restores the lists after a failed save. deletedOrders is rebuilt from the deletion flags in
     * orders, and those entries are removed from orders, so a retry appends them only once.
     */
    public final void handleTripError(String errorCode) {
        if (deletedOrders != null && !deletedOrders.isEmpty()) {
            deletedOrders.clear();
        }

        if (orders != null && !orders.isEmpty()) {
            for (int i = 0; orders.size() > i; i++) {
                if (orders.get(i).getIsDeleted()) {
                    if (deletedOrders != null) {
                        deletedOrders.add(orders.get(i));
                    }
                    // remove(i--) steps the index back so the loop's increment lands on the
                    // element that shifted into the freed slot; with [A, B deleted, C], removing B
                    // at index 1 makes C the next one checked at index 1.
                    orders.remove(i--);
                }
            }
        }
        if (!isFinishing()) {
            hideLoader();
            // A null code shows no alert, but the loader has already been hidden.
            if (errorCode != null) {
                // Two known codes, compared without regard to case, are replaced with localized
                // messages; any other code is shown as it arrived.
                if (errorCode.equalsIgnoreCase("AE4014"))
                    errorCode = getString(R.string.cv_AE4014);
                errorCode = errorCode.equalsIgnoreCase("AE4015") ? getString(R.string.cv_AE4015) : errorCode;
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", errorCode, "", false,
                        true, getResources().getString(R.string.ok), true);
            }
        }
    }
}
