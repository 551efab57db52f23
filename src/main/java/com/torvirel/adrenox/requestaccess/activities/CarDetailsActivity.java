/*
 * Shows one user's vehicles in a pager on the "My SUV Info" screen. The vehicle list, start
 * position and screen name come from the launching intent. When the screen name is "home", the
 * list in the intent is not used: the user is fetched through UserInfoViewModel, and the pager is
 * built in onUserLoaded once the result arrives. Any other screen name builds the pager at once
 * from the intent's list. Fetch failures come back through onRequestRejected, which closes the
 * loader and shows an alert or a message.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.requestaccess.adapters.VehiclePagerAdapter;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.requestaccess.views.CarItemFragment;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class CarDetailsActivity extends BaseActivity implements View.OnClickListener, ErrorMessageListener, ActionListener {

    public String screenName;
    public ViewPager viewPager;
    /**
     * Index of the vehicle to open first, read from the intent and reused when the pager is built
     * after a fetch.
     */
    public int selectedPosition;
    public ArrayList<Vehicle> vehicleList;
    public UserInfoViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);

        viewPager = (ViewPager) findViewById(R.id.car_details_viewpager);
        ImageButton nextBtn = (ImageButton) findViewById(R.id.cardetail_img_next_btn);
        ImageButton prevBtn = (ImageButton) findViewById(R.id.cardetail_img_prev_btn);
        prevBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        // Both paging buttons start disabled and hidden, so at creation only the back icon reacts
        // to taps.
        prevBtn.setEnabled(false);
        prevBtn.setVisibility(View.GONE);
        nextBtn.setEnabled(false);
        nextBtn.setVisibility(View.GONE);
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.cardetail_titlebar);
        ImageView backIcon = findViewById(R.id.img_back);
        backIcon.setOnClickListener(this);
        vehicleList = getIntent().getParcelableArrayListExtra("vehiclelist");
        // The key spelling "SelectecPosition" must match what the sender writes, as
        // CarListActivity does; when it is absent the position defaults to 0.
        selectedPosition = getIntent().getIntExtra("SelectecPosition", 0);
        screenName = getIntent().getStringExtra("screenname");
        titleBar.setHeader(R.drawable.ic_arrow_18, "My SUV Info", false);
        // The comparison is null-safe: a missing screen name takes the else branch.
        if ("home".equals(screenName)) {
            androidx.lifecycle.ViewModelProvider viewModelProviderFactory = new androidx.lifecycle.ViewModelProvider(this);

            viewModel = (UserInfoViewModel) viewModelProviderFactory.get(UserInfoViewModel.class);
            try {
                getResources().getString(R.string.progress_msg);
                loader.showCircularProgress(this);
                // The loader stays up until this activity's onUserLoaded or onRequestRejected
                // dismisses it, or until the catch below dismisses it when the token is missing.
                viewModel.getUserInfo(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"), this);

            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
                // Reached when the JWT token preference is missing, in which case getUserInfo is
                // never called, so the loader shown above has to be closed here.
                if (loader != null && loader.isShowing)
                    loader.dismissCircularProgress();
            }
        } else
            setupViewPager(selectedPosition, screenName, vehicleList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardetail_img_next_btn:
                // Next and previous move one page from the current item, with a smooth scroll.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;
            case R.id.cardetail_img_prev_btn:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;
            case R.id.img_back:
                hideKeyboard();
                onBackPressed();
                break;

        }

    }

    /**
     * Builds a pager with exactly one CarItemFragment, which gets the whole list and the screen
     * name as arguments rather than one fragment per vehicle. With a null or empty list, the
     * fragment is added with no arguments. For example, three vehicles with position 2 still give
     * a single page that holds all three.
     */
    public final void setupViewPager(int position, String screenName, ArrayList<Vehicle> userVehicleList) {
        ArrayList<Fragment> fragArray = new ArrayList<>();
        Fragment carItemFragment = new CarItemFragment();
        if (userVehicleList != null && userVehicleList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("vehicle", userVehicleList);
            bundle.putString("screen", screenName);
            carItemFragment.setArguments(bundle);
        }
        fragArray.add(carItemFragment);
        VehiclePagerAdapter vehiclePagerAdapter = new VehiclePagerAdapter(getSupportFragmentManager(), fragArray);
        viewPager.setAdapter(vehiclePagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnTouchListener(new com.google.android.material.bottomsheet.SwipeBlockingTouchListener(2));
    }

    @Override
    public final void onUserLoaded(User user) {
        ArrayList<Vehicle> userVehicleList;
        // The loader is closed only while the activity is not finishing; the vehicle check below
        // runs either way.
        if (!isFinishing()) {
            if (loader != null && loader.isShowing)
                loader.dismissCircularProgress();
        }
        // The pager is built only when the user has at least one vehicle; a null user or an empty
        // list leaves it without an adapter. The list is copied into a new ArrayList, which is the
        // type setupViewPager takes.
        if (user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0) {
            userVehicleList = new ArrayList<>(user.getVehicleList());
            setupViewPager(selectedPosition, screenName, userVehicleList);
        }
    }

    @Override
    public final void onRequestRejected(String message) {
        if (!isFinishing()) {
            if (loader != null && loader.isShowing)
                loader.dismissCircularProgress();
        }

        // A null message shows nothing; only the loader is closed.
        if (message != null) {
            // "Not Found", in any letter case, gets a dedicated vehicle-not-found alert with a
            // close button.
            if (message.equalsIgnoreCase("Not Found")) {
                ScreenHelpers.showCommonAlert(this,
                        "",
                        getString(R.string.cv_vehicle_not_found),
                        "",
                        false,
                        true,
                        getString(R.string.closetxt),
                        true);
            }else {
                // Other messages go through SharedHelpers.errorMessages. A result of exactly two
                // parts is shown joined with no separator; any other count shows the raw message.
                ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (errorMessages.size() == 2) {
                    ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
                } else {
                    ScreenHelpers.showMessage(this, message, true, 6);
                }
            }
        }
    }
}
