/*
 * Shows an introduction of three slides before the document wallet list. onCreate saves the user,
 * vehicle and vin extras and checks an encrypted flag. When that flag says the wallet has been
 * opened before, it goes straight to the list, but the rest of onCreate still runs, because finish
 * does not return early. The slides appear in a ViewPager with a row of dots, and page changes are
 * passed to a shared page-change handler. openDocumentWallet stores the flag, forwards the extras
 * to the list screen and finishes this screen.
 */
package com.torvirel.adrenox.documentwallet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.viewpager.widget.ViewPager;

import com.obvara.calendar.views.PageChangeHandler;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.adapter.MultiPagerAdapter;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class DocumentWalletWelcomeScreen extends BaseActivity implements ProgressHost, ActionListener {

    public ViewPager viewPager;
    public int[] slideLayouts;
    public LinearLayout dotsLayout;
    public String vin, userId, regNo;
    public int activityId = 0;
    public ArrayList<Vehicle> vehicles;
    public static final int defaultPosition = 0;
    /**
     * Created as a field initializer so it exists before onCreate attaches it to the pager.
     */
    public final PageChangeHandler pageChangeListener = new PageChangeHandler(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("userID")) {
                userId = intent.getExtras().getString("userID");
            }
            if (intent.hasExtra("vehicleList")) {
                vehicles = intent.getParcelableArrayListExtra("vehicleList");
            }
            if (intent.hasExtra("vin")) {
                vin = intent.getStringExtra("vin");
            }
            if (intent.hasExtra("activityID")) {
                activityId = intent.getExtras().getInt("activityID");
            }
            if (intent.hasExtra("regNo")) {
                regNo = intent.getExtras().getString("regNo");
            }
        }
        EncryptedPreferences encryptedPreferences = EncryptedPreferences.getInstance();
        Context context = MahindraApplication.appContext;
        EncryptedSharedPreferences encryptedSharedPreferences = encryptedPreferences.getPrefs(context);
        // The default of true means a missing key counts as a first launch and shows the slides.
        if (encryptedSharedPreferences != null && !encryptedSharedPreferences.getBoolean("IsFirstDocumentLaunch", true)) {
            openDocumentWallet();
        }
        setContentView(R.layout.activity_welcome);
        TitleBarView layout = findViewById(R.id.doc_titlebarview);
        layout.setDeleteTitle(getString(R.string.doc_title), false);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        // The dot count follows the length of this array, so adding a slide adds a dot.
        slideLayouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide4,
        };

        // adding bottom dots
        updateDots(0);
        // The context and the slide array are assigned as fields after construction, before the
        // adapter is attached.
        MultiPagerAdapter pagerAdapter = new MultiPagerAdapter(0);
        pagerAdapter.context = this;
        pagerAdapter.data = slideLayouts;
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Rebuilds every dot on each call and colours only currentPage as active; the page must lie
     * between 0 and the slide count minus 1. Example: with 3 slides, page 1 highlights the middle
     * dot.
     */
    public final void updateDots(int currentPage) {
        TextView[] dots = new TextView[slideLayouts.length];
        int colorsActive = getResources().getColor(R.color.doc_dec_color, null);
        int colorsInactive = getResources().getColor(R.color.nondotcolor, null);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive);
            dots[i].setPadding(5, 0, 5, 0);
            dotsLayout.addView(dots[i]);
        }
        // Guards against indexing an empty array when there are no slides.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive);
    }

    /**
     * The View parameter matches the signature of an XML onClick handler and is ignored.
     */
    public void showNextTutorial(View view) {
        openDocumentWallet();
    }

    public final void openDocumentWallet() {
        EncryptedPreferences encryptedPreferences = EncryptedPreferences.getInstance();
        Context context = MahindraApplication.appContext;
        EncryptedSharedPreferences encryptedSharedPreferences = encryptedPreferences.getPrefs(context);
        // With no preferences available, the flag is not saved, so the slides show again on the
        // next launch.
        if (encryptedSharedPreferences != null) {
            SharedPreferences.Editor editor = encryptedSharedPreferences.edit();
            editor.putBoolean("IsFirstDocumentLaunch", false);
            editor.apply();
        }
        Intent intent = new Intent(this, DocumentWalletListActivity.class);
        intent.putExtra("userID", userId);
        intent.putExtra("vehicleList", vehicles);
        intent.putExtra("vin", vin);
        // The activity id and registration number are forwarded only for id 10000; the list screen
        // then uses the registration number as its title.
        if (activityId == 10000) {
            intent.putExtra("activityID", activityId);
            intent.putExtra("regNo", regNo);
        }
        startActivity(intent);
        // Finishing removes the welcome screen, so back from the list does not return to it.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void hideProgress() {
        finish();
    }
}
