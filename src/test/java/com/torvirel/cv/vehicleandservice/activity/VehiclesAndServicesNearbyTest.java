package com.torvirel.cv.vehicleandservice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicleandservice.adapter.ServiceItemViewHolder;
import com.torvirel.cv.vehicleandservice.adapter.VehicleItemViewHolder;
import com.torvirel.cv.vehicleandservice.fragment.ServiceFragment;
import com.torvirel.cv.vehicleandservice.fragment.VehicleFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Vehicles and services near the car: the owner's other vehicles and the workshops around, nearest first; roadside assistance is called.
@RunWith(RobolectricTestRunner.class)
public class VehiclesAndServicesNearbyTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{id:1, vin:'MZ7CAR2211', registrationNumber:'KA01AB2211', model:'XUV'},"
                + "{id:2, vin:'MZ7CAR2212', registrationNumber:'KA01AB2212', model:'Thar'},"
                + "{id:3, vin:'MZ7CAR2213', registrationNumber:'KA01AB2213', model:'Bolero'}]"));
        MahindraApplication.getInstance().setRole("owner");
        insert("positions", "{vin:'MZ7CAR2211', time:1, latitude:12.925, longitude:77.583}");
        insert("positions", "{vin:'MZ7CAR2212', time:1, latitude:12.9716, longitude:77.5946}");
        insert("positions", "{vin:'MZ7CAR2213', time:1, latitude:13.0, longitude:77.6}");
        insert("dealers", "{name:'Sales point Jayanagar', addr:'Jayanagar', latitude:12.93, longitude:77.58, workshop:false}");
        insert("dealers", "{name:'Workshop Koramangala', addr:'Koramangala', latitude:12.935, longitude:77.624, workshop:true}");
        insert("dealers", "{name:'Workshop Whitefield', addr:'Whitefield', latitude:12.9698, longitude:77.75, workshop:true}");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private void insert(String table, String json) {
        backend.store.insert(table, (JsonObject) JsonParser.parseString(json));
    }

    @Test
    public void theOtherVehicleAndTheWorkshopsShowNearestFirst() throws Exception {
        // As the navigation screen's vehicles-and-services icon opens it for the car.
        VehicleAndServiceActivity screen = Robolectric.buildActivity(VehicleAndServiceActivity.class,
                new Intent(MahindraApplication.appContext, VehicleAndServiceActivity.class).putExtra("vin", "MZ7CAR2211")
                        .putExtra("encryptedVin", "ENC2211").putExtra("latitude", 12.925).putExtra("longitude", 77.583)).setup().get();
        VehicleFragment vehicles = (VehicleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Jobs.await(() -> vehicles.adapter.getItemCount() > 0);
        assertEquals(2, vehicles.adapter.getItemCount());
        assertEquals("KA01AB2212", ((VehicleItemViewHolder) holder(vehicles.recyclerView, 0)).titleText.getText().toString());
        assertEquals("KA01AB2213", ((VehicleItemViewHolder) holder(vehicles.recyclerView, 1)).titleText.getText().toString());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ArrayList<View> rsa = new ArrayList<>();
        vehicles.requireView().findViewsWithText(rsa, screen.getString(R.string.cv_roadside_assistance), View.FIND_VIEWS_WITH_TEXT);
        Jobs.touch(rsa.get(0)); // the roadside assistance row: its call is placed
        Jobs.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("tel:5550100003", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.tabLayout.getTabAt(1).select();
        ServiceFragment services = (ServiceFragment) screen.getSupportFragmentManager().getFragments().get(1);
        Jobs.await(() -> services.adapter.getItemCount() > 0);
        assertEquals(2, services.adapter.getItemCount());
        assertEquals("Workshop Koramangala", ((ServiceItemViewHolder) holder(services.recyclerView, 0)).titleText.getText().toString());
        assertEquals("Workshop Whitefield", ((ServiceItemViewHolder) holder(services.recyclerView, 1)).titleText.getText().toString());

        // The POI tab: a tapped category (fuel stations) is the one selected; none is near.
        screen.tabLayout.getTabAt(2).select();
        RecyclerView categories = screen.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.poiCategoriesList);
        Jobs.tap(Jobs.row(categories, 2));
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); // the screen redraws
        assertEquals(1f, Jobs.row(categories, 2).getAlpha(), 0f);
        TextView noData = screen.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.tv_no_data);
        assertEquals(screen.getString(R.string.no_data_available), noData.isShown() ? noData.getText().toString() : "hidden"); // none near
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) throws InterruptedException {
        return list.getChildViewHolder(Jobs.row(list, position));
    }
}
