/*
 * Looks up the subscription list and its empty-data text inside an already inflated view and wraps
 * them. If a view is missing, it throws a NullPointerException that names the first missing id.
 * bind checks guide_left, guide_right, rv_subscription and tv_data_na in that order; the two
 * guidelines must exist but are not kept.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class SubscriptionListBinding {

    public final TextView emptyText;

    public final RecyclerView subscriptionList;

    public SubscriptionListBinding(TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.emptyText = textView;
        this.subscriptionList = recyclerView;
    }

    public SubscriptionListBinding(RecyclerView recyclerView, TextView textView) {
        this.subscriptionList = recyclerView;
        this.emptyText = textView;
    }

    public static SubscriptionListBinding bind(View view) {
        // id always names the view being looked up, so the failure message points at the first one
        // missing. For example, if only guide_right is absent, the message names guide_right.
        int id = R.id.guide_left;
        if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_left, view) != null) {
            id = R.id.guide_right;
            if ((Guideline) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_right, view) != null) {
                id = R.id.rv_subscription;
                RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.rv_subscription, view);
                if (recyclerView != null) {
                    id = R.id.tv_data_na;
                    TextView textView = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_data_na, view);
                    if (textView != null) {
                        // The cast requires the root to be a ConstraintLayout; any other type
                        // throws ClassCastException here.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        return new SubscriptionListBinding(recyclerView, textView);
                    }
                }
            }
        }
        // getResourceName gives the id in its full package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        NullPointerException nullPointerException = new NullPointerException(stringBuilder.toString());
        throw nullPointerException;
    }
}
