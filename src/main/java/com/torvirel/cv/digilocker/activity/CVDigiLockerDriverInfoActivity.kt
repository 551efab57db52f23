package com.torvirel.cv.digilocker.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.callbacks.StreamCallback
import com.torvirel.cv.digilocker.model.DLDriverDataModel
import com.torvirel.cv.digilocker.model.DocumentListDataModel
import com.torvirel.cv.digilocker.requests.RetrieveDocumentRequest
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel
import java.io.InputStream

/**
 * A driver's licence from DigiLocker: the driver's name and the licence number, which the view
 * button fetches and opens. Extras: "DriverName", "DLNumber", "DriverConsent", "ReqById" (handed
 * on to the viewer), "mDriverID", "DriverModel" (an owner looking at a driver) or "DIGI_Model"
 * (the driver's own licence).
 */
class CVDigiLockerDriverInfoActivity : BaseActivity(), StreamCallback {

    /** The licence number field and the view button (enabled while the field holds text). */
    class Views(root: View) {
        @JvmField val licenceNumber: View = root.findViewById(R.id.et_dl_number)
        @JvmField val viewButton: View = root.findViewById(R.id.btn_view_dl)
    }

    var binding: Views? = null
    /** The licence number the field was opened with. */
    var lastQuery: String = ""
    private var driverId: String? = null
    private var driverModel: DLDriverDataModel? = null
    private var documentModel: DocumentListDataModel? = null
    private var digiLockerService: DigiLockerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_digilocker_driver_info)
        val views = Views(window.decorView)
        binding = views
        findViewById<TitleBarView>(R.id.title_bar).setHeader(R.drawable.ic_arrow_18, getString(R.string.driving_license), false)
        driverId = intent.getStringExtra("mDriverID")
        driverModel = intent.getParcelableExtra("DriverModel")
        documentModel = intent.getParcelableExtra("DIGI_Model")
        findViewById<TextView>(R.id.tv_driver_name).text = intent.getStringExtra("DriverName") ?: getString(R.string.hyphen_text)
        lastQuery = intent.getStringExtra("DLNumber") ?: ""
        val number = views.licenceNumber as EditText
        number.addTextChangedListener(CheckoutDialogHolder(this, 20))
        number.setText(lastQuery)
        digiLockerService = ViewModelProvider(this).get(DigiLockerViewModel::class.java)
        views.viewButton.setOnClickListener {
            showLoader()
            val request = RetrieveDocumentRequest(vehDocType = "DRVLC", dlNumber = number.text.toString().trim(), driverId = driverId)
            digiLockerService?.retrieveDocument(request, this)
        }
    }

    override fun onStreamReady(stream: InputStream) {
        hideLoader()
        MahindraApplication.getInstance().inputStream = stream
        val viewer = Intent(this, CVDigiDocumentViewerActivity::class.java)
        viewer.putExtra("DIGI_Model", documentModel)
        viewer.putExtra("DriverModel", driverModel)
        viewer.putExtra("DriverName", intent.getStringExtra("DriverName"))
        viewer.putExtra("DriverConsent", intent.getBooleanExtra("DriverConsent", false))
        viewer.putExtra("ReqById", intent.getStringExtra("ReqById"))
        startActivity(viewer)
    }

    override fun onStreamFailed(s: String) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, s, false, 6)
    }
}
