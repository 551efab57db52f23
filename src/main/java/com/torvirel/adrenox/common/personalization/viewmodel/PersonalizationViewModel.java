/*
 * Sends updated personalization preferences to the network service on behalf of the preferences
 * activity.
 */
package com.torvirel.adrenox.common.personalization.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.personalization.activities.PersonalizationPreferencesActivity;
import com.torvirel.adrenox.common.personalization.model.PersonalizationPrefDatamodel;

public final class PersonalizationViewModel extends ViewModel {
    public final x preferenceHelper;

    /**
     * The static field m on x is created on first use, then shared by every instance of this view
     * model.
     */
    public PersonalizationViewModel() {
        x helper;

        if (x.m == null) {
            x.m = new x(5);
        }

        helper = x.m;
        this.preferenceHelper = helper;
    }

    /**
     * Sends the whole model with the JWT and the refresh-token cache. The call is asynchronous,
     * and its reply goes to a ResultCallbackDispatcher built with the given activity.
     */
    public final void savePreferences(PersonalizationPrefDatamodel preferences, final PersonalizationPreferencesActivity viewContract) {
        ServiceFactory.getInstance().apiService.updatePersonalizationPreferences(MahindraApplication.getInstance().getJwtToken(), MahindraApplication.getInstance().refreshTokenCache, preferences).enqueue(new ResultCallbackDispatcher(viewContract, 18));

    }
}
