package com.torvirel.bluesensepluscv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.torvirel.bluesensepluscv.R;

/**
 * The success panel included in the subscription plan screen (layout_subscription_success).
 */
public final class LayoutSubscriptionSuccessBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatButton btnOk;

    private LayoutSubscriptionSuccessBinding(View rootView) {
        this.rootView = rootView;
        this.btnOk = rootView.findViewById(R.id.btn_ok);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutSubscriptionSuccessBinding bind(View rootView) {
        return new LayoutSubscriptionSuccessBinding(rootView);
    }
}
