package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity;

/**
 * Holds the views handed in by a subclass, each stored once in a final field. Several parameters
 * share a type (four TextViews, three RecyclerViews, three ConstraintLayouts, two ImageButtons,
 * two ImageViews, two Views), so a reordered argument list still compiles but binds the wrong
 * view.
 */
public abstract class ExpenseManagementHomescreenBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ImageButton backButton;

  public final ImageButton closeButton;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView amountText;

  public final RecyclerView listView;

  public final RecyclerView historyList;

  public final View divider;

  public final View dividerBottom;

  public final Button submitButton;

  public final PieChart chart;

  public final ConstraintLayout emptyLayout;

  public final ImageView iconView;

  public final ImageView arrowView;

  public final RecyclerView categoryList;

  public final TextView totalText;

  /**
   * Not final and never set in this class, so it stays null until assigned from outside.
   */
  public ExpenseManagementHomescreenActivity activity;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ExpenseManagementHomescreenBinding(Object _bindingComponent, View _root,
      ImageButton backButton, ImageButton closeButton, ConstraintLayout headerLayout,
      ConstraintLayout footerLayout, TextView titleText, TextView subtitleText, TextView valueText,
      TextView amountText, RecyclerView listView, RecyclerView historyList, View divider,
      View dividerBottom, Button submitButton, PieChart chart, ConstraintLayout emptyLayout,
      ImageView iconView, ImageView arrowView, RecyclerView categoryList, TextView totalText) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.listView = listView;
    this.historyList = historyList;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.submitButton = submitButton;
    this.chart = chart;
    this.emptyLayout = emptyLayout;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.categoryList = categoryList;
    this.totalText = totalText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ExpenseManagementHomescreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpenseManagementHomescreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_expense_management_homescreen, parent, attachToParent);
  }
}
