/*
 * Lists the vehicles of the user passed in the intent as a two-column grid and opens
 * CarDetailsActivity for a tapped vehicle. The activity acts as the adapter's listener through
 * VehicleClickListener, and onVehicleSelected forwards the same user plus the tapped position. The
 * close button and the back icon both just go back.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.viewlisteners.SpacingItemDecoration;
import com.torvirel.adrenox.requestaccess.interfaces.VehicleClickListener;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public class CarListActivity extends BaseActivity implements VehicleClickListener, View.OnClickListener, ActionListener {
    /**
     * Kept from the intent so each selection can pass it on.
     */
    public User user;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist);
        recyclerView = (RecyclerView) findViewById(R.id.carlistactivity_carlist);
        TitleBarView tv_toolbar = findViewById(R.id.carlistactivity_titlebar);
        tv_toolbar.setHeader(R.drawable.ic_arrow_18, "Select Cars", false);
        Button btnAdd = (Button) findViewById(R.id.carlistactivity_btn_add);
        Button btnCross = (Button) findViewById(R.id.carlistactivity_btn_back);
        ImageView backIcon = findViewById(R.id.img_back);

        btnAdd.setOnClickListener(this);
        btnCross.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        Intent i = getIntent();
        // The intent must carry a User under "userObj", since the next line dereferences it with
        // no null check.
        user = i.getParcelableExtra("userObj");

        List<Vehicle> vehicleList = user.getVehicleList();
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(6);
        adapter.items = this;

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Spacing of 50 is passed to the item decoration, which is added once per onCreate.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(50);
        recyclerView.addItemDecoration(itemDecoration);
        // The vehicles are set after the adapter is attached to the list.
        adapter.source = vehicleList;
        // A full refresh is needed because source is assigned after setAdapter, so the grid
        // redraws with the vehicles.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onVehicleSelected(int position) {
        Intent intent = new Intent(this, CarDetailsActivity.class);
        intent.putExtra("userObj", user);
        // The key is spelled "SelectecPosition" to match what CarDetailsActivity reads.
        intent.putExtra("SelectecPosition", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carlistactivity_btn_back:
                onBackPressed();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Assigned in onCreate before any use.
     */
    public RecyclerView recyclerView;

}
