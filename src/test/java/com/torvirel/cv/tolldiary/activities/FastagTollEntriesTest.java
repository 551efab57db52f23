package com.torvirel.cv.tolldiary.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.tolldiary.adapter.CalendarDayViewHolder;
import com.torvirel.cv.tolldiary.fragment.CVTollRechargeRecentFragment;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// See FASTag toll entries and balance: picking a vehicle whose tag issuer is linked shows the
// tag's balance and the owner's toll orders, newest first.
@RunWith(RobolectricTestRunner.class)
public class FastagTollEntriesTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        MahindraApplication.getInstance().deviceToken = "9876543210";
        MahindraApplication.getInstance().fleetData = new Gson().fromJson(
                "{vehicleList: [{id: 7, registrationNumber: 'MH12AB1234', vin: 'ENCVIN7'}]}", MyFleetData.class);
        backend.store.insert("toll_config", JsonParser.parseString("{vehicleId: '7', bankId: 'ICICI01', bankName: 'ICICI Bank',"
                + " isBalanceSupported: true}").getAsJsonObject());
        backend.store.insert("fastags", JsonParser.parseString("{billerId: 'ICICI01', vehicleNumber: 'MH12AB1234', balance: '1450'}").getAsJsonObject());
        backend.store.insert("fastag_orders", JsonParser.parseString("{mobile: '9876543210', orderId: 'T1', orderAmount: 120,"
                + " txnStatus: 'SUCCESS', createdAt: '2026-12-01T10:00:00'}").getAsJsonObject());
        backend.store.insert("fastag_orders", JsonParser.parseString("{mobile: '9876543210', orderId: 'T2', orderAmount: 85,"
                + " txnStatus: 'SUCCESS', createdAt: '2026-12-05T09:00:00'}").getAsJsonObject());
        backend.store.insert("fastag_orders", JsonParser.parseString("{mobile: '9000000000', orderId: 'X9', orderAmount: 40,"
                + " txnStatus: 'SUCCESS', createdAt: '2026-12-06T09:00:00'}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aVehiclesBalanceAndTollOrdersAreShown() throws Exception {
        CVTollVehicleListActivity vehicles = Robolectric.buildActivity(CVTollVehicleListActivity.class).setup().get();
        RecyclerView list = vehicles.findViewById(R.id.toll_vehicle_recyclerView);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((View) ((CalendarDayViewHolder) list.findViewHolderForAdapterPosition(0)).binding.l).performClick();
        Jobs.await(vehicles::isFinishing);

        CVTollRechargeHistoryActivity history = Jobs.follow(vehicles, CVTollRechargeHistoryActivity.class);
        Jobs.await(() -> "1450".equals(history.balance));
        assertEquals(history.getString(R.string.cv_toll_balance_value, "1450"), history.binding.balanceText.getText().toString());
        assertEquals("ICICI Bank", history.binding.providerText.getText().toString());
        CVTollRechargeRecentFragment recent = (CVTollRechargeRecentFragment) history.getSupportFragmentManager().findFragmentByTag("f0");
        Jobs.await(() -> recent.recentOrders.size() == 2);
        assertEquals("T2", ((com.torvirel.cv.tolldiary.model.OrderHistoryItem) recent.recentOrders.get(0)).getOrderId());
    }
}
