/*
 * Abstract binding for the pre-invoice tracking screen, holding final references to its title bar,
 * two lists, request, date, repair-type and kms texts, charge and net bill texts, delivery date,
 * advisor texts, divider views and the approve button. The views arrive once through the
 * constructor; fragment and the two adapter fields are plain public fields that callers assign
 * directly, because setVariable rejects every id. inflate() has DataBindingUtil build the layout
 * and its concrete binding.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WyhTrackPreInvoiceFragment;

public abstract class WyhTrackPreInvoiceBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned 0 in the static block rather than at its declaration.
   */
  public static final int DEFAULT_FLAGS;

  public final TitleBarView titleBar;

  public final View divider;

  public final RecyclerView partsList;

  public final RecyclerView labourList;

  public final MaterialTextView rqNumberText;

  public final MaterialTextView dateTimeText;

  public final MaterialTextView repairTypeText;

  public final AppCompatTextView kmsText;

  public final AppCompatTextView partsChargeText;

  public final AppCompatTextView labourChargeText;

  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerLower;

  public final View dividerBottom;

  public final View dividerEnd;

  public final AppCompatTextView netBillText;

  public final AppCompatTextView netBillAmountText;

  public final AppCompatTextView deliveryDateText;

  public final AppCompatTextView deliveryDateValueText;

  public final AppCompatButton approveButton;

  public final AppCompatTextView advisorNameText;

  public final AppCompatTextView advisorNumberText;

  public final AppCompatTextView advisorCallText;

  /**
   * Not a bound variable: assigning it starts no rebind, and nothing in this class reads it.
   */
  public WyhTrackPreInvoiceFragment fragment;

  /**
   * This class never passes partsAdapter or labourAdapter to partsList or labourList; holding them
   * here attaches nothing.
   */
  public RecyclerView.Adapter partsAdapter;

  public RecyclerView.Adapter labourAdapter;

  static {
    DEFAULT_FLAGS = 0;
  }

  public WyhTrackPreInvoiceBinding(Object _bindingComponent, View _root, TitleBarView titleBar,
      View divider, RecyclerView partsList, RecyclerView labourList,
      MaterialTextView rqNumberText, MaterialTextView dateTimeText,
      MaterialTextView repairTypeText, AppCompatTextView kmsText, AppCompatTextView partsChargeText,
      AppCompatTextView labourChargeText, View dividerTop, View dividerMiddle, View dividerLower,
      View dividerBottom, View dividerEnd, AppCompatTextView netBillText,
      AppCompatTextView netBillAmountText, AppCompatTextView deliveryDateText,
      AppCompatTextView deliveryDateValueText, AppCompatButton approveButton,
      AppCompatTextView advisorNameText, AppCompatTextView advisorNumberText,
      AppCompatTextView advisorCallText) {
    // 0 observable local fields, so onFieldChange is never asked about a change.
    super(_bindingComponent, _root, 0);
    this.titleBar = titleBar;
    this.divider = divider;
    this.partsList = partsList;
    this.labourList = labourList;
    this.rqNumberText = rqNumberText;
    this.dateTimeText = dateTimeText;
    this.repairTypeText = repairTypeText;
    this.kmsText = kmsText;
    this.partsChargeText = partsChargeText;
    this.labourChargeText = labourChargeText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerLower = dividerLower;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
    this.netBillText = netBillText;
    this.netBillAmountText = netBillAmountText;
    this.deliveryDateText = deliveryDateText;
    this.deliveryDateValueText = deliveryDateValueText;
    this.approveButton = approveButton;
    this.advisorNameText = advisorNameText;
    this.advisorNumberText = advisorNumberText;
    this.advisorCallText = advisorCallText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // false tells the caller that no variable with this id exists in this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static WyhTrackPreInvoiceBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root view.
    return inflate(inflater, null, false);
  }

  public static WyhTrackPreInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_wyh_track_pre_invoice; with a non-null parent the root takes its layout
    // params from it, and attachToParent true also adds the root to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_track_pre_invoice, parent, attachToParent);
  }
}
