/*
 * Holds typed references to the views of the expense management home screen layout, so callers
 * reach each button, list, text view and the pie chart through a field instead of looking views up
 * by id. The views are handed in once through the constructor and kept in final fields, and only
 * activity can change afterwards. inflate() builds the layout through DataBindingUtil, which
 * creates the concrete binding and fills these fields. No variables or observable fields are
 * bound: setVariable and onFieldChange always return false, so the activity field has to be
 * assigned directly.
 */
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

public abstract class ExpenseManagementHomescreenBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned 0 in the static block below rather than at its declaration.
   */
  public static final int DEFAULT_FLAGS;

  public final ImageButton calendarViewLeftButton;

  public final ImageButton calendarViewRightButton;

  public final ConstraintLayout clFleetWiseExpense;

  public final ConstraintLayout clVehicleWiseExpense;

  public final TextView tvTotalExpense;

  public final TextView tvEndDate;

  public final TextView tvStartDate;

  public final TextView tvMonth;

  public final RecyclerView rvSalaryExpense;

  public final RecyclerView rvVehicleExpense;

  public final View divider;

  public final View dividerBottom;

  public final Button submitButton;

  public final PieChart pieChart;

  public final ConstraintLayout fleetManagerLayout;

  public final ImageView ivFleetWiseArrow;

  public final ImageView ivVehicleWiseArrow;

  public final RecyclerView rvFleetManagers;

  public final TextView tvTripSummary;

  /**
   * Plain public field, not a data-binding variable: setVariable rejects every id, so callers set
   * it directly and assigning it starts no rebind.
   */
  public ExpenseManagementHomescreenActivity activity;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ExpenseManagementHomescreenBinding(Object _bindingComponent, View _root,
      ImageButton calendarViewLeftButton, ImageButton calendarViewRightButton, ConstraintLayout clFleetWiseExpense,
      ConstraintLayout clVehicleWiseExpense, TextView tvTotalExpense, TextView tvEndDate, TextView tvStartDate,
      TextView tvMonth, RecyclerView rvSalaryExpense, RecyclerView rvVehicleExpense, View divider,
      View dividerBottom, Button submitButton, PieChart pieChart, ConstraintLayout fleetManagerLayout,
      ImageView ivFleetWiseArrow, ImageView ivVehicleWiseArrow, RecyclerView rvFleetManagers, TextView tvTripSummary) {
    // The third argument is the number of observable local fields; 0 means none are watched, which
    // fits onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.calendarViewLeftButton = calendarViewLeftButton;
    this.calendarViewRightButton = calendarViewRightButton;
    this.clFleetWiseExpense = clFleetWiseExpense;
    this.clVehicleWiseExpense = clVehicleWiseExpense;
    this.tvTotalExpense = tvTotalExpense;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvMonth = tvMonth;
    this.rvSalaryExpense = rvSalaryExpense;
    this.rvVehicleExpense = rvVehicleExpense;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.submitButton = submitButton;
    this.pieChart = pieChart;
    this.fleetManagerLayout = fleetManagerLayout;
    this.ivFleetWiseArrow = ivFleetWiseArrow;
    this.ivVehicleWiseArrow = ivVehicleWiseArrow;
    this.rvFleetManagers = rvFleetManagers;
    this.tvTripSummary = tvTripSummary;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports that no variable with this id belongs to the binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ExpenseManagementHomescreenBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and the caller adds it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ExpenseManagementHomescreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil picks the concrete binding for this layout; when attachToParent is true and
    // parent is not null, the root is added to parent as it is inflated.
    return DataBindingUtil.inflate(inflater, R.layout.activity_expense_management_homescreen, parent, attachToParent);
  }
}
