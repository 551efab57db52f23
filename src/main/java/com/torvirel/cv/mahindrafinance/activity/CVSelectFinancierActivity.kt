package com.torvirel.cv.mahindrafinance.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.gson.JsonObject
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.requestaccess.activities.ItemSelectionDispatcher
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.expensemanagement.adapters.MultiTypeListAdapter
import com.torvirel.cv.mahindrafinance.callbacks.FinancierCallback
import com.torvirel.cv.mahindrafinance.models.ImageItemModel
import retrofit2.Call

/**
 * Vehicle finance entry: the customer picks the financier and identifies with the mobile number
 * the loans are registered under. A successful check opens HomeMahindraVehicleFinanceActivity.
 */
class CVSelectFinancierActivity : BaseActivity(), FinancierCallback {
    val idTypes = ArrayList<String>()
    lateinit var mobileNumberField: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_select_financier)
        findViewById<TitleBarView>(R.id.mf_select_title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_vehicle_finance), false)
        val financiers = ArrayList<Any?>()
        financiers.add(ImageItemModel(R.drawable.ic_mf_financier, getString(R.string.cv_mahindra_finance)))
        findViewById<GridView>(R.id.mf_select_financier_grid).adapter = MultiTypeListAdapter(this, financiers, 1)
        idTypes.add(getString(R.string.cv_mobile_number))
        val idTypeSpinner = findViewById<Spinner>(R.id.mf_select_id_type)
        idTypeSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, idTypes)
        idTypeSpinner.onItemSelectedListener = ItemSelectionDispatcher(this, 7)
        mobileNumberField = findViewById(R.id.mf_select_mobile_number)
        findViewById<AppCompatButton>(R.id.mf_select_submit).setOnClickListener { verifyCustomer() }
    }

    private fun verifyCustomer() {
        val mobileNumber = mobileNumberField.text.toString().trim()
        if (mobileNumber.length != 10) {
            showError(getString(R.string.cv_enter_valid_mobile_number))
            return
        }
        showLoader()
        val request = JsonObject()
        request.addProperty("MobileNo", mobileNumber)
        @Suppress("UNCHECKED_CAST")
        (ServiceFactory.getInstance().apiService.authenticate(MahindraApplication.getInstance().jwtToken, request) as Call<Any>)
            .enqueue(ServiceCallback(27, this, MultiTypeResponseCallback(27)))
    }

    fun showError(message: String) {
        hideLoader()
        if (!isFinishing) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6)
        }
    }
}
