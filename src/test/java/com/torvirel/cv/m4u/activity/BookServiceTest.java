package com.torvirel.cv.m4u.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.databinding.FragmentWyhShieldPurchaseConfirmBinding;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVHomeVehicleListActivity;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.m4u.adapters.M4uAlertViewHolder;
import com.torvirel.cv.m4u.adapters.M4uCardViewHolder;
import com.torvirel.cv.m4u.adapters.M4uFleetViewHolder;
import com.torvirel.cv.m4u.adapters.M4uRecordViewHolder;
import com.torvirel.cv.m4u.fragments.WyhBreakDownHelpFragment;
import com.torvirel.cv.m4u.fragments.WyhBuyShieldFragment;
import com.torvirel.cv.m4u.fragments.WyhBuyShieldStatusFragment;
import com.torvirel.cv.m4u.fragments.WyhPaymentGateWayFragment;
import com.torvirel.cv.m4u.fragments.WyhRoadSideAssistanceFragment;
import com.torvirel.cv.m4u.fragments.WyhRsaStatusFragment;
import com.torvirel.cv.m4u.fragments.WyhShieldPurchaseConfirmFragment;
import com.torvirel.cv.m4u.fragments.WyhServiceCancellationFragment;
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryFragment;
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryInvoiceFragment;
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryViewInvoiceFragment;
import com.torvirel.cv.m4u.fragments.WyhTrackEstimateApproveFragment;
import com.torvirel.cv.m4u.fragments.WyhTrackServiceDetailsFragment;
import com.torvirel.cv.m4u.fragments.adapter.PaymentButtonViewHolder;
import com.torvirel.cv.m4u.fragments.adapter.ServiceItemViewHolder;
import com.torvirel.cv.m4u.fragments.adapter.SingleActionViewHolder;
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhAppointmentFragment;
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhROClosedFragment;
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhROOpenFragment;
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment;
import com.torvirel.cv.m4u.fragments.WyhHomeScreenFragment;
import com.torvirel.cv.m4u.fragments.WyhTrackServiceFragment;
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity;
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.Dealers;
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.MFUServiceStatusByMobileNumberResponse;

import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Book a service: the owner picks a dealer, a service type, a day and a slot for the selected
// vehicle; the booking is stored and listed back under "Track service". Cancel a booking: a listed
// booking is cancelled with a reason. The dealer's open repair order is listed and its estimate
// approved; a pre-invoiced one is paid up to the gateway, where the order stays unpaid, and back leaves the payment.
@RunWith(RobolectricTestRunner.class)
public class BookServiceTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id: 7, registrationNumber: 'MH12AB1234', model: 'MAXX',"
                + " dmsModelDesc: 'MAXX CITY', variant: 'MAXX CITY VX', wyhNumber: '9876543210', vin: 'MA1TESTVIN0012345', vinPlainText: 'MA1TESTVIN0012345', encrptVin: 'ENC7'}]"));
        MyFleetData fleet = new Gson().fromJson(owner, MyFleetData.class);
        MahindraApplication.getInstance().fleetData = fleet;
        MahindraApplication.getInstance().selectedVehicle = fleet.getVehicleList().get(0);
        Location here = new Location("test");
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        MahindraApplication.getInstance().lastLocation = here;
        backend.store.insert("dealers", JsonParser.parseString("{dealerName: 'Far Motors', address: 'Nashik', latitude: '20.0',"
                + " longitude: '73.7', locationCode: 'L2', parentGroup: 'P2', branchName: 'B2', isPreferred: 0, slots: []}").getAsJsonObject());
        backend.store.insert("dealers", JsonParser.parseString("{dealerName: 'Pune Motors', address: 'Pune', latitude: '18.5',"
                + " longitude: '73.8', locationCode: 'L1', parentGroup: 'P1', branchName: 'B1', isPreferred: 1,"
                + " slots: [{time: '10:00 AM', capacity: 2}]}").getAsJsonObject());
        backend.store.insert("service_types", JsonParser.parseString("{id: 'PS', description: 'Paid service'}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aBookedServiceIsListedUnderTrackService() throws Exception {
        CVWyhHomeActivity host = Robolectric.buildActivity(CVWyhHomeActivity.class).setup().get();
        Jobs.await(BookServiceTest::hasServiceToken);

        row(host.findViewById(R.id.cv_wyh_home_list), 0).itemView.performClick();
        WhyBookNewServiceFragment booking = shown(host, WhyBookNewServiceFragment.class);
        Jobs.await(() -> booking.getDealerAdapter().getItemCount() > 0 && booking.getServiceTypeAdapter().getItemCount() > 0);
        List<?> nearest = (List<?>) ((java.util.SortedMap<?, ?>) booking.getDealerAdapter().getData()).values().iterator().next();
        assertEquals("Pune Motors", ((Dealers) nearest.get(0)).getDealerName());

        ((M4uRecordViewHolder) row(booking.getBinding().addonsRecycler, 0)).binding.typeButton.performClick();
        RecyclerView dealers = ((M4uFleetViewHolder) row(booking.getBinding().vehicleRecycler, 0)).binding.listView;
        row(dealers, 0).itemView.performClick();
        Jobs.touch(row(booking.getBinding().servicesRecycler, 0).itemView); // the week's first day
        Jobs.await(() -> !booking.getSlotTimes().isEmpty());
        layOut(booking.getBinding().serviceSpinner);
        Jobs.await(() -> booking.getSelectedSlot() != null);
        assertEquals("Book service", booking.getBinding().submitButton.getText().toString());
        booking.getBinding().submitButton.performClick();
        Jobs.await(() -> !backend.store.all("service_bookings").isEmpty());

        JsonObject stored = backend.store.all("service_bookings").get(0);
        assertEquals("L1", stored.get("locationCode").getAsString());
        assertEquals("10:00:00", stored.get("appointmentTime1").getAsString());
        assertEquals("Paid service", stored.get("serviceType").getAsString());

        host.getOnBackPressedDispatcher().onBackPressed();
        shown(host, WyhHomeScreenFragment.class);
        row(host.findViewById(R.id.cv_wyh_home_list), 1).itemView.performClick();
        WyhTrackServiceFragment track = shown(host, WyhTrackServiceFragment.class);
        Jobs.await(() -> track.getServiceTrackingViewModel().getLiveData().getValue() != null);
        MFUServiceStatusByMobileNumberResponse listed = (MFUServiceStatusByMobileNumberResponse) track.getServiceTrackingViewModel().getLiveData().getValue();
        assertEquals("MA1TESTVIN0012345".substring(9), listed.getAppointments().get(0).getChassisNumber());
    }

    @Test
    public void aBookingIsCancelledWithAReason() throws Exception {
        JsonObject booked = backend.store.insert("service_bookings", JsonParser.parseString("{mobileNumber: '9876543210',"
                + " chassisNumber: 'N0012345', locationCode: 'L1', parentGroup: 'P1', appointmentDate1: '2026-12-20',"
                + " appointmentTime1: '10:00:00', registrationNumber: 'MH12AB1234', dmsBookingId: 'BK9', bookingCancel: 'No'}").getAsJsonObject());
        booked.add("appointmentId", booked.get("id"));
        backend.store.insert("cancel_reasons", JsonParser.parseString("{id: 1, name: 'Plan changed', value: 'PLAN'}").getAsJsonObject());
        backend.store.insert("cancel_reasons", JsonParser.parseString("{id: 2, name: 'Other', value: 'OTHER'}").getAsJsonObject());
        CVWyhHomeActivity host = Robolectric.buildActivity(CVWyhHomeActivity.class).setup().get();
        Jobs.await(BookServiceTest::hasServiceToken);

        row(host.findViewById(R.id.cv_wyh_home_list), 1).itemView.performClick();
        WyhTrackServiceFragment track = shown(host, WyhTrackServiceFragment.class);
        Jobs.await(() -> track.getChildFragmentManager().findFragmentByTag("f0") != null);
        WyhAppointmentFragment appointments = (WyhAppointmentFragment) track.getChildFragmentManager().findFragmentByTag("f0");
        Jobs.await(() -> appointments.appointmentAdapter.getItemCount() == 1);
        ((ServiceItemViewHolder) row(appointments.binding.recyclerView, 0)).binding.cancelButton.performClick();

        WyhServiceCancellationFragment cancel = shown(host, WyhServiceCancellationFragment.class);
        Jobs.await(() -> cancel.cancelBookingAdapter.getItemCount() == 2);
        ((View) ((M4uCardViewHolder) row((RecyclerView) cancel.binding.m, 0)).binding.l).performClick();
        ((View) ((M4uCardViewHolder) row((RecyclerView) cancel.binding.m, 1)).binding.l).performClick();
        assertFalse(((View) cancel.binding.j).isEnabled()); // "Other" wants a comment
        ((View) ((M4uCardViewHolder) row((RecyclerView) cancel.binding.m, 0)).binding.l).performClick();
        ((View) cancel.binding.j).performClick();
        Jobs.await(() -> "Yes".equals(booked.get("bookingCancel").getAsString()));
        assertEquals("PLAN", booked.get("reason").getAsString());
    }

    @Test
    public void anOpenRepairOrdersEstimateIsApproved() throws Exception {
        JsonObject ro = backend.store.insert("repair_orders", repairOrder("RO77", "OPEN"));
        MahindraApplication.getInstance().userId = "1"; // as the sign-in sets it
        WyhTrackServiceFragment track = trackService();
        track.getBinding().viewPager.setCurrentItem(1, false);
        Jobs.await(() -> track.getChildFragmentManager().findFragmentByTag("f1") != null);
        WyhROOpenFragment open = (WyhROOpenFragment) track.getChildFragmentManager().findFragmentByTag("f1");
        Jobs.await(() -> open.roOpenAdapter.getItemCount() == 1);
        ((SingleActionViewHolder) row(open.binding.recyclerView, 0)).binding.actionButton.performClick();

        WyhTrackServiceDetailsFragment details = shown(host(track), WyhTrackServiceDetailsFragment.class);
        Jobs.await(() -> details.serviceTrackingModel.getMfuViewRoResponse() != null);
        details.getBinding().approveButton.performClick();
        WyhTrackEstimateApproveFragment estimate = shown(host(track), WyhTrackEstimateApproveFragment.class);
        assertEquals("RO77", ((TextView) estimate.requireView().findViewById(R.id.tv_track_approve_rq_number)).getText().toString());
        assertEquals("1770", ((TextView) estimate.requireView().findViewById(R.id.tv_parts_charge_amount)).getText().toString());
        assertEquals("2360", ((TextView) estimate.requireView().findViewById(R.id.tv_net_bill_amount)).getText().toString()); // the estimate with 18% GST
        estimate.requireView().findViewById(R.id.wyh_service_estimate_approve_btn).performClick();
        Jobs.await(() -> "Yes".equals(ro.get("approval").getAsString()));
    }

    @Test
    public void aPreInvoiceIsPaidUpToAnUnpaidOrder() throws Exception {
        backend.store.insert("repair_orders", repairOrder("RO78", "PRE_INVOICED"));
        WyhTrackServiceFragment track = trackService();
        track.getBinding().viewPager.setCurrentItem(2, false);
        Jobs.await(() -> track.getChildFragmentManager().findFragmentByTag("f2") != null);
        WyhROClosedFragment invoiced = (WyhROClosedFragment) track.getChildFragmentManager().findFragmentByTag("f2");
        Jobs.await(() -> invoiced.repairOrderAdapter.getItemCount() == 1);
        ((PaymentButtonViewHolder) row(invoiced.binding.recyclerView, 0)).binding.actionButton.performClick(); // make payment

        WyhPaymentGateWayFragment payment = shown(host(track), WyhPaymentGateWayFragment.class);
        JsonObject order = backend.store.all("payment_orders").get(0);
        assertEquals("ORD" + order.get("id").getAsLong(), payment.getPaymentMetaData().getOrderId());
        assertEquals(2360.0, order.get("amount").getAsDouble(), 0.001); // parts 1500 and labour 500, with 18% GST
        assertEquals("PENDING", order.get("status").getAsString());
        host(track).getOnBackPressedDispatcher().onBackPressed(); // back leaves the payment, with the one order
        shown(host(track), WyhTrackServiceFragment.class);
        assertEquals(1, backend.store.all("payment_orders").size());
    }

    @Test
    public void theVehiclesServiceHistoryListsItsBills() throws Exception {
        JsonObject closed = repairOrder("RO70", "CLOSED");
        closed.addProperty("billNumber", "BL70");
        closed.addProperty("billDate", "2026-11-02");
        closed.addProperty("address1", "12 MG Road"); // the customer's address, as the dealer keeps it
        closed.addProperty("address2", "Shivajinagar");
        closed.addProperty("address3", "Pune");
        closed.getAsJsonArray("parts").add(JsonParser.parseString("{partCode: 'OF2', partDesc: 'Oil filter', qty: 1, ratePerItem: 301.3}"));
        closed.getAsJsonArray("labour").add(JsonParser.parseString("{labourCode: 'L3', labourDesc: 'Oil change', labourCharges: 200}"));
        backend.store.insert("repair_orders", closed);
        CVWyhHomeActivity host = Robolectric.buildActivity(CVWyhHomeActivity.class).setup().get();
        Jobs.await(BookServiceTest::hasServiceToken);
        row(host.findViewById(R.id.cv_wyh_home_list), 2).itemView.performClick();
        WyhServiceHistoryFragment history = shown(host, WyhServiceHistoryFragment.class);
        history.onVehicleSelected(MahindraApplication.getInstance().selectedVehicle); // the vehicle's row tapped
        WyhServiceHistoryInvoiceFragment bills = shown(host, WyhServiceHistoryInvoiceFragment.class);
        Jobs.await(() -> bills.getBinding().recyclerView.getAdapter() != null && bills.getBinding().recyclerView.getAdapter().getItemCount() == 1);
        Jobs.touch(Jobs.row(bills.getBinding().recyclerView, 0).findViewById(R.id.wyh_service_view_invoice));
        WyhServiceHistoryViewInvoiceFragment invoice = shown(host, WyhServiceHistoryViewInvoiceFragment.class);
        Jobs.await(() -> invoice.partsListAdapter.getItemCount() == 2 && invoice.labourListAdapter.getItemCount() == 2);
        for (RecyclerView lines : new RecyclerView[]{invoice.getBinding().detailsList, invoice.getBinding().listView}) {
            assertTrue(Jobs.row(lines, 1).getBottom() <= lines.getHeight()); // both parts and both labour lines show whole
        }
        assertEquals("₹ 0.47", invoice.getBinding().statusText.getText().toString()); // 2951.53 with GST rounds up to 2952
        assertEquals("12 MG Road Shivajinagar Pune", invoice.getBinding().addressText.getText().toString());
    }

    // A fleet manager signed in (the owner's add keeps no display name) asks for help; the car has reported its
    // position, so the SOS carries the car's, not the phone's.
    @Test
    public void breakdownHelpIsAskedForWithAReason() throws Exception {
        backend.store.insert("sos_reasons", JsonParser.parseString("{model: 'MAXX CITY VX', id: 1, name: 'Flat tyre', value: 'TYRE'}").getAsJsonObject());
        backend.store.insert("sos_reasons", JsonParser.parseString("{model: 'MAXX CITY VX', id: 2, name: 'Engine stalled', value: 'ENGINE'}").getAsJsonObject());
        backend.store.insert("positions", JsonParser.parseString("{vin: 'MA1TESTVIN0012345', time: 1000, latitude: 19.07, longitude: 72.88}").getAsJsonObject());
        CVOwnerHomeScreenActivity home = managerSignsIn();
        Jobs.click(home, R.id.cv_iv_search_icon); // she picks her vehicle, then its service
        CVHomeVehicleListActivity search = Jobs.follow(home, CVHomeVehicleListActivity.class);
        Jobs.row(search.recyclerView, 0).findViewById(R.id.clVehicleList).performClick();
        MyFleetDetailsActivity details = Jobs.follow(search, MyFleetDetailsActivity.class);
        Jobs.click(details, R.id.layout_service_booking);
        CVWyhHomeActivity host = Jobs.follow(details, CVWyhHomeActivity.class);
        Jobs.await(BookServiceTest::hasServiceToken);
        row(host.findViewById(R.id.cv_wyh_home_list), 3).itemView.performClick();
        WyhBreakDownHelpFragment breakdown = shown(host, WyhBreakDownHelpFragment.class);
        Jobs.await(() -> breakdown.getBinding().breakdownList.getAdapter() != null && breakdown.getBinding().breakdownList.getAdapter().getItemCount() == 2);
        Jobs.touch(((M4uAlertViewHolder) row(breakdown.getBinding().breakdownList, 1)).binding.radioButton); // the reason's box
        breakdown.requireView().findViewById(R.id.wyh_submit).performClick();
        Jobs.await(() -> !backend.store.all("sos_requests").isEmpty());
        JsonObject sos = backend.store.all("sos_requests").get(0);
        assertEquals("ENGINE", sos.get("sosSource").getAsString());
        assertEquals("Hetal", sos.get("name").getAsString());
        assertEquals("19.07", sos.get("latitude").getAsString());
        assertEquals("72.88", sos.get("longitude").getAsString());
    }

    @Test
    public void aRoadsideAssistancePlanIsBoughtUpToAnUnpaidOrder() throws Exception {
        backend.store.insert("rsa_schemes", JsonParser.parseString("{model: 'MAXX CITY', schemeCode: 'RSA1', schemeName: 'RSA one year',"
                + " finalAmountToPay: 1180, rsaAmountWithTax: 1180, rsaAmountWithoutTax: 1000, wyhDiscount: 0, validFromDay: '0', validToDay: '365'}").getAsJsonObject());
        CVWyhHomeActivity host = Robolectric.buildActivity(CVWyhHomeActivity.class).setup().get();
        Jobs.await(BookServiceTest::hasServiceToken);
        MahindraApplication.getInstance().email = "asha@example.com"; // as the sign-in sets these
        MahindraApplication.getInstance().userEmail = "asha@example.com";
        MahindraApplication.getInstance().deviceToken = "9876543210";
        row(host.findViewById(R.id.cv_wyh_home_list), 5).itemView.performClick();
        WyhRsaStatusFragment status = shown(host, WyhRsaStatusFragment.class);
        Jobs.await(() -> status.getOwnedVehicleResponse() != null);
        status.getBinding().statusView.performClick(); // buy a plan
        WyhRoadSideAssistanceFragment plans = shown(host, WyhRoadSideAssistanceFragment.class);
        RecyclerView offered = plans.requireView().findViewById(R.id.wyh_rsa_recyclerview);
        Jobs.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 1 && plans.getVehicleListResponse() != null); // the order's owner
        row(offered, 0).itemView.performClick();
        plans.requireView().findViewById(R.id.wyh_continue).performClick();
        WyhShieldPurchaseConfirmFragment confirm = shown(host, WyhShieldPurchaseConfirmFragment.class);
        ((FragmentWyhShieldPurchaseConfirmBinding) DataBindingUtil.findBinding(confirm.requireView())).confirmButton.performClick();
        Jobs.await(() -> !backend.store.all("payment_orders").isEmpty());
        JsonObject order = backend.store.all("payment_orders").get(0);
        assertEquals(1180.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals("N0012345", order.get("chassisNumber").getAsString());
        assertEquals("PENDING", order.get("status").getAsString());
    }

    // A fleet manager who gave no e-mail buys a shield plan.
    @Test
    public void aShieldPlanIsBoughtUpToAnUnpaidOrder() throws Exception {
        backend.store.insert("shield_schemes", JsonParser.parseString("{model: 'MAXX CITY', schemeCode: 'SH1', schemeCategory: 'SHIELD',"
                + " schemeDescription: 'Shield one year', schemeAmount: 4720, finalAmountToPay: 4720, validToDays: '365', validToKm: '40000'}").getAsJsonObject());
        backend.store.insert("shield_schemes", JsonParser.parseString("{model: 'MAXX CITY', schemeCode: 'SH2', schemeCategory: 'SHIELD',"
                + " schemeDescription: 'Shield two years', schemeAmount: 8850, finalAmountToPay: 8850, validToDays: '730', validToKm: '80000'}").getAsJsonObject());
        managerSignsIn();
        CVWyhHomeActivity host = Robolectric.buildActivity(CVWyhHomeActivity.class).setup().get();
        Jobs.await(BookServiceTest::hasServiceToken);
        row(host.findViewById(R.id.cv_wyh_home_list), 4).itemView.performClick();
        WyhBuyShieldStatusFragment status = shown(host, WyhBuyShieldStatusFragment.class);
        Jobs.await(() -> status.getOwnedVehicleResponse() != null);
        status.getBinding().cancelButton.performClick(); // buy a plan
        WyhBuyShieldFragment plans = shown(host, WyhBuyShieldFragment.class);
        RecyclerView offered = plans.requireView().findViewById(R.id.wyh_shield_recyclerview);
        Jobs.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        Jobs.touch(row(offered, 1).itemView.findViewById(R.id.wyh_radio_button)); // the second plan of the category, by its box
        plans.requireView().findViewById(R.id.wyh_submit).performClick();
        WyhShieldPurchaseConfirmFragment confirm = shown(host, WyhShieldPurchaseConfirmFragment.class);
        ((FragmentWyhShieldPurchaseConfirmBinding) DataBindingUtil.findBinding(confirm.requireView())).confirmButton.performClick();
        WyhPaymentGateWayFragment payment = shown(host, WyhPaymentGateWayFragment.class);
        JsonObject order = backend.store.all("payment_orders").get(0);
        assertEquals("ORD" + order.get("id").getAsLong(), payment.getPaymentMetaData().getOrderId());
        assertEquals(8850.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals("PENDING", order.get("status").getAsString());
    }

    private static JsonObject repairOrder(String number, String status) {
        JsonObject ro = JsonParser.parseString("{mobileNumber: '9876543210', chassisNumber: 'N0012345', registrationNumber: 'MH12AB1234',"
                + " model: 'MAXX', customerName: 'Asha', dealerName: 'Pune Motors', locationCode: 'L1', parentGroup: 'P1',"
                + " locationName: 'Pune', mileage: '42000', serviceCategory: 'Paid service', serviceType: 'PS', roDate: '2026-12-10',"
                + " approval: 'No', gstRate: 18, parts: [{partCode: 'BP1', partDesc: 'Brake pad', qty: 2, ratePerItem: 750}],"
                + " labour: [{labourCode: 'L9', labourDesc: 'Brake service', labourCharges: 500}],"
                + " progress: [{name: 'Vehicle received', status: '1', date: '2026-12-10', time: '10:00'}]}").getAsJsonObject();
        ro.addProperty("roNumber", number);
        ro.addProperty("status", status);
        return ro;
    }

    /** A fleet manager keeping the owner's vehicle, added with no e-mail, signs in: the home opens. */
    private CVOwnerHomeScreenActivity managerSignsIn() throws Exception {
        JsonObject manager = JsonParser.parseString("{mobileNumber: '9123456780', password: 'Secret@12', firstName: 'Hetal', role: 4, vehicleIds: [7]}").getAsJsonObject();
        manager.add("owner", backend.store.all("users").get(0).get("id"));
        backend.store.insert("users", manager);
        LoginSignActivity login = Jobs.logIn("9123456780", "Secret@12");
        return Jobs.follow(login, CVOwnerHomeScreenActivity.class);
    }

    private WyhTrackServiceFragment trackService() throws Exception {
        CVWyhHomeActivity host = Robolectric.buildActivity(CVWyhHomeActivity.class).setup().get();
        Jobs.await(BookServiceTest::hasServiceToken);
        row(host.findViewById(R.id.cv_wyh_home_list), 1).itemView.performClick();
        return shown(host, WyhTrackServiceFragment.class);
    }

    private static CVWyhHomeActivity host(Fragment fragment) {
        return (CVWyhHomeActivity) fragment.requireActivity();
    }

    private static boolean hasServiceToken() {
        try {
            return !EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN").isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private static <T extends Fragment> T shown(CVWyhHomeActivity host, Class<T> type) throws Exception {
        Fragment navHost = host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_wyh);
        Jobs.await(() -> type.isInstance(navHost.getChildFragmentManager().getPrimaryNavigationFragment()));
        return type.cast(navHost.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    private static RecyclerView.ViewHolder row(RecyclerView recycler, int position) throws InterruptedException {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return recycler.getChildViewHolder(Jobs.row(recycler, position));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
