/*
 * Shows the planned journeys in a vertical list fetched through JourneyPlannerViewModel. onCreate
 * binds the layout, reads the journey extras, shows a loader and observes the ViewModel's list
 * request, which is built from the application's refreshTokenCache. onNewIntent repeats the extras
 * read and the fetch on the same ViewModel. onMessage and retryJourneyLoad hide the loader and
 * show an error message. Back presses and hideProgress pop a fragment back-stack entry before
 * leaving the screen, while onAction2 finishes the activity outright.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.ViewMarker;
import com.torvirel.adrenox.databinding.AbstractJourneyPlannedListBinding;
import com.torvirel.adrenox.journeyplanner.adapter.PlanItemMarker;
import com.torvirel.adrenox.journeyplanner.interfaces.JourneyMarker;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.JourneyListRequest;
import com.torvirel.adrenox.journeyplanner.viewmodel.JourneyPlannerViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JourneyPlannedListActivity extends BaseActivity implements ProgressHost, ActionListener,
        StatusCallback, ViewMarker,PlanItemMarker, JourneyMarker {

    public AbstractJourneyPlannedListBinding binding;
    /**
     * Created once in onCreate. onNewIntent reuses it, so it relies on onCreate having run first.
     */
    public JourneyPlannerViewModel journeyViewModel;
    /**
     * Holds the "JourneyID" extra, or null when the intent lacks it.
     */
    public String journeyId;
    public boolean reassess;
    public List journeys;
    public int listPosition;
    public static final int DEFAULT_INT = 0;
    public SharedListAdapter checkoutDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_planned_list);
        // The lifecycle owner lets LiveData bound in the layout update with this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);
        // Applies pending binding expressions now rather than on the next frame.
        binding.executePendingBindings();
        binding.titleBar.setSettingsTitle("Planned Journey", true);
        // Extras are read before the fetch, though the list request itself is built only from the
        // token cache.
        readJourneyExtras();

        binding.recyclerViewJPlannedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(binding.recyclerViewJPlannedList);
        binding.recyclerViewJPlannedList.setHasFixedSize(true);

        // The provider is scoped to this activity, so the same ViewModel instance survives
        // configuration changes.
        journeyViewModel = (JourneyPlannerViewModel) new androidx.lifecycle.ViewModelProvider(this).get(JourneyPlannerViewModel.class);
        showLoader();
        JourneyListRequest journeyListRequest = new JourneyListRequest(
                MahindraApplication.getInstance().refreshTokenCache
        );
        // The returned LiveData is observed with this activity as lifecycle owner, so delivery
        // stops once the activity is destroyed.
        journeyViewModel.getPoiList(journeyListRequest, this)
                .observe(this, new JourneyListCallback(this, 0));
    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readJourneyExtras();
        showLoader();
        // The request is rebuilt on each new intent so it carries the current token cache.
        JourneyListRequest journeyListRequest = new JourneyListRequest(
                MahindraApplication.getInstance().refreshTokenCache
        );
        journeyViewModel.getPoiList(journeyListRequest, this)
                .observe(this, new JourneyListCallback(this, 0));

    }

    @Override
    public final void onResume() {
        super.onResume();
        MahindraApplication application = MahindraApplication.getInstance();
        // Each return to this screen empties the application's shared response list and resets its
        // counter to 0.
        application.responses.clear();
        application.responseCount = 0;
    }

    public final void readJourneyExtras() {
        // With no intent, nothing is read and the previous journeyId and reassess values remain.
        if (getIntent() != null) {
            journeyId = Objects.requireNonNull(getIntent()).getStringExtra("JourneyID");
            // reassess defaults to false when the isJourenyReassess extra is absent.
            reassess = Objects.requireNonNull(getIntent()).getBooleanExtra("isJourenyReassess", false);
        }
    }

    public final void handleBackNavigation() {


        // With back stack entries, one is popped and the title changes to "Journey Planner".
        // Otherwise the default back handling runs.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getSupportFragmentManager().popBackStack();
            binding.titleBar.setSettingsTitle("Journey Planner", true);
        } else {
            super.onBackPressed();
        }
    }

    /** The list arrived: JourneyListCallback has shown it; the loader goes. */
    @Override
    public final void onComplete2() {
        hideLoader();
    }

    @Override
    public final void onMessage(final String message) {
        // The loader is hidden first, so an error never leaves it on screen.
        hideLoader();
        showJourneyMessage(message);
    }

    @Override
    public final void hideProgress() {
        handleBackNavigation();
    }


    @Override
    public final void onAction2() {
        finish();
    }

    @Override
    public final void onBackPressed() {
        handleBackNavigation();

    }

    /**
     * Does the same as onMessage: hides the loader, then shows the message.
     */
    public final void retryJourneyLoad(String message) {
        hideLoader();
        showJourneyMessage(message);
    }

    public final void showJourneyMessage(String message) {
        // Nothing is shown while the activity is finishing.
        if(!isFinishing()){
            // Any exception from parsing or showing ends the method quietly.
            try {
                if (null != message) {
                    // Only a two-element result is shown, with its parts joined and no separator;
                    // for example ["Error: ", "timeout"] gives "Error: timeout" with 6 as the last
                    // argument. Any other size shows empty text with 1.
                    ArrayList<String> messages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                    if (messages.size() == 2) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, messages.get(0) + messages.get(1), true, 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                    }
                } else {
                    // A null message takes the same path as an unusable one: empty text with 1.
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                }
            } catch (Exception e) {

            }
        }

    }

}
