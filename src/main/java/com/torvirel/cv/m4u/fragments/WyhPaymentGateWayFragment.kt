package com.torvirel.cv.m4u.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.EPaymentWebBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.m4u.models.PaymentMetaDataModel
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * Posts the gateway request of a vehicle-service payment in a WebView; PaymentHtmlBridge reads the
 * result page and shows the outcome.
 */
class WyhPaymentGateWayFragment : MahindraBaseFragment() {
    lateinit var viewBinding: EPaymentWebBinding
    var paymentMetaData: PaymentMetaDataModel? = null
    @JvmField
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentMetaData = arguments?.getParcelable("PaymentMetaDataModel")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = EPaymentWebBinding(inflater.inflate(R.layout.fragment_wyh_payment_gate_way, container, false))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { EncValCheckCoroutine(this@WyhPaymentGateWayFragment).run() }
    }

    /**
     * Form body posted to the gateway: the encrypted request and the access code, URL-encoded.
     */
    fun buildQueryString(): String =
        "encRequest=" + URLEncoder.encode(paymentMetaData?.encVal ?: "", "UTF-8") +
            "&access_code=" + URLEncoder.encode(paymentMetaData?.accessCode ?: "", "UTF-8")

    /**
     * Failure or abort: the dialog's button closes it and leaves the payment screen.
     */
    fun showAlertDialog(activity: Activity, title: String, message: String) {
        val alert = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null as DialogInterface.OnClickListener?)
            .create()
        dialog = alert
        alert.show()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickActionListener(27, alert, this))
    }

    /**
     * Success: a full-screen status that DelayedActionTask closes before returning to the menu.
     */
    fun showSuccessDialog(activity: Activity, message: String) {
        val statusDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        statusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        statusDialog.setContentView(R.layout.dialog_success_screen)
        statusDialog.findViewById<ImageView>(R.id.iv_success).setImageResource(R.drawable.ic_tick_icon)
        statusDialog.findViewById<TextView>(R.id.txt_status).text = message
        statusDialog.setCancelable(false)
        dialog = statusDialog
        statusDialog.show()
    }
}
