/*
 * Shows one vehicle loan passed in by the launching intent. onCreate inflates the layout, binds
 * its views by hand into a LoanDetailsBinding, sets the title bar and fills the summary fields.
 * Each onResume then asks for loan and repayment details for the loan's account number, provided
 * the ViewModel has a callback set. The three section headers share one click listener, which goes
 * through toggleSection to show or hide a section with a fade and through rotateArrow to spin its
 * arrow. The binding, loan model and ViewModel are fields filled in onCreate and read later
 * through safe calls, so onCreate must finish before the requests or any click.
 */
package com.torvirel.cv.mahindrafinance.activity

import android.icu.text.DecimalFormat
import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.PieChart
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.LoanDetailsBinding
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.mahindrafinance.adapters.LoanDetailsAdapter
import com.torvirel.cv.mahindrafinance.callbacks.LoanDataCallback
import com.torvirel.cv.mahindrafinance.callbacks.LoanRequestCallback
import com.torvirel.cv.mahindrafinance.models.LoanListDataModel
import com.torvirel.cv.mahindrafinance.requests.AccountNumberRequest
import com.torvirel.cv.mahindrafinance.rest.LoanApiService
import retrofit2.Call

/**
 * Acts as the click listener for the three collapsible section headers. It also serves as the
 * progress host and loan callbacks that the network layer reports back to.
 */
class VehicleLoanDetailsActivity : BaseActivity(),
    ProgressHost, LoanDataCallback, LoanRequestCallback,
    View.OnClickListener{
    /**
     * Stays null until onCreate has found every required view. Later code reaches the views only
     * through safe calls on it.
     */
    var binding: LoanDetailsBinding? = null
    /**
     * Holds the activity-scoped LoanApiService from initApiService. onResumeTasks sends requests
     * only when this field and its callback are both non-null.
     */
    var viewModel: LoanApiService? = null
    var transactionsAdapter: LoanDetailsAdapter? = null
    var repaymentAdapter: LoanDetailsAdapter? = null
    /**
     * Filled from the "LoanListDataModel" intent extra. If the extra is absent it stays null: the
     * summary fields keep their layout text and the requests carry a null account number.
     */
    var loanDetails: LoanListDataModel? = null
    /**
     * Rounds to at most two decimals and drops trailing zeros. For example, 12345.678 becomes
     * "12345.68" and 2500.0 becomes "2500".
     */
    val amountFormat = DecimalFormat("#.##")

    /**
     * Maps each header container's id to the section key that toggleSection understands. A null
     * view or any other id falls through the when and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cl_loan_details -> {
                toggleSection("loan")
            }
            R.id.cl_last_transactions -> {
                toggleSection("last_five")
            }
            R.id.cl_repayment_transaction -> {
                toggleSection("repayment")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is inflated with no parent and not attached. It is only set as content after
        // every required view has been found.
        val rootView = layoutInflater.inflate(R.layout.activity_vehicle_loan_details, null, false)
        // Look up every view of the layout; the first one missing is reported by its resource name
        var missingId = R.id.cl_last_transactions
        val loanBinding = run bind@{
            // The `?: return@bind null` ends the whole run block at the first missing view. A view
            // that exists but has a different class fails the cast with a ClassCastException
            // rather than yielding null.
            val clLastTransactions = ScreenHelpers.findChildView(missingId, rootView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_loan_details
            val clLoanDetails = ScreenHelpers.findChildView(missingId, rootView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_repayment_transaction
            val clRepaymentTransaction = ScreenHelpers.findChildView(missingId, rootView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cv_last_transaction_list
            val cvLastTransactionList = ScreenHelpers.findChildView(missingId, rootView) as RecyclerView? ?: return@bind null
            missingId = R.id.cv_mf_vehicle_loan_titlebar
            val cvMfVehicleLoanTitlebar = ScreenHelpers.findChildView(missingId, rootView) as TitleBarView? ?: return@bind null
            missingId = R.id.cv_repayment_list
            val cvRepaymentList = ScreenHelpers.findChildView(missingId, rootView) as RecyclerView? ?: return@bind null
            missingId = R.id.divider_loans
            val dividerLoans = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            missingId = R.id.divider_repayment
            val dividerRepayment = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            missingId = R.id.divider_transactions
            val dividerTransactions = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            missingId = R.id.emi_amount_txt
            // Lookups whose result is discarded, like this one and the guidelines below, only
            // check that the view exists; they are not kept in the binding.
            ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.emi_amount_txt_num
            val emiAmountTxtNum = ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.guide_15
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_45
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_84
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_85_fleet_transactions
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_85_repayment
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_85_vehicle_loans
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_8_fleet_transactions
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_8_repayment
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_8_vehicle_loans
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_loan_h_01
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_loan_h_99
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_loan_v_05
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guide_loan_v_95
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_01
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_99
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_title_bar
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_v_05
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_v_05_1
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_v_29
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_v_59
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_v_95
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.guideline_v_95_1
            ScreenHelpers.findChildView(missingId, rootView) as Guideline? ?: return@bind null
            missingId = R.id.iv_repayment
            val ivRepayment = ScreenHelpers.findChildView(missingId, rootView) as ImageView? ?: return@bind null
            missingId = R.id.iv_transactions
            val ivTransactions = ScreenHelpers.findChildView(missingId, rootView) as ImageView? ?: return@bind null
            missingId = R.id.iv_vehicle_loan
            val ivVehicleLoan = ScreenHelpers.findChildView(missingId, rootView) as ImageView? ?: return@bind null
            missingId = R.id.loan_amount_txt
            ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.loan_amount_txt_num
            val loanAmountTxtNum = ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.loan_details_constraint
            val loanDetailsConstraint = ScreenHelpers.findChildView(missingId, rootView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.loan_pie_chart
            val loanPieChart = ScreenHelpers.findChildView(missingId, rootView) as PieChart? ?: return@bind null
            missingId = R.id.loan_quick_pay_cl
            ScreenHelpers.findChildView(missingId, rootView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.parent_scroll_view
            ScreenHelpers.findChildView(missingId, rootView) as NestedScrollView? ?: return@bind null
            missingId = R.id.tab_view
            ScreenHelpers.findChildView(missingId, rootView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.tenure_txt
            ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.tenure_txt_num
            val tenureTxtNum = ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.tv_cutomer_name
            ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_cutomer_name_txt
            val tvCutomerNameTxt = ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_loan_end
            ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_loan_end_txt
            val tvLoanEndTxt = ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_loan_start
            ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_loan_start_txt
            val tvLoanStartTxt = ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_registration_num
            ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_registration_num_txt
            val tvRegistrationNumTxt = ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_repayment_text
            ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_transactions
            ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_vehicle_loans
            ScreenHelpers.findChildView(missingId, rootView) as TextView? ?: return@bind null
            missingId = R.id.vehicle_financier
            val vehicleFinancier = ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.vehicle_name
            val vehicleName = ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.vehicle_number
            val vehicleNumber = ScreenHelpers.findChildView(missingId, rootView) as AppCompatTextView? ?: return@bind null
            missingId = R.id.view1
            val view1 = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            missingId = R.id.view2
            val view2 = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            missingId = R.id.view3
            val view3 = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            missingId = R.id.view4
            val view4 = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            missingId = R.id.view5
            val view5 = ScreenHelpers.findChildView(missingId, rootView) as View? ?: return@bind null
            // The root itself must be a ConstraintLayout, or this cast throws. The remaining
            // arguments are passed in the order the binding's constructor expects, so adding a
            // view means updating both the lookups and this call.
            LoanDetailsBinding(
                rootView as ConstraintLayout, clLastTransactions, clLoanDetails, clRepaymentTransaction,
                cvLastTransactionList, cvMfVehicleLoanTitlebar, cvRepaymentList, dividerLoans, dividerRepayment,
                dividerTransactions, emiAmountTxtNum, ivRepayment, ivTransactions, ivVehicleLoan,
                loanAmountTxtNum, loanDetailsConstraint, loanPieChart, tenureTxtNum, tvCutomerNameTxt,
                tvLoanEndTxt, tvLoanStartTxt, tvRegistrationNumTxt, vehicleFinancier, vehicleName,
                vehicleNumber, view1, view2, view3, view4,
                view5
            )
        }
        // Crashes on purpose rather than showing a half-bound screen, naming the first view that
        // was not found.
        if (loanBinding == null) {
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
        binding = loanBinding
        // Runs only after the binding is complete, so no listener or text below can meet a null
        // binding.
        setContentView(rootView)

        // Read the loan passed in the intent
        loanDetails = intent.getParcelableExtra("LoanListDataModel")
        // The title shows the registration number when the loan has one. Otherwise, including when
        // no loan was passed, it falls back to the generic cv_loans string.
        if (loanDetails?.VehicleRegistrationNo != null) {
            binding?.cvMfVehicleLoanTitlebar?.setHeader(
                R.drawable.ic_arrow_18,
                loanDetails?.VehicleRegistrationNo,
                false
            )
        } else {
            binding?.cvMfVehicleLoanTitlebar?.setHeader(
                R.drawable.ic_arrow_18,
                resources.getString(R.string.cv_loans),
                false
            )
        }

        // Must run before onResume, which reads viewModel to decide whether to send the requests.
        initApiService()

        // All three headers share this activity as listener; onClick tells them apart by view id.
        binding?.clLoanDetails?.setOnClickListener(this)
        binding?.clLastTransactions?.setOnClickListener(this)
        binding?.clRepaymentTransaction?.setOnClickListener(this)

        // Skipped entirely when no loan was passed, leaving the fields with whatever the layout
        // defines.
        loanDetails?.let { loanDetails ->
            binding?.vehicleName?.text = loanDetails.Asset
            binding?.vehicleNumber?.text = loanDetails.VehicleRegistrationNo
            binding?.vehicleFinancier?.text = loanDetails.financier
            // Joins the instalment count and the months label with a space, for example 36 becomes
            // "36 " plus cv_months.
            binding?.tenureTxtNum?.text = loanDetails.NoOfInstalments.toString() + " " + resources.getString(R.string.cv_months)
            // Rounds the EMI through amountFormat, parses it back to a double, and formats it with
            // CvUtils.formatAmount. The result goes into the cv_rupees pattern, so 4999.456 is
            // rounded to 4999.46 before formatting.
            binding?.emiAmountTxtNum?.text=String.format(
                getResources().getString(R.string.cv_rupees),
                CvUtils.formatAmount(amountFormat.parse(amountFormat.format(loanDetails.EMIAmount).toString()).toDouble()))
            // Loan amount goes through the same round, parse and format chain as the EMI above.
            binding?.loanAmountTxtNum?.text= String.format(
                getResources().getString(R.string.cv_rupees),
                CvUtils.formatAmount(amountFormat.parse(amountFormat.format(loanDetails.LoanAmount).toString()).toDouble()))
            binding?.tvCutomerNameTxt?.text = loanDetails.CustomerName
            // The tvRegistrationNumTxt view receives the RegisteredMobileNumber field.
            binding?.tvRegistrationNumTxt?.text = loanDetails.RegisteredMobileNumber
            // Both dates go through CvUtils.formatDateShort; start uses AccountDate and end uses
            // LoanEndDate.
            binding?.tvLoanStartTxt?.text = CvUtils.formatDateShort(loanDetails.AccountDate)
            binding?.tvLoanEndTxt?.text = CvUtils.formatDateShort(loanDetails.LoanEndDate)
        }
    }

    /**
     * Each known key flips the visibility of one section and spins its arrow. Hiding is instant,
     * while showing also plays the 500 ms fadeIn. Unknown keys change nothing.
     */
    fun toggleSection(sectionType: String) {
        if (sectionType=="loan") {
            // The arrow spins on every toggle, before the visibility check, so it turns the same
            // way whether the section opens or closes.
            rotateArrow(binding?.ivVehicleLoan,sectionType)
            // Only VISIBLE counts as open; a section that is INVISIBLE or GONE becomes VISIBLE.
            if (binding?.loanDetailsConstraint?.visibility == View.VISIBLE) {
                binding?.loanDetailsConstraint?.visibility = View.GONE
            } else {
                binding?.loanDetailsConstraint?.visibility = View.VISIBLE
                fadeIn(binding?.loanDetailsConstraint)
            }
        } else if (sectionType=="last_five") {
            rotateArrow(binding?.ivTransactions,sectionType)
            if (binding?.cvLastTransactionList?.visibility == View.VISIBLE) {
                binding?.cvLastTransactionList?.visibility = View.GONE
            } else {
                binding?.cvLastTransactionList?.visibility = View.VISIBLE
                fadeIn(binding?.cvLastTransactionList)
            }
        } else if (sectionType=="repayment") {
            rotateArrow(binding?.ivRepayment,sectionType)
            if (binding?.cvRepaymentList?.visibility == View.VISIBLE) {
                binding?.cvRepaymentList?.visibility = View.GONE
            } else {
                binding?.cvRepaymentList?.visibility = View.VISIBLE
                fadeIn(binding?.cvRepaymentList)
            }
        }
    }

    /**
     * The rotation check reads the section's arrow from binding, while the animation runs on the
     * arrowImageView argument. toggleSection passes the same view for both. Each turn adds 180
     * degrees over 200 ms, so the arrow settles at 180, 360, 540 and so on.
     */
    fun rotateArrow(arrowImageView: ImageView?, sectionType: String) {
        if (sectionType=="loan") {
            // A rotation of 0 also satisfies the modulo test. The spin starts only when the arrow
            // rests at a multiple of 180. If a tap lands mid-turn, for example at 90 degrees, the
            // arrow is left alone while toggleSection still flips the section.
            if (binding?.ivVehicleLoan?.rotation == 0.0f || binding?.ivVehicleLoan?.rotation!! % 180 == 0.0f) {
                arrowImageView?.animate()?.rotationBy(180f)?.setDuration(200)?.start()
            }
        } else if (sectionType=="last_five") {
            // Same rest-position test as above, applied to the transactions arrow.
            if (binding?.ivTransactions?.rotation == 0.0f || binding?.ivTransactions?.rotation!! % 180 == 0.0f) {
                arrowImageView?.animate()?.rotationBy(180f)?.setDuration(200)?.start()
            }
        } else if (sectionType=="repayment" && binding?.ivRepayment?.rotation == 0.0f || binding?.ivRepayment?.rotation!! % 180 == 0.0f) {
            // any other section type also falls back to the repayment arrow's rotation
            arrowImageView?.animate()?.rotationBy(180f)?.setDuration(200)?.start()
        }
    }

    /**
     * fadeIn sits in the companion object, so callers use it without an activity instance.
     */
    companion object {
        /**
         * Takes a ViewGroup, which both the ConstraintLayout and the RecyclerViews passed by
         * toggleSection are. A null view is ignored.
         */
        fun fadeIn(view: ViewGroup?) {
            // Animates alpha from fully transparent to opaque over 500 ms. It leaves the view's
            // alpha property itself unchanged.
            val fadeIn = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 500
            view?.startAnimation(fadeIn)
        }
    }

    /**
     * Builds one AccountNumberRequest and sends it in two queued calls, one to getLoanDetails and
     * one to getRepaymentDetails. Each call gets a fresh JWT from MahindraApplication and a
     * ServiceCallback carrying its own code, 24 or 26, with this activity and the ViewModel's
     * callback.
     */
    private fun onResumeTasks() {
        // The loader is shown before any check on viewModel or its callback.
        showLoader()
        val loanDataRequest =
            AccountNumberRequest(loanDetails?.AccountNumber)
        // Both calls are gated separately on the callback; when it is null, neither request is
        // sent.
        viewModel?.callback?.let {
            (ServiceFactory.getInstance().apiService.getLoanDetails(
                MahindraApplication.getInstance().getJwtToken(),
                loanDataRequest
            ) as Call<Any>).enqueue(
                ServiceCallback(
                    24, this,
                    it
                )
            )
        }
        viewModel?.callback?.let {
            (ServiceFactory.getInstance().apiService.getRepaymentDetails(
                MahindraApplication.getInstance().getJwtToken(),
                loanDataRequest
            ) as Call<Any>).enqueue(
                ServiceCallback(
                    26, this,
                    it
                )
            )
        }
    }

    /**
     * Because the requests run from onResume, they are sent again each time the activity comes
     * back to the foreground, not only once after creation.
     */
    override fun onResume() {
        super.onResume()
        onResumeTasks()
    }

    /**
     * ViewModelProvider scoped to this activity returns the same LoanApiService instance across
     * configuration changes, so its callback outlives a rotation.
     */
    private fun initApiService() {
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(
            LoanApiService::class.java
        )
    }
}
