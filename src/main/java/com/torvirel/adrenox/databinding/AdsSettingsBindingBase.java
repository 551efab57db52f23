package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Switch;
import androidx.databinding.ViewDataBinding;
import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * Base binding of activity_common_settings: the video and audio ad switches.
 */
public abstract class AdsSettingsBindingBase extends ViewDataBinding {
    public final View audioAdView;
    public final Switch swAudioAds;
    public final Switch swVideoAds;
    public final TitleBarView titleBarCommonSettings;
    public final View videoAdView;

    protected AdsSettingsBindingBase(Object bindingComponent, View root, View audioAdView, Switch swAudioAds, Switch swVideoAds, TitleBarView titleBarCommonSettings, View videoAdView) {
        super(bindingComponent, root, 0);
        this.audioAdView = audioAdView;
        this.swAudioAds = swAudioAds;
        this.swVideoAds = swVideoAds;
        this.titleBarCommonSettings = titleBarCommonSettings;
        this.videoAdView = videoAdView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
