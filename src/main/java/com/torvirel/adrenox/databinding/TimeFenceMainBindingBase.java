package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.g;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment;

/**
 * dialog and fragment start null because the constructor does not set them. The constraintLayout
 * argument is stored as layout.
 */
public abstract class TimeFenceMainBindingBase extends androidx.databinding.e {
    public g dialog;
    public TimeFenceMainFragment fragment;
    public final AppCompatButton button;
    public final ConstraintLayout layout;
    public final TitleBarView titleBar;
    public final RecyclerView recyclerView;

    public TimeFenceMainBindingBase(Object bindingComponent, View mRoot, AppCompatButton button,
                                    ConstraintLayout constraintLayout, TitleBarView titleBar,
                                    RecyclerView recyclerView) {
        super(0, mRoot, bindingComponent);
        this.button = button;
        layout = constraintLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

}
