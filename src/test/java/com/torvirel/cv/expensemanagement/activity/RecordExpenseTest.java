package com.torvirel.cv.expensemanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Record a vehicle expense: the owner adds a toll expense for a fleet vehicle, and the expense home shows it.
@RunWith(RobolectricTestRunner.class)
public class RecordExpenseTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList",
                JsonParser.parseString("[{id:7, vin:'MA1VIN007', registrationNumber:'MH12AB1234', modelName:'Blazo'}]"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aTollExpenseShowsInTheExpenseHome() throws Exception {
        ActivityController<ExpenseManagementHomescreenActivity> screen = Robolectric.buildActivity(ExpenseManagementHomescreenActivity.class).setup();
        ExpenseManagementHomescreenActivity home = screen.get();
        Jobs.await(() -> home.getExpenseData() != null);
        Jobs.click(home, R.id.img_add);
        AddExpenseManagementActivity add = Jobs.follow(home, AddExpenseManagementActivity.class);
        Jobs.click(add, R.id.expense_toll);

        add.getBinding().etNotes.performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("vehicle_num", "MH12AB1234").putExtra("vehicle_id", "7"));
        add.getBinding().etTax.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        add.getBinding().etQuantity.setText("1500");
        add.getBinding().btnSave.performClick();
        Jobs.await(() -> !backend.store.all("expenses").isEmpty());

        screen.pause().resume();
        Jobs.await(() -> home.getExpenseData().getTollAmount() > 0);
        assertEquals("MH12AB1234", home.getExpenseData().getExpenseVehicleResponseList().get(0).getRegistrationNumber());
        assertEquals("₹ 1,500", ((TextView) home.findViewById(R.id.cv_em_total_amount)).getText().toString());
    }
}
