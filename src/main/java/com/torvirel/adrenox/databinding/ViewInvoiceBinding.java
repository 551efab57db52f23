/*
 * Holds the views of a service history invoice screen and inflates its layout through
 * DataBindingUtil. The inflate overloads return the binding created for that layout, whose
 * constructor hands every view to this class. Two RecyclerViews sit alongside public topAdapter,
 * bottomAdapter and fragment fields, all assigned from outside. setVariable() and onFieldChange()
 * both return false, so nothing here ties those fields to the views.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryViewInvoiceFragment;

public abstract class ViewInvoiceBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The view fields are final and set once in the constructor, so they keep pointing at the
     * views of the layout this binding was created for.
     */
    public final TitleBarView titleBar;
    public final AppCompatButton backButton;
    public final AppCompatTextView amountText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView noteText;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final AppCompatTextView roDateText;
    public final AppCompatTextView mileageText;
    public final AppCompatTextView roBillNoText;
    public final AppCompatTextView roNoText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView vinText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView customerIdText;
    public final AppCompatTextView mobileText;
    public final AppCompatTextView modelText;
    public final AppCompatTextView custNameText;
    public final AppCompatTextView regNumberText;
    public final RecyclerView listView;
    public final AppCompatTextView partAmtText;
    public final AppCompatTextView roBillDateText;
    public final RecyclerView detailsList;
    public final AppCompatTextView serviceTypeText;
    public final View headerDivider;
    public final View footerDivider;
    /**
     * Raw RecyclerView.Adapter types accept any adapter without a type check. They start null, and
     * storing one here does not attach it to listView or detailsList.
     */
    public androidx.recyclerview.widget.RecyclerView.Adapter topAdapter;
    public androidx.recyclerview.widget.RecyclerView.Adapter bottomAdapter;
    /**
     * Null until assigned by code outside this class.
     */
    public WyhServiceHistoryViewInvoiceFragment fragment;

    /**
     * Most of the 30 view arguments are AppCompatTextView or plain View. A swapped pair, such as
     * roNoText and roBillNoText or two of the dividers, still compiles and binds the wrong view,
     * so the order must match every caller.
     */
    public ViewInvoiceBinding(final Object _bindingComponent, final View _root, final TitleBarView titleBar, final AppCompatButton backButton, final AppCompatTextView amountText, final AppCompatTextView dateText, final AppCompatTextView statusText, final AppCompatImageView statusIcon, final AppCompatTextView noteText, final View dividerOne, final View dividerTwo, final View dividerThree, final View dividerFour, final AppCompatTextView roDateText, final AppCompatTextView mileageText, final AppCompatTextView roBillNoText, final AppCompatTextView roNoText, final AppCompatTextView addressText, final AppCompatTextView vinText, final AppCompatTextView phoneText, final AppCompatTextView customerIdText, final AppCompatTextView mobileText, final AppCompatTextView modelText, final AppCompatTextView custNameText, final AppCompatTextView regNumberText, final RecyclerView listView, final AppCompatTextView partAmtText, final AppCompatTextView roBillDateText, final RecyclerView detailsList, final AppCompatTextView serviceTypeText, final View headerDivider, final View footerDivider) {
        // 0 observed local fields, which is why onFieldChange() never has a change to report.
        super(_bindingComponent, _root, 0);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.noteText = noteText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.roDateText = roDateText;
        this.mileageText = mileageText;
        this.roBillNoText = roBillNoText;
        this.roNoText = roNoText;
        this.addressText = addressText;
        this.vinText = vinText;
        this.phoneText = phoneText;
        this.customerIdText = customerIdText;
        this.mobileText = mobileText;
        this.modelText = modelText;
        this.custNameText = custNameText;
        this.regNumberText = regNumberText;
        this.listView = listView;
        this.partAmtText = partAmtText;
        this.roBillDateText = roBillDateText;
        this.detailsList = detailsList;
        this.serviceTypeText = serviceTypeText;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller adds it.
     */
    public static ViewInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * DataBindingUtil.inflate() returns its generic type unchecked, so the named layout must
     * produce a binding that extends ViewInvoiceBinding, or this return fails with a
     * ClassCastException. With attachToParent true, the view is added to parent here.
     */
    public static ViewInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_service_history_view_invoice, parent, attachToParent);
    }
}
