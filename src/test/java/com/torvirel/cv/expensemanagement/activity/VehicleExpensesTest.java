package com.torvirel.cv.expensemanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.time.LocalDate;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// A vehicle's expenses: from the expense home the owner opens a vehicle, its fuel expenses of the
// month, changes the amount of one and then deletes it.
@RunWith(RobolectricTestRunner.class)
public class VehicleExpensesTest {
    private Backend backend;
    private JsonObject fuel;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'MA1VIN007', registrationNumber:'MH12AB1234', modelName:'Blazo'}]"));
        fuel = expense(owner, 1, 1500, LocalDate.now());
        expense(owner, 2, 200, LocalDate.now());
        expense(owner, 1, 1000, LocalDate.now().minusMonths(1));
    }

    private JsonObject expense(JsonObject owner, int category, double amount, LocalDate day) {
        JsonObject expense = JsonParser.parseString("{vehicleId: 7, receipts: [], address: 'Pune'}").getAsJsonObject();
        expense.add("ownerId", owner.get("id"));
        expense.addProperty("categoryId", category);
        expense.addProperty("expenseAmount", amount);
        expense.addProperty("submittedTime", day + " 10:00:00");
        return backend.store.insert("expenses", expense);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aFuelExpenseIsChangedAndDeleted() throws Exception {
        ExpenseManagementHomescreenActivity home = Robolectric.buildActivity(ExpenseManagementHomescreenActivity.class).setup().get();
        RecyclerView vehicles = home.findViewById(R.id.cv_vehicle_expense_list);
        Jobs.row(vehicles, 0);
        Jobs.touch(home.findViewById(R.id.tv_vehicle_wise_expense)); // the vehicle-wise tab closes its list
        assertEquals(View.GONE, vehicles.getVisibility());
        Jobs.touch(home.findViewById(R.id.tv_vehicle_wise_expense));
        Jobs.touch(Jobs.row(vehicles, 0).findViewById(R.id.tv_RegNo));
        VehicleExpenseActivity vehicle = Jobs.follow(home, VehicleExpenseActivity.class);
        Jobs.await(() -> vehicle.getExpenseList().size() == 6);
        assertEquals("1500", ((ExpenseCategoryItem) vehicle.getExpenseList().get(0)).getAmount());
        assertEquals("70 %", vehicle.getBinding().compareLastMonthText.getText().toString()); // 1700 against 1000
        GridView tiles = vehicle.findViewById(R.id.vehicle_expense_recycler_view);
        tiles.performItemClick(null, 0, 0);

        VehicleExpenseTypeDetailsActivity details = Jobs.follow(vehicle, VehicleExpenseTypeDetailsActivity.class);
        Jobs.await(() -> ((List<?>) details.getAdapter().host).size() == 1);
        new RecordActionHandler(details, 0).onRecordAction(0); // the row's edit button
        EditExpenseManagementActivity edit = Jobs.follow(details, EditExpenseManagementActivity.class);
        edit.getBinding().amountInput.setText("1800");
        assertEquals("Save", edit.getBinding().submitButton.getText().toString());
        Jobs.touch(edit.getBinding().submitButton);
        Jobs.await(() -> fuel.get("expenseAmount").getAsDouble() == 1800);

        new RecordActionHandler(details, 1).onRecordAction(0); // the row's delete button
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> ((List<?>) details.getAdapter().host).isEmpty());
        assertTrue(backend.store.find("expenses", e -> e.get("categoryId").getAsInt() == 1).size() == 1); // last month's
    }
}
