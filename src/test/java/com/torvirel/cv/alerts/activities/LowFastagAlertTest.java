package com.torvirel.cv.alerts.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A low FASTag balance pushed while the app isn't running: the pushed balance and the alert's vehicle show, and Recharge opens the recharge of its linked tag.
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
        // The tag linked as the FASTag tile names its vehicle, by id; the alert names it by VIN.
        backend.store.insert("toll_config", JsonParser.parseString("{vehicleId: '7', bankId: 'ICICI01', bankName: 'ICICI Bank',"
                + " isBalanceSupported: true}").getAsJsonObject());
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
        details.findViewById(R.id.btn_reacharge).performClick();
        Jobs.await(details::isFinishing);
        CVFastagRechargeActivity recharge = Jobs.follow(details, CVFastagRechargeActivity.class);
        assertEquals("MH12AB1234", ((TextView) recharge.binding.tvRegNum).getText().toString());
    }
}
