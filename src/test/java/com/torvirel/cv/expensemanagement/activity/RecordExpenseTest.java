package com.torvirel.cv.expensemanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.expensemanagement.fragment.ExpenseImageAddFragment;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

// Record a vehicle expense: the owner adds a toll expense for a fleet vehicle, and the expense home shows it.
// Pay a driver: the owner records a driver's salary for the month, and changes it from the expense home's salary list.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class RecordExpenseTest {
    private Backend backend;
    private JsonObject driver;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'MA1VIN007', registrationNumber:'MH12AB1234', modelName:'Blazo'}]"));
        driver = JsonParser.parseString("{firstName: 'Imran', role: 2}").getAsJsonObject();
        driver.add("owner", owner.get("id"));
        backend.store.insert("users", driver);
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
        Jobs.touch(home.findViewById(R.id.img_add));
        AddExpenseManagementActivity add = Jobs.follow(home, AddExpenseManagementActivity.class);
        Jobs.click(add, R.id.expense_toll);
        Jobs.touch(add.getBinding().btnSave); // Save before any field is filled stores nothing
        assertTrue(backend.store.all("expenses").isEmpty());

        Jobs.touch(add.getBinding().etNotes); // the vehicle
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("vehicle_num", "MH12AB1234").putExtra("vehicle_id", "7"));
        Jobs.touch(add.getBinding().etTax); // the date
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        add.getBinding().etQuantity.setText("1500");
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Jobs.touch(add.findViewById(R.id.em_first_img_default)); // a receipt photo, taken and then deleted, is not sent
        ((ExpenseImageAddFragment) add.getSupportFragmentManager().findFragmentByTag("AddProfile")).getDialog().findViewById(R.id.cv_dm_take_photo).performClick();
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        String shot = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment(); // the camera writes the photo
        try (FileOutputStream photo = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".Profile/" + shot))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        Jobs.await(() -> add.getCapturedBitmap() != null);
        Jobs.touch(add.findViewById(R.id.delete_em_firstImage));
        assertEquals("Save", add.getBinding().btnSave.getText().toString());
        Jobs.touch(add.getBinding().btnSave);
        Jobs.await(() -> !backend.store.all("expenses").isEmpty());
        assertEquals(0, backend.store.all("expenses").get(0).getAsJsonArray("receipts").size());

        screen.pause().resume();
        Jobs.await(() -> home.getExpenseData().getTollAmount() > 0);
        assertEquals("MH12AB1234", home.getExpenseData().getExpenseVehicleResponseList().get(0).getRegistrationNumber());
        assertEquals("₹ 1,500", ((TextView) home.findViewById(R.id.cv_em_total_amount)).getText().toString());
    }

    @Test
    public void aDriversSalaryIsRecordedAndChanged() throws Exception {
        ExpenseManagementHomescreenActivity home = Robolectric.buildActivity(ExpenseManagementHomescreenActivity.class).setup().get();
        Jobs.await(() -> home.getExpenseData() != null);
        Jobs.touch(home.findViewById(R.id.img_add));
        AddExpenseManagementActivity add = Jobs.follow(home, AddExpenseManagementActivity.class);
        Jobs.click(add, R.id.expense_salary);
        Jobs.touch(add.getBinding().etDescription); // the driver
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("driver_name", "Imran").putExtra("driver_id", driver.get("id").getAsString()));
        Jobs.touch(add.getBinding().etVendor); // the month
        pickMonth(add);
        add.getBinding().etInvoice.setText("25000");
        assertEquals("Save", add.getBinding().btnCancel.getText().toString());
        Jobs.touch(add.getBinding().btnCancel);
        Jobs.await(() -> !backend.store.all("expenses").isEmpty());

        ExpenseManagementHomescreenActivity again = Robolectric.buildActivity(ExpenseManagementHomescreenActivity.class).setup().get();
        Jobs.touch(Jobs.row(again.findViewById(R.id.cv_fleet_expense_list), 0).findViewById(R.id.tv_RegNo));
        EditDriverManagerSalaryActivity edit = Jobs.follow(again, EditDriverManagerSalaryActivity.class);
        assertEquals("Imran", edit.getBinding().amountInput.getText().toString());
        edit.getBinding().nameInput.setText("");
        Jobs.touch(edit.getBinding().saveButton); // an empty amount saves nothing
        edit.getBinding().nameInput.setText("26000");
        Jobs.touch(edit.getBinding().dateInput); // the month
        pickMonth(edit);
        assertEquals("Save", edit.getBinding().saveButton.getText().toString());
        Jobs.touch(edit.getBinding().saveButton);
        Jobs.await(() -> backend.store.all("expenses").get(0).get("expenseAmount").getAsDouble() == 26000);
    }

    private static void pickMonth(Activity form) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ((DialogFragment) form.getFragmentManager().findFragmentByTag("STRING_DATE_PICKER")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
