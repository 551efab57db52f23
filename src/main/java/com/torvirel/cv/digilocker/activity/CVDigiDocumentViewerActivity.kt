/*
 * Shows one stored document full screen, either as an image or as a PDF, along with expiry-date
 * and consent panels that depend on the user's role. onCreate builds the view binding by hand and
 * reads the document and driver details from the launching intent. It then picks the image or PDF
 * viewer from the file name held on the application instance and decodes that instance's input
 * stream. Owners and fleet managers see the document's own expiry date with a day count, while
 * other users see the driver expiry panel and, with consent, a two-page ViewPager2. Clicks open a
 * date picker or step the PDF zoom, and the callback methods switch pager pages, send consent
 * requests through DigiLockerViewModel and report results.
 */
package com.torvirel.cv.digilocker.activity

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.barteksc.pdfviewer.DecodingAsyncTask
import com.github.barteksc.pdfviewer.DragPinchManager
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.utils.DismissDialogTimerTask
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.ActivityCvDigilockerViewerBinding
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.myaccount.activity.DateSetListener
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.digilocker.adapter.AdapterActionListener
import com.torvirel.cv.digilocker.callbacks.DigiLockerMarker
import com.torvirel.cv.digilocker.callbacks.MessageCallback
import com.torvirel.cv.digilocker.model.DLDriverDataModel
import com.torvirel.cv.digilocker.model.DocumentListDataModel
import com.torvirel.cv.digilocker.requests.ConsentDriverToUser
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Timer

/**
 * Acts as its own click listener for the expiry and zoom controls and as the callback target for
 * the pager adapter and consent requests, so every event reports back into the same binding and
 * fields.
 */
class CVDigiDocumentViewerActivity : BaseActivity(), ProgressHost, View.OnClickListener, DigiLockerMarker,
    AdapterActionListener, MessageCallback {

    companion object {
        val FLAG_NONE: Int = 0

    }

    /**
     * Moves the consent pager to position 1; the adapter is built with two page layouts, so this
     * is the last page.
     */
    override fun onRetry() {
        binding?.viewPager?.setCurrentItem(1)
    }

    /**
     * Returns the consent pager to its first position.
     */
    override fun onDataChanged() {
        binding?.viewPager?.setCurrentItem(0)
    }

    /**
     * Read from the DIGI_Model extra; when present it supplies the title, subtitle, expiry date
     * and consent users for the pager.
     */
    var documentModel: DocumentListDataModel? = null
    var expiryDate = ""
    /**
     * Replaced in onCreate by the DriverName extra, which is null when that extra is missing.
     */
    private var driverName: String? = "---"
    /**
     * Passed to the pager adapter, so onCreate must settle it in the role branch before the
     * adapter is built.
     */
    private var consentText = "---"
    var docName: String? = null
    var vehicleNum: String? = null
    private var zoomScale = 1f
    private var driverConsent: Boolean = false
    /**
     * Sent as the id in every consent request from onLoadingChanged; when it is null no request is
     * made.
     */
    private var reqById: String? = ""
    private var driverModel: DLDriverDataModel? = null
    var vehicleId: String? = null
    /**
     * Hides the progress loader first, then shows msg through ScreenHelpers.
     */
    override fun onMessage2(msg: String) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, msg, false, 6)
    }

    override fun onEmpty2() {
        hideLoader()
        if (!isFinishing) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                this, "", getString(R.string.cv_done), "", true,
                false, "", true
            )
        }
        // The Timer is created and scheduled even when the activity is finishing and no alert was
        // shown; the task runs once after 2000 ms and is handed the Timer itself.
        val timer = Timer()
        timer.schedule(DismissDialogTimerTask(timer, 3), 2000L)
    }

    /**
     * Maps the flag to a consent value: true sends ConsentDriverToUser(reqById, 1) and false sends
     * ConsentDriverToUser(reqById, 0), both through startConsentFlow with this activity as
     * callback. Nothing is sent if reqById or digiLockerClient is null.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            val consent = reqById?.let { ConsentDriverToUser(it, 1) }
            if (consent != null) {
                digiLockerClient?.startConsentFlow(consent, this)
            }
        } else {
            val consent = reqById?.let { ConsentDriverToUser(it, 0) }
            if (consent != null) {
                digiLockerClient?.startConsentFlow(consent, this)
            }
        }
    }

    /**
     * zoomScale starts at 1 and steps by 1. Zoom-in stops once it passes 5, so it tops out at 6.
     * Zoom-out stops at 1. The value is written to the viewer after the step, so one zoom-in from
     * 1 writes 2.
     */
    override fun onClick(v: View?) {
        when {
            // The add and edit expiry controls both open the same picker.
            v?.id == R.id.btn_add_expiry_date -> showExpiryDatePicker()
            v?.id == R.id.edit_expiry_date -> showExpiryDatePicker()
            v?.id == R.id.zoom_in -> if (zoomScale <= 5f) {
                zoomScale += 1f
                binding?.digiDocViewer?.zoom = zoomScale
            }
            v?.id == R.id.zoom_out -> if (zoomScale > 1f) {
                zoomScale -= 1f
                binding?.digiDocViewer?.zoom = zoomScale
            }
        }
    }

    /**
     * Assigned in onCreate before setContentView; every later access uses safe calls, so an access
     * before that does nothing instead of throwing.
     */
    var binding: ActivityCvDigilockerViewerBinding? = null
    /**
     * Obtained from ViewModelProvider(this), so it is scoped to this activity and survives
     * configuration changes.
     */
    var digiLockerClient: DigiLockerViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, and each child is looked up by id. Lookups whose result is
        // discarded still throw if the id is absent, so the layout must contain every listed view.
        val view = layoutInflater.inflate(R.layout.activity_cv_digilocker_viewer, null, false)
        val addExpiryDateLayout = requireChildView(view, R.id.add_expiry_date_layout) as ConstraintLayout
        val btnAddExpiryDate = requireChildView(view, R.id.btn_add_expiry_date) as Button
        val viewPager = requireChildView(view, R.id.cv_digilocker_viewpager_driver) as ViewPager2
        val digiDocImageViewer = requireChildView(view, R.id.digi_doc_image_viewer) as ImageView
        val digiDocViewer = requireChildView(view, R.id.digi_doc_viewer) as PDFView
        val docFullTitleBar = requireChildView(view, R.id.doc_full_titlebarview) as TitleBarView
        val editExpiryDate = requireChildView(view, R.id.edit_expiry_date) as ImageView
        val editExpiryDateLayout = requireChildView(view, R.id.edit_expiry_date_layout) as ConstraintLayout
        val editExpiryDateLayoutDriver =
            requireChildView(view, R.id.edit_expiry_date_layout_driver) as ConstraintLayout
        val expiryTitleDate = requireChildView(view, R.id.expiry_title_date) as TextView
        val expiryTitleDateDriver = requireChildView(view, R.id.expiry_title_date_driver) as TextView
        val expiryTitleDay = requireChildView(view, R.id.expiry_title_day) as TextView
        requireChildView(view, R.id.expiry_title_driver)
        requireChildView(view, R.id.expiry_title_tv)
        val expiryTitleTvDriver = requireChildView(view, R.id.expiry_title_tv_driver) as TextView
        requireChildView(view, R.id.guideline_h_01_expiry)
        requireChildView(view, R.id.guideline_h_01_expiry_dr)
        requireChildView(view, R.id.guideline_h_01_sub)
        requireChildView(view, R.id.guideline_h_05_viewer)
        requireChildView(view, R.id.guideline_h_65)
        requireChildView(view, R.id.guideline_h_75)
        requireChildView(view, R.id.guideline_h_80)
        requireChildView(view, R.id.guideline_h_95_viewer)
        requireChildView(view, R.id.guideline_title_bar)
        requireChildView(view, R.id.guideline_v_05)
        requireChildView(view, R.id.guideline_v_05_expiry)
        requireChildView(view, R.id.guideline_v_05_expiry_dr)
        requireChildView(view, R.id.guideline_v_05_sub)
        requireChildView(view, R.id.guideline_v_05_viewer)
        requireChildView(view, R.id.guideline_v_35_expiry)
        requireChildView(view, R.id.guideline_v_65_sub)
        requireChildView(view, R.id.guideline_v_75_expiry)
        requireChildView(view, R.id.guideline_v_75_expiry_dr)
        requireChildView(view, R.id.guideline_v_95)
        requireChildView(view, R.id.guideline_v_95_expiry)
        requireChildView(view, R.id.guideline_v_95_expiry_dr)
        requireChildView(view, R.id.guideline_v_95_sub)
        requireChildView(view, R.id.guideline_v_95_viewer)
        requireChildView(view, R.id.guideline_v_99)
        requireChildView(view, R.id.guideline_v_99_expiry)
        requireChildView(view, R.id.guideline_v_99_expiry_dr)
        requireChildView(view, R.id.guideline_v_99_sub)
        val layoutDots = requireChildView(view, R.id.layoutDots) as LinearLayout
        requireChildView(view, R.id.viewer)
        val zoomIn = requireChildView(view, R.id.zoom_in) as ImageView
        val zoomOut = requireChildView(view, R.id.zoom_out) as ImageView
        val root = view as ConstraintLayout
        // Arguments follow the constructor order; swapping two views of the same type would still
        // compile but wire the wrong view.
        val binding = ActivityCvDigilockerViewerBinding(
            root, addExpiryDateLayout, btnAddExpiryDate, viewPager, digiDocImageViewer,
            digiDocViewer, docFullTitleBar, editExpiryDate, editExpiryDateLayout, editExpiryDateLayoutDriver,
            expiryTitleDate, expiryTitleDateDriver, expiryTitleDay, expiryTitleTvDriver, layoutDots,
            zoomIn, zoomOut
        )
        this.binding = binding
        setContentView(root)
        // DIGI_Model and DriverModel are parcelables and DriverConsent defaults to false; every
        // other key is a string that is null when missing.
        documentModel = intent.getParcelableExtra("DIGI_Model")
        driverName = intent.getStringExtra("DriverName")
        docName = intent.getStringExtra("DocName")
        vehicleNum = intent.getStringExtra("VehicleNum")
        driverConsent = intent.getBooleanExtra("DriverConsent", false)
        reqById = intent.getStringExtra("ReqById")
        driverModel = intent.getParcelableExtra("DriverModel")
        vehicleId = intent.getStringExtra("VehicleID")
        // Title priority: the document model's name and registration number, else the DocName
        // extra with VehicleNum (empty when null), else the driving licence string with no
        // subtitle.
        if (documentModel != null) {
            binding.docFullTitleBar.setHeader(
                R.drawable.ic_arrow_18,
                documentModel!!.documentName, false
            )
            val subTitle = binding.docFullTitleBar.subtitleText
            subTitle.setText(documentModel?.registrationNumber)
            subTitle.setVisibility(View.VISIBLE)

        } else {
            if (docName != null) {
                binding.docFullTitleBar.setHeader(R.drawable.ic_arrow_18, docName, false)
                val subTitle = binding.docFullTitleBar.subtitleText
                subTitle.setText(vehicleNum ?: "")
                subTitle.setVisibility(View.VISIBLE)
            } else {
                binding.docFullTitleBar.setHeader(
                    R.drawable.ic_arrow_18,
                    getString(R.string.driving_license), false
                )
            }
        }
        digiLockerClient = androidx.lifecycle.ViewModelProvider(this).get(
            DigiLockerViewModel::class.java
        )
        binding.btnAddExpiryDate.setOnClickListener(this)
        binding.editExpiryDate.setOnClickListener(this)
        binding.zoomIn.setOnClickListener(this)
        binding.zoomOut.setOnClickListener(this)

        // The file type comes only from the suffix of contentDisposition, compared
        // case-sensitively. A name ending in .jpg takes the image path, while one ending in .JPG
        // or .png goes to the PDF viewer.
        if (MahindraApplication.getInstance().contentDisposition
                .endsWith(".jpeg") || MahindraApplication.getInstance().contentDisposition
                .endsWith(".jpg")
        ) {
            binding.digiDocViewer.setVisibility(View.GONE)
            binding.digiDocImageViewer.setVisibility(View.VISIBLE)

            // Decodes the whole stream on the main thread; the result is null when the stream
            // cannot be decoded as an image.
            val myBitmap: Bitmap? =
                BitmapFactory.decodeStream(MahindraApplication.getInstance().inputStream)
            // skipMemoryCache(true) keeps this bitmap out of Glide's memory cache.
            Glide.with(this).load(myBitmap).error(R.drawable.ic_digi_error)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.digiDocImageViewer)
        } else {
            // Set up the viewer and decode the stored PDF stream in the background
            val pdfView = binding.digiDocViewer
            // Reads the same shared input stream as the image path, and only one of the two paths
            // runs for a given screen.
            val documentSource = MultiRoleHandler(23, false)
            documentSource.stream = MahindraApplication.getInstance().inputStream
            // MultiCallback(this, 4) is stored as G before decoding starts, so it is already in
            // place when the task runs.
            val loadListener = MultiCallback(this, 4)
            pdfView.l()
            PDFView.a(pdfView)
            PDFView.b(pdfView)
            PDFView.c(pdfView)
            val dragPinchManager: DragPinchManager = pdfView.o
            dragPinchManager.m = true
            dragPinchManager.k.setOnDoubleTapListener(dragPinchManager)
            PDFView.d(pdfView)
            pdfView.setSwipeVertical(true)
            pdfView.M = false
            PDFView.e(pdfView)
            dragPinchManager.n = pdfView.J
            // Throws unless C is true; the block sets C to false once the listener is stored,
            // before the decoding task is created.
            if (!pdfView.C) {
                throw IllegalStateException("Don't call load on a PDF View without recycling it first.")
            }
            pdfView.G = loadListener
            pdfView.C = false
            // The task receives the stream source, the view and K, and is stored in D on the view
            // before it starts.
            val decodingTask = DecodingAsyncTask()
            decodingTask.f = documentSource
            decodingTask.a = false
            decodingTask.b = pdfView
            decodingTask.e = null
            decodingTask.c = pdfView.K
            pdfView.context
            pdfView.D = decodingTask
            // Runs on the shared thread pool so PDF decoding stays off the main thread. The zoom
            // limits below are applied right after the task starts, not after it finishes.
            decodingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            binding.digiDocViewer.minZoom = 1f
            binding.digiDocViewer.maxZoom = 3f
        }

        // Owners and fleet managers never see the consent pager or the driver expiry panel. They
        // get the document's own expiry panel, or the driver model's when the document has none.
        if (UserRoleHelpers.isOwner() || UserRoleHelpers.isFleetManager()) {
            binding.viewPager.setVisibility(View.GONE)
            binding.editExpiryDateLayoutDriver.setVisibility(View.GONE)
            // A non-null but empty expiry still switches to the edit layout; only the date text
            // and day count are skipped.
            if (documentModel?.expiryDate != null) {
                binding.addExpiryDateLayout.setVisibility(View.GONE)
                binding.editExpiryDateLayout.setVisibility(View.VISIBLE)
                if (!TextUtils.isEmpty(documentModel?.expiryDate)) {
                    binding.expiryTitleDate.setText(
                        CvUtils.formatIsoDate(
                            documentModel?.expiryDate
                        ) + " "
                    )

                    // Counts whole days from today to expiry: an expiry ten days ahead shows 10,
                    // today shows 0, and a past date shows a negative number. The string must
                    // match yyyy-MM-dd'T'HH:mm:ss exactly, with no fraction or zone, or
                    // LocalDate.parse throws.
                    binding.expiryTitleDay.setText(
                        String.format(
                            resources.getString(R.string.cv_expires_in_day),
                            ChronoUnit.DAYS.between(
                                LocalDate.now(),
                                LocalDate.parse(
                                    documentModel?.expiryDate,
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                                )
                            ).toString()
                        )
                    )
                }

            } else {
                // Falls back to the driver model's expiry: the dots are hidden and the driver
                // panel shows that date and driverName.
                if (driverModel?.expiryDate != null) {
                    binding.layoutDots.visibility = View.GONE
                    binding.editExpiryDateLayoutDriver.setVisibility(View.VISIBLE)
                    if (!TextUtils.isEmpty(driverModel?.expiryDate)) {
                        binding.expiryTitleDateDriver.setText(
                            CvUtils.formatIsoDate(
                                driverModel?.expiryDate
                            )
                        )
                    }
                    binding.expiryTitleTvDriver.setText(driverName)
                    consentText = resources.getString(R.string.cv_driver_consent_info)
                } else {
                    // Neither model has an expiry, so the add-expiry prompt is shown.
                    binding.addExpiryDateLayout.setVisibility(View.VISIBLE)
                    binding.editExpiryDateLayout.setVisibility(View.GONE)
                }
            }
            // Runs after every inner branch, so for owners and fleet managers the adapter always
            // receives this verified text.
            consentText = resources.getString(R.string.cv_verified_info)
        } else {
            // Other roles see the pager only when DriverConsent was passed as true. The driver
            // panel is shown either way, with its date taken from the document model.
            if (driverConsent) {
                binding.viewPager.setVisibility(View.VISIBLE)
                binding.layoutDots.setVisibility(View.GONE)
            } else {
                binding.viewPager.setVisibility(View.GONE)
            }
            binding.editExpiryDateLayoutDriver.setVisibility(View.VISIBLE)

            if (!TextUtils.isEmpty(documentModel?.expiryDate)) {
                binding.expiryTitleDateDriver.setText(CvUtils.formatIsoDate(documentModel?.expiryDate))
            }

            binding.expiryTitleTvDriver.setText(driverName)
            consentText = resources.getString(R.string.cv_driver_consent_info)

        }
        try {
            // Two page layouts are passed, matching the pager positions 0 and 1 that onDataChanged
            // and onRetry select.
            val layout = intArrayOf(
                R.layout.adapter_digi_consent_document_info,
                R.layout.adapter_digi_consent_document_user
            )
            // consentUsers is null when no document model was passed. Any exception while building
            // or attaching the adapter is caught, leaving the pager without pages.
            val adapter = com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter(
                this@CVDigiDocumentViewerActivity,
                layout,
                consentText,
                documentModel?.consentUsers
            )
            binding.viewPager.setAdapter(adapter)


        } catch (e: Exception) {
            // Consent pages are optional; the viewer works without them
        }


    }

    // Finds a required child view and fails the same way generated view bindings do
    private fun requireChildView(root: View, id: Int): View =
        android.support.v4.media.session.ScreenHelpers.findChildView(id, root)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    /**
     * Opens a date picker that starts on today's date and whose earliest selectable day is
     * tomorrow; the chosen date is delivered to DateSetListener(this, 1).
     */
    fun showExpiryDatePicker() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)


        val listener = DateSetListener(this, 1)
        val d = DatePickerDialog(this, R.style.DialogTheme, listener, year, month, day)
        // Tomorrow, so neither today nor any past day can be chosen as an expiry.
        val minFutureCalendar = Calendar.getInstance()
        minFutureCalendar.add(Calendar.DAY_OF_MONTH, 1)
        // When an expiry string is already held and the date label has text, the picker starts on
        // that date instead of today.
        if (expiryDate != null && expiryDate.length > 0 && binding?.expiryTitleDate?.text != null) {
            val parse_date = DocumentUtils.parseDate(expiryDate)
            val future_calendar = Calendar.getInstance()
            future_calendar.setTime(parse_date)
            if (parse_date != null) {
                d.datePicker.init(
                    future_calendar.get(Calendar.YEAR), future_calendar.get(Calendar.MONTH),
                    future_calendar.get(Calendar.DAY_OF_MONTH), null
                )
            }
        }
        // Applied after the optional init, so the limit holds for whichever starting date was
        // chosen.
        d.datePicker.minDate = minFutureCalendar.getTimeInMillis()
        d.show()
    }

}
