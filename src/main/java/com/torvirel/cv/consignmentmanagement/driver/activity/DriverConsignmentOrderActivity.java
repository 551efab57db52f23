/*
 * Shows a driver one trip as a list of stops: the trip start, then a pickup and a drop entry for
 * each order, then the trip end. On creation the list is built from the trip response held by the
 * application object, and each resume asks the view model to reload the trip by its details id.
 * The reloaded trip comes back through onTripEdited, or the error through onEditFailed, and either
 * result is rebuilt into the same adapter. Once every pickup and drop reaches status 3, the
 * adapter is flagged, and a trip with status 4 moves on to the feedback screen.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.DriverTripOrderAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.listener.MessageListener;
import com.torvirel.cv.consignmentmanagement.driver.listener.OrderEventListener;
import com.torvirel.cv.consignmentmanagement.driver.model.OrderListModel;
import com.torvirel.cv.consignmentmanagement.owner.listener.TripEditListener;
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;

import java.util.ArrayList;
import java.util.Timer;

public class DriverConsignmentOrderActivity extends BaseActivity implements ProgressHost, ActionListener, OrderEventListener, TripEditListener, MessageListener {

    public RecyclerView orderRecyclerView;
    public TitleBarView titleBarView;
    public TripEditResponse tripResponse;
    public ConsignmentViewModel viewModel;
    public DriverTripOrderAdapter adapter;
    /**
     * Every row the adapter shows, in display order, with the start and end entries at the two
     * ends; openPickupDetails indexes into this list.
     */
    public ArrayList orderList;
    /**
     * Holds only the pickup and drop entries, without start and end, so the completion check
     * counts only real order stops.
     */
    public ArrayList pickupDropList;
    /**
     * Rebuilt on each populateOrders call, and only when the trip has at least one order.
     */
    public OrderListModel tripStartModel;
    public OrderListModel tripEndModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_consignment_order);

        titleBarView = findViewById(R.id.cm_co_driver_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cm_trip_management), false);

        // The view model is scoped to this activity, so it survives configuration changes and
        // serves the reloads made in onResume.
        viewModel = new androidx.lifecycle.ViewModelProvider(DriverConsignmentOrderActivity.this).get(ConsignmentViewModel.class);

        orderRecyclerView = findViewById(R.id.cm_co_recyclerView);
        LinearLayoutManager orderListetLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderRecyclerView.setLayoutManager(orderListetLayout);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(orderRecyclerView);
        orderRecyclerView.setHasFixedSize(true);
        // The flag starts false and is only set to true by populateOrders; the activity receives
        // both message and order events from the adapter.
        adapter = new DriverTripOrderAdapter();
        adapter.allOrdersComplete = false;
        adapter.messageListener = this;
        adapter.orderEventListener = this;
        orderRecyclerView.setAdapter(adapter);

        // Uses the trip copy cached on the application object; if none is cached, the list stays
        // empty until a reload fills it.
        tripResponse = MahindraApplication.getInstance().tripEditResponseCopy;
        if (tripResponse != null) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, tripResponse.getTripNumber(), false);
            populateOrders(tripResponse);
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        // onResume also runs right after onCreate, so the cached trip is shown first and then
        // replaced by fresh data from the view model.
        if (tripResponse != null) {
            if (!TextUtils.isEmpty(tripResponse.getTripDetailsId())) {
                // The loader is hidden again in onTripEdited, onEditFailed, onDismiss and
                // onMessage3.
                showLoader();
                viewModel.loadServiceList(tripResponse.getTripDetailsId().toString(), this);
            }
        }
    }

    /**
     * The position counts the trip start entry, so position 0 is the start location, not the first
     * pickup. With two orders, positions 1 to 4 are pickup 1, drop 1, pickup 2 and drop 2. The
     * trip details id comes from the field, which holds the trip loaded in onCreate.
     */
    public final void openPickupDetails(int position) {
        OrderListModel orderListModel = (OrderListModel) orderList.get(position);
        Intent goToPickupDetail = new Intent(DriverConsignmentOrderActivity.this, com.torvirel.cv.consignmentmanagement.driver.activity.DriverOrderPickupActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("order_pick_drop", orderListModel);
        goToPickupDetail.putExtras(b);
        goToPickupDetail.putExtra("trip_details", tripResponse.getTripDetailsId());
        goToPickupDetail.putExtra("trip_details_position", position);
        startActivity(goToPickupDetail);
    }

    @Override
    public final void onTripEdited(TripEditResponse tripResponse) {
        // The parameter shadows the field, so the rows are rebuilt from the new response while the
        // field keeps the trip loaded in onCreate.
        hideLoader();
        if (tripResponse != null) {
            populateOrders(tripResponse);
        }
    }

    /**
     * Replaces both lists with new ones on every call, so repeated reloads never add duplicate
     * rows. Vehicle, notes and trip status are copied from the trip onto every entry. Each order's
     * status is copied onto both its pickup and its drop entries.
     */
    public final void populateOrders(TripEditResponse tripResponse) {
        orderList = new ArrayList();
        pickupDropList = new ArrayList();
        // Each order adds two entries in a fixed order, pickup then drop. Three orders therefore
        // give six order entries, and eight rows once start and end are added.
        for (int iCount = 0; iCount < tripResponse.getOrders().size(); iCount++) {
            OrderListModel orderListModel = new OrderListModel();
            orderListModel.setOrderID(tripResponse.getOrders().get(iCount).getOrderId());
            orderListModel.setOrderNum(tripResponse.getOrders().get(iCount).getOrderNo());
            orderListModel.setConsignmentType("" + tripResponse.getOrders().get(iCount).getConsignmentType());
            orderListModel.setAddress(tripResponse.getOrders().get(iCount).getPickup().getAddress());
            orderListModel.setTime(tripResponse.getOrders().get(iCount).getPickup().getReachBy());
            orderListModel.setVehicleNo(tripResponse.getVehicle().getRegistrationNumber());
            orderListModel.setVehicleID(tripResponse.getVehicle().getId());
            orderListModel.setVehicleType(tripResponse.getVehicle().getVehicleName());
            orderListModel.setCustomerName(tripResponse.getOrders().get(iCount).getPickup().getCustomerName());
            orderListModel.setCustomerNo(tripResponse.getOrders().get(iCount).getPickup().getCustomerContact());
            orderListModel.setNotes(tripResponse.getNotes());
            orderListModel.setLat(tripResponse.getOrders().get(iCount).getPickup().getLat());
            orderListModel.setLon(tripResponse.getOrders().get(iCount).getPickup().getLon());
            orderListModel.setIsPickup(getString(R.string.cv_pickup));
            orderListModel.setOrderStatus(tripResponse.getOrders().get(iCount).getOrderStatus());
            orderListModel.setTripStatus(tripResponse.getTripStatus());
            orderListModel.setVin(tripResponse.getVehicle().getVin());
            orderListModel.setEncriptedVehicleId(tripResponse.getVehicle().getEncriptedVehicleId());
            orderList.add(orderListModel);
            pickupDropList.add(orderListModel);

            OrderListModel orderDropModel = new OrderListModel();
            orderDropModel.setOrderID(tripResponse.getOrders().get(iCount).getOrderId());
            orderDropModel.setOrderNum(tripResponse.getOrders().get(iCount).getOrderNo());
            orderDropModel.setConsignmentType("" + tripResponse.getOrders().get(iCount).getConsignmentType());
            orderDropModel.setAddress(tripResponse.getOrders().get(iCount).getDrop().getAddress());
            orderDropModel.setTime(tripResponse.getOrders().get(iCount).getDrop().getReachBy());
            orderDropModel.setVehicleNo(tripResponse.getVehicle().getRegistrationNumber());
            orderDropModel.setVehicleID(tripResponse.getVehicle().getId());
            orderDropModel.setVehicleType(tripResponse.getVehicle().getVehicleName());
            orderDropModel.setCustomerName(tripResponse.getOrders().get(iCount).getDrop().getCustomerName());
            orderDropModel.setCustomerNo(tripResponse.getOrders().get(iCount).getDrop().getCustomerContact());
            orderDropModel.setNotes(tripResponse.getNotes());
            orderDropModel.setLat(tripResponse.getOrders().get(iCount).getDrop().getLat());
            orderDropModel.setLon(tripResponse.getOrders().get(iCount).getDrop().getLon());
            orderDropModel.setIsPickup(getString(R.string.cv_drop));
            orderDropModel.setOrderStatus(tripResponse.getOrders().get(iCount).getOrderStatus());
            orderDropModel.setTripStatus(tripResponse.getTripStatus());
            orderDropModel.setVin(tripResponse.getVehicle().getVin());
            orderDropModel.setEncriptedVehicleId(tripResponse.getVehicle().getEncriptedVehicleId());
            orderList.add(orderDropModel);
            pickupDropList.add(orderDropModel);
        }

        // The start and end entries use order id 0 and take their consignment type from the first
        // order. They get no order status, so they never count toward completion.
        if (tripResponse.getOrders().size() > 0) {
            tripStartModel = new OrderListModel();
            tripStartModel.setOrderID(0);
            tripStartModel.setOrderNum(getString(R.string.cv_trip_start_loc));
            tripStartModel.setConsignmentType("" + tripResponse.getOrders().get(0).getConsignmentType());
            tripStartModel.setAddress(tripResponse.getStartLocationAddress());
            tripStartModel.setTime(tripResponse.getTripScheduledStartTime());
            tripStartModel.setVehicleNo(tripResponse.getVehicle().getRegistrationNumber());
            tripStartModel.setVehicleID(tripResponse.getVehicle().getId());
            tripStartModel.setVehicleType(tripResponse.getVehicle().getVehicleName());
            tripStartModel.setCustomerName("");
            tripStartModel.setCustomerNo("");
            tripStartModel.setNotes(tripResponse.getNotes());
            tripStartModel.setLat(tripResponse.getStartLocationlat());
            tripStartModel.setLon(tripResponse.getStartLocationlon());
            tripStartModel.setIsPickup(getString(R.string.cv_trip_start_loc));
            tripStartModel.setTripStatus(tripResponse.getTripStatus());
            tripStartModel.setVin(tripResponse.getVehicle().getVin());
            tripStartModel.setEncriptedVehicleId(tripResponse.getVehicle().getEncriptedVehicleId());
            // Inserting at index 0 moves every pickup and drop one place down, which is why row
            // positions are offset by one.
            orderList.add(0, tripStartModel);

            tripEndModel = new OrderListModel();
            tripEndModel.setOrderID(0);
            tripEndModel.setOrderNum(getString(R.string.cv_trip_end_loc));
            tripEndModel.setConsignmentType("" + tripResponse.getOrders().get(0).getConsignmentType());
            tripEndModel.setAddress(tripResponse.getEndLocationAddress());
            tripEndModel.setTime(tripResponse.getTripScheduledEndTime());
            tripEndModel.setVehicleNo(tripResponse.getVehicle().getRegistrationNumber());
            tripEndModel.setVehicleID(tripResponse.getVehicle().getId());
            tripEndModel.setVehicleType(tripResponse.getVehicle().getVehicleName());
            tripEndModel.setCustomerName("");
            tripEndModel.setCustomerNo("");
            tripEndModel.setNotes(tripResponse.getNotes());
            tripEndModel.setLat(tripResponse.getEndLocationlat());
            tripEndModel.setLon(tripResponse.getEndLocationlon());
            tripEndModel.setIsPickup(getString(R.string.cv_trip_end_loc));
            tripEndModel.setTripStatus(tripResponse.getTripStatus());
            tripEndModel.setVin(tripResponse.getVehicle().getVin());
            tripEndModel.setEncriptedVehicleId(tripResponse.getVehicle().getEncriptedVehicleId());
            orderList.add(orderList.size(), tripEndModel);
        } else {
            // With no orders the activity finishes, but the rest of this method still runs. The
            // adapter gets the empty list and the completion loop does nothing.
            finish();
        }

        // The adapter receives the list itself, so it shows exactly what orderList holds after
        // this call.
        adapter.orders = orderList;
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        // When every pickup and drop has status 3, flag the adapter and open feedback for a trip in status 4
        int myCount = 0;
        int listCount = pickupDropList.size();
        // The counter reaches listCount only on the last entry, and only if every entry had status
        // 3. With four entries all at status 3, it hits 4 at the final index. One entry at another
        // status keeps it at 3, so the flag is never set. An empty list never enters the loop.
        for (int iCount = 0; iCount < pickupDropList.size(); iCount++) {
            if (((OrderListModel) pickupDropList.get(iCount)).getOrderStatus() == 3) {
                myCount++;
                if (listCount == myCount) {
                    adapter.allOrdersComplete = true;
                    adapter.notifyDataSetChanged();
                    if (tripResponse.getTripStatus() == 4) {
                        Intent goToFeedback = new Intent(this, com.torvirel.cv.consignmentmanagement.driver.activity.CVDriverTripFeedback.class);
                        goToFeedback.putExtra("trip_detail_id", String.valueOf(tripResponse.getTripDetailsId()));
                        startActivity(goToFeedback);
                        // This activity is finished so that going back from feedback does not
                        // return to this completed trip.
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public final void onEditFailed(String error) {
        // The loader is hidden before the finishing check so it never stays on screen. Nothing is
        // shown once the activity is closing.
        hideLoader();
        if (!isFinishing()) {
            // This authorization error text is shown as is, skipping the parsing below.
            if (error.contains("User not authorized to perform this action")) {
                ScreenHelpers.showMessage(DriverConsignmentOrderActivity.this, error, true, 6);
            } else {
                ArrayList arrayList = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
                // Only a two-part result is joined into one message; any other count falls back to
                // an empty message shown with a different type value.
                if (arrayList.size() == 2) {
                    ScreenHelpers.showMessage(DriverConsignmentOrderActivity.this, (String) arrayList.get(0) + (String) arrayList.get(1), true, 6);
                } else {
                    ScreenHelpers.showMessage(DriverConsignmentOrderActivity.this, "", true, 1);
                }
            }
        }
    }

    @Override
    public final void hideProgress() {
        // Handles this callback by going back through the base class's back handling.
        super.onBackPressed();
    }

    @Override
    public final void onDismiss() {
        hideLoader();
        if (!isFinishing()) {
            // Shows the trip end message, then hands a delayed task the activity, the timer and
            // the value 15. The task runs on the timer's own thread 2000 ms later.
            ScreenHelpers.showCommonAlert(DriverConsignmentOrderActivity.this, "", getResources().getString(R.string.cv_trip_end), "", true, false, "", true);
            Timer timer = new Timer();
            timer.schedule(new DelayedActionTask(DriverConsignmentOrderActivity.this, timer, 15), 2000);
        }
    }

    @Override
    public final void onAction2() {
        // Uses the base class's back handling directly, the same path as onBackPressed.
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Adds nothing to the base behaviour; it is kept as a final override.
        super.onBackPressed();
    }

    /**
     * Shows why the trip could not be ended. Nothing is shown once the activity is finishing.
     */
    @Override
    public final void onMessage3(String message) {
        // The loader is hidden even when no alert follows, such as when the message is null.
        hideLoader();
        if (!isFinishing() && message != null) {
            ScreenHelpers.showCommonAlert(this, "", message, "", false, true, getResources().getString(R.string.ok), true);
        }
    }
}
