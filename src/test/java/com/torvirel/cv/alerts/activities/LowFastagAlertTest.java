package com.torvirel.cv.alerts.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.tolldiary.activities.CVAccountLinkActivity;
import com.torvirel.cv.tolldiary.activities.CVBankHandleActivity;
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity;
import com.torvirel.cv.tolldiary.activities.CVTollRechargeHistoryActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A low FASTag balance pushed while the app isn't running: the pushed balance and the alert's vehicle show; Recharge
// for a vehicle with no issuer leads to linking one (the tag found by the VIN), whose Recharge orders an amount in range (left
// unpaid); then Recharge on the alert opens the recharge of the linked tag.
@RunWith(RobolectricTestRunner.class)
public class LowFastagAlertTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList",
                JsonParser.parseString("[{id: 7, vin: 'VIN7', encryptVin: 'ENC7', registrationNumber: 'MH12AB1234', model: 'Blazo'}]"));
        JsonObject alert = new JsonObject();
        alert.addProperty("vin", "VIN7");
        alert.addProperty("alertType", 1668);
        alert.addProperty("alertName", "Low FASTag balance");
        alert.addProperty("alertDate", System.currentTimeMillis());
        alert.addProperty("alertValue", 90);
        backend.store.insert("alerts", alert);
        backend.store.insert("fastags", JsonParser.parseString("{billerId: 'ICICI01', vehicleNumber: 'MH12AB1234', balance: '142.75'}").getAsJsonObject());
        backend.store.insert("billers", JsonParser.parseString("{billerId: 'ICICI01', name: 'ICICI Bank', fetchRequirement: 'MANDATORY',"
                + " supportBillValidation: 'NOT_SUPPORTED', balanceSupported: true, inputParams: {paramInfo: [{paramName: 'Vehicle Number'}]},"
                + " paymentChannels: {paymentChannelInfo: [{minAmount: 10000, maxAmount: 1000000}]}}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void rechargeOpensForTheAlertsVehicle() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("app").addData("alerttype", "1668").addData("alertid", "13")
                .addData("title", "Low FASTag balance").addData("body", "Your FASTag balance is low").addData("balance", "142.75").build();
        CVOwnerHomeScreenActivity home = Jobs.homeFromPush(message, 1668, CVOwnerHomeScreenActivity.class);

        CVTollAlertDetailsActivity details = Jobs.follow(home, CVTollAlertDetailsActivity.class);
        Jobs.await(() -> "Blazo-MH12AB1234".equals(((TextView) details.binding.eighth).getText().toString()));
        assertEquals("₹ 142.75", ((TextView) details.binding.seventh).getText().toString());
        assertEquals("Later", ((Button) details.findViewById(R.id.btn_later)).getText().toString());
        assertEquals("Recharge", ((Button) details.findViewById(R.id.btn_reacharge)).getText().toString());
        Jobs.touch(details.findViewById(R.id.btn_reacharge));
        Jobs.await(details::isFinishing);
        CVAccountLinkActivity link = Jobs.follow(details, CVAccountLinkActivity.class); // no issuer linked: the VIN goes on
        Jobs.click(link, R.id.account_link_button);
        CVBankHandleActivity banks = Jobs.follow(link, CVBankHandleActivity.class);
        Jobs.row(banks.findViewById(R.id.bank_handle_list), 0).findViewById(R.id.tv_bank_name).performClick();
        Jobs.await(banks::isFinishing);
        CVTollRechargeHistoryActivity history = Jobs.follow(banks, CVTollRechargeHistoryActivity.class);
        history.binding.rechargeButton.performClick(); // Recharge there: the bill is asked for by the VIN
        CVFastagRechargeActivity linked = Jobs.follow(history, CVFastagRechargeActivity.class);
        Jobs.await(() -> linked.billResponse != null);
        ((EditText) linked.binding.etAmount).setText("500");
        assertTrue(linked.binding.btnProceed.isEnabled());
        Jobs.touch(linked.binding.btnProceed);
        Jobs.await(() -> !backend.store.all("fastag_orders").isEmpty() && !linked.loader.showing);
        JsonObject order = backend.store.all("fastag_orders").get(0);
        assertEquals("MH12AB1234", order.get("vehicleNumber").getAsString());
        assertEquals("PENDING", order.get("txnStatus").getAsString());

        CVTollAlertDetailsActivity again = Robolectric.buildActivity(CVTollAlertDetailsActivity.class, details.getIntent()).setup().get();
        Jobs.await(() -> "Blazo-MH12AB1234".equals(((TextView) again.binding.eighth).getText().toString()));
        again.findViewById(R.id.btn_reacharge).performClick();
        Jobs.await(again::isFinishing);
        CVFastagRechargeActivity recharge = Jobs.follow(again, CVFastagRechargeActivity.class);
        assertEquals("MH12AB1234", ((TextView) recharge.binding.tvRegNum).getText().toString());
    }
}
