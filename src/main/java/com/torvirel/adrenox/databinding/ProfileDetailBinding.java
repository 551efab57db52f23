/*
 * Keeps references to the header, avatar, contact, status and detail views of a profile screen. It
 * declares no binding variables and observes no fields, so it only exposes views, and filling them
 * is up to the code that holds the binding.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

public abstract class ProfileDetailBinding extends androidx.databinding.ViewDataBinding {
	
	public static final int NO_INCLUDE_TAG = 0;
	public final androidx.constraintlayout.widget.ConstraintLayout clBody;
	public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
	public final com.torvirel.adrenox.common.views.CircularImageView ivAvatar;
	public final com.torvirel.adrenox.common.views.TitleBarView titleBar;
	public final android.widget.TextView tvDetailOne;
	public final android.widget.TextView tvDetailThree;
	public final android.widget.TextView tvDetailTwo;
	public final android.widget.TextView tvEmail;
	public final android.widget.TextView tvName;
	public final android.widget.TextView tvPhone;
	public final android.widget.TextView tvRole;
	public final android.widget.TextView tvStatusOne;
	public final android.widget.TextView tvStatusTwo;
	public final View vDivider;
	public final View vSeparatorOne;
	public final View vSeparatorTwo;
	
	/**
	 * The parameter order differs from the field order and most parameters share the TextView
	 * type, so two swapped arguments still compile but put text in the wrong view.
	 */
	public ProfileDetailBinding(Object bindingComponent, View root,
			androidx.constraintlayout.widget.ConstraintLayout clHeader, com.torvirel.adrenox.common.views.TitleBarView titleBar, View vDivider,
			android.widget.TextView tvName, android.widget.TextView tvEmail, android.widget.TextView tvPhone,
			android.widget.TextView tvRole, com.torvirel.adrenox.common.views.CircularImageView ivAvatar, android.widget.TextView tvStatusOne,
			android.widget.TextView tvStatusTwo, androidx.constraintlayout.widget.ConstraintLayout clBody, View vSeparatorOne,
			View vSeparatorTwo, android.widget.TextView tvDetailOne, android.widget.TextView tvDetailTwo, android.widget.TextView tvDetailThree) {
		// Zero observed fields, which is why onFieldChange has nothing to handle.
		super(bindingComponent, root, 0);
		this.clHeader = clHeader;
		this.titleBar = titleBar;
		this.vDivider = vDivider;
		this.tvName = tvName;
		this.tvEmail = tvEmail;
		this.tvPhone = tvPhone;
		this.tvRole = tvRole;
		this.ivAvatar = ivAvatar;
		this.tvStatusOne = tvStatusOne;
		this.tvStatusTwo = tvStatusTwo;
		this.clBody = clBody;
		this.vSeparatorOne = vSeparatorOne;
		this.vSeparatorTwo = vSeparatorTwo;
		this.tvDetailOne = tvDetailOne;
		this.tvDetailTwo = tvDetailTwo;
		this.tvDetailThree = tvDetailThree;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No field is observed, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
