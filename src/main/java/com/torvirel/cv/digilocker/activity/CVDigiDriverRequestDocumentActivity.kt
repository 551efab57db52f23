package com.torvirel.cv.digilocker.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.callbacks.DocumentListCallback
import com.torvirel.cv.digilocker.callbacks.StreamCallback
import com.torvirel.cv.digilocker.model.DocumentListDataModel
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel
import java.io.InputStream

/**
 * The driver's documents: the driving licence (DigiLocker sign-in or the driver info screen) and
 * the documents of the vehicle the driver is assigned to (extras "VehicleNum", "VehicleID").
 */
class CVDigiDriverRequestDocumentActivity : BaseActivity(), DocumentListCallback, StreamCallback {

    var documentList: MutableList<DocumentListDataModel> = ArrayList()
    var selectedDocument: DocumentListDataModel? = null
    var digiLockerService: DigiLockerViewModel? = null
    private var vehicleId: String? = null
    private lateinit var listView: ListView
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_digilocker_document_list)
        vehicleId = intent.getStringExtra("VehicleID") ?: intent.getStringExtra("vin")
        findViewById<TitleBarView>(R.id.title_bar).setHeader(R.drawable.ic_arrow_18,
            intent.getStringExtra("VehicleNum") ?: getString(R.string.cv_document_label), false)
        listView = findViewById(R.id.lv_documents)
        emptyText = findViewById(R.id.tv_no_data)
        listView.onItemClickListener = DocumentListItemClickListener(this, 0)
        digiLockerService = ViewModelProvider(this).get(DigiLockerViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        showLoader()
        digiLockerService?.loadVehicleDocuments(vehicleId ?: "", this)
    }

    override fun onDocumentsLoaded(arrayList: List<*>) {
        hideLoader()
        documentList = arrayList.filterIsInstance<DocumentListDataModel>().toMutableList()
        showDocuments(listView, emptyText, documentList)
    }

    override fun onDocumentFailed(s: String) {
        hideLoader()
        showDocuments(listView, emptyText, documentList)
        android.support.v4.media.session.ScreenHelpers.showMessage(this, s, false, 6)
    }

    override fun onStreamReady(stream: InputStream) {
        hideLoader()
        MahindraApplication.getInstance().inputStream = stream
        val viewer = Intent(this, CVDigiDocumentViewerActivity::class.java)
        viewer.putExtra("DIGI_Model", selectedDocument)
        viewer.putExtra("DocName", selectedDocument?.documentName)
        viewer.putExtra("VehicleNum", selectedDocument?.registrationNumber)
        viewer.putExtra("VehicleID", vehicleId)
        startActivity(viewer)
    }

    override fun onStreamFailed(s: String) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, s, false, 6)
    }
}
