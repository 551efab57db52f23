package com.google.android.datatransport.cct.internal;

import android.view.View;

/**
 * View binding of the live-tracking screen (activity_live_tracking): the bottom sheet's binding, the
 * stop-share button's, the car, phone, dealer and share icons, the title bar, and the offline and
 * online panels. Other screens read bottomSheet alone (a TabLayout in the alert screens).
 */
public final class LiveTrackingBinding {
    public final View root;
    public final Object bottomSheet;
    public final Object stopShare;
    public final Object carIcon;
    public final Object currentLocationIcon;
    public final Object dealerIcon;
    public final Object shareIcon;
    public final Object titleBar;
    public final Object offlineView;
    public final Object onlineView;

    public LiveTrackingBinding(View root, Object bottomSheet, Object stopShare, Object carIcon, Object currentLocationIcon, Object dealerIcon, Object shareIcon, Object titleBar, Object offlineView, Object onlineView) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.stopShare = stopShare;
        this.carIcon = carIcon;
        this.currentLocationIcon = currentLocationIcon;
        this.dealerIcon = dealerIcon;
        this.shareIcon = shareIcon;
        this.titleBar = titleBar;
        this.offlineView = offlineView;
        this.onlineView = onlineView;
    }
}
