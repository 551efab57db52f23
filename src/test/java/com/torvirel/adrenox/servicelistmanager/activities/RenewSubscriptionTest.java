package com.torvirel.adrenox.servicelistmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.epayment.activity.EpaymentActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Renew the subscription: the renewal sheet shows the plan's price, renewing opens an order and the
// payment page with the request encrypted for the gateway; the order stays unpaid.
@RunWith(RobolectricTestRunner.class)
public class RenewSubscriptionTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        backend.store.insert("subscription_master", JsonParser.parseString("{featureCode: 'F189', price: 1999.0, validity: 12}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void renewingReachesThePaymentPageAndStaysUnpaid() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, SLMEpaymentActivity.class).putExtra("Vin", "VIN1");
        SLMEpaymentActivity screen = Robolectric.buildActivity(SLMEpaymentActivity.class, intent).setup().get();
        Jobs.await(() -> screen.subscriptionFragment.getDialog() != null && screen.subscriptionFragment.getDialog().isShowing());
        assertEquals("1999.0", screen.subscriptionFragment.messageView.getText().toString());

        Button renew = screen.subscriptionFragment.getDialog().findViewById(R.id.button_renew);
        assertEquals("Renew", renew.getText().toString());
        Jobs.touch(renew);
        Jobs.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        EpaymentActivity payment = Jobs.follow(screen, EpaymentActivity.class);
        Jobs.await(() -> payment.encryptedRequest != null);

        JsonObject order = backend.store.all("payment_orders").get(0);
        assertEquals(payment.intent.getStringExtra("order_id"), order.get("orderId").getAsString());
        assertEquals("1999.0", payment.intent.getStringExtra("amount"));
        assertEquals("PENDING", order.get("status").getAsString());
    }

    // With no plan to offer the renewal sheet never opens, and back still leaves the screen.
    @Test
    public void backLeavesTheScreenWhenNoPlanIsOffered() throws Exception {
        backend.store.delete("subscription_master", backend.store.all("subscription_master").get(0).get("id").getAsLong());
        Intent intent = new Intent(MahindraApplication.appContext, SLMEpaymentActivity.class).putExtra("Vin", "VIN1");
        SLMEpaymentActivity screen = Robolectric.buildActivity(SLMEpaymentActivity.class, intent).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
