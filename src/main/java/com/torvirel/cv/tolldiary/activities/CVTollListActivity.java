package com.torvirel.cv.tolldiary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.sos.activity.OnClickDispatcher;

import java.util.ArrayList;

/**
 * Tolls of a planned trip: what the route costs against the FASTag balance of the vehicle, with a
 * way on to its recharges.
 */
public class CVTollListActivity extends BaseActivity {

    public ArrayList<Parcelable> routePoints;
    public String cost, balance, linkedBillerId, linkedProviderName, regNumber, vehicleId;
    public boolean isBalanceSupported;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_toll_list);
        Intent intent = getIntent();
        routePoints = intent.getParcelableArrayListExtra("toll_list");
        cost = String.valueOf(intent.getExtras() != null ? intent.getExtras().get("cost") : null);
        balance = intent.getStringExtra("balance");
        linkedBillerId = intent.getStringExtra("linked_biller_id");
        linkedProviderName = intent.getStringExtra("linked_provider_name");
        isBalanceSupported = intent.getBooleanExtra("is_balance_supported", false);
        regNumber = intent.getStringExtra("reg_number");
        vehicleId = intent.getStringExtra("vehicle_id");
        ((TitleBarView) findViewById(R.id.toll_list_titlebar)).setHeader(R.drawable.ic_arrow_18, regNumber, false);
        ((TextView) findViewById(R.id.toll_list_cost)).setText(getString(R.string.cv_toll_route_cost, cost));
        ((TextView) findViewById(R.id.toll_list_balance)).setText(isBalanceSupported && balance != null
                ? getString(R.string.cv_toll_balance_value, balance) : linkedProviderName);
        findViewById(R.id.toll_list_history).setOnClickListener(new OnClickDispatcher(this, 4));
    }
}
