/*
 * Hosts a tabbed screen of vehicle, service and point-of-interest fragments, and acts as the
 * listener for those fragments and for SOS events. onCreate reads the VIN, encrypted VIN and
 * location, then builds the tabs according to the user's role. Owners see a vehicle tab and the
 * tab bar, while other roles get only service and POI pages with the tab bar hidden. openDealerMap
 * and dialNumber launch the map screen and the dialer for a given dealer or number. SOS success
 * and failure both end in a direct call, first requesting the runtime permission when CALL_PHONE
 * is not yet granted.
 */
package com.torvirel.cv.vehicleandservice.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabTitleStyleListener;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.eassist.interfaces.SosActionListener;
import com.torvirel.adrenox.eassist.viewmodels.EAssistRequestViewModel;
import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicleandservice.fragment.PoiFragment;
import com.torvirel.cv.vehicleandservice.fragment.ServiceFragment;
import com.torvirel.cv.vehicleandservice.fragment.VehicleFragment;
import com.torvirel.cv.vehicleandservice.listener.VehicleAndServiceInterface;
import com.torvirel.cv.vehicleandservice.listener.VehicleAndServiceListener;

import java.util.List;

public class VehicleAndServiceActivity extends BaseActivity implements ProgressHost, ActionListener, VehicleAndServiceListener, VehicleAndServiceInterface, SosActionListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public EAssistRequestViewModel viewModel;
    public String vin;
    public String encryptedVin;
    public double latitude;
    public double longitude;
    public String title;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_vehicle_service);
        FragmentManager fragmentManager = getSupportFragmentManager();

        List<Fragment> fragments = fragmentManager.getFragments();

        // drop fragments restored from a previous instance
        for (Fragment fragment : fragments) {

            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.remove(fragment);

            fragmentTransaction.commitNow();

        }

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(EAssistRequestViewModel.class);
        // Fields are filled only when the intent has extras; otherwise vin and encryptedVin stay
        // null and the coordinates stay 0.0. A missing coordinate key also yields 0.0 from
        // getDouble.
        if (getIntent().getExtras() != null) {
            // A driver's VIN comes from the application object, so for that role any vin extras in
            // the intent are ignored.
            if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("driver")){
                vin = MahindraApplication.getInstance().driverVin;
                encryptedVin = MahindraApplication.getInstance().driverEncryptedVin;
            }else {
                vin = getIntent().getExtras().getString("vin");
                encryptedVin = getIntent().getExtras().getString("encryptedVin");
            }
            latitude = getIntent().getExtras().getDouble("latitude");
            longitude = getIntent().getExtras().getDouble("longitude");
            title = getIntent().getStringExtra("title");
        }
        TitleBarView titleBarView = findViewById(R.id.cvvehSer_titlebar);

        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("owner")) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_veh_ser_title),false);
        }else {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_ser_title),false);
        }
        tabLayout = findViewById(R.id.vehicle_and_service_tab);
        viewPager = findViewById(R.id.vehicle_and_service_view_pager);
        // With at most three pages, a limit of 2 keeps every page alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabTitleStyleListener(this, 9));
        if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("owner")) {
            tabLayout.setVisibility(View.VISIBLE);
        }else {
            tabLayout.setVisibility(View.GONE);
        }
            final TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 8);
            // The same Bundle instance becomes the arguments of both the vehicle and the service
            // fragment; the POI fragment gets no arguments and no listener.
            final Bundle bundle = new Bundle();
            bundle.putString("vin", vin);
        bundle.putString("encryptedVin", encryptedVin);
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);

            VehicleFragment vehicleFragment = new VehicleFragment();
            vehicleFragment.listener = this;

            vehicleFragment.setArguments(bundle);

            ServiceFragment serviceFragment = new ServiceFragment();
            serviceFragment.listener = this;
            serviceFragment.setArguments(bundle);
            // Page order depends on role: an owner gets vehicle, service and POI at indexes 0, 1
            // and 2, while any other role gets service and POI at 0 and 1.
            if (MahindraApplication.getInstance().getRole().equalsIgnoreCase("owner")) {
                pagerAdapter.addFragment(vehicleFragment, getString(R.string.vehicle_title));
            }
            // A title that matches the dealer string, ignoring case, sets the application-wide
            // dealer flag and labels the service tab with that title instead of the usual service
            // title.
            if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(getString(R.string.cv_dealer))){
                MahindraApplication.getInstance().isDealerFlow = true;
                pagerAdapter.addFragment(serviceFragment,title);
            }else {
                pagerAdapter.addFragment(serviceFragment,getString(R.string.service_title));
            }
            PoiFragment poiFragment = new PoiFragment();
            pagerAdapter.addFragment(poiFragment,getString(R.string.poi));
            viewPager.setAdapter(pagerAdapter);
        // Opens on the service tab for the dealer flow: index 1 for an owner, because the vehicle
        // tab comes first, and index 0 for any other role.
        if (!TextUtils.isEmpty(title) && title.equalsIgnoreCase(getString(R.string.cv_dealer))) {
            tabLayout.getTabAt(MahindraApplication.getInstance().getRole().equalsIgnoreCase("owner") ? 1 : 0).select();
        }
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    public final void openDealerMap(DealerModel dealerModel) {
        // Nothing happens when the model is null or either coordinate is empty; the coordinates
        // are passed as one string, so latitude "18.5" and longitude "73.8" become "18.5,73.8".
        if (null != dealerModel && !TextUtils.isEmpty(dealerModel.getLatitude()) && !TextUtils.isEmpty(dealerModel.getLongitude())) {
            Intent mapIntent = new Intent(this, MapShowActivity.class);
            mapIntent.putExtra("coordinates", dealerModel.getLatitude() + "," + dealerModel.getLongitude());
            mapIntent.putExtra("locName", dealerModel.getName());
            mapIntent.putExtra("pointName", dealerModel.getAddr());
            mapIntent.putExtra("vin", vin);
            mapIntent.putExtra("encryptedVin", encryptedVin);
            mapIntent.putExtra("vehicleService", "vehicleService");
            startActivity(mapIntent);
        }
    }

    public final void dialNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            // The number is trimmed before the tel: URI is built, so " 0123 " dials "0123".
            // ACTION_DIAL shows the dialer without placing the call, so no permission check is
            // made here. A null or empty number only shows a toast.
            String uri = "tel:" + number.trim();
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(uri));
            startActivity(callIntent);
        } else {
            Toast.makeText(this, getString(R.string.cv_contact_no_unavailable), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public final void onSosTriggered() {
        // Skipped once the activity is finishing; otherwise the loader is hidden before the call
        // screen or permission prompt appears.
        if (!isFinishing()) {
            hideLoader();
            // ACTION_CALL places the call at once and needs CALL_PHONE. Without that permission,
            // it is requested with request code 1, and onPermissionGranted answers that code by
            // placing the same call.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:5550100003"));
                startActivity(callIntent);
            } else {
                final String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                requestPermissionsWithRationale(permissions, R.string.main_permission_request, 1);
            }
        }
    }

    @Override
    public final void onSosError(int errorCode, String error) {
        // The error code and message are not used: a failed SOS request follows the same
        // call-or-request-permission path as a successful one.
        if (!isFinishing()) {
            hideLoader();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:5550100003"));
                startActivity(callIntent);
            } else {
                final String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                requestPermissionsWithRationale(permissions, R.string.main_permission_request, 1);
            }
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only request code 1, the CALL_PHONE request from the SOS handlers, leads to a call;
        // other codes do nothing.
        switch (requestCode) {
            case 1:
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:5550100003"));
                startActivity(callIntent);
            default:
        }
    }
}
