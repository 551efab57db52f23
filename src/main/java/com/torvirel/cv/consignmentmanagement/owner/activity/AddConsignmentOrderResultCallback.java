/*
 * Applies results returned to the add-order screen, with caseIndex choosing the target: 0 is the
 * pickup location, 1 the drop location, 2 the drop customer, and any other value the pickup
 * customer. Each branch acts only on result code -1 (Activity.RESULT_OK); otherwise it returns
 * without touching the activity. The location branches copy coordinates and the place name into
 * activity fields and show "place, state" in the edit field. The customer branches fill the name
 * and number fields.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AddConsignmentOrderResultCallback implements ActivityResultCallback {
    public final AddConsignmentOrderActivity activity;
    public final int caseIndex;

    public AddConsignmentOrderResultCallback(AddConsignmentOrderActivity addConsignmentOrderActivity, int i) {
        this.caseIndex = i;
        this.activity = addConsignmentOrderActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        String str5 = "";
        double d = 0.0d;
        AddConsignmentOrderActivity addConsignmentOrderActivity = this.activity;
        int i = this.caseIndex;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    double d2;
                    String str;
                    if (intent != null) {
                        intent.getStringExtra("AddressType");
                        d = intent.getDoubleExtra("latitude", 0.0d);
                        d2 = intent.getDoubleExtra("longitude", 0.0d);
                        str = intent.getStringExtra("state");
                        str5 = intent.getStringExtra("place");
                    } else {
                        // Without data, the coordinates stay 0.0 and place and state are empty, so
                        // the field shows ", ".
                        str = "";
                        d2 = 0.0d;
                    }
                    addConsignmentOrderActivity.pickupLat = d;
                    addConsignmentOrderActivity.pickupLon = d2;
                    // The stored name is the place alone; only the displayed text carries the
                    // state.
                    addConsignmentOrderActivity.pickupLocationName = str5;
                    addConsignmentOrderActivity.pickupLocationEdit.setText(str5 + ", " + str);
                    return;
                }
                return;
            case 1:
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    double d3;
                    String str2;
                    if (intent2 != null) {
                        intent2.getStringExtra("AddressType");
                        d = intent2.getDoubleExtra("latitude", 0.0d);
                        d3 = intent2.getDoubleExtra("longitude", 0.0d);
                        str2 = intent2.getStringExtra("state");
                        str5 = intent2.getStringExtra("place");
                    } else {
                        str2 = "";
                        d3 = 0.0d;
                    }
                    // Same steps as the pickup branch, but written to the drop coordinate, name
                    // and edit fields.
                    addConsignmentOrderActivity.dropLat = d;
                    addConsignmentOrderActivity.dropLon = d3;
                    addConsignmentOrderActivity.dropLocationName = str5;
                    addConsignmentOrderActivity.dropLocationEdit.setText(str5 + ", " + str2);
                    return;
                }
                return;
            case 2:
                if (activityResult.getResultCode() == -1) {
                    TextView textView = addConsignmentOrderActivity.dropCustomerNameEdit;
                    Intent intent3 = activityResult.getData();
                    // Unlike the location branches, these read the data intent without a null
                    // check, so a successful result needs an intent carrying the name and number
                    // extras.
                    textView.setText(intent3.getStringExtra("drop_name"));
                    // substring(3) drops the first three characters and needs at least three; a
                    // 13-character number leaves the 10 characters that the number watcher
                    // accepts.
                    addConsignmentOrderActivity.dropCustomerNumberEdit.setText(intent3.getStringExtra("drop_number").substring(3));
                    return;
                }
                return;
            default:
                // Every caseIndex other than 0, 1 and 2 lands here and fills the pickup customer
                // from pick_name and pick_number in the same way.
                if (activityResult.getResultCode() == -1) {
                    TextView textView3 = addConsignmentOrderActivity.pickupCustomerNameEdit;
                    Intent intent5 = activityResult.getData();
                    textView3.setText(intent5.getStringExtra("pick_name"));
                    addConsignmentOrderActivity.pickupCustomerNumberEdit.setText(intent5.getStringExtra("pick_number").substring(3));
                    return;
                }
                return;
        }
    }
}
