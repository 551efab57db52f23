package com.torvirel.cv.mahindrafinance.activity

import android.os.Bundle
import android.widget.GridView
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.activity.DocumentListItemClickListener
import com.torvirel.cv.expensemanagement.adapters.MultiTypeListAdapter
import com.torvirel.cv.mahindrafinance.models.ImageItemModel

/**
 * Vehicle finance menu for the customer given by the "mobile_number" extra: apply for a loan, see
 * the loans, EMI calculator, invest, call for queries.
 */
class HomeMahindraVehicleFinanceActivity : BaseActivity() {
    val financeMenuItems = ArrayList<ImageItemModel>()
    var mobileNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_mahindra_vehicle_finance)
        mobileNumber = intent.getStringExtra("mobile_number")
        findViewById<TitleBarView>(R.id.mf_home_title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_mahindra_finance), false)
        financeMenuItems.add(ImageItemModel(R.drawable.ic_mf_apply_loan, getString(R.string.cv_apply_loan)))
        financeMenuItems.add(ImageItemModel(R.drawable.ic_mf_loans, getString(R.string.cv_loans)))
        financeMenuItems.add(ImageItemModel(R.drawable.ic_mf_emi_calculator, getString(R.string.cv_emi_calculator)))
        financeMenuItems.add(ImageItemModel(R.drawable.ic_mf_invest, getString(R.string.cv_invest)))
        financeMenuItems.add(ImageItemModel(R.drawable.ic_mf_call_for_query, getString(R.string.cv_call_for_query)))
        val grid = findViewById<GridView>(R.id.mf_home_grid)
        grid.adapter = MultiTypeListAdapter(this, ArrayList<Any?>(financeMenuItems), 1)
        grid.onItemClickListener = DocumentListItemClickListener(this, 3)
    }
}
