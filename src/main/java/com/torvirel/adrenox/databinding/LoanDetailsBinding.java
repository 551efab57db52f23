package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.PieChart;
import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * The views of the vehicle loan details screen, looked up by VehicleLoanDetailsActivity.
 */
public final class LoanDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clLastTransactions;
    public final ConstraintLayout clLoanDetails;
    public final ConstraintLayout clRepaymentTransaction;
    public final RecyclerView cvLastTransactionList;
    public final TitleBarView cvMfVehicleLoanTitlebar;
    public final RecyclerView cvRepaymentList;
    public final View dividerLoans;
    public final View dividerRepayment;
    public final View dividerTransactions;
    public final AppCompatTextView emiAmountTxtNum;
    public final ImageView ivRepayment;
    public final ImageView ivTransactions;
    public final ImageView ivVehicleLoan;
    public final AppCompatTextView loanAmountTxtNum;
    public final ConstraintLayout loanDetailsConstraint;
    public final PieChart loanPieChart;
    public final AppCompatTextView tenureTxtNum;
    public final TextView tvCutomerNameTxt;
    public final TextView tvLoanEndTxt;
    public final TextView tvLoanStartTxt;
    public final TextView tvRegistrationNumTxt;
    public final AppCompatTextView vehicleFinancier;
    public final AppCompatTextView vehicleName;
    public final AppCompatTextView vehicleNumber;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    public LoanDetailsBinding(ConstraintLayout rootView, ConstraintLayout clLastTransactions, ConstraintLayout clLoanDetails, ConstraintLayout clRepaymentTransaction, RecyclerView cvLastTransactionList, TitleBarView cvMfVehicleLoanTitlebar, RecyclerView cvRepaymentList, View dividerLoans, View dividerRepayment, View dividerTransactions, AppCompatTextView emiAmountTxtNum, ImageView ivRepayment, ImageView ivTransactions, ImageView ivVehicleLoan, AppCompatTextView loanAmountTxtNum, ConstraintLayout loanDetailsConstraint, PieChart loanPieChart, AppCompatTextView tenureTxtNum, TextView tvCutomerNameTxt, TextView tvLoanEndTxt, TextView tvLoanStartTxt, TextView tvRegistrationNumTxt, AppCompatTextView vehicleFinancier, AppCompatTextView vehicleName, AppCompatTextView vehicleNumber, View view1, View view2, View view3, View view4, View view5) {
        this.rootView = rootView;
        this.clLastTransactions = clLastTransactions;
        this.clLoanDetails = clLoanDetails;
        this.clRepaymentTransaction = clRepaymentTransaction;
        this.cvLastTransactionList = cvLastTransactionList;
        this.cvMfVehicleLoanTitlebar = cvMfVehicleLoanTitlebar;
        this.cvRepaymentList = cvRepaymentList;
        this.dividerLoans = dividerLoans;
        this.dividerRepayment = dividerRepayment;
        this.dividerTransactions = dividerTransactions;
        this.emiAmountTxtNum = emiAmountTxtNum;
        this.ivRepayment = ivRepayment;
        this.ivTransactions = ivTransactions;
        this.ivVehicleLoan = ivVehicleLoan;
        this.loanAmountTxtNum = loanAmountTxtNum;
        this.loanDetailsConstraint = loanDetailsConstraint;
        this.loanPieChart = loanPieChart;
        this.tenureTxtNum = tenureTxtNum;
        this.tvCutomerNameTxt = tvCutomerNameTxt;
        this.tvLoanEndTxt = tvLoanEndTxt;
        this.tvLoanStartTxt = tvLoanStartTxt;
        this.tvRegistrationNumTxt = tvRegistrationNumTxt;
        this.vehicleFinancier = vehicleFinancier;
        this.vehicleName = vehicleName;
        this.vehicleNumber = vehicleNumber;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
