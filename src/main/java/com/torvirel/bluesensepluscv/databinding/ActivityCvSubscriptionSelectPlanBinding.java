package com.torvirel.bluesensepluscv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torvirel.adrenox.common.views.TitleBarView;
import androidx.viewbinding.ViewBinding;

import com.torvirel.bluesensepluscv.R;

/**
 * The views of the subscription plan screen (activity_cv_subscription_select_plan), looked up by
 * id as view binding does; subscriptionSuccess is its included success panel.
 */
public final class ActivityCvSubscriptionSelectPlanBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBarView cvSubscriptionPlanTitlebar;
    public final AppCompatTextView tvChoosePlan;
    public final AppCompatTextView tvRenewDetails;
    public final AppCompatTextView tvDataNa;
    public final RecyclerView rvSubscriptionPlan;
    public final AppCompatCheckBox cbGst;
    public final AppCompatImageButton ibCustomerInfo;
    public final AppCompatButton btnSubscribe;
    public final LayoutSubscriptionSuccessBinding subscriptionSuccess;

    private ActivityCvSubscriptionSelectPlanBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.cvSubscriptionPlanTitlebar = rootView.findViewById(R.id.cv_subscription_plan_titlebar);
        this.tvChoosePlan = rootView.findViewById(R.id.tv_choose_plan);
        this.tvRenewDetails = rootView.findViewById(R.id.tv_renew_details);
        this.tvDataNa = rootView.findViewById(R.id.tv_data_na);
        this.rvSubscriptionPlan = rootView.findViewById(R.id.rv_subscription_plan);
        this.cbGst = rootView.findViewById(R.id.cb_gst);
        this.ibCustomerInfo = rootView.findViewById(R.id.ib_customer_info);
        this.btnSubscribe = rootView.findViewById(R.id.btn_subscribe);
        this.subscriptionSuccess = LayoutSubscriptionSuccessBinding.bind(rootView.findViewById(R.id.subscription_success));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCvSubscriptionSelectPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCvSubscriptionSelectPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cv_subscription_select_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCvSubscriptionSelectPlanBinding bind(View rootView) {
        return new ActivityCvSubscriptionSelectPlanBinding((LinearLayout) rootView);
    }
}
