/*
 * Holds the feature-list screen's views and two data slots, mAdapter and mActivity, that
 * SlmFeatureListBindingImpl reads when it rebinds or handles a callback. The constructor only
 * stores the views. Nothing is observed and setVariable() always returns false, so both data
 * fields have to be assigned directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.servicelistmanager.activities.SLMFeatureListActivity;

public abstract class SlmFeatureListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read by the subclass's executeBindings() and set on slmFeatureRecycler. If it is null, the recycler has no
     * adapter.
     */
    public com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter mAdapter;

    /**
     * Read by the subclass's onIndexSelected(). While it is null, that method does nothing.
     */
    public SLMFeatureListActivity mActivity;

    public final TextView slmAddonText;

    public final TextView slmFeatureNo;

    public final RecyclerView slmFeatureRecycler;

    public final ConstraintLayout slmFeaturelistHeader;

    public final TitleBarView slmFeaturelistTitlebar;

    public final Button dnBtn;

    public SlmFeatureListBinding(Object bindingComponent, View root
        , TextView slmAddonText
        , TextView slmFeatureNo
        , RecyclerView slmFeatureRecycler
        , ConstraintLayout slmFeaturelistHeader
        , TitleBarView slmFeaturelistTitlebar
        , Button dnBtn
        ) {
        // 0 observable fields, so no field listeners are registered for this binding.
        super(bindingComponent, root, 0);
        this.slmAddonText = slmAddonText;
        this.slmFeatureNo = slmFeatureNo;
        this.slmFeatureRecycler = slmFeatureRecycler;
        this.slmFeaturelistHeader = slmFeaturelistHeader;
        this.slmFeaturelistTitlebar = slmFeaturelistTitlebar;
        this.dnBtn = dnBtn;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; assign mAdapter and mActivity directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
