package com.torvirel.cv.digilocker.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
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
 * The DigiLocker documents of one vehicle (extras "VehicleNum", "VehicleID"). A verified document
 * is fetched and shown; an unverified one opens the details form to fetch it.
 */
class CVDigiLockerDocumentListActivity : BaseActivity(), DocumentListCallback, StreamCallback {

    var documentList: MutableList<DocumentListDataModel> = ArrayList()
    var selectedDocument: DocumentListDataModel? = null
    var vehicleNumber: String? = null
    var vehicleId: String? = null
    var digiLockerService: DigiLockerViewModel? = null
    private lateinit var listView: ListView
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_digilocker_document_list)
        vehicleNumber = intent.getStringExtra("VehicleNum")
        vehicleId = intent.getStringExtra("VehicleID")
        findViewById<TitleBarView>(R.id.title_bar).setHeader(R.drawable.ic_arrow_18, vehicleNumber ?: getString(R.string.cv_document_label), false)
        listView = findViewById(R.id.lv_documents)
        emptyText = findViewById(R.id.tv_no_data)
        listView.onItemClickListener = DocumentListItemClickListener(this, 1)
        digiLockerService = ViewModelProvider(this).get(DigiLockerViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Read again on return, so a document fetched on the details screen shows as verified.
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
        // An InputStream cannot travel in an Intent, so the viewer reads it from the application.
        MahindraApplication.getInstance().inputStream = stream
        val viewer = Intent(this, CVDigiDocumentViewerActivity::class.java)
        viewer.putExtra("DIGI_Model", selectedDocument)
        viewer.putExtra("VehicleNum", vehicleNumber)
        viewer.putExtra("DocName", selectedDocument?.documentName)
        viewer.putExtra("VehicleID", vehicleId)
        startActivity(viewer)
    }

    override fun onStreamFailed(s: String) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, s, false, 6)
    }
}

/** Lists the document names, with a verified/not-verified line each, or the no-data text. */
internal fun showDocuments(listView: ListView, emptyText: View, documents: List<DocumentListDataModel>) {
    val context = listView.context
    val rows = documents.map {
        val state = context.getString(if (it.digiVerified == 1) R.string.cv_digi_verified else R.string.cv_digi_not_verified)
        "${it.documentName ?: context.getString(R.string.hyphen_text)}\n$state"
    }
    listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, rows)
    listView.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    emptyText.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
}
