package com.torvirel.cv.mahindrafinance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.mahindrafinance.models.LoanListDataModel;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// See vehicle loans: the loans registered to the owner's mobile number are listed with their next EMI date;
// signed in to the lender with that number, a loan's repayment schedule and last receipts are shown (also on a phone
// whose language writes its own digits); the lender's toll-free number is dialled from its queries page.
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
        assertTrue(((TextView) Jobs.row((RecyclerView) screen.binding.j_2, 0).findViewById(R.id.vehicle_emi_date)).getText().toString().endsWith("05 Jan 2027"));
    }

    @Test
    public void aLoansScheduleAndReceiptsAreShown() throws Exception {
        backend.store.insert("loan_receipts", JsonParser.parseString("{AccountNumber: 'LN100', Received_Payment: '12000',"
                + " Received_Date: '2026-12-05', Receipt_Type: 'NACH', Receipt_Number: 8801}").getAsJsonObject());
        HomeMahindraVehicleFinanceActivity home = financeHome();
        GridView menu = home.findViewById(R.id.mf_home_grid);
        menu.performItemClick(null, 1, 1); // Loans
        VehicleLoanListActivity loans = Jobs.follow(home, VehicleLoanListActivity.class);
        Jobs.await(() -> ((RecyclerView) loans.binding.j_2).getAdapter() != null);
        Jobs.row((RecyclerView) loans.binding.j_2, 0).performClick();

        VehicleLoanDetailsActivity details = Jobs.follow(loans, VehicleLoanDetailsActivity.class);
        Jobs.await(() -> details.getRepaymentAdapter() != null && details.getTransactionsAdapter() != null);
        assertEquals(36 + 1, details.getRepaymentAdapter().getItemCount()); // a heading row, then the instalments
        assertEquals(1 + 1, details.getTransactionsAdapter().getItemCount());
        TextView tenure = details.findViewById(R.id.tenure_txt_num);
        Jobs.touch(details.findViewById(R.id.tv_vehicle_loans)); // "Loan info" folds the loan's texts
        assertFalse(tenure.isShown());
        Jobs.touch(details.findViewById(R.id.tv_vehicle_loans)); // and unfolds them
        assertEquals("36 months", tenure.getText().toString());
        assertTrue(tenure.isShown());
        Jobs.touch(details.findViewById(R.id.tv_repayment_text)); // the schedule's heading folds it
        assertFalse(details.findViewById(R.id.cv_repayment_list).isShown());
    }

    @Test
    @Config(qualifiers = "mr")
    public void aLoanOpensOnAPhoneThatWritesItsOwnDigits() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, VehicleLoanListActivity.class).putExtra("mobile_number", "9876543210");
        VehicleLoanListActivity loans = Robolectric.buildActivity(VehicleLoanListActivity.class, intent).setup().get();
        Jobs.row((RecyclerView) loans.binding.j_2, 0).performClick();
        VehicleLoanDetailsActivity details = Jobs.follow(loans, VehicleLoanDetailsActivity.class); // Marathi writes 12000 as १२०००
        assertTrue(((TextView) details.findViewById(R.id.emi_amount_txt_num)).getText().toString().endsWith("०००"));
    }

    @Test
    public void theTollFreeNumberIsDialled() throws Exception {
        HomeMahindraVehicleFinanceActivity home = financeHome();
        ((GridView) home.findViewById(R.id.mf_home_grid)).performItemClick(null, 4, 4); // Call for query
        CallForQueriesActivity queries = Jobs.follow(home, CallForQueriesActivity.class);
        Jobs.touch(Jobs.row(queries.findViewById(R.id.mf_cfq_list), 1).findViewById(R.id.cfq_name));
        assertEquals("tel:1800 000 0000", shadowOf(queries).getNextStartedActivity().getDataString());
    }

    private static HomeMahindraVehicleFinanceActivity financeHome() throws Exception {
        CVSelectFinancierActivity financier = Robolectric.buildActivity(CVSelectFinancierActivity.class).setup().get();
        financier.mobileNumberField.setText("9876543210");
        Jobs.click(financier, R.id.mf_select_submit);
        Jobs.await(() -> shadowOf(financier).peekNextStartedActivity() != null);
        return Jobs.follow(financier, HomeMahindraVehicleFinanceActivity.class);
    }

    private static JsonObject loan(String account, String mobile, String registration) {
        JsonObject loan = new JsonObject();
        loan.addProperty("AccountNumber", account);
        loan.addProperty("Asset", "MAXX PICKUP");
        loan.addProperty("VehicleRegistrationNo", registration);
        loan.addProperty("RegisteredMobileNumber", mobile);
        loan.addProperty("EMIAmount", 12000);
        loan.addProperty("NextEMIDueDate", "2027-01-05");
        loan.addProperty("AccountDate", "2025-02-10");
        loan.addProperty("LoanEndDate", "2028-02-10");
        loan.addProperty("NoOfInstalments", 36);
        loan.addProperty("LoanAmount", 333000);
        return loan;
    }
}
