package com.torvirel.adrenox.fueldiary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Add a fuel entry: the driver fills in the bill of a refuel that the car reported, the fuel diary lists it, opens it again and deletes it.
@RunWith(RobolectricTestRunner.class)
public class FuelEntryTest {
    private Backend backend;
    private long refuelId;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        ConnectDatabaseHelper.instance = null;
        Jobs.signIn(backend, 2).add("vehicleList", JsonParser.parseString("[{vin:'MA1VIN001', encryptVin:'ENC001'}]"));
        JsonObject refuel = JsonParser.parseString("{vin:'MA1VIN001', fuelType:'Diesel', refillDate:"
                + (System.currentTimeMillis() - 86_400_000L) + ", location:{addressString:'', coordinates:{lat:0, lon:0}}}").getAsJsonObject();
        refuelId = backend.store.insert("fuelLogs", refuel).get("id").getAsLong();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theBillOfARefuelShowsInTheDiary() throws Exception {
        Intent refuel = new Intent(MahindraApplication.appContext, FuelInfoEditActivity.class)
                .putExtra("uniqueNotificationId", (int) refuelId).putExtra("Refuel", true);
        FuelInfoEditActivity form = Robolectric.buildActivity(FuelInfoEditActivity.class, refuel).setup().get();
        Jobs.await(() -> "Diesel".equals(form.fuelTypeField.getText().toString()));
        form.billAmountField.requestFocus();
        form.billAmountField.setText("2000");
        form.fuelRateField.requestFocus();
        form.fuelRateField.setText("100");
        assertEquals("20.00", form.quantityField.getText().toString());
        Jobs.click(form, R.id.button_confirm);
        JsonObject stored = backend.store.get("fuelLogs", refuelId);
        Jobs.await(() -> stored.has("totalCost"));
        assertEquals("20.00", stored.get("quantity").getAsString());

        Intent diary = new Intent(MahindraApplication.appContext, FuelLogActivity.class).putExtra("vin", "ENC001");
        FuelLogActivity log = Robolectric.buildActivity(FuelLogActivity.class, diary).setup().get();
        Jobs.await(() -> log.logAdapter != null);
        View row = Jobs.row(log.logList, 0);
        assertEquals("2000.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        // The entry opens for editing from its row, and a swipe deletes it.
        row.performClick();
        FuelInfoEditActivity edit = Robolectric.buildActivity(FuelInfoEditActivity.class,
                shadowOf(log).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("2000", edit.billAmountField.getText().toString());
        new SwipeDeleteCallback(log, log, 2).onSwiped(log.logList.getChildViewHolder(row), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> log.logAdapter.logs.isEmpty());
        assertNull(backend.store.get("fuelLogs", refuelId));
    }

    @Test
    public void aRateEndingInADotIsRefusedAndNotSent() throws Exception {
        Intent refuel = new Intent(MahindraApplication.appContext, FuelInfoEditActivity.class)
                .putExtra("uniqueNotificationId", (int) refuelId).putExtra("Refuel", true);
        FuelInfoEditActivity form = Robolectric.buildActivity(FuelInfoEditActivity.class, refuel).setup().get();
        Jobs.await(() -> "Diesel".equals(form.fuelTypeField.getText().toString()));
        form.billAmountField.requestFocus();
        form.billAmountField.setText("2000");
        form.fuelRateField.requestFocus();
        form.fuelRateField.setText("100.");
        Jobs.click(form, R.id.button_confirm);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date);
        assertEquals(form.getString(R.string.fd_please_entry_correct_fuelrate), message.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend.store.get("fuelLogs", refuelId).has("totalCost"));
    }
}
