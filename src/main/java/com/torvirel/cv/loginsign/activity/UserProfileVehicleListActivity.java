/*
 * Lists the fleet vehicles of the User passed in the userObj extra. It sets the title and gives
 * the RecyclerView a linear layout. It then either shows the no-data view, or fills in a count
 * line and a MultiViewTypeAdapter over the vehicle list. onAction2 and onBackPressed both close
 * the screen through the base back handling.
 */
package com.torvirel.cv.loginsign.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.loginsign.adapter.LoginSignListener;

public class UserProfileVehicleListActivity extends BaseActivity implements ProgressHost, ActionListener, LoginSignListener {
    public User user;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile_vehicle);
        this.user = getIntent().getParcelableExtra("userObj");
        ((TitleBarView) findViewById(R.id.cvvehicle_titlebar)).setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_my_fleet_info), false);
        View tvNoData = (TextView) findViewById(R.id.tvNoData);
        TextView tvVehicleCount = findViewById(R.id.tvVehicleCount);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1);
        User user = this.user;
        // A missing user, a null list or an empty list all show tvNoData and return early. In
        // those cases the count text and the adapter are never set.
        if (user == null || user.getVehicleList() == null || this.user.getVehicleList().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        Object[] objArr = new Object[1];
        // The vehicle count is passed through StringConcat.prefixNumber with an empty prefix and
        // becomes the only format argument for cv_my_fleet_info_vehicle.
        objArr[0] = android.support.v4.media.session.StringConcat.prefixNumber(this.user.getVehicleList().size(), "");
        tvVehicleCount.setText(String.format(getString(R.string.cv_my_fleet_info_vehicle), objArr));
        // This line is reached only when the list holds at least one vehicle.
        recyclerView.setAdapter(new MultiViewTypeAdapter(25, this, this.user.getVehicleList()));
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }
}
