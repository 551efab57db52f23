package com.torvirel.cv.mahindrafinance.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.fragments.MultiTextWatcher
import java.text.DecimalFormat
import kotlin.math.pow

/**
 * EMI calculator: the monthly instalment, total interest and total payable of a loan amount at a
 * yearly interest rate over a number of months, recomputed on every input change.
 */
class MahindraFinanceCalculatorActivity : BaseActivity() {
    lateinit var loanAmountField: AppCompatEditText
    lateinit var interestRateField: AppCompatEditText
    lateinit var tenureField: AppCompatEditText
    lateinit var emiText: AppCompatTextView
    lateinit var totalInterestText: AppCompatTextView
    lateinit var totalPayableText: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mahindra_finance_calculator)
        findViewById<TitleBarView>(R.id.mf_calc_title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_emi_calculator), false)
        loanAmountField = findViewById(R.id.mf_calc_loan_amount)
        interestRateField = findViewById(R.id.mf_calc_interest_rate)
        tenureField = findViewById(R.id.mf_calc_tenure)
        emiText = findViewById(R.id.mf_calc_emi)
        totalInterestText = findViewById(R.id.mf_calc_total_interest)
        totalPayableText = findViewById(R.id.mf_calc_total_payable)
        loanAmountField.addTextChangedListener(MultiTextWatcher(this, 2))
        interestRateField.addTextChangedListener(MultiTextWatcher(this, 2))
        tenureField.addTextChangedListener(MultiTextWatcher(this, 2))
    }

    companion object {
        private val amountFormat = DecimalFormat("#,##0.00")

        /**
         * EMI = P * r * (1 + r)^n / ((1 + r)^n - 1), with r the monthly rate; a zero rate divides
         * the amount evenly. Incomplete input clears the results.
         */
        @JvmStatic
        fun onInputChanged(activity: MahindraFinanceCalculatorActivity) {
            val principal = activity.loanAmountField.text.toString().toDoubleOrNull()
            val yearlyRate = activity.interestRateField.text.toString().toDoubleOrNull()
            val months = activity.tenureField.text.toString().toIntOrNull()
            if (principal == null || yearlyRate == null || months == null || principal <= 0 || yearlyRate < 0 || months <= 0) {
                activity.emiText.text = ""
                activity.totalInterestText.text = ""
                activity.totalPayableText.text = ""
                return
            }
            val monthlyRate = yearlyRate / 12 / 100
            val emi = if (monthlyRate == 0.0) {
                principal / months
            } else {
                val growth = (1 + monthlyRate).pow(months)
                principal * monthlyRate * growth / (growth - 1)
            }
            val totalPayable = emi * months
            activity.emiText.text = amountFormat.format(emi)
            activity.totalInterestText.text = amountFormat.format(totalPayable - principal)
            activity.totalPayableText.text = amountFormat.format(totalPayable)
        }
    }
}
