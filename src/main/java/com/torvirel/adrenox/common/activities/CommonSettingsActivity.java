package com.torvirel.adrenox.common.activities;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.common.interfaces.SelectionListener;
import com.torvirel.adrenox.common.models.AppPreferenceRequest;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.viewmodels.AppPreferenceViewModel;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * The ads settings: a switch each for video and audio ads. A change is saved to the account's app
 * preferences and kept locally; the reply's message is shown.
 */
public class CommonSettingsActivity extends BaseActivity implements SelectionListener,
        CompoundButton.OnCheckedChangeListener {
    /** Ids of the account's app preferences that these switches stand for. */
    public static final int VIDEO_ADS_PREFERENCE = 1;
    public static final int AUDIO_ADS_PREFERENCE = 2;

    public AppPreferenceViewModel viewModel;
    public Switch videoAdsSwitch;
    public Switch audioAdsSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_settings);
        viewModel = new ViewModelProvider(this).get(AppPreferenceViewModel.class);
        ((TitleBarView) findViewById(R.id.title_bar_common_settings))
                .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_settings), false);
        videoAdsSwitch = findViewById(R.id.sw_video_ads);
        audioAdsSwitch = findViewById(R.id.sw_audio_ads);
        try {
            videoAdsSwitch.setChecked(EncryptedPreferences.getBoolean(this, x.APP_PREFERENCE_KEY + VIDEO_ADS_PREFERENCE));
            audioAdsSwitch.setChecked(EncryptedPreferences.getBoolean(this, x.APP_PREFERENCE_KEY + AUDIO_ADS_PREFERENCE));
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        videoAdsSwitch.setOnCheckedChangeListener(this);
        audioAdsSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        int preference = button == videoAdsSwitch ? VIDEO_ADS_PREFERENCE : AUDIO_ADS_PREFERENCE;
        try {
            EncryptedPreferences.putBoolean(this, x.APP_PREFERENCE_KEY + preference, checked);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        showLoader();
        viewModel.savePreferences(new AppPreferenceRequest(preference, String.valueOf(checked)), this);
    }

    /** The outcome of saving, success or not. */
    public void showSuccessMessage(String message) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
    }
}
