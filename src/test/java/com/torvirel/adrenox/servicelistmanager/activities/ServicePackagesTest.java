package com.torvirel.adrenox.servicelistmanager.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.servicelistmanager.adapters.PaymentHistoryItemHolder;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListHeaderHolder;
import com.torvirel.adrenox.servicelistmanager.models.ElementList;
import com.torvirel.adrenox.testing.Jobs;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Browse connected-service packages: the vehicle's add-on packages are listed with the yearly price
// of the ones it holds; one opens on its features and is asked for (it stays pending, unpaid); the
// payment history, opened from the title bar's icon, lists the vehicle's payments.
@RunWith(RobolectricTestRunner.class)
public class ServicePackagesTest {
    private Backend backend;
    private JsonObject subscription;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{vin: 'VIN1'}]"));
        backend.store.insert("service_packages", JsonParser.parseString("{packageId: 1, packageName: 'Base', packageType: 'BASE',"
                + " featuresCount: 12, price: 1500.0}").getAsJsonObject());
        backend.store.insert("service_packages", JsonParser.parseString("{packageId: 2, packageName: 'Safety', packageType: 'ADDON',"
                + " featuresCount: 2, price: 500.0, features: [{elementCode: 'F30', elementName: 'Airbag alert'},"
                + " {elementCode: 'F31', elementName: 'SOS'}]}").getAsJsonObject());
        subscription = backend.store.insert("subscriptions",
                JsonParser.parseString("{vin: 'VIN1', expiryDate: '2027-03-31T00:00', packages: [1]}").getAsJsonObject());
        backend.store.insert("payment_orders", JsonParser.parseString("{vin: 'VIN1', amount: 1500.0, status: 'SUCCESS',"
                + " startDate: 1735689600000, endDate: 1767225600000, paymentMode: 'UPI'}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aPackageIsAskedForAndPaymentsAreListed() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, SLMHomeActivity.class).putExtra("vehicleId", "VIN1");
        SLMHomeActivity home = Robolectric.buildActivity(SLMHomeActivity.class, intent).setup().get();
        Jobs.await(() -> home.basePackageFeatureCount == 12);
        assertEquals("1500.0/year", home.binding.priceText.getText().toString());
        assertEquals("Valid till 31 Mar,2027", home.binding.validTillText.getText().toString());

        View row = Jobs.row(home.binding.alertListRecycler, 0);
        ServiceListHeaderHolder holder = (ServiceListHeaderHolder) home.binding.alertListRecycler.getChildViewHolder(row);
        assertEquals("Safety", holder.binding.packageNameText.getText().toString());
        row.performClick();
        SLMFeatureListActivity features = Jobs.follow(home, SLMFeatureListActivity.class);
        Jobs.await(() -> features.adapter.items.size() == 2);
        assertEquals("SOS", ((ElementList) features.adapter.items.get(1)).getElementName());
        features.binding.dnBtn.performClick();
        Jobs.await(() -> subscription.has("pendingPackages"));
        assertEquals("[2]", subscription.get("pendingPackages").toString());
        assertEquals("[1]", subscription.get("packages").toString());

        Jobs.touch(home.binding.titleBar.fmtIcon);
        SLMPaymentHistoryActivity history = Jobs.follow(home, SLMPaymentHistoryActivity.class);
        Jobs.await(() -> history.adapter.items.size() == 1);
        View payment = Jobs.row(history.binding.recyclerView, 0);
        PaymentHistoryItemHolder paid = (PaymentHistoryItemHolder) history.binding.recyclerView.getChildViewHolder(payment);
        assertEquals("UPI", paid.binding.paymentModeText.getText().toString());
    }
}
