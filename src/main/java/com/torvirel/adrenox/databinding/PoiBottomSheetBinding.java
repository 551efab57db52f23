package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The POI bottom sheet included in the POI marker screen: poiDetail holds its views as
 * CallbackHandler.bindPoiCoordinateView looks them up (k is the outlet layout).
 */
public final class PoiBottomSheetBinding implements ViewBinding {
    public final View rootView;
    public final androidx.core.provider.FourViewBinding poiDetail;

    private PoiBottomSheetBinding(View rootView, androidx.core.provider.FourViewBinding poiDetail) {
        this.rootView = rootView;
        this.poiDetail = poiDetail;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PoiBottomSheetBinding bind(View rootView) {
        return new PoiBottomSheetBinding(rootView,
                (androidx.core.provider.FourViewBinding) CallbackHandler.bindPoiCoordinateView(rootView).target);
    }
}
