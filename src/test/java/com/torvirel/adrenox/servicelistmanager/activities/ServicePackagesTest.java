package com.torvirel.adrenox.servicelistmanager.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.servicelistmanager.models.PackageModel;
import com.torvirel.adrenox.testing.Jobs;

import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Browse connected-service packages: the vehicle's packages are listed with the yearly price of
// the ones it holds.
@RunWith(RobolectricTestRunner.class)
public class ServicePackagesTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{vin: 'VIN1'}]"));
        backend.store.insert("service_packages", JsonParser.parseString("{packageId: 1, packageName: 'Base', packageType: 'BASE',"
                + " featuresCount: 12, price: 1500.0}").getAsJsonObject());
        backend.store.insert("service_packages", JsonParser.parseString("{packageId: 2, packageName: 'Safety', packageType: 'ADDON',"
                + " featuresCount: 4, price: 500.0}").getAsJsonObject());
        backend.store.insert("subscriptions", JsonParser.parseString("{vin: 'VIN1', expiryDate: '2027-03-31T00:00', packages: [1]}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theVehiclesPackagesAreListed() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, SLMHomeActivity.class).putExtra("vehicleId", "VIN1");
        SLMHomeActivity home = Robolectric.buildActivity(SLMHomeActivity.class, intent).setup().get();
        Jobs.await(() -> home.basePackageFeatureCount == 12);

        List<?> packages = (List<?>) home.adapter.extra;
        assertEquals(2, packages.size());
        assertEquals(Integer.valueOf(0), ((PackageModel) packages.get(1)).getEnable());
        assertEquals("1500.0/year", home.binding.priceText.getText().toString());
        assertEquals("Valid till 31 Mar,2027", home.binding.validTillText.getText().toString());
    }
}
