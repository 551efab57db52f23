/*
 * Runs the saved places and routes screen as two pager tabs, places first and routes second, and
 * gives each fragment the VIN from the launching intent. The title bar action (onRetry2) reads the
 * selected tab's title, sets an application-wide refresh flag and starts either the place
 * navigation screen or the route editor through openRouteOrPlace. The route editor is not opened
 * once 20 routes are loaded. Share callbacks come in through onResultCode, which fills in the
 * localized share text and starts the app picked by code, and through onShareResult, which hides
 * the loader and confirms success. onAction2, onBackPressed and hideProgress all end in the
 * default back handling.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabTitleStyleListener;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarActionListener;
import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;
import com.torvirel.adrenox.routeandplace.callbacks.ShareResultCallback;
import com.torvirel.adrenox.routeandplace.fragment.PlacesFragment;
import com.torvirel.adrenox.routeandplace.fragment.RouteFragmentMarker;
import com.torvirel.adrenox.routeandplace.fragment.RouteFragmentTag;
import com.torvirel.adrenox.routeandplace.fragment.RoutesFragment;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RouteAndPlaceActivity extends BaseActivity2 implements ProgressHost, ActionListener, TitleBarActionListener, RouteFragmentTag, RouteFragmentMarker, ShareResultCallback {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Read from the launching intent's "vin" extra and passed on unchanged, even when null, to
     * both fragments and to every screen that openRouteOrPlace starts.
     */
    public String vin;
    public TitleBarView titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_place);
        // Remove fragments left over from a previous instance
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : (List<Fragment>) fragmentManager.getFragments()) {
            // Each removal gets its own transaction, and commitNow runs it at once, so the old
            // fragments are gone before the new adapter adds its pages.
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitNow();
        }
        vin = getIntent().getStringExtra("vin");
        titleBar = findViewById(R.id.route_and_Place_title_bar);
        String titleText = getString(R.string.save_route_place);
        titleBar.setHeader(R.drawable.ic_arrow_18, titleText, true);
        tabLayout = findViewById(R.id.route_and_place_tab);
        viewPager = findViewById(R.id.route_and_place_view_pager);
        // The tabs are linked to the pager before the adapter is set. The tab titles then come
        // from the adapter's titles once it is attached.
        tabLayout.setupWithViewPager(viewPager);
        // Added after setupWithViewPager, so this listener sees tab selections together with the
        // listener that the pager link installs.
        tabLayout.addOnTabSelectedListener(new TabTitleStyleListener(this, 1));
        // The places and routes pages are added, each with its title, through addFragment.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 2);
        // One Bundle object is the arguments of both fragments, so both read the same "vin" value.
        Bundle data = new Bundle();
        data.putString("vin", vin);
        PlacesFragment placesFragment = new PlacesFragment();
        // Only the places fragment is given this activity as its sheetListener; the routes
        // fragment gets no listener here.
        placesFragment.sheetListener = this;
        placesFragment.setArguments(data);
        String placesTitle = getString(R.string.places_title);
        adapter.addFragment(placesFragment, placesTitle);
        RoutesFragment routesFragment = new RoutesFragment();
        routesFragment.setArguments(data);
        adapter.addFragment(routesFragment, getString(R.string.routes_title));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onMessage(String message) {
        // The loader is hidden before the message is handled, so it is dismissed even when the
        // message is null or empty.
        hideLoader();

        if (message != null && !message.isEmpty()) {
            ArrayList<String> list = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            // When the helper splits the message into exactly two parts, they are joined with no
            // separator. For example, parts "Error: " and "timeout" are shown as "Error: timeout".
            // Any other count shows the raw message.
            if (list.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, list.get(0) + list.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        } else {
            // A null or empty message is passed to showMessage as it is.
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }

    }

    @Override
    public void onAction2() {
        // onAction2, onBackPressed and hideProgress each call the base onBackPressed, so each of
        // them leaves this screen in the default way.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public void onRetry2() {
        // The decision rests on the selected tab's visible text. requireNonNull throws a
        // NullPointerException if that tab has no text.
        final TabLayout.Tab tabAt = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        String title = Objects.requireNonNull(tabAt.getText()).toString();
        if (!TextUtils.isEmpty(title)) {
            // The title is compared with the same string resources that named the tabs in
            // onCreate, so renaming a tab there changes which branch runs here.
            if (title.equals(getString(R.string.routes_title))) {
                // Route creation opens while the route list is not loaded or holds fewer than 20
                // routes. Exactly 20 routes shows the limit dialog.
                if (RoutesFragment.routeList == null || RoutesFragment.routeList.size() < 20) {
                    // The flag is set before the editor opens, so the route list knows to reload
                    // when the user comes back.
                    MahindraApplication.getInstance().shouldRefreshRoutes = true;
                    openRouteOrPlace(title, vin);
                } else if (RoutesFragment.routeList.size() == 20 && !isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.max_route),
                            "", false, true, getString(R.string.ok), true);
                }
            } else if (title.equals(getString(R.string.places_title))) {
                // The flag is set before the creation screen is launched; the places tab reloads
                // on its next resume.
                MahindraApplication.getInstance().placesRefreshNeeded = true;
                openRouteOrPlace(title, vin);
            }
        }

    }

    /**
     * The flag passed to setHeader is true up to 19 items and false from 20 on. For example, 19
     * gives true and 20 gives false, the same count at which onRetry2 shows the limit alert.
     */
    public void updateTitleBar(int listSize) {
        String titleText = getString(R.string.save_route_place);
        titleBar.setHeader(R.drawable.ic_arrow_18, titleText, listSize <= 19);
    }

    @Override
    public void onResultCode(int code, String id, String type) {
        // Both values start empty, so the format strings below always get non-null arguments. The
        // car name is filled only for the live type.
        String userNameWithDot = "";
        String car_name = "";
        try {
            userNameWithDot = MahindraApplication.getInstance().userName;
            if (TextUtils.isEmpty(userNameWithDot)) {
                userNameWithDot = "";
            }

            if (type.equals(getResources().getString(R.string.live))) {// live location
                car_name = MahindraApplication.getInstance().carName;
            }
        } catch (Exception e) {
            // Any exception from the lookups is dropped, and sharing goes on with whatever values
            // were set before it.
            e.getMessage();
        }
        String shareBody;
        String subject;
        Intent share = new Intent();
        share.setAction(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        PackageManager pm = getPackageManager();
        // This lists the activities that accept plain-text ACTION_SEND. If there are none, the
        // check below skips every share target.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);
        // Only type "route", ignoring case, uses the route texts. Every other type, including live
        // location, uses the location texts with the same three arguments.
        if (type.equalsIgnoreCase("route")) {
            shareBody = String.format(getResources().getString(R.string.share_route_msg_text),
                    userNameWithDot, car_name, id);
            subject = String.format(getResources().getString(R.string.share_route_subject_text),
                    userNameWithDot, car_name);
        } else {
            shareBody = String.format(getResources().getString(R.string.share_location_msg_text),
                    userNameWithDot, car_name, id);
            subject = String.format(getResources().getString(R.string.share_location_subject_text),
                    userNameWithDot, car_name);
        }

        if (resInfos != null && !resInfos.isEmpty()) {
            Intent intent = new Intent();
            intent.setType("text/plain");
            intent.setAction(Intent.ACTION_SEND);
            // The body set here is shared by codes 1, 2 and 4. Code 3 builds its own intent.
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // 1 = WhatsApp, 2 = Gmail, 3 = SMS, 4 = Facebook
            if (code == 1) {
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.cv_err_whatsapp_not_installed), Toast.LENGTH_LONG).show();
                }
            }
            if (code == 2) {
                try {
                    intent.setPackage("com.google.android.gm");
                    // The subject is added only for code 2. The other targets get the body alone.
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.cv_err_gmail_not_installed), Toast.LENGTH_LONG).show();
                }
            }
            if (code == 3) {
                try {
                    // The intent is replaced with an "sms:" VIEW intent, so the package and
                    // EXTRA_TEXT set earlier do not apply here. The text goes in "sms_body"
                    // instead.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("sms:"));
                    intent.putExtra("sms_body", shareBody);
                    intent.putExtra("exit_on_sent", true);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.cv_err_sms_not_installed), Toast.LENGTH_LONG).show();
                }
            }
            if (code == 4) {
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.cv_err_facebook_not_installed), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onShareResult(SelfDataResponse response) {
        hideLoader();
        // Only the first entry of the response message list is checked. A success type, ignoring
        // case, shows the done dialog, and any other type shows nothing after the loader is
        // hidden.
        if (response.getResponseMessage() != null && response.getResponseMessage().get(0) != null) {
            if (response.getResponseMessage().get(0).getType().equalsIgnoreCase(getString(R.string.success))) {
                UserRoleHelpers.showSuccessDialog(this, getString(R.string.common_alert_done_msg));
            }
        }

    }

    public void openRouteOrPlace(String title, String vin) {
        // The places title, ignoring case, opens the navigation screen. Any other title, null
        // included, opens the route editor with page "save".
        if (title != null && title.equalsIgnoreCase(getString(R.string.places_title))) {
            Intent intent = new Intent(this, RouteAndPlaceNavigationActivity.class);
            intent.putExtra("tabSelected", title);
            intent.putExtra("vin", vin);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CreateEditRouteActivity.class);
            intent.putExtra("tabSelected", title);
            intent.putExtra("page", "save");
            intent.putExtra("vin", vin);
            startActivity(intent);
        }
    }

}
