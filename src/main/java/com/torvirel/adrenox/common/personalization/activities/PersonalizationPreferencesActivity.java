/*
 * Shows two personalization switches, periodic routines and navigation, and sends changes to them
 * through the network service. onCreate shows the loader and requests the stored preferences. The
 * reply goes to a CallbackDispatcher built with this activity, and populateList builds the list
 * from a model. When the user presses a switch, PreferenceSwitchListener calls updatePreference,
 * which sends a full replacement model through the view model. showMessage and
 * showMessageAndRefresh hide the loader and report a message; the second also redraws the list
 * from the preferences field.
 */
package com.torvirel.adrenox.common.personalization.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.personalization.interfaces.PreferenceLoadListener;
import com.torvirel.adrenox.common.personalization.interfaces.PreferenceSaveListener;
import com.torvirel.adrenox.common.personalization.interfaces.PreferenceToggleListener;
import com.torvirel.adrenox.common.personalization.model.PersonalizationPrefDatamodel;
import com.torvirel.adrenox.common.personalization.model.PreferenceItem;
import com.torvirel.adrenox.common.personalization.viewmodel.PersonalizationViewModel;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class PersonalizationPreferencesActivity extends BaseActivity implements ProgressHost, ActionListener, PreferenceToggleListener, PreferenceSaveListener, PreferenceLoadListener {
    /**
     * Current server state. updatePreference and showMessageAndRefresh read it, so it must be
     * non-null before either runs.
     */
    public PersonalizationPrefDatamodel preferences;
    public RecyclerView preferenceList;
    /**
     * Raw list rebuilt on each populateList call. Index 0 is periodic routines and index 1 is
     * navigation, which are the positions updatePreference expects.
     */
    public ArrayList preferenceItems;
    public PersonalizationViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalization_preferences);
        TitleBarView titleBarView = findViewById(R.id.title_bar_common_settings);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.personalization_title), false);
        preferenceList = findViewById(R.id.rv_static_alert_list);
        viewModel = (PersonalizationViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PersonalizationViewModel.class);

        showLoader();

        // The JWT and the refresh-token cache from the application singleton go with the request.
        // The reply arrives asynchronously, so the list has no adapter and the loader stays
        // visible until code reached through that dispatcher acts.
        ServiceFactory.getInstance().apiService.getPersonalizationPreferences(MahindraApplication.getInstance().getJwtToken(), MahindraApplication.getInstance().refreshTokenCache).enqueue(new CallbackDispatcher(this, 22));

    }

    /**
     * Hides the loader, then shows the message. If the helper splits the text into exactly two
     * parts, they are joined with no separator. Any other count, or a null or empty message, is
     * shown unchanged.
     */
    public final void showMessage(String message) {
        hideLoader();
        if (message != null && !message.isEmpty()){
            ArrayList<String> errorList = SharedHelpers.errorMessages(message);
            if (errorList.size() == 2){
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0)+""+errorList.get(1), true, 6);
            }else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        }else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }

    /**
     * checkedState 1 means on and any other value means off. Only the flag at the pressed position
     * changes; the other flag is copied from preferences. Example: with periodic true and
     * navigation false, switching navigation on gives position 1 and checkedState 1, so (true,
     * true) is sent.
     */
    public final void updatePreference(int checkedState, int position) {
        showLoader();
        // Position 0 is the periodic routines row, as populateList orders it; every other position
        // is treated as navigation.
        if (position == 0){
            PersonalizationPrefDatamodel updatedPreferences = new PersonalizationPrefDatamodel(checkedState == 1, preferences.navigationEnabled);
            viewModel.savePreferences(updatedPreferences, this);
        }else {
            PersonalizationPrefDatamodel updatedPreferences = new PersonalizationPrefDatamodel(preferences.periodicRoutinesEnabled, checkedState == 1);
            viewModel.savePreferences(updatedPreferences, this);
        }
    }

    /**
     * Redraws the list from the preferences field before showing the message, so switches the user
     * toggled go back to the values that field holds.
     */
    public final void showMessageAndRefresh(String message) {
        hideLoader();
        populateList(preferences);
        if (message != null && !message.isEmpty()){
            ArrayList<String> errorList = SharedHelpers.errorMessages(message);
            if (errorList.size() == 2){
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorList.get(0)+""+errorList.get(1), true, 6);
            }else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        }else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }

    /**
     * Each call builds a fresh two-row list and a new adapter, replacing the old ones. The
     * activity is passed to the adapter, and PreferenceSwitchListener casts the adapter's source
     * back to this activity to save changes.
     */
    public final void populateList(PersonalizationPrefDatamodel items) {
        preferenceItems = new ArrayList<>();
        PreferenceItem item1 = new PreferenceItem(getResources().getString(R.string.periodic_base_title), R.drawable.ic_periodic_routines_32, items.periodicRoutinesEnabled);
        preferenceItems.add(item1);
        PreferenceItem item2 = new PreferenceItem(getResources().getString(R.string.navigation_personalization), R.drawable.ic_navigation_pers_32, items.navigationEnabled);
        preferenceItems.add(item2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        preferenceList.setLayoutManager(linearLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(preferenceList);
        // A fixed size holds because each call builds exactly two rows.
        preferenceList.setHasFixedSize(true);

        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(1, preferenceItems, this);
        preferenceList.setAdapter(adapter);

    }
}
