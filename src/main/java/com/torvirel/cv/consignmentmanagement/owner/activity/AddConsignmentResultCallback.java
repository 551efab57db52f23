/*
 * Applies results returned to the add-consignment screen, with caseIndex choosing what arrived: 0
 * is the start location, 1 the end location, 2 a new or inserted order, 3 an edited order, 4 a
 * vehicle, and any other value a driver. Each branch acts only when the result code is -1
 * (Activity.RESULT_OK) and writes straight into the activity's fields. The order branches change
 * the activity's own orders list in place, then refresh its adapter and save button. The vehicle
 * and driver branches can each also fill in the other when the result carries it.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.cv.consignmentmanagement.owner.models.Order;

import java.util.ArrayList;

public final class AddConsignmentResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final AddConsignmentActivity activity;

    public AddConsignmentResultCallback(AddConsignmentActivity addConsignmentActivity, int i) {
        this.caseIndex = i;
        this.activity = addConsignmentActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        String str = "";
        AddConsignmentActivity addConsignmentActivity = this.activity;
        double d = 0.0d;
        switch (this.caseIndex) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    Intent intent3 = activityResult.getData();
                    double doubleExtra;
                    String str2;
                    if (intent3 != null) {
                        intent3.getStringExtra("AddressType");
                        d = intent3.getDoubleExtra("latitude", 0.0d);
                        doubleExtra = intent3.getDoubleExtra("longitude", 0.0d);
                        str2 = intent3.getStringExtra("state");
                        str = intent3.getStringExtra("place");
                    } else {
                        // Without data, the coordinates stay 0.0 and both strings are empty, so
                        // the field reads ", ".
                        doubleExtra = 0.0d;
                        str2 = "";
                    }
                    // Only the coordinates and the display text are stored here; the place name is
                    // not kept in a separate field.
                    addConsignmentActivity.startLatitude = d;
                    addConsignmentActivity.startLongitude = doubleExtra;
                    addConsignmentActivity.startLocationInput.setText(str + ", " + str2);
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                if (activityResult2.getResultCode() == -1) {
                    Intent intent4 = activityResult2.getData();
                    double doubleExtra3;
                    String str5;
                    if (intent4 != null) {
                        intent4.getStringExtra("AddressType");
                        d = intent4.getDoubleExtra("latitude", 0.0d);
                        doubleExtra3 = intent4.getDoubleExtra("longitude", 0.0d);
                        str5 = intent4.getStringExtra("state");
                        str = intent4.getStringExtra("place");
                    } else {
                        doubleExtra3 = 0.0d;
                        str5 = "";
                    }
                    // Same steps as case 0, but written to the end coordinates and the end input.
                    addConsignmentActivity.endLatitude = d;
                    addConsignmentActivity.endLongitude = doubleExtra3;
                    addConsignmentActivity.endLocationInput.setText(str + ", " + str5);
                }
                return;
            case 2:
                ActivityResult activityResult3 = (ActivityResult) obj;
                if (activityResult3.getResultCode() == -1) {
                    Intent intent2 = activityResult3.getData();
                    // Cases 2 and 3 read the intent without a null check, so a successful result
                    // needs data that carries an ORDER_DATA parcelable.
                    Order order = (Order) intent2.getParcelableExtra("ORDER_DATA");
                    ArrayList arrayList = addConsignmentActivity.orders;
                    // An ORDER_EDIT of -1, which is also the default when the extra is absent,
                    // appends the order. Any other value inserts it at that index and shifts later
                    // orders right. Example: [A, B] with index 1 becomes [A, new, B], and with -1
                    // it becomes [A, B, new]. The index must lie in 0..size or add throws.
                    if (intent2.getIntExtra("ORDER_EDIT", -1) == -1) {
                        arrayList.add(order);
                    } else {
                        arrayList.add(intent2.getIntExtra("ORDER_EDIT", -1), order);
                    }
                    if (arrayList.size() >= 0) {
                        // The adapter gets a copy of the orders not deleted, and the save button is
                        // re-evaluated after every change to the orders.
                        addConsignmentActivity.orderAdapter.filterDeletedOrders(arrayList);
                        addConsignmentActivity.updateSaveButtonState();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ActivityResult activityResult4 = (ActivityResult) obj;
                if (activityResult4.getResultCode() == -1) {
                    Intent intent = activityResult4.getData();
                    Order order2 = (Order) intent.getParcelableExtra("ORDER_DATA");
                    ArrayList arrayList2 = addConsignmentActivity.orders;
                    // When ORDER_EDIT is absent or -1, the list is left unchanged, but the adapter
                    // and save button below still refresh.
                    if (intent.getIntExtra("ORDER_EDIT", -1) != -1) {
                        // Remove must come before add so that the order at that index is replaced:
                        // [A, B, C] with index 1 becomes [A, new, C]. Adding first would put the
                        // new order at 1 and then remove it again. The int argument selects
                        // removal by index, so the index must lie in 0..size-1.
                        arrayList2.remove(intent.getIntExtra("ORDER_EDIT", -1));
                        arrayList2.add(intent.getIntExtra("ORDER_EDIT", -1), order2);
                    }
                    if (arrayList2.size() >= 0) {
                        addConsignmentActivity.orderAdapter.filterDeletedOrders(arrayList2);
                        addConsignmentActivity.updateSaveButtonState();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ActivityResult activityResult5 = (ActivityResult) obj;
                if (activityResult5.getResultCode() == -1) {
                    Intent intent5 = activityResult5.getData();
                    String stringExtra3 = intent5.getStringExtra("vehicle_num");
                    String stringExtra4 = intent5.getStringExtra("vehicle_name");
                    String stringExtra5 = intent5.getStringExtra("vehicle_id");
                    int intExtra = intent5.getIntExtra("driverId", 0);
                    String stringExtra6 = intent5.getStringExtra("mappedName");
                    String stringExtra7 = intent5.getStringExtra("mappedNo");
                    // The vehicle text joins number and then name with " | ", and vehicleId takes
                    // the id string as sent.
                    addConsignmentActivity.vehicleInput.setText(stringExtra3 + " | " + stringExtra4);
                    addConsignmentActivity.vehicleId = stringExtra5;
                    // A driverId extra of 0, which is also the default when absent, leaves the
                    // driver fields untouched. Any other value is stored as text, so 42 becomes
                    // "42".
                    if (intExtra != 0) {
                        addConsignmentActivity.driverInput.setText(stringExtra6 + " | " + stringExtra7);
                        addConsignmentActivity.driverId = "" + intExtra;
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult6 = (ActivityResult) obj;
                if (activityResult6.getResultCode() == -1) {
                    Intent intent6 = activityResult6.getData();
                    String stringExtra8 = intent6.getStringExtra("driver_name");
                    String stringExtra9 = intent6.getStringExtra("driver_contact");
                    String stringExtra10 = intent6.getStringExtra("driver_id");
                    // A missing mapped id defaults to 0, which is stored as "0" when the name and
                    // registration are both present.
                    Integer valueOf = Integer.valueOf(intent6.getIntExtra("mapppedVehicleId", 0));
                    String stringExtra11 = intent6.getStringExtra("mapppedVehicleName");
                    String stringExtra12 = intent6.getStringExtra("mapppedVehicleRegNumber");
                    // The driver is always replaced here. The id is kept as the string extra,
                    // whereas case 4 builds it from an int.
                    addConsignmentActivity.driverInput.setText(stringExtra8 + " | " + stringExtra9);
                    addConsignmentActivity.driverId = stringExtra10;
                    // The driver's mapped vehicle is copied only when UserRoleHelpers.isOwner() is true, no vehicle is
                    // chosen yet, and both its name and registration are present. A vehicle
                    // already picked is never overwritten here.
                    if (!UserRoleHelpers.isOwner() || addConsignmentActivity.vehicleId != null || stringExtra12 == null || stringExtra11 == null) {
                        return;
                    }
                    addConsignmentActivity.vehicleInput.setText(stringExtra12 + " | " + stringExtra11);
                    addConsignmentActivity.vehicleId = "" + valueOf;
                    return;
                }
                return;
        }
    }
}
