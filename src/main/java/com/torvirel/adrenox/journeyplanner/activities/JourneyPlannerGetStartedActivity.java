/*
 * Shows the journey planner's introductory screen. It inflates a data-bound layout, gives the
 * binding this activity and forces an immediate rebind, then sets the title bar. It also records
 * in encrypted preferences that the planner has been opened. Its progress-host hook closes the
 * screen instead of hiding a spinner.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.databinding.AbstractJourneyPlannerGetStartedBinding;
import com.torvirel.adrenox.databinding.JourneyInfoBinding;
import com.torvirel.bluesensepluscv.R;

public class JourneyPlannerGetStartedActivity extends BaseActivity implements ProgressHost {

    public AbstractJourneyPlannerGetStartedBinding binding;

    @Override
    public final void hideProgress() {
        // Any caller that ends a progress phase through ProgressHost therefore closes this screen.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_planner_get_started);
        // The cast depends on the generated binding for this layout being a JourneyInfoBinding;
        // any other layout would throw ClassCastException here.
        JourneyInfoBinding bindingImpl = (JourneyInfoBinding) binding;
        bindingImpl.mActivity = this;
        // The dirty flag is set under the binding's lock before the rebind, so the new activity
        // variable is bound on the next pass.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        // The lifecycle owner is set before executePendingBindings, so LiveData-backed expressions
        // observe this activity from the first synchronous binding pass.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        binding.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.journey_planner_title), false);

        try {
            // Every creation writes true. If the preference store is unavailable, the exception is
            // only logged and the screen still opens.
            EncryptedPreferences.getInstance()
                    .putBoolean(this, "isFirstJPlanLaunch", true);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
    }
}
