package com.torvirel.cv.tolldiary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.tolldiary.adapter.CalendarDayViewHolder;
import com.torvirel.cv.tolldiary.fragment.CVTollRechargeRecentFragment;

import backend.Backend;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// See FASTag toll entries and balance: picking a vehicle with no tag issuer linked leads to linking one;
// picked again, it shows the tag's balance and the owner's toll orders, newest first. Recharge the tag: the order reaches the
// payment service, which leaves it unpaid. Change the tag's issuer: the vehicle's details show and the issuer tapped is linked.
@RunWith(RobolectricTestRunner.class)
public class FastagTollEntriesTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{id: 7, registrationNumber: 'MH12AB1234', modelName: 'Blazo'}]"));
        MahindraApplication.getInstance().deviceToken = "9876543210";
        MahindraApplication.getInstance().fleetData = new Gson().fromJson(
                "{vehicleList: [{id: 6, registrationNumber: 'MH12AB0006'}, {id: 7, registrationNumber: 'MH12AB1234', vin: 'ENCVIN7'}]}", MyFleetData.class);
        backend.store.insert("billers", JsonParser.parseString("{billerId: 'ICICI01', name: 'ICICI Bank', fetchRequirement: 'MANDATORY',"
                + " supportBillValidation: 'NOT_SUPPORTED', balanceSupported: true, inputParams: {paramInfo: [{paramName: 'Vehicle Number'}]},"
                + " paymentChannels: {paymentChannelInfo: [{minAmount: 10000, maxAmount: 1000000}]}}").getAsJsonObject());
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
        CVAccountLinkActivity link = Jobs.follow(vehicleTapped(), CVAccountLinkActivity.class); // no issuer linked yet
        Jobs.click(link, R.id.account_link_button);
        CVBankHandleActivity banks = Jobs.follow(link, CVBankHandleActivity.class);
        Jobs.row(banks.findViewById(R.id.bank_handle_list), 0).findViewById(R.id.tv_bank_name).performClick();
        Jobs.await(banks::isFinishing);
        Jobs.follow(banks, CVTollRechargeHistoryActivity.class);

        CVTollRechargeHistoryActivity history = Jobs.follow(vehicleTapped(), CVTollRechargeHistoryActivity.class); // the tile again
        assertEquals("7", history.vehicleId);
        Jobs.await(() -> "1450".equals(history.balance));
        assertEquals(history.getString(R.string.cv_toll_balance_value, "1450"), history.binding.balanceText.getText().toString());
        assertEquals("ICICI Bank", history.binding.providerText.getText().toString());
        CVTollRechargeRecentFragment recent = (CVTollRechargeRecentFragment) history.getSupportFragmentManager().findFragmentByTag("f0");
        Jobs.await(() -> recent.recentOrders.size() == 2);
        assertEquals("T2", ((com.torvirel.cv.tolldiary.model.OrderHistoryItem) recent.recentOrders.get(0)).getOrderId());
    }

    /** The FASTag tile's vehicle list, the vehicle MH12AB1234 tapped. */
    private CVTollVehicleListActivity vehicleTapped() throws Exception {
        CVTollVehicleListActivity vehicles = Robolectric.buildActivity(CVTollVehicleListActivity.class).setup().get();
        RecyclerView list = vehicles.findViewById(R.id.toll_vehicle_recyclerView);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        ((View) ((CalendarDayViewHolder) list.getChildViewHolder(Jobs.row(list, 1))).binding.l).performClick();
        Jobs.await(vehicles::isFinishing);
        return vehicles;
    }

    @Test
    public void aRechargeIsOrderedAndLeftUnpaid() throws Exception {
        // As the vehicle list opens the vehicle's FASTag screen.
        Intent linked = new Intent(MahindraApplication.appContext, CVTollRechargeHistoryActivity.class).putExtra("reg_number", "MH12AB1234")
                .putExtra("vehicle_id", "7").putExtra("linked_biller_id", "ICICI01").putExtra("linked_provider_name", "ICICI Bank");
        CVTollRechargeHistoryActivity history = Robolectric.buildActivity(CVTollRechargeHistoryActivity.class, linked).setup().get();
        history.binding.rechargeButton.performClick();
        Jobs.await(() -> history.selectedBiller != null);

        CVFastagRechargeActivity recharge = Jobs.follow(history, CVFastagRechargeActivity.class);
        Jobs.await(() -> recharge.billResponse != null);
        ((EditText) recharge.binding.etAmount).setText("500");
        assertEquals("Proceed", ((Button) recharge.binding.btnProceed).getText().toString());
        Jobs.touch(recharge.binding.btnProceed);
        Jobs.await(() -> !backend.store.find("fastag_orders", o -> "MH12AB1234".equals(Store.text(o, "vehicleNumber"))).isEmpty()
                && !recharge.loader.showing);
        JsonObject order = backend.store.find("fastag_orders", o -> "MH12AB1234".equals(Store.text(o, "vehicleNumber"))).get(0);
        assertEquals(500, order.get("orderAmount").getAsInt());
        assertEquals("PENDING", order.get("txnStatus").getAsString());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void anAmountWithPaiseIsValidatedAndOrdered() throws Exception {
        backend.store.insert("billers", JsonParser.parseString("{billerId: 'AXIS01', name: 'Axis Bank', fetchRequirement: 'NOT_SUPPORTED',"
                + " supportBillValidation: 'MANDATORY', paymentChannels: {paymentChannelInfo: [{minAmount: 10000, maxAmount: 1000000}]}}").getAsJsonObject());
        backend.store.insert("fastags", JsonParser.parseString("{billerId: 'AXIS01', vehicleNumber: 'MH12AB1234'}").getAsJsonObject());
        // As the vehicle list opens the FASTag screen of a vehicle whose issuer validates amounts.
        Intent linked = new Intent(MahindraApplication.appContext, CVTollRechargeHistoryActivity.class).putExtra("reg_number", "MH12AB1234")
                .putExtra("vehicle_id", "7").putExtra("linked_biller_id", "AXIS01").putExtra("linked_provider_name", "Axis Bank");
        CVTollRechargeHistoryActivity history = Robolectric.buildActivity(CVTollRechargeHistoryActivity.class, linked).setup().get();
        history.binding.rechargeButton.performClick();
        Jobs.await(() -> history.selectedBiller != null);

        CVFastagRechargeActivity recharge = Jobs.follow(history, CVFastagRechargeActivity.class);
        ((EditText) recharge.binding.etAmount).setText("150.50");
        Jobs.touch(recharge.binding.btnProceed);
        Jobs.await(() -> !backend.store.find("fastag_orders", o -> "AXIS01".equals(Store.text(o, "billerId"))).isEmpty()
                && !recharge.loader.showing);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void anotherIssuerIsLinked() throws Exception {
        // As the vehicle's FASTag screen opens the issuer list.
        Intent change = new Intent(MahindraApplication.appContext, CVBankHandleActivity.class).putExtra("reg_number", "MH12AB1234").putExtra("vehicle_id", "7");
        CVBankHandleActivity banks = Robolectric.buildActivity(CVBankHandleActivity.class, change).setup().get();
        Jobs.await(() -> "Blazo".contentEquals(banks.modelNameView.getText()));
        Jobs.row(banks.findViewById(R.id.bank_handle_list), 0).findViewById(R.id.tv_bank_name).performClick();
        Jobs.await(banks::isFinishing);
        CVTollRechargeHistoryActivity history = Jobs.follow(banks, CVTollRechargeHistoryActivity.class);
        assertEquals("ICICI Bank", history.billerName);
        Jobs.await(() -> "1450".equals(history.balance)); // asked for by the opened screen
        assertEquals(history.getString(R.string.cv_toll_balance_value, "1450"), history.binding.balanceText.getText().toString());
    }
}
