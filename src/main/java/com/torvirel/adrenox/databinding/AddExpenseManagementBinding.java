/*
 * Holds typed references to the views of the add-expense layout so an activity can reach them
 * without looking them up by id. The two inflate methods create an instance through
 * DataBindingUtil, which supplies the concrete binding for the layout; the constructor then stores
 * each passed view in its field. There are no binding variables or observed fields, since
 * setVariable and onFieldChange both return false. The activity field is therefore the only link
 * to a host, and it has to be assigned directly after inflation.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.expensemanagement.activity.AddExpenseManagementActivity;

/**
 * Abstract, so instances come only from a subclass, reached here through the inflate methods.
 */
public abstract class AddExpenseManagementBinding extends androidx.databinding.ViewDataBinding {
	
	public static final int NO_INCLUDE_ID = 0;
	/**
	 * The buttons, fields, images, guidelines and texts below are final: each is set once in the
	 * constructor and never replaced.
	 */
	public final AppCompatButton btnCancel;
	public final AppCompatButton btnSave;
	public final AppCompatButton btnSubmit;
	public final AppCompatEditText etAmount;
	public final AppCompatEditText etDate;
	public final AppCompatEditText etDescription;
	public final AppCompatEditText etInvoice;
	public final AppCompatEditText etNotes;
	public final AppCompatEditText etQuantity;
	public final AppCompatEditText etRate;
	public final AppCompatEditText etRemarks;
	public final AppCompatEditText etTax;
	public final AppCompatEditText etVendor;
	/**
	 * Not final and not set by the constructor; it stays null until a caller assigns it, and
	 * setVariable never fills it.
	 */
	public AddExpenseManagementActivity activity;
	public final androidx.constraintlayout.widget.ConstraintLayout clContent;
	public final androidx.constraintlayout.widget.ConstraintLayout clFooter;
	public final AppCompatImageView ivAttachment;
	public final AppCompatImageView ivCalendar;
	public final AppCompatImageView ivPickDate;
	public final AppCompatImageView ivPickVendor;
	public final AppCompatImageView ivPrimary;
	public final AppCompatImageView ivRemove;
	public final AppCompatImageView ivPickThird;
	public final AppCompatImageView ivSecondary;
	public final AppCompatImageView ivTertiary;
	public final androidx.constraintlayout.widget.Guideline glCenter;
	public final androidx.constraintlayout.widget.Guideline glEnd;
	public final androidx.constraintlayout.widget.Guideline glStart;
	public final com.torvirel.adrenox.common.views.TitleBarView titleBar;
	public final AppCompatTextView tvFooter;
	public final AppCompatTextView tvFooterFour;
	public final AppCompatTextView tvFooterOne;
	public final AppCompatTextView tvFooterThree;
	public final AppCompatTextView tvFooterTwo;
	public final AppCompatTextView tvHeaderFive;
	public final AppCompatTextView tvHeaderFour;
	public final AppCompatTextView tvHeaderOne;
	public final AppCompatTextView tvHeaderSeven;
	public final AppCompatTextView tvHeaderSix;
	public final AppCompatTextView tvHeaderThree;
	public final AppCompatTextView tvHeaderTwo;
	public final AppCompatTextView tvLabelOne;
	public final AppCompatTextView tvLabelTwo;
	public final AppCompatTextView tvSubtotal;
	public final AppCompatTextView tvTitle;
	public final AppCompatTextView tvTotal;
	public final AppCompatTextView tvTotalLabel;
	public final View vDivider;
	
	/**
	 * The parameters come in a different order from the field declarations, and many share a type,
	 * so swapping two of the same type still compiles but binds the wrong view; each argument is
	 * stored unchanged in the field of the same name.
	 */
	public AddExpenseManagementBinding(Object bindingComponent, View root, AppCompatImageView ivPrimary,
			AppCompatImageView ivSecondary, AppCompatImageView ivTertiary,
			AppCompatTextView tvTitle, AppCompatButton btnSubmit,
			AppCompatButton btnCancel, AppCompatButton btnSave, TitleBarView titleBar,
			AppCompatTextView tvLabelOne, AppCompatEditText etAmount,
			AppCompatTextView tvLabelTwo, AppCompatEditText etDescription, AppCompatEditText etDate,
			AppCompatEditText etRemarks, AppCompatImageView ivCalendar, AppCompatImageView ivAttachment,
			AppCompatEditText etQuantity, AppCompatEditText etRate, AppCompatEditText etTax,
			AppCompatTextView tvTotalLabel, AppCompatTextView tvSubtotal, AppCompatTextView tvTotal,
			AppCompatEditText etVendor, AppCompatEditText etInvoice, AppCompatImageView ivPickDate,
			AppCompatImageView ivPickVendor, AppCompatImageView ivRemove, AppCompatImageView ivPickThird,
			AppCompatEditText etNotes, AppCompatTextView tvHeaderOne, AppCompatTextView tvHeaderTwo,
			AppCompatTextView tvHeaderThree, AppCompatTextView tvHeaderFour, AppCompatTextView tvHeaderFive,
			AppCompatTextView tvHeaderSix, AppCompatTextView tvHeaderSeven, Guideline glStart,
			Guideline glCenter, Guideline glEnd,
			ConstraintLayout clContent, AppCompatTextView tvFooter,
			View vDivider, ConstraintLayout clFooter,
			AppCompatTextView tvFooterOne, AppCompatTextView tvFooterTwo, AppCompatTextView tvFooterThree,
			AppCompatTextView tvFooterFour) {
		// Zero local fields are declared as observed, which matches onFieldChange never asking for
		// a rebind.
		super(bindingComponent, root, 0);
		this.ivPrimary = ivPrimary;
		this.ivSecondary = ivSecondary;
		this.ivTertiary = ivTertiary;
		this.tvTitle = tvTitle;
		this.btnSubmit = btnSubmit;
		this.btnCancel = btnCancel;
		this.btnSave = btnSave;
		this.titleBar = titleBar;
		this.tvLabelOne = tvLabelOne;
		this.etAmount = etAmount;
		this.tvLabelTwo = tvLabelTwo;
		this.etDescription = etDescription;
		this.etDate = etDate;
		this.etRemarks = etRemarks;
		this.ivCalendar = ivCalendar;
		this.ivAttachment = ivAttachment;
		this.etQuantity = etQuantity;
		this.etRate = etRate;
		this.etTax = etTax;
		this.tvTotalLabel = tvTotalLabel;
		this.tvSubtotal = tvSubtotal;
		this.tvTotal = tvTotal;
		this.etVendor = etVendor;
		this.etInvoice = etInvoice;
		this.ivPickDate = ivPickDate;
		this.ivPickVendor = ivPickVendor;
		this.ivRemove = ivRemove;
		this.ivPickThird = ivPickThird;
		this.etNotes = etNotes;
		this.tvHeaderOne = tvHeaderOne;
		this.tvHeaderTwo = tvHeaderTwo;
		this.tvHeaderThree = tvHeaderThree;
		this.tvHeaderFour = tvHeaderFour;
		this.tvHeaderFive = tvHeaderFive;
		this.tvHeaderSix = tvHeaderSix;
		this.tvHeaderSeven = tvHeaderSeven;
		this.glStart = glStart;
		this.glCenter = glCenter;
		this.glEnd = glEnd;
		this.clContent = clContent;
		this.tvFooter = tvFooter;
		this.vDivider = vDivider;
		this.clFooter = clFooter;
		this.tvFooterOne = tvFooterOne;
		this.tvFooterTwo = tvFooterTwo;
		this.tvFooterThree = tvFooterThree;
		this.tvFooterFour = tvFooterFour;
	}

    /**
     * Accepts no variable id: every call reports the id as unknown by returning false, leaving
     * activity untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observed fields there is no change to react to, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Inflates without a parent and without attaching, so the root view comes back detached and
     * the caller adds it to a container.
     */
    public static AddExpenseManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given and attachToParent is false, the parent only supplies layout parameters
     * for the root; DataBindingUtil returns the binding for activity_add_expense_managment.
     */
    public static AddExpenseManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_expense_managment, parent, attachToParent);
    }
}
