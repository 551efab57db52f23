package com.torvirel.cv.subscription.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.common.rest.RestResultWithCode;
import com.torvirel.cv.epayment.activity.EPaymentNonRSAActivity;
import com.torvirel.cv.subscription.fragments.CVSubscriptionExpiringFragment;
import com.torvirel.cv.subscription.viewmodel.SubscriptionViewModel;

import java.time.LocalDateTime;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

// See my subscription and choose a plan up to payment: the expiring vehicle is listed, a plan is
// chosen and a gateway order opened; the gateway never reports it paid. Customer information is
// loaded and saved on the way. The home's renew dialog of an expired vehicle offers that vehicle's plans.
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject user = JsonParser.parseString("{mobileNumber: '9876543210', firstName: 'Asha', vehicleList: [{vin: 'VIN1'}]}").getAsJsonObject();
        backend.store.insert("users", user);
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(user));
        JsonObject subscription = JsonParser.parseString("{vin: 'VIN1', encriptedVehicleId: 'ENC1', vehicleRegistration: 'MH12AB1234',"
                + " modelName: 'MAXX', fuelType: 'Diesel'}").getAsJsonObject();
        subscription.addProperty("expiryDate", LocalDateTime.now().plusDays(10).withNano(0).withSecond(0).toString());
        backend.store.insert("subscriptions", subscription);
        backend.store.insert("subscription_plans", JsonParser.parseString("{pkgId: 12, price: 1200.0, offerPrice: 999.0, validity: 12,"
                + " modelCode: 'MAXX', variantName: 'Annual', duration: '12 months'}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void anExpiringSubscriptionIsRenewedUpToAnUnpaidOrder() throws Exception {
        CVSubscriptionActivity subscriptions = Robolectric.buildActivity(CVSubscriptionActivity.class).setup().get();
        // The pager is rebuilt on its first tab when the subscriptions arrive: the tab is chosen after that.
        LiveData<?> listed = (LiveData<?>) new ViewModelProvider(subscriptions).get(SubscriptionViewModel.class).getViewStates().c_2;
        Jobs.await(() -> listed.getValue() instanceof RestResultWithCode);
        ((androidx.viewpager2.widget.ViewPager2) subscriptions.findViewById(R.id.cv_subscription_viewpager)).setCurrentItem(1, false);
        Jobs.await(() -> expiring(subscriptions) != null && expiring(subscriptions).getAdapter().getItemCount() == 1);
        row(expiring(subscriptions).getView().findViewById(R.id.rv_subscription), 0).performClick();

        backend.store.insert("subscription_history", JsonParser.parseString("{vin: 'VIN1', txnId: 'TX9', price: 999, txnStatus: true,"
                + " txnDate: '05/01/2026 10:00:00', validity: 12, startDate: 1736000000000, endDate: 1767528000000}").getAsJsonObject());
        CVSubscriptionHistoryActivity history = Jobs.follow(subscriptions, CVSubscriptionHistoryActivity.class);
        Jobs.await(() -> history.adapter.getItemCount() == 1);
        View paid = row(history.findViewById(R.id.rv_subscription_history), 0); // the earlier payment, shown
        assertEquals("04 Jan 2026", ((TextView) paid.findViewById(R.id.tv_subscription_expiry_date)).getText().toString());
        assertEquals("Renew", ((TextView) history.findViewById(R.id.btn_renew)).getText().toString());
        Jobs.touch(history.findViewById(R.id.btn_renew));
        CVSubscriptionSelectPlanActivity plans = Jobs.follow(history, CVSubscriptionSelectPlanActivity.class);
        Jobs.await(() -> plans.getPlanAdapter().getItemCount() == 1);
        row(plans.getBinding().rvSubscriptionPlan, 0).performClick();
        plans.getBinding().btnSubscribe.performClick();
        Jobs.await(() -> shadowOf(plans).peekNextStartedActivity() != null);

        EPaymentNonRSAActivity payment = Jobs.follow(plans, EPaymentNonRSAActivity.class);
        JsonObject order = backend.store.all("payment_orders").get(0);
        assertEquals("ORD" + order.get("id").getAsLong(), payment.getIntent().getStringExtra("order_id"));
        assertEquals("PENDING", order.get("status").getAsString());
        assertEquals(12, payment.getIntent().getIntExtra("PACKAGE_ID", 0));
        assertFalse(plans.getBinding().subscriptionSuccess.getRoot().getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerInformationIsLoadedAndSaved() throws Exception {
        backend.store.insert("states", JsonParser.parseString("{Region: 'Maharashtra', Regioncode: 27}").getAsJsonObject());
        backend.store.insert("titles", JsonParser.parseString("{Title: 'Ms', Titlecode: '2'}").getAsJsonObject());
        CVCustomerInformationActivity info = Robolectric.buildActivity(CVCustomerInformationActivity.class).setup().get();
        Jobs.await(() -> "Asha".equals(info.getBinding().etName.getText().toString()) && info.getBinding().stateSpinner.getAdapter() != null
                && info.getBinding().titleSpinner.getAdapter() != null);
        info.getBinding().etAddressOne.setText("12 MG Road");
        info.getBinding().etAddressTwo.setText("Camp");
        info.getBinding().etAddressThree.setText("Main Street");
        info.getBinding().etCity.setText("Pune");
        info.getBinding().etEmail.setText("asha@example.com");
        info.getBinding().etPinCode.setText("411001");
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals("Save", info.getBinding().btnSave.getText().toString());
        Jobs.touch(info.getBinding().btnSave);
        Jobs.touch(info.getBinding().btnSave); // tapped twice: the save's result keeps one observer, which gets no stale result
        assertEquals(1, ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(new ViewModelProvider(info).get(SubscriptionViewModel.class).getState().l, "mObservers")).size());

        Jobs.await(info::isFinishing);
        JsonObject saved = backend.store.all("personal_details").get(0);
        assertEquals("Pune", saved.get("district").getAsString());
        assertEquals("Maharashtra", saved.get("state").getAsString());
        assertEquals("Ms", saved.get("title").getAsString());
    }

    @Test
    public void theRenewDialogOffersTheExpiredVehiclesPlans() throws Exception {
        JsonObject owner = backend.store.all("users").get(0);
        owner.addProperty("role", 1);
        owner.add("vehicleList", JsonParser.parseString("[{id: 7, vin: 'VIN1', encrptVin: 'ENC1', registrationNumber: 'MH12AB1234',"
                + " variant: 'Treo Zor', odometer: 18800, subscriptionStatus: false}]"));
        owner.getAsJsonArray("vehicleList").get(0).getAsJsonObject().addProperty("subscriptionExpirydate", System.currentTimeMillis() - 6 * 86_400_000L);
        User user = new Gson().fromJson(owner, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        Intent signedIn = LoginSignActivity.homeIntent(MahindraApplication.appContext, user, false);
        CVOwnerHomeScreenActivity home = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class, signedIn).setup().get();
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layout_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_button).performClick();

        CVSubscriptionSelectPlanActivity plans = Jobs.follow(home, CVSubscriptionSelectPlanActivity.class);
        assertEquals("ENC1", plans.getIntent().getStringExtra("vehicle_id"));
        Jobs.await(() -> plans.getPlanAdapter().getItemCount() == 1);
    }

    private static CVSubscriptionExpiringFragment expiring(CVSubscriptionActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f1");
        return page instanceof CVSubscriptionExpiringFragment ? (CVSubscriptionExpiringFragment) page : null;
    }

    private static View row(RecyclerView recycler, int position) throws InterruptedException {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return Jobs.row(recycler, position);
    }
}
