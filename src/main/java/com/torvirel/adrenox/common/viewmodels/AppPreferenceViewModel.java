/*
 * Supplies settings screens with a shared preference repository and a call that sends a preference
 * change to the server. The constructor builds the repository on first construction and stores it
 * in a static holder, so later instances reuse the same object.
 */
package com.torvirel.adrenox.common.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.CommonSettingsActivity;
import com.torvirel.adrenox.common.models.AppPreferenceRequest;
import com.torvirel.adrenox.common.network.ServiceFactory;

public final class AppPreferenceViewModel extends ViewModel {
    public final ResultCallbackDispatcher preferenceRepository;

    public AppPreferenceViewModel() {
        // Lazily creates the shared repository and its data source on first use
        if (ResultCallbackDispatcher.appPreferenceHolder == null) {
            ResultCallbackDispatcher repository = new ResultCallbackDispatcher(20, false);
            if (x.n_2 == null) {
                x.n_2 = new x(8);
            }
            // The data source is attached before the repository is published to the static holder,
            // so the cached repository already carries it.
            repository.target = x.n_2;
            ResultCallbackDispatcher.appPreferenceHolder = repository;
        }
        this.preferenceRepository = ResultCallbackDispatcher.appPreferenceHolder;
    }

    public final void savePreferences(AppPreferenceRequest request, CommonSettingsActivity activity) {
        // Sends asynchronously with the app's current JWT, and the reply goes to a dispatcher tied
        // to the activity rather than through preferenceRepository.
        ServiceFactory.getInstance().apiService
                .saveAppPreferences(MahindraApplication.getInstance().getJwtToken(), request)
                .enqueue(new CallbackDispatcher(activity, 25));
    }
}
