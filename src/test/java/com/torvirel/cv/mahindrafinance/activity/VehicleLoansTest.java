package com.torvirel.cv.mahindrafinance.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.cv.mahindrafinance.models.LoanListDataModel;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// See vehicle loans: the loans registered to the owner's mobile number are listed.
@RunWith(RobolectricTestRunner.class)
public class VehicleLoansTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        backend.store.insert("loans", loan("LN100", "9876543210", "MH12AB1234"));
        backend.store.insert("loans", loan("LN200", "9000000000", "MH14CD5678"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theOwnersLoansAreListed() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, VehicleLoanListActivity.class).putExtra("mobile_number", "9876543210");
        VehicleLoanListActivity screen = Robolectric.buildActivity(VehicleLoanListActivity.class, intent).setup().get();
        Jobs.await(() -> ((RecyclerView) screen.binding.j_2).getAdapter() != null);

        assertEquals(1, screen.vehicleLoans.size());
        LoanListDataModel row = (LoanListDataModel) screen.vehicleLoans.get(0);
        assertEquals("MH12AB1234", row.getVehicleRegistrationNo());
        assertEquals(1, ((RecyclerView) screen.binding.j_2).getAdapter().getItemCount());
    }

    private static JsonObject loan(String account, String mobile, String registration) {
        JsonObject loan = new JsonObject();
        loan.addProperty("AccountNumber", account);
        loan.addProperty("Asset", "MAXX PICKUP");
        loan.addProperty("VehicleRegistrationNo", registration);
        loan.addProperty("RegisteredMobileNumber", mobile);
        loan.addProperty("EMIAmount", 12000);
        loan.addProperty("NextEMIDueDate", "05/01/2027");
        return loan;
    }
}
