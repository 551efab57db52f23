/*
 * Lets the user attach one document page for a vehicle, get or enter its expiry date, and upload
 * it. Tapping the image views sets isUploadRequested and calls openDocumentOptions, which either
 * shows the source picker or previews the attached file. Picker results arrive in
 * onActivityResult, which sets one of the camera, gallery or document flags and passes the Uri to
 * loadSelectedDocument. That method stores the resolved path in filePaths under PAGE_ONE_URL_KEY,
 * draws a thumbnail, tries extractExpiryDate and switches the page to its attached state. Save
 * needs a non-empty expiry field; collectUploadFiles then prepares the file and uploadDocuments
 * sends a JSON part plus multipart file parts.
 */
package com.torvirel.cv.digilocker.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.documentwallet.activities.DocumentDateSetListener
import com.torvirel.adrenox.documentwallet.activities.FullScreenImageActivity
import com.torvirel.adrenox.documentwallet.fragments.DocumentOptionPickerFragment
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.fueldiary.activities.BitmapImageTarget
import com.torvirel.adrenox.requestaccess.activities.ItemSelectionDispatcher
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.digilocker.callbacks.DigiLockerTag
import com.torvirel.cv.digilocker.model.RequestDocument
import com.torvirel.cv.digilocker.model.RequestUploadDocument
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Screen for attaching and uploading one vehicle document page. All page state lives in instance
 * fields that the click, result and upload methods share, plus two companion fields shared by
 * every instance.
 */
class CVDigiLockerDocumentUploadActivity : BaseActivity(), View.OnClickListener, ActionListener,
    ProgressHost, DigiLockerTag {
    /**
     * Starts disabled at alpha 0.5. loadSelectedDocument and the delete action enable it at alpha
     * 1.0, and a failed image or PDF load can disable it again.
     */
    lateinit var saveButton: Button
    lateinit var documentImage: ImageView
    lateinit var scannedImage: ImageView
    lateinit var deleteIcon: ImageView
    // The expiry date as the upload sends it (dd-MM-yyyy), set by the date picker.
    @JvmField
    var documentName: String? = null
    /**
     * Declared type is String?; read by onCreate and the date dialog setup, and set to "" by
     * promptExpiryEntry when the field is blank.
     */
    @JvmField
    var expiryDate: String? = null
    /**
     * Path of a page attached before this screen opened; when non-empty, onCreate shows that page
     * through Glide instead of the empty placeholder.
     */
    var savedImagePath: String? = null
    /**
     * Chooses how openDocumentOptions previews the page: "application/pdf", "SqliteData",
     * "FileProvider" or "image/jpg".
     */
    var fileType: String? = null
    /**
     * onActivityResult sets exactly one of these three source flags before calling
     * loadSelectedDocument; they choose how the file path is resolved.
     */
    var isCameraCapture = false
    var isDocumentPick = false
    var isGalleryPick = false
    lateinit var optionPicker: DocumentOptionPickerFragment
    lateinit var expiryDateField: EditText
    lateinit var parentLayout: ConstraintLayout
    lateinit var viewModel: DigiLockerViewModel
    /**
     * True once the user taps an image view. openDocumentOptions and onActivityResult do nothing
     * while it is false, and loadSelectedDocument sets it back to false after a successful load.
     */
    @JvmField
    var isUploadRequested: Boolean = false
    /**
     * Uri handed to loadSelectedDocument for a camera result (request code 201), because that
     * branch does not read the result Intent.
     */
    @JvmField
    var cameraUri: Uri? = null
    /**
     * Only the PAGE_ONE_URL_KEY entry is ever used, so the screen holds at most one page; a
     * missing or empty value means no page is attached.
     */
    val filePaths = HashMap<String, String?>()
    val fileUris = HashMap<String, Uri?>()
    /**
     * Replaced with a new list at the start of collectUploadFiles, so sizes added during earlier
     * saves are not carried forward.
     */
    var fileSizes = ArrayList<String>()
    /**
     * Empty by default and sent as-is in RequestUploadDocument unless something else assigns it.
     */
    var documentType = ""
    var vehicleNumber: String? = null
    var vehicleId: String? = null;
    /**
     * Shared decode options. Once inSampleSize is set to 4, every later decode that passes this
     * object also downsamples by 4.
     */
    val decodeOptions = BitmapFactory.Options()
    /**
     * Chooses between showing the source picker (false) and previewing the attached page (true) in
     * openDocumentOptions.
     */
    var hasImage = false

    /**
     * Wires the views, reads "VehicleNum" and "VehicleID" from the launch Intent, shows any page
     * already attached, and fills the document type spinner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cv_digilocker_document_upload)
        parentLayout = findViewById(R.id.dl_parent_contextView)
        optionPicker = DocumentOptionPickerFragment.getInstanceForActivity(this)
        // Scoped to this activity, so the same DigiLockerViewModel survives configuration changes;
        // uploadDocuments reads its requestTracker.
        viewModel = androidx.lifecycle.ViewModelProvider(this)
            .get(DigiLockerViewModel::class.java) as DigiLockerViewModel

        if (intent != null) {
            vehicleNumber = intent.getStringExtra("VehicleNum")
            vehicleId = intent.getStringExtra("VehicleID")
        }
        val titleBar = findViewById<TitleBarView>(R.id.doc_titlebarview)
        expiryDateField = findViewById(R.id.dl_expiry_date)
        saveButton = findViewById(R.id.btn_save)
        documentImage = findViewById(R.id.upload_document_first)
        scannedImage = findViewById(R.id.scanned_imgOne)
        deleteIcon = findViewById(R.id.ic_delete_icon)
        val cancelButton: Button = findViewById(R.id.btn_cancel)
        val spinner: Spinner = findViewById(R.id.dl_document_list)
        expiryDateField.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        documentImage.setOnClickListener(this)
        scannedImage.setOnClickListener(this)
        deleteIcon.setOnClickListener(this)
        documentImage.clipToOutline = true
        cancelButton.setOnClickListener(this)
        titleBar.setDeleteTitle(vehicleNumber, false)
        // Save starts disabled and dimmed until a page is loaded or deleted.
        saveButton.setEnabled(false)
        saveButton.setBackground(
            android.support.v4.media.session.ScreenHelpers.getDrawable(
                applicationContext,
                R.drawable.alert_dialog_button_gradient
            )
        )
        saveButton.setAlpha(0.5f)
        // Reformats a stored yyyy-MM-dd expiry for display as dd-MMM-yyyy with an English month
        // abbreviation.
        if (((expiryDate != null) && !expiryDate!!.isEmpty())) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            val outputDate: String? =
                DocumentUtils.convertDateFormat(expiryDate!!, inputFormat, outputFormat)
            expiryDateField.setText(outputDate)
        }
        // A pre-attached page is recorded in filePaths, so a later save uploads it without a new
        // pick.
        if (((savedImagePath != null) && (savedImagePath!!.length > 0))) {
            savedImagePath?.let {

                scannedImage.visibility = View.GONE
                deleteIcon.visibility = View.VISIBLE
                hasImage = true
                filePaths[PAGE_ONE_URL_KEY] = savedImagePath
                val file = File(it)
                // Loads the file as a bitmap and skips the memory cache, so a replaced file at the
                // same path is not served from memory.
                val requestBuilder = Glide.with(this).asBitmap().load(file)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                requestBuilder.into(BitmapImageTarget(this, 2) as com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>)
                documentImage.clipToOutline = true
            }
        } else {
            deleteIcon.visibility = View.GONE
        }

        // documentTypeCodes is a companion map shared across instances, so it is cleared and
        // refilled each time to avoid stale labels when the locale changes.
        documentTypeCodes.clear()
        documentTypeCodes[getString(R.string.cv_registration_certificate)] = "RVCER"
        documentTypeCodes[getString(R.string.cv_veh_insurance)] = "VHINSC"
        documentTypeCodes[getString(R.string.cv_fitness_certificate)] = "FITCER"
        documentTypeCodes[getString(R.string.cv_veh_tax)] = "VHTAX"
        documentTypeCodes[getString(R.string.cv_challans)] = "CHALN"
        documentTypeCodes[getString(R.string.cv_polluction_certificate)] = "PUCCC"


        // The adapter gets a copy of the keys in insertion order. Spinner labels therefore appear
        // in the order they were put in, and each label maps back to its code.
        spinner.adapter = ArrayAdapter(
            this,
            R.layout.layout_spinner_document,
            java.util.ArrayList(documentTypeCodes.keys)
        )
        spinner.onItemSelectedListener = ItemSelectionDispatcher(this, 4)
    }

    /**
     * Acts only after a tap has set isUploadRequested. With no page attached it shows the option
     * picker. Otherwise it opens the attached page: PDFs go to an external viewer, images go to
     * FullScreenImageActivity. Any exception is swallowed, so a failure leaves the screen
     * unchanged.
     */
    fun openDocumentOptions() {
        if (isUploadRequested) {
            if (!hasImage) {
                optionPicker.show(supportFragmentManager, "upload_options")
            } else {
                val intentDocumentOne: Intent
                var imageOne: ArrayList<String?>? = null
                val fileType = fileType
                try {

                    intentDocumentOne = Intent(this, FullScreenImageActivity::class.java)
                    imageOne = ArrayList()
                    // A PDF is opened through FileProvider with the authority packageName +
                    // ".provider". The read-grant flag lets the external viewer open the content
                    // Uri.
                    if (fileType != null && fileType.equals("application/pdf", ignoreCase = true)) {
                        val f = File(filePaths[PAGE_ONE_URL_KEY])
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                this,
                                applicationContext.packageName + ".provider", f
                            ),
                            "application/pdf"
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        try {
                            if (isUploadRequested) {
                                startActivity(intent)
                            }
                        } catch (e: ActivityNotFoundException) {
                            Snackbar.make(
                                parentLayout,
                                R.string.pdf_app_not_found,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                        // The PDF branch returns here, so the full-screen image activity is never
                        // also started for a PDF.
                        if (isUploadRequested) {
                            return
                        }
                    } else if (fileType != null && fileType.equals("SqliteData", ignoreCase = true)) {
                        if (savedImagePath != null) {
                            intentDocumentOne.putExtra("FileTypeOne", "SqliteData")
                            imageOne.add(savedImagePath)
                        }
                        intentDocumentOne.putExtra("BitMapImage", imageOne)
                    } else if (fileType != null && fileType.equals("FileProvider", ignoreCase = true)) {
                        if (filePaths[PAGE_ONE_URL_KEY] != null) {
                            intentDocumentOne.putExtra("FileTypeOne", "FileProvider")
                            imageOne.add(filePaths[PAGE_ONE_URL_KEY])
                        }
                        intentDocumentOne.putExtra("BitMapImage", imageOne)
                    } else if (fileType != null && fileType.equals("image/jpg", ignoreCase = true)) {
                        if (filePaths[PAGE_ONE_URL_KEY] != null) {
                            imageOne.add(filePaths[PAGE_ONE_URL_KEY])
                            intentDocumentOne.putExtra("FileTypeOne", "image/jpg")
                        }
                        intentDocumentOne.putExtra("BitMapImage", imageOne)
                    }
                    // The image viewer is launched only when a path was added; for example, a
                    // "FileProvider" type with no stored path adds nothing and skips the launch.
                    if (imageOne.size > 0) {
                        if (isUploadRequested) {
                            intentDocumentOne.putExtra("CurrentPosition", "1")
                        }
                        startActivity(intentDocumentOne)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    /** The picked page has been drawn (or its load was cleared): the loader goes away. */
    fun onImageLoadFinished() {
        hideLoader()
    }

    /**
     * Reads the size column for a content Uri. It returns 0 on any failure, including a null Uri,
     * a null cursor, an empty cursor or a missing column, because every exception is caught.
     */
    fun getUriSize(uri: Uri?): Long {
        var size: Long = 0

        try {
            (contentResolver.query(
                uri!!,
                null,
                null,
                null,
                null
            ))!!.apply {
                try {
                    moveToFirst()
                    size = getLong(getColumnIndex(OpenableColumns.SIZE))
                } finally {
                    close()
                }
            }
        } catch (e: Exception) {
        }

        return size
    }

    /**
     * Handles taps on the expiry field, both image views, delete, save and cancel.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.dl_expiry_date) {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // Builds a date dialog that opens on today unless a stored expiry can be parsed.
            val dateListener = DocumentDateSetListener(this, 1)
            val datePickerDialog = DatePickerDialog(
                this,
                R.style.DialogTheme,
                dateListener, year, month, day
            )
            val minCalender = Calendar.getInstance()
            // minDate is tomorrow, so today and earlier days cannot be picked as an expiry.
            minCalender.add(Calendar.DATE, 1)
            // The dialog starts on the stored expiry only when both expiryDate and the visible
            // field are non-empty and the date parses.
            if (((expiryDate != null) && (expiryDate!!.length > 0))) {
                if (expiryDateField.getText() != null && expiryDateField.getText().length > 0) {
                    val currentDate: Date? = DocumentUtils.parseDate(expiryDate)
                    val calendarDate: Calendar = Calendar.getInstance()
                    calendarDate.time = currentDate ?: Date()
                    val currentYear: Int = calendarDate.get(Calendar.YEAR)
                    val currentMonth: Int = calendarDate.get(Calendar.MONTH)
                    val currentDay: Int = calendarDate.get(Calendar.DAY_OF_MONTH)
                    if (currentDate != null) {
                        datePickerDialog.datePicker
                            .init(currentYear, currentMonth, currentDay, null)
                    }
                }
            }
            datePickerDialog.datePicker.minDate = minCalender.timeInMillis
            datePickerDialog.show()
        } else if (v.id == R.id.scanned_imgOne) {
            // Both image views lead to the same picker-or-preview flow.
            isUploadRequested = true
            openDocumentOptions()
        } else if (v.id == R.id.upload_document_first) {
            isUploadRequested = true
            openDocumentOptions()
        } else if (v.id == R.id.ic_delete_icon) {
            documentImage.setImageDrawable(null)
            scannedImage.visibility = View.VISIBLE
            deleteIcon.visibility = View.GONE
            hasImage = false
            savedImagePath = ""
            filePaths.remove(PAGE_ONE_URL_KEY)
            saveButton.setEnabled(true)
            saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient))
            saveButton.setAlpha(1.0f)
            // scannedImage was made VISIBLE just above, so this condition always holds and the
            // expiry text is always cleared on delete.
            if (scannedImage.getVisibility() == View.VISIBLE) {
                expiryDateField.setText("")
            }
        } else if (v.id == R.id.btn_save) {
            // Save proceeds only when the expiry field has text. In that case it shows the loader
            // and collectUploadFiles does the real work; otherwise a snackbar asks for the date.
            try {
                val pageOneExists =
                    (filePaths[PAGE_ONE_URL_KEY] != null) && (filePaths[PAGE_ONE_URL_KEY]!!.length > 0)
                val fileLocations = ArrayList<String?>()
                if (pageOneExists) {
                    if (isGalleryPick) {
                        fileLocations.add(filePaths[PAGE_ONE_URL_KEY])
                        if (fileUris.containsKey(PAGE_ONE_URL_KEY)) {
                            fileSizes.add("${getUriSize(fileUris[PAGE_ONE_URL_KEY])}")
                        }
                    } else if (isCameraCapture) {
                        fileLocations.add(capturedImagePath)
                        if (fileUris.containsKey(PAGE_ONE_URL_KEY)) {
                            fileSizes.add("${getUriSize(fileUris[PAGE_ONE_URL_KEY])}")
                        }
                    } else if (isDocumentPick) {
                        fileLocations.add(filePaths[PAGE_ONE_URL_KEY])
                        if (fileUris.containsKey(PAGE_ONE_URL_KEY)) {
                            fileSizes.add("${getUriSize(fileUris[PAGE_ONE_URL_KEY])}")
                        }
                    } else {
                        fileLocations.add("NoUpdate")
                    }
                }
                if (!TextUtils.isEmpty(expiryDateField.getText())) {
                    showLoader()
                    collectUploadFiles()
                } else {
                    Snackbar.make(
                        parentLayout,
                        R.string.doc_expire_empty, Snackbar.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.message
            }
        } else if (v.id == R.id.btn_cancel) {
            finish()
        }
    }

    /**
     * Runs after an image or PDF is loaded and only when the expiry field is still empty. It
     * clears expiryDate to "" and shows an alert asking for manual entry, but not while the
     * activity is finishing.
     */
    fun promptExpiryEntry() {
        if (TextUtils.isEmpty(expiryDateField.getText())) {
            expiryDateField.setText("")
            expiryDate = ""
            if (!isFinishing) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                    this,
                    "", getString(R.string.doc_expire_fetch),
                    getString(R.string.doc_expire_manual), false, true, getString(
                        R.string.closetxt
                    ), false
                )
            }
        }
    }

    //  **********************************************  Load Selected image *********************
    fun loadSelectedDocument(imageUri: Uri?, type: String) {
        saveButton.setEnabled(true)
        saveButton.setAlpha(1.0f)
        saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient))
        var fileUrl: String? = null
        try {
            // Path resolution depends on the type argument and then the source flag. Gallery
            // results always pass "jpeg", so only a document-pick result can take this PDF branch.
            if (type.equals("application/pdf", ignoreCase = true)) {
                var path: String? = null
                if (DocumentUtils.isDownloadsDocument(imageUri)) {
                    path = DocumentUtils.getDownloadsFilePath(this, imageUri)
                } else {
                    path = DocumentUtils.getFilePath(this, imageUri)
                }
                fileUrl = if (path != null) {
                    okhttp3.internal.platform.AppHelpers.canonicalPath(path)
                } else {
                    null
                }
                // A PDF with no resolvable path stops here, with nothing stored and the page state
                // unchanged.
                if (TextUtils.isEmpty(fileUrl)) {
                    Snackbar.make(
                        parentLayout,
                        resources.getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
            } else if (isCameraCapture) {
                fileUrl = capturedImagePath
            } else if (isDocumentPick) {
                fileUrl =
                    okhttp3.internal.platform.AppHelpers.canonicalPath(DocumentUtils.getFilePath(this, imageUri))
            } else {
                val rawPath = DocumentUtils.getGalleryImagePath(this, imageUri)
                fileUrl = okhttp3.internal.platform.AppHelpers.canonicalPath(rawPath)
            }
        } catch (e: IOException) {
            e.message
        } catch (e: NullPointerException) {
            e.message
        }
        filePaths[PAGE_ONE_URL_KEY] = fileUrl
        fileUris[PAGE_ONE_URL_KEY] = imageUri

        // The same type argument decides display: a PDF gets a rendered thumbnail, and every other
        // type is decoded as a bitmap.
        if (type.contentEquals("application/pdf")) {
            fileType = "application/pdf"
            try {
                val bitmap =
                    DocumentUtils.getPdfThumbnail(this, imageUri)
                // A thumbnail is shown only when both the bitmap and the path exist. Otherwise, if
                // the page is still empty and no expiry is entered, Save is disabled again.
                if ((bitmap != null) && (fileUrl != null)) {
                    documentImage.setImageBitmap(bitmap)
                    documentImage.clipToOutline = true
                    promptExpiryEntry()
                } else {
                    if ((scannedImage.getVisibility() == View.VISIBLE)
                        && TextUtils.isEmpty(expiryDateField.getText())
                    ) {
                        saveButton.setEnabled(false)
                        saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient))
                        saveButton.setAlpha(0.5f)
                    }
                }
            } catch (e: IOException) {
                e.message
            } catch (e: SecurityException) {
                Snackbar.make(
                    parentLayout,
                    getString(R.string.cv_pdf_security_error),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } else {
            var realPath: String? = null
            try {
                // Camera photos read capturedImagePath; gallery and document picks resolve their
                // own paths from the Uri.
                if (isCameraCapture) {
                    fileType = "FileProvider"
                    realPath = capturedImagePath
                } else if (isGalleryPick) {
                    fileType = "image/jpg"
                    realPath = DocumentUtils.getGalleryImagePath(this, imageUri)
                } else {
                    fileType = "image/jpg"
                    realPath = DocumentUtils.getFilePath(this, imageUri)
                }
                if (realPath != null) {
                    // For a rotated image, decoding uses inSampleSize 4. For example, a 4000x3000
                    // photo decodes to 1000x750; rotating it 90 degrees gives 750x1000, and
                    // extractThumbnail then centre-crops that to 200x200.
                    val rotationAngle = DocumentUtils.getImageRotation(this, imageUri, realPath)
                    val options = decodeOptions
                    if (rotationAngle != 0) {
                        options.inSampleSize = 4
                        val originalBitmap = BitmapFactory.decodeFile(realPath, options)
                        val matrix = Matrix()
                        matrix.postRotate(rotationAngle.toFloat())
                        val rotatedBitmap = Bitmap.createBitmap(
                            originalBitmap,
                            0,
                            0,
                            originalBitmap.width,
                            originalBitmap.height,
                            matrix,
                            true
                        )
                        // A null result means the expiry date could not be read from the image
                        val savedPath = DocumentUtils
                            .extractExpiryDate(rotatedBitmap, this)
                        // A null result from extractExpiryDate opens the manual-entry alert; the
                        // else branch has no body.
                        if (savedPath == null) {
                            promptExpiryEntry()
                        } else if (TextUtils.isEmpty(expiryDateField.getText())) {
                        }
                        val scaledThumbnail = ThumbnailUtils.extractThumbnail(
                            rotatedBitmap, 200, 200
                        )
                        documentImage.setImageBitmap(scaledThumbnail)
                        documentImage.clipToOutline = true
                        // Both source bitmaps are recycled once the thumbnail is built, since only
                        // the 200x200 copy is shown.
                        originalBitmap.recycle()
                        rotatedBitmap.recycle()
                    } else {
                        // This decode passes no options, so the unrotated image is read at full
                        // size. Setting inSampleSize afterwards affects only later decodes that
                        // use decodeOptions.
                        val fullBitmap = BitmapFactory.decodeFile(realPath)
                        val savedPath = DocumentUtils
                            .extractExpiryDate(fullBitmap, this)
                        options.inSampleSize = 4
                        if (savedPath == null) {
                            promptExpiryEntry()
                        } else if (TextUtils.isEmpty(expiryDateField.getText())) {
                        }
                        val thumbnail = ThumbnailUtils.extractThumbnail(
                            fullBitmap, 200, 200
                        )
                        documentImage.setImageBitmap(thumbnail)
                        documentImage.clipToOutline = true
                        fullBitmap.recycle()
                    }
                } else {
                    if (scannedImage.getVisibility() == View.VISIBLE && TextUtils.isEmpty(
                            expiryDateField.getText()
                        )
                    ) {
                        saveButton.setEnabled(false)
                        saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient))
                        saveButton.setAlpha(0.5f)
                    }
                    Snackbar.make(
                        parentLayout,
                        getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
            } catch (e: java.lang.Exception) {
                Snackbar.make(
                    parentLayout,
                    getString(R.string.cv_pdf_error),
                    Snackbar.LENGTH_SHORT
                ).show()
                return
            }
        }
        // Reached only after a successful load. It hides the placeholder, shows delete and marks
        // the page as attached, so the next tap previews it instead of opening the picker.
        scannedImage.visibility = View.GONE
        deleteIcon.visibility = View.VISIBLE
        isUploadRequested = false
        hasImage = true
    }

    /**
     * The branches match by request code: 100 is handled as a gallery pick, 201 as a camera
     * capture using cameraUri, and 500 as a document pick. Results are used only while
     * isUploadRequested is set, and a result whose getMimeType is null shows a format snackbar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK) && data != null && data.data != null) {
            val filepath =
                DocumentUtils
                    .getMimeType(this, data)
            if (filepath != null) {
                if (isUploadRequested) {
                    isCameraCapture = false
                    isGalleryPick = true
                    isDocumentPick = false
                    fileType = "image/jpg"
                    // A gallery result always passes "jpeg", so it is decoded as an image whatever
                    // getMimeType returned.
                    loadSelectedDocument(data.data, "jpeg")
                }
            } else {
                Snackbar.make(
                    parentLayout,
                    R.string.file_format, Snackbar.LENGTH_LONG
                ).show()
            }
        } else if ((requestCode == 201) && (resultCode == Activity.RESULT_OK)) {
            if (isUploadRequested) {
                fileType = "FileProvider"
                isCameraCapture = true;
                isGalleryPick = false
                isDocumentPick = false
                loadSelectedDocument(cameraUri, "jpeg")
            }
        } else if ((requestCode == 500) && (resultCode == Activity.RESULT_OK) && data != null && data.data != null) {
            val filepath =
                DocumentUtils
                    .getMimeType(this, data)
            if (filepath != null) {
                if (isUploadRequested) {
                    isDocumentPick = true
                    isCameraCapture = false
                    isGalleryPick = false
                    // A document pick passes the value from getMimeType as the type, so
                    // "application/pdf" reaches the PDF branch of loadSelectedDocument.
                    loadSelectedDocument(data.data, filepath)
                }
            } else {
                Snackbar.make(
                    parentLayout,
                    R.string.file_format, Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Turns the stored page into a file to upload and records its size. The extension after the
     * last dot decides the path: ".pdf" (any case) uploads the original file with File.length as
     * its size; anything else goes through resizeAndSaveImageWithSize. Errors from either step, or
     * from uploadDocuments, hide the loader and show a format snackbar.
     */
    fun collectUploadFiles() {
        try {
            fileSizes = ArrayList()

            val filesToUpload = ArrayList<String?>()
            val documentOnePresent =
                (filePaths[PAGE_ONE_URL_KEY] != null) && (filePaths[PAGE_ONE_URL_KEY]?.isNotEmpty()
                    ?: false)
            try {
                if (documentOnePresent) {
                    val documentOnePath = filePaths[PAGE_ONE_URL_KEY]
                    // Throws StringIndexOutOfBoundsException when the path has no dot, because
                    // lastIndexOf returns -1; the inner catch turns that into the format snackbar.
                    val documentOneExtension: String =
                        documentOnePath!!.substring(documentOnePath.lastIndexOf("."))

                    if (documentOneExtension.equals(".pdf", ignoreCase = true)) {
                        filesToUpload.add(documentOnePath)
                        val documentFile = File(documentOnePath)
                        fileSizes.add(documentFile.length().toString())
                    } else {
                        val resultDetails = CvUtils.resizeAndSaveImageWithSize(
                            this,
                            filePaths[PAGE_ONE_URL_KEY],

                            )
                        // The resize result is split on "~" into a new path and a size; for
                        // example, "out/page.jpg~48213" uploads out/page.jpg and records "48213".
                        val parts =
                            resultDetails.split("~".toRegex()).toTypedArray()
                        filesToUpload.add(parts[0])
                        fileSizes.add(parts[1])
                    }
                }

                // Called even when no page is present; the empty list makes uploadDocuments return
                // early after hiding the loader.
                uploadDocuments(filesToUpload)
            } catch (e: java.lang.Exception) {
                hideLoader()
                Snackbar.make(
                    parentLayout,
                    R.string.file_format, Snackbar.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    //***************************************** Upload the selected files *************************************

    fun uploadDocuments(fileLocations: ArrayList<String?>) {
        if (documentName == null) {
            hideLoader()
            return
        }
        showLoader()
        val document = RequestUploadDocument(
            vehicleNumber,
            documentType,
            documentName,
            "image/jpg",
            vehicleId

        )

        val uiTracker: MultiTypeResponseCallback? = viewModel.requestTracker
        if (uiTracker == null || fileLocations.isEmpty()) {
            hideLoader()
            return
        }
        val firstFile =
            File(java.lang.String.valueOf(fileLocations[0]))
        val mimeType: String
        // The MIME type comes from the first file name only and is applied to every part. endsWith
        // is case-sensitive, so "scan.JPG" reaches else and throws; collectUploadFiles catches
        // that and shows the format snackbar.
        mimeType = when {
            firstFile.getName().endsWith(".jpg") -> "image/jpeg"
            firstFile.getName().endsWith(".jpeg") -> "image/jpeg"
            firstFile.getName().endsWith(".png") -> "image/png"
            firstFile.getName().endsWith(".pdf") -> "application/pdf"
            else -> throw IllegalArgumentException("Unsupported file type")
        }
        // The JSON metadata copies fields from the RequestUploadDocument built above and replaces
        // its fixed "image/jpg" with the detected type.
        val requestDocument = RequestDocument(
            document.vehicleRegNo,
            document.vehDocName,
            document.expiryDate,
            mimeType
        )
        val gsonDocument = Gson().toJson(requestDocument)
        val mediaTypeJson: MediaType? =
            "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody: RequestBody = gsonDocument.toRequestBody(mediaTypeJson)


        // Each file becomes a form part named "files" under its own file name.
        val fileParts =
            arrayOfNulls<MultipartBody.Part>(fileLocations.size)
        for (i in fileLocations.indices) {
            fileLocations[i].toString()
            val file =
                File(java.lang.String.valueOf(fileLocations[i]))
            val mediaTypeFile: MediaType? =
                mimeType.toMediaTypeOrNull()
            val fileBody: RequestBody = file.asRequestBody(mediaTypeFile)

            fileParts[i] =
                MultipartBody.Part.createFormData("files", file.name, fileBody)
        }

        // With no ServiceFactory instance, uploadCall stays null and nothing is enqueued.
        val service = if (ServiceFactory.getInstance() != null)
            ServiceFactory.locationService
        else
            null
        val uploadCall = service?.uploadVehicleDocument(
            MahindraApplication.getInstance().jwtToken,
            requestBody,
            fileParts
        )

        (uploadCall as retrofit2.Call<Any>?)?.enqueue(
            ServiceCallback(
                13,
                this, uiTracker
            )
        )
    }

    /**
     * Goes straight to the superclass back handling, which skips this class's onBackPressed
     * override.
     */
    override fun hideProgress() {
        super.onBackPressed()
    }

    /**
     * Hides the loader before showing the error text, so the spinner never stays over the message.
     */
    fun showUploadError(errorDescription: String) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(
            this,
            errorDescription,
            false,
            6
        )
    }

    /**
     * Like hideProgress, this goes to the superclass back handling.
     */
    override fun onAction2() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * The only key used in filePaths and fileUris.
         */
        const val PAGE_ONE_URL_KEY = "strPageOneUrl"

        @JvmField
        var capturedImagePath: String? = null

        @JvmField
        val documentTypeCodes: LinkedHashMap<String, String> = LinkedHashMap()
    }
}
