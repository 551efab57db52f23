/*
 * Runs a screen where the user adds or edits a document of up to two pages. Each page can come
 * from the gallery, the camera or the document picker, and the screen shows a preview of each page
 * and gets an expiry date before sending the request. The onClick method sets pageOneSelected or
 * pageTwoSelected before the picker sheet opens, and onActivityResult uses that flag to route the
 * result to handlePageOneResult or handlePageTwoResult. Those two methods resolve a local file
 * path into pageUrls and pageUris, draw a thumbnail and try to read an expiry date from the image.
 * Tapping save checks the name and the expiry, then submitDocument gathers files from pageUrls and
 * either asks uploadViewModel for upload URLs or posts the metadata directly. In update mode,
 * onCreate prefills the pages, title, expiry and id from intent extras.
 */
package com.torvirel.cv.vehicledocuments.activities

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.google.crypto.tink.aead.StatusCallbackDispatcher
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.network.ApiClient
import com.torvirel.adrenox.common.views.CompletionListener
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.AddDocumentBinding
import com.torvirel.adrenox.documentwallet.activities.FullScreenImageActivity
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusIdRequest
import com.torvirel.adrenox.documentwallet.models.postmodel.DocumentPostModel
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentUploadViewModel
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentIdRequest
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.drivermanagement.activity.DriverManagementFullImageActivity
import com.torvirel.cv.vehicledocuments.fragments.OthersDocumentFragmentPicker
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import retrofit2.Call

/**
 * Acts as its own click listener, progress host and picker/upload callback target. Results from
 * the options picker sheet and the upload flow arrive through the overridden interface methods
 * below.
 */
class CVAddOtherDocumentActivity : BaseActivity(),
    View.OnClickListener,
    ProgressHost, DocumentOptionListener,
    CompletionListener, ActionListener {

    /**
     * Request code for the document picker. Unlike the gallery and camera codes, its result is
     * handled with the MIME type that DocumentUtils.getMimeType reports, so a PDF reaches the PDF
     * branch of the handle methods.
     */
    val REQUEST_DOCUMENT = 500
    /**
     * Marks page two as the target of the next pick. onActivityResult only tests pageOneSelected,
     * so any result that arrives while that flag is false is treated as page two.
     */
    var pageTwoSelected: Boolean = false
    /**
     * Set by onClick for page one and cleared by handlePageOneResult once the page is shown. While
     * it is true, every picker result goes to page one.
     */
    var pageOneSelected: Boolean = false
    /**
     * File path of the page-one camera capture. handlePageOneResult reads it both as the stored
     * path and as the file to decode.
     */
    var cameraPathOne: String? = null
    /**
     * Page-two counterpart of cameraPathOne. handlePageTwoResult reads it in the same two places.
     */
    var cameraPathTwo: String? = null
    /**
     * Limit passed as the fourth argument of every DocumentRequest built in submitDocument.
     */
    val maxDocuments = 5
    /**
     * Key for page one in pageUrls and pageUris. It is also compared with no other key, so the two
     * maps hold at most two entries each.
     */
    val pageOneKey = "strPageOneUrl"
    /**
     * One size string per file, in the same order as the files in submitDocument. That method
     * replaces the list at its start, so entries added earlier are dropped before a request is
     * built.
     */
    var pageSizes: ArrayList<String> = ArrayList()
    /**
     * True while page one has content, whether picked now or loaded in onCreate. showSourceOptions
     * uses it to open the viewer instead of the picker.
     */
    var hasPageOne = false
    /**
     * Page-two counterpart of hasPageOne. It is cleared by the delete_secondImage click.
     */
    var hasPageTwo = false
    var uploadViewModel: DocumentUploadViewModel? = null
    /**
     * Maps a page key to its local file path, or in update mode to the stored URL or PDF path.
     * submitDocument skips a page whose entry is missing, null or empty.
     */
    val pageUrls = HashMap<String, String?>()
    /**
     * Original content Uri per page. fileSizeOf queries it for the _size column, and a delete
     * click leaves the entry in place.
     */
    val pageUris = HashMap<String, Uri?>()
    /**
     * Last request built by submitDocument. It is kept as a field because the direct-upload branch
     * hands the same object to the callback dispatcher.
     */
    var documentRequest: DocumentRequest? = null
    var documentIdRequest: DocumentIdRequest? = null
    var statusRequest: DocumentStatusIdRequest? = null
    var documentTitle: String? = null
    /**
     * Id of the edited document, read from the "documentId" extra. It stays null when the screen
     * adds a new document, and it is sent in every request.
     */
    var documentId: String? = null
    /**
     * Stored non-PDF page-one URL from the "pageOneUrl" extra. onCreate copies it into pageUrls
     * when a web image is shown for page one.
     */
    var pageOneUrl: String? = null
    var pageTwoUrl: String? = null
    /**
     * Remote image URL that Glide loads for page one. It is also forwarded to the full-screen
     * viewers.
     */
    var pageOneWebUrl: String? = null
    var pageTwoWebUrl: String? = null
    /**
     * Local PDF path for page one from the "pageOneUrlPdf" extra. When it is set, onCreate renders
     * its preview and openDocumentViewer opens it externally.
     */
    var pageOnePdfPath: String? = null
    var pageTwoPdfPath: String? = null
    /**
     * Mirrors pageTwoPdfPath or pageTwoUrl in update mode. Nothing shown here reads it again.
     */
    var pageTwoSqliteUrl: String? = null
    /**
     * Localized "will expire" message that onCreate formats with the document label.
     */
    var expiryMessage: String? = null
    /**
     * Read from the "isUpdate" extra. It switches onCreate into prefill mode and is passed to
     * requestUploadUrl.
     */
    var isUpdate = false
    /**
     * One-shot guard shared by onDismiss and onCameraClick, so the cleanup and the return
     * navigation run once even if both callbacks fire.
     */
    var isDeleted = false
    var deleteDialog: Dialog? = null
    var parentView: ConstraintLayout? = null
    var pageOneSqliteUrl: String? = null
    var walletViewModel: DocumentWalletViewModel? = null
    /**
     * Expiry in the API format yyyy-MM-dd. An empty string means the user has to pick the date
     * again, and the raw value is sent in DocumentRequest.
     */
    var expiryDate: String? = null

    //Upload Document
    val REQUEST_GALLERY = 100
    /**
     * Request code checked in onActivityResult for camera captures. The image itself is read from
     * cameraUri, not from the result intent.
     */
    val REQUEST_CAMERA = 201
    val REQUEST_UNUSED = 1
    /**
     * Passed to requestPermissionsWithRationale in onCreate.
     */
    val REQUEST_PERMISSIONS = 107
    /**
     * Shared decode options. Once inSampleSize is set to 4, every later decode that passes these
     * options returns a bitmap a quarter as wide and a quarter as high, so a 4000x3000 photo
     * decodes to 1000x750.
     */
    val bitmapOptions = BitmapFactory.Options()
    /**
     * Uri the camera writes to. It must be non-null when a camera result arrives, because
     * onActivityResult dereferences it with !!.
     */
    var cameraUri: Uri? = null
    /**
     * Bottom sheet of source choices. onCreate creates it, and showSourceOptions shows it with the
     * tag "upload_options".
     */
    var optionsPicker: OthersDocumentFragmentPicker? = null
    /**
     * Single dialog reused by onError. The isShowing check there keeps a second error from
     * stacking on top of it.
     */
    var errorDialog: Dialog? = null
    /**
     * The three page-one source flags (gallery, camera, web) are set so that at most one is true.
     * handlePageOneResult uses them to pick how the path is resolved, and the save click uses them
     * to pick which path to list.
     */
    var isGalleryOne: Boolean = false
    var isCameraOne: Boolean = false
    var isCameraTwo: Boolean = false
    var isGalleryTwo: Boolean = false
    /**
     * Also set by onCreate when a remote page-one image is loaded. That makes an existing page
     * count as a web source.
     */
    var isWebOne: Boolean = false
    var isWebTwo: Boolean = false
    /**
     * Tag that tells how page one is held: "application/pdf", "FileProvider" (camera), "image/jpg"
     * (gallery or picker image) or "SqliteData" (loaded in update mode). openDocumentViewer
     * branches on this tag.
     */
    var typeOne: String? = null
    /**
     * Page-two tag with the same values and meaning as typeOne.
     */
    var typeTwo: String? = null
    var binding: AddDocumentBinding? = null
    /**
     * Extra value sent under "key" by onCameraClick when it returns to the list screen.
     */
    val UPLOAD = "Upload"
    val pageTwoKey = "strPageTwoUrl"
    /**
     * Appended to the package name to form the FileProvider authority in openDocumentViewer.
     * Content Uris can only be built for an authority that a declared provider serves.
     */
    val providerSuffix: String = ".provider"

    /**
     * Ends the screen after a delete. It hides the loader, clears the image folder, reruns the
     * document query, clears the view model's upload result, then finishes and opens the list with
     * key "Delete". isDeleted is set before navigation, so a repeat call does nothing.
     */
    override fun onDismiss() {
        hideLoader()
        if (!isDeleted) {
            CvUtils.clearImageFolder()
            walletViewModel!!.executeDocumentQuery()
            walletViewModel!!.uploadResult.postValue(null)
            isDeleted = true
            finish()
            // The intent is started after finish(). The new list screen still launches because
            // finish only schedules this activity's removal.
            val intent = Intent(this@CVAddOtherDocumentActivity, CVOthersVehicleDocumentsActivity::class.java)
            intent.putExtra("key", "Delete")
            startActivity(intent)
        }

    }
    override fun onPermissionGranted(requestCode: Int) {

    }

    /**
     * Routes picker results to page one or page two according to pageOneSelected. Every branch
     * requires RESULT_OK, and the gallery and picker branches also require a data Uri. A canceled
     * pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == REQUEST_GALLERY) && resultCode == RESULT_OK && data?.data != null) {
            // A null MIME type marks the file as unsupported. Nothing is stored, and the
            // file_format snackbar is shown instead.
            val mimeType = DocumentUtils.getMimeType(this, data)
            if (mimeType != null) {
                if (pageOneSelected) {
                    isCameraOne = false
                    isGalleryOne = true
                    isWebOne = false
                    // Gallery picks always pass "jpeg" as the type, so they take the image branch
                    // of handlePageOneResult whatever the real file is.
                    typeOne = Constants.GALLERY
                    handlePageOneResult(data.data!!, "jpeg")
                } else {
                    isCameraTwo = false
                    isGalleryTwo = true
                    isWebTwo = false
                    typeTwo = Constants.GALLERY
                    handlePageTwoResult(data.data!!, "jpeg")

                }

            } else {
                Snackbar.make(
                    parentView!!,
                    parentView!!.resources.getText(R.string.file_format),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            if (pageOneSelected) {
                typeOne = Constants.CAMERA
                isCameraOne = true
                isGalleryOne = false
                isWebOne = false
                handlePageOneResult(cameraUri!!, "jpeg")
            } else {
                typeTwo = Constants.CAMERA
                isCameraTwo = true
                isGalleryTwo = false
                isWebTwo = false
                handlePageTwoResult(cameraUri!!, "jpeg")
            }

        } else if ((requestCode == REQUEST_DOCUMENT) && resultCode == RESULT_OK && data?.data != null) {
            val mimeType = DocumentUtils.getMimeType(this, data)
            if (mimeType != null) {
                if (pageOneSelected) {
                    isWebOne = true
                    isCameraOne = false
                    isGalleryOne = false
                    handlePageOneResult(data.data!!, mimeType)
                } else {
                    isWebTwo = true
                    isCameraTwo = false
                    isGalleryTwo = false
                    handlePageTwoResult(data.data!!, mimeType)
                }
            } else {
                Snackbar.make(
                    parentView!!,
                    parentView!!.resources.getText(R.string.file_format),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

    }

    /**
     * Works in two phases: first it resolves a local path and stores it with the Uri under
     * pageOneKey, then it renders a preview and looks for an expiry date. Save is enabled before
     * anything can fail, so an early return still leaves it enabled unless clearPageOneInvalid
     * turns it off. Only a full success hides the source button, shows the delete icon and sets
     * hasPageOne.
     */
    fun handlePageOneResult(imageUri: Uri, mimeType: String) {
        binding?.buttonSave?.isEnabled = true
        binding?.buttonSave?.alpha = Constants.DOC_DETAILS_ENABLED
        binding?.buttonSave?.background =
            getDrawable(R.drawable.alert_dialog_button_gradient)
        var compressedPath: String? = null
        try {
            // PDFs behind a document-provider Uri are copied to the cache so a real file path
            // exists. Other Uris are resolved to a path directly.
            if (mimeType.equals("application/pdf", ignoreCase = true)) {
                val validatedPdfUri =
                    if (DocumentUtils.isDocumentProviderUri(imageUri)) {
                        DocumentUtils.copyFileToCache(this, imageUri)
                    } else {
                        DocumentUtils.getPathFromUri(this, imageUri)
                    }
                compressedPath = if (validatedPdfUri != null) {
                    okhttp3.internal.platform.AppHelpers.canonicalPath(validatedPdfUri)
                } else {
                    null
                }
                // An empty PDF path aborts before pageUrls is written, so no earlier page entry is
                // replaced.
                if (TextUtils.isEmpty(compressedPath)) {
                    Snackbar.make(
                        parentView!!, resources.getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
            } else if (isCameraOne) {
                compressedPath = cameraPathOne
            } else if (isWebOne) {
                compressedPath = okhttp3.internal.platform.AppHelpers.canonicalPath(DocumentUtils.getPathFromUri(this, imageUri))
            } else {
                compressedPath = okhttp3.internal.platform.AppHelpers.canonicalPath(DocumentUtils.getGalleryImagePath(this, imageUri))
            }
        } catch (e: IOException) {
            compressedPath = null
            e.printStackTrace()
        } catch (e: NullPointerException) {
            compressedPath = null
            e.printStackTrace()
        }

        pageUrls[pageOneKey] = compressedPath
        pageUris[pageOneKey] = imageUri

        // This exact, case-sensitive comparison decides the preview branch, while the path branch
        // above compared without case.
        if (mimeType.contentEquals("application/pdf")) {
            typeOne = "application/pdf"
            try {
                val bitmap: Bitmap? = DocumentUtils.renderPdfPreview(this, imageUri)
                // A PDF counts only if both the preview bitmap and the stored path exist.
                // Otherwise save may be disabled again and an error is shown.
                if (bitmap == null || compressedPath == null) {
                    clearPageOneInvalid()
                    Snackbar.make(
                        parentView!!, getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }

                binding?.scannedImgOne?.setImageBitmap(bitmap)
                binding?.scannedImgOne?.clipToOutline = true
                // No text is read from PDFs. The user is only prompted to enter the expiry by hand
                // if the field is still empty.
                showExpiryConfirmationIfEmpty()
            } catch (ex: IOException) {
                ex.printStackTrace()
            } catch (ex: SecurityException) {
                Snackbar.make(
                    parentView!!,
                    getString(R.string.cv_pdf_security_error),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } else {
            try {
                // Picks the file to decode and sets typeOne to match. A camera capture becomes
                // "FileProvider" and reads cameraPathOne, while gallery and picker images become
                // "image/jpg".
                val filePath = when {
                    isCameraOne -> {
                        typeOne = "FileProvider"
                        cameraPathOne
                    }
                    isGalleryOne -> {
                        typeOne = "image/jpg"
                        DocumentUtils.getGalleryImagePath(this, imageUri)
                    }
                    else -> {
                        typeOne = "image/jpg"
                        DocumentUtils.getPathFromUri(this, imageUri)
                    }
                }
                if (filePath == null) {
                    clearPageOneInvalid()
                    Snackbar.make(
                        parentView!!,
                        getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
                // Rotation in degrees for the file. A non-zero value means the pixels must be
                // turned before the text is read and the thumbnail is cut.
                val rotation = DocumentUtils.getImageRotation(this, imageUri, filePath)

                // The rotated path decodes at a quarter of the size through bitmapOptions, then
                // rotates with a Matrix. readExpiryDate therefore sees an upright image.
                if (rotation != 0) {
                    bitmapOptions.inSampleSize = 4
                    val decodedBitmap = BitmapFactory.decodeFile(filePath, bitmapOptions)
                    val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                    val rotated = Bitmap.createBitmap(
                        decodedBitmap, 0, 0,
                        decodedBitmap.width, decodedBitmap.height, matrix, true
                    )
                    // A non-null result is offered to the user for confirmation. A null result
                    // falls back to the manual-entry prompt.
                    val expiry = DocumentUtils.readExpiryDate(rotated, this)
                    if (expiry != null) showExpiryConfirmation(expiry) else showExpiryConfirmationIfEmpty()
                    // extractThumbnail scales and center-crops to THUMBNAIL_SIZE by
                    // THUMBNAIL_SIZE, which is 200 by 200, so the preview does not hold the full
                    // bitmap.
                    val thumbnail = ThumbnailUtils.extractThumbnail(rotated, Constants.THUMBNAIL_SIZE, Constants.THUMBNAIL_SIZE)
                    binding?.scannedImgOne?.setImageBitmap(thumbnail)
                    binding?.scannedImgOne?.clipToOutline = true
                    // Both large bitmaps are recycled once the thumbnail exists, leaving only the
                    // 200-pixel copy on screen.
                    decodedBitmap.recycle()
                    rotated.recycle()
                } else {
                    // This path decodes at full size, because the options are not passed here.
                    // Setting inSampleSize below only affects later decodes.
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    val expiry = DocumentUtils.readExpiryDate(bitmap, this)
                    bitmapOptions.inSampleSize = 4
                    if (expiry != null) showExpiryConfirmation(expiry) else showExpiryConfirmationIfEmpty()
                    val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, Constants.THUMBNAIL_SIZE, Constants.THUMBNAIL_SIZE)
                    binding?.scannedImgOne?.setImageBitmap(thumbnail)
                    binding?.scannedImgOne?.clipToOutline = true
                    bitmap.recycle()
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                pageUrls.remove(pageOneKey)
                clearPageOneInvalid()
                Snackbar.make(
                    parentView!!,
                    getString(R.string.cv_pdf_error),
                    Snackbar.LENGTH_SHORT
                ).show()
                return
            }
        }

        // The remaining steps run only on success: they swap the source button for the delete icon
        // and clear the selection flag.
        binding?.pageOneSource?.visibility = View.GONE
        binding?.deleteFirstImage?.visibility = View.VISIBLE
        pageOneSelected = false
        hasPageOne = true
    }

    /**
     * Mirrors handlePageOneResult for page two, using pageTwoKey, scannedImgTwo, cameraPathTwo and
     * the "Two" source flags. Its failure paths call the same clearPageOneInvalid, which checks
     * both pages.
     */
    fun handlePageTwoResult(imageUri: Uri, mimeType: String) {
        binding?.buttonSave?.isEnabled = true
        binding?.buttonSave?.alpha = Constants.DOC_DETAILS_ENABLED
        binding?.buttonSave?.background =
            getDrawable(R.drawable.alert_dialog_button_gradient)
        var compressedPath: String? = null
        try {
            if (mimeType.equals("application/pdf", ignoreCase = true)) {
                val validatedPdfUri =
                    if (DocumentUtils.isDocumentProviderUri(imageUri)) DocumentUtils.copyFileToCache(this, imageUri)
                    else DocumentUtils.getPathFromUri(this, imageUri)
                compressedPath = if (validatedPdfUri != null) okhttp3.internal.platform.AppHelpers.canonicalPath(validatedPdfUri) else null
                if (TextUtils.isEmpty(compressedPath)) {
                    Snackbar.make(
                        parentView!!, resources.getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
            } else if (isCameraTwo) {
                compressedPath = cameraPathTwo
            } else if (isWebTwo) {
                compressedPath = okhttp3.internal.platform.AppHelpers.canonicalPath(DocumentUtils.getPathFromUri(this, imageUri))
            } else {
                compressedPath = okhttp3.internal.platform.AppHelpers.canonicalPath(DocumentUtils.getGalleryImagePath(this, imageUri))
            }
        } catch (e: IOException) {
            compressedPath = null
            e.printStackTrace()
        } catch (e: NullPointerException) {
            compressedPath = null
            e.printStackTrace()
        }
        // Stored before the preview is tried. A failed PDF render returns with these entries still
        // in place.
        pageUrls[pageTwoKey] = compressedPath
        pageUris[pageTwoKey] = imageUri

        if (mimeType.contentEquals("application/pdf")) {
            typeTwo = "application/pdf"
            try {
                val bitmap: Bitmap? = DocumentUtils.renderPdfPreview(this, imageUri)
                if (bitmap == null || compressedPath == null) {
                    clearPageOneInvalid()
                    Snackbar.make(
                        parentView!!,
                        getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
                binding?.scannedImgTwo?.setImageBitmap(bitmap)
                binding?.scannedImgTwo?.clipToOutline = true
                showExpiryConfirmationIfEmpty()
            } catch (ex: IOException) {
                ex.printStackTrace()
            } catch (ex: SecurityException) {
                Snackbar.make(
                    parentView!!,
                    getString(R.string.cv_pdf_security_error),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } else {
            try {
                val filePath = when {
                    isCameraTwo -> {
                        typeTwo = "FileProvider"
                        cameraPathTwo
                    }
                    isGalleryTwo -> {
                        typeTwo = "image/jpg"
                        DocumentUtils.getGalleryImagePath(this, imageUri)
                    }
                    else -> {
                        typeTwo = "image/jpg"
                        DocumentUtils.getPathFromUri(this, imageUri)
                    }
                }
                if (filePath == null) {
                    clearPageOneInvalid()
                    Snackbar.make(
                        parentView!!, getString(R.string.cv_pdf_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
                val rotation = DocumentUtils.getImageRotation(this, imageUri, filePath)

                // Same decode-and-rotate step as page one. It relies on the same shared
                // bitmapOptions.
                if (rotation != 0) {
                    bitmapOptions.inSampleSize = 4
                    val decodedBitmap = BitmapFactory.decodeFile(filePath, bitmapOptions)
                    val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                    val rotated = Bitmap.createBitmap(
                        decodedBitmap, 0, 0,
                        decodedBitmap.width, decodedBitmap.height, matrix, true
                    )
                    val expiry = DocumentUtils.readExpiryDate(rotated, this)
                    if (expiry != null) showExpiryConfirmation(expiry)
                    else showExpiryConfirmationIfEmpty()
                    val thumbnail = ThumbnailUtils.extractThumbnail(rotated, Constants.THUMBNAIL_SIZE, Constants.THUMBNAIL_SIZE)
                    binding?.scannedImgTwo?.setImageBitmap(thumbnail)
                    binding?.scannedImgTwo?.clipToOutline = true

                    decodedBitmap.recycle()
                    rotated.recycle()
                } else {
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    val expiry = DocumentUtils.readExpiryDate(bitmap, this)
                    bitmapOptions.inSampleSize = 4
                    if (expiry != null) showExpiryConfirmation(expiry)
                    else showExpiryConfirmationIfEmpty()
                    val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, Constants.THUMBNAIL_SIZE, Constants.THUMBNAIL_SIZE)
                    binding?.scannedImgTwo?.setImageBitmap(thumbnail)
                    binding?.scannedImgTwo?.clipToOutline = true

                    bitmap.recycle()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                pageUrls.remove(pageTwoKey)
                clearPageOneInvalid()
                Snackbar.make(
                    parentView!!,
                    getString(R.string.cv_pdf_error),
                    Snackbar.LENGTH_SHORT
                ).show()
                return
            }
        }

        // Reached only on success. After this, a tap on page two opens the viewer instead of the
        // picker.
        binding?.deleteSecondImage?.visibility = View.VISIBLE
        binding?.pageTwoSource?.visibility = View.GONE
        pageTwoSelected = false
        hasPageTwo = true
    }

    /**
     * Disables save only when neither page has content (both source buttons visible) and the
     * expiry field is empty. The background drawable stays the same, and only the alpha of 0.5
     * signals the disabled state.
     */
    private fun clearPageOneInvalid() {
        if (binding?.pageOneSource?.visibility == View.VISIBLE &&
            binding?.pageTwoSource?.visibility == View.VISIBLE &&
            TextUtils.isEmpty(binding?.etDocTitle?.text)
        ) {

            binding?.buttonSave?.isEnabled = false
            binding?.buttonSave?.background =
                getDrawable(R.drawable.alert_dialog_button_gradient)
            binding?.buttonSave?.alpha = Constants.BUTTON_DISABLED
        }
    }

    /**
     * Runs only when the expiry field is empty. It sets an error on the input layout, clears
     * expiryDate to "" and shows an alert asking for manual entry. The isFinishing check keeps the
     * alert from being shown on a closing activity.
     */
    fun showExpiryConfirmationIfEmpty() {
        if (TextUtils.isEmpty(binding?.etDocTitle?.text)) {
            binding?.expiryDateInputLayout?.error = getString(R.string.doc_expire_fetch_manual)
            binding?.etDocTitle?.setText("")
            expiryDate = ""
            if (!isFinishing) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                    this, "",
                    getString(R.string.doc_expire_fetch),
                    getString(R.string.doc_expire_manual),
                    false, true,
                    getString(R.string.closetxt), false
                )
            }
        }
    }

    /**
     * Builds the list of files to send. A PDF is sent as its own path with its file length. An
     * image goes through CvUtils.compressImage, which returns "path~size"; for example,
     * "/cache/a.jpg~52341" splits into "/cache/a.jpg" and "52341". With at least one file, upload
     * URLs are requested through uploadViewModel; with none, only the metadata request is posted.
     */
    fun submitDocument() {
        try {
            pageSizes = ArrayList<String>()
            val documentFiles = ArrayList<String>()
            val hasPageOnePath: Boolean
            val hasPageTwoPath: Boolean

            try {
                hasPageOnePath = !TextUtils.isEmpty(pageUrls[pageOneKey])
                if (hasPageOnePath) {
                    val pageOnePath = pageUrls[pageOneKey]!!
                    // The extension is taken from the last dot onward. A path with no dot makes
                    // substring(-1) throw, which the catch below turns into the file_format
                    // snackbar.
                    val extension = pageOnePath.substring(pageOnePath.lastIndexOf("."))

                    if (extension.equals(".pdf", ignoreCase = true)) {
                        documentFiles.add(pageOnePath)
                        pageSizes.add(File(pageOnePath).length().toString())
                    } else {
                        // The compressed image comes back as "path~size"
                        val base64Content = CvUtils.compressImage(this, pageUrls[pageOneKey])!!
                        val segments = base64Content.split("~".toRegex())
                        // Removes trailing empty pieces, so "path~size~" still yields exactly the
                        // path at index 0 and the size at index 1.
                        val trimmedSegments = segments.dropLastWhile { it.isEmpty() }.toTypedArray()
                        documentFiles.add(trimmedSegments[0])
                        pageSizes.add(trimmedSegments[1])
                    }
                }

                hasPageTwoPath = !TextUtils.isEmpty(pageUrls[pageTwoKey])
                if (hasPageTwoPath) {
                    val pageTwoPath = pageUrls[pageTwoKey]!!
                    val extension = pageTwoPath.substring(pageTwoPath.lastIndexOf("."))

                    if (extension.equals(".pdf", ignoreCase = true)) {
                        documentFiles.add(pageTwoPath)
                        pageSizes.add(File(pageTwoPath).length().toString())
                    } else {
                        val base64Content = CvUtils.compressImage(this, pageUrls[pageTwoKey])!!
                        val segments = base64Content.split("~".toRegex())
                        val trimmedSegments = segments.dropLastWhile { it.isEmpty() }.toTypedArray()
                        documentFiles.add(trimmedSegments[0])
                        pageSizes.add(trimmedSegments[1])
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                hideLoader()
                Snackbar.make(
                    parentView!!,
                    parentView!!.resources.getText(R.string.file_format),
                    Snackbar.LENGTH_SHORT
                ).show()
                return
            }

            try {
                if (documentFiles.size != 0) {
                     DocumentPostModel(
                        android.support.v4.media.session.ScreenHelpers.walletUserId,
                        documentId,
                        documentFiles.size,
                        maxDocuments,
                        "primary",
                        "jpeg",
                        pageSizes
                    )

                    // The file count and pageSizes are taken from the same gathering pass, so the
                    // counts line up. The display name comes from etDisplayName, and the expiry is
                    // in API format.
                    documentRequest = DocumentRequest(
                        getString(R.string.success),
                       documentFiles.size,
                        maxDocuments,
                        "primary",
                        android.support.v4.media.session.ScreenHelpers.walletUserId,
                        documentId,
                        "jpeg",
                        binding?.etDisplayName?.text.toString(),
                        expiryDate,
                        pageSizes
                    )
                    // Passes this activity, the gathered paths, isUpdate and documentId, so the
                    // view model can tell an edit from a new upload.
                    uploadViewModel!!.requestUploadUrl(
                        documentRequest!!,
                        this,
                        documentFiles,
                        isUpdate,
                        documentId
                    )
                } else {
                    // With no files, the file type is sent as "". The request then carries only
                    // the title, the expiry and the id.
                    documentRequest = DocumentRequest(
                        getString(R.string.success),
                        documentFiles.size,
                        maxDocuments,
                        "primary",
                        android.support.v4.media.session.ScreenHelpers.walletUserId,
                        documentId,
                        "",
                        binding?.etDisplayName?.text.toString(),
                        expiryDate,
                        pageSizes
                    )

                    val viewModel = uploadViewModel!!
                    val request = documentRequest!!
                    val documentFlow = viewModel.cryptoManager.l as DocumentFlow
                    // enqueue runs the call on a background thread. The response is handed to
                    // StatusCallbackDispatcher together with this activity and the same request
                    // object.
                    val call = (ApiClient.getInstance().apiService.uploadDocument(
                        MahindraApplication.getInstance().getAuthToken(),
                        request
                    ) as Call<Any>)
                    call?.enqueue(StatusCallbackDispatcher(documentFlow, this, request, 15, false))

                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same cleanup and navigation as onDismiss but sends key UPLOAD. Here finish() runs
     * before isDeleted is set, and both happen before startActivity.
     */
    override fun onCameraClick() {
        hideLoader()
        if (!isDeleted) {
            CvUtils.clearImageFolder()
            walletViewModel!!.executeDocumentQuery()
            walletViewModel!!.uploadResult.postValue(null)
            finish()
            isDeleted = true
            val intent = Intent(this@CVAddOtherDocumentActivity, CVOthersVehicleDocumentsActivity::class.java)
            intent.putExtra("key", UPLOAD)
            startActivity(intent)
        }

    }

    override fun onGalleryClick() {

    }

    override fun onDeleteClick() {

    }

    /**
     * Closing the progress state also closes the screen.
     */
    override fun hideProgress() {
        finish()
    }

    /**
     * Hides the loader and shows the received text as the message of a common alert with an OK
     * button.
     */
    override fun onFileChosen(filePath: String) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
            this, "", filePath, "", false, true,
            getString(R.string.ok), true
        )
    }

    /**
     * Dispatches every click wired in onCreate. The page image and its source button both select
     * the same page.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The selection flags are set before showSourceOptions runs, because it and
            // onActivityResult read them to decide which page to act on.
            R.id.scanned_imgOne, R.id.pageOne_Source -> {
                pageOneSelected = true
                pageTwoSelected = false
                showSourceOptions()
            }

            R.id.scanned_imgTwo, R.id.pageTwo_Source -> {
                pageTwoSelected = true
                pageOneSelected = false
                showSourceOptions()
            }

            // Clears page one: it removes the preview and the pageUrls entry and shows the source
            // button again. pageUris keeps its entry. resetDocumentFields clears the expiry only
            // when both pages are now empty.
            R.id.delete_firstImage -> {
                binding?.expiryDateInputLayout?.isErrorEnabled = false
                binding?.scannedImgOne?.setImageDrawable(null)
                binding?.errorTextView?.visibility = View.GONE
                binding?.pageOneSource?.visibility = View.VISIBLE
                binding?.deleteFirstImage?.visibility = View.GONE
                hasPageOne = false
                pageOneUrl = ""
                pageUrls.remove(pageOneKey)
                resetDocumentFields()
                isWebOne = false
            }

            // Page-two counterpart of the delete above.
            R.id.delete_secondImage -> {
                binding?.expiryDateInputLayout?.isErrorEnabled = false
                binding?.scannedImgTwo?.setImageDrawable(null)
                binding?.errorTextView?.visibility = View.GONE
                binding?.pageTwoSource?.visibility = View.VISIBLE
                binding?.deleteSecondImage?.visibility = View.GONE
                hasPageTwo = false
                pageTwoUrl = ""
                pageUrls.remove(pageTwoKey)
                resetDocumentFields()
                isWebTwo = false
            }

            // Opens a date picker that starts on today, or on the saved expiry when both
            // expiryDate and the field have text.
            R.id.et_expiry_date -> {
                val cal = Calendar.getInstance()
                val listener =
                    DatePickerDialog.OnDateSetListener { _, year, month, day ->
                        binding?.expiryDateInputLayout?.isErrorEnabled = false
                        // DatePicker months start at 0, so month + 1 is written with two digits;
                        // month 0 and day 7 become "-01-07". The field then shows the same date in
                        // the display format.
                        expiryDate = String.format("%d-%02d-%02d", year, month + 1, day)
                        // With TYPE_NULL and the field disabled, the expiry can only be changed
                        // through this picker.
                        binding?.etDocTitle?.inputType = InputType.TYPE_NULL
                        binding?.etDocTitle?.setText(
                            DocumentUtils.formatDate(
                                expiryDate,
                                SimpleDateFormat(Constants.DATE_FORMAT_API, Locale.ENGLISH),
                                SimpleDateFormat(Constants.DATE_FORMAT_DISPLAY, Locale.ENGLISH)
                            )
                        )
                        binding?.etDocTitle?.isEnabled = false
                        binding?.etDocTitle?.background = null
                        binding?.buttonSave?.isEnabled = true
                        binding?.buttonSave?.alpha = Constants.DOC_DETAILS_ENABLED
                        binding?.buttonSave?.background =
                            getDrawable(R.drawable.alert_dialog_button_gradient)
                    }
                val dialog = DatePickerDialog(
                    this, R.style.DialogTheme,
                    listener,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
                )
                // Adds one day to now, so today and earlier days cannot be picked.
                val minDate = Calendar.getInstance()
                minDate.add(Calendar.DATE, 1)
                if (expiryDate != null && expiryDate!!.length > 0 && binding?.etDocTitle?.text != null && binding?.etDocTitle?.text!!.length > 0) {
                    var date: Date? = null
                    // A null parse leaves the picker on today rather than the stored date.
                    date = DocumentUtils.parseDate(expiryDate)
                    val calendar = Calendar.getInstance()
                    if (date != null) {
                        calendar.time = date
                        dialog.datePicker.init(
                            calendar[Calendar.YEAR],
                            calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], null
                        )
                    }
                }
                // minDate is set after init, so a stored date earlier than tomorrow is moved up to
                // the minimum.
                dialog.datePicker.minDate = minDate.timeInMillis
                dialog.show()
            }

            // Save requires a non-blank display name. Without one, an alert is shown and nothing
            // is sent.
            R.id.button_save -> {
                if (TextUtils.isEmpty(binding?.etDisplayName?.text.toString().trim())) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this,
                        "",
                        resources.getString(R.string.document_error),
                        "",
                        false,
                        true,
                        resources.getString(R.string.ok),
                        true
                    )
                    return
                }

                try {
                    val documentFiles = java.util.ArrayList<String?>()
                    if ((pageUrls[pageOneKey] != null && pageUrls[pageOneKey]!!.isNotEmpty())) {
                        if (isGalleryOne) {
                            documentFiles.add(pageUrls[pageOneKey])
                            if (pageUris.containsKey(pageOneKey)) {
                                pageSizes.add("" + fileSizeOf(pageUris[pageOneKey]!!))
                            }
                        } else if (isCameraOne) {
                            documentFiles.add(cameraPathOne)
                            if (pageUris.containsKey(pageOneKey)) {
                                pageSizes.add("" + fileSizeOf(pageUris[pageOneKey]!!))
                            }
                        } else if (isWebOne) {
                            documentFiles.add(pageUrls[pageOneKey])
                            if (pageUris.containsKey(pageOneKey)) {
                                pageSizes.add("" + fileSizeOf(pageUris[pageOneKey]!!))
                            } else if (pageOneWebUrl != null) {
                                documentFiles.add(pageOneWebUrl!!)
                            }
                        } else {
                            documentFiles.add(Constants.NO_UPDATE)
                        }
                    }
                    if (pageUrls[pageTwoKey] != null && pageUrls[pageTwoKey]!!.isNotEmpty()) {
                        if (isGalleryTwo) {
                            documentFiles.add(pageUrls[pageTwoKey])
                            if (pageUris.containsKey(pageTwoKey)) {
                                pageSizes.add("" + fileSizeOf(pageUris[pageTwoKey]!!))
                            }
                        } else if (isCameraTwo) {
                            documentFiles.add(cameraPathTwo)
                            if (pageUris.containsKey(pageTwoKey)) {
                                pageSizes.add("" + fileSizeOf(pageUris[pageTwoKey]!!))
                            }
                        } else if (isWebTwo) {
                            documentFiles.add(pageUrls[pageTwoKey])
                            if (pageUris.containsKey(pageTwoKey)) {
                                pageSizes.add("" + fileSizeOf(pageUris[pageTwoKey]!!))
                            }
                        } else {
                            documentFiles.add(Constants.NO_UPDATE)
                        }
                    }
                    // Sending also requires an expiry in the field. Only then is the loader shown
                    // before submitDocument starts.
                    if (!TextUtils.isEmpty(binding?.etDocTitle?.text)) {
                        showLoader()
                        submitDocument()
                    } else {
                        Snackbar.make(
                            parentView!!,
                            parentView!!.resources.getText(R.string.doc_expire_empty),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } catch (ex: Exception) {
                    ex.message!!
                }
            }


        }
    }
    /**
     * Sets up the screen in order: it inflates the layout, creates both view models, requests
     * permissions, reads the update extras, wires the clicks and then shows any existing pages.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_cv_add_other_document,
            null,
            false
        )
        setContentView(binding?.root)
        ProgressDialogCallback.getInstance()

        parentView = findViewById<ConstraintLayout>(R.id.parent_contextView)
        walletViewModel = androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel::class.java)
        val intent = intent
        uploadViewModel =
            androidx.lifecycle.ViewModelProvider(this).get(DocumentUploadViewModel::class.java)

        // From API 33 the media permission READ_MEDIA_IMAGES replaces the storage permissions.
        // CAMERA is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(
                arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.CAMERA"
                ), R.string.main_permission_request, REQUEST_PERMISSIONS
            )
        } else {
            requestPermissionsWithRationale(
                arrayOf<String>(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                ), R.string.main_permission_request, REQUEST_PERMISSIONS
            )
        }
        errorDialog = Dialog(this)
        optionsPicker =
            OthersDocumentFragmentPicker.getInstance(this)

        // The flag must be read before the update block, because the block depends on it.
        if (intent.hasExtra("isUpdate")) {
            isUpdate = intent.extras!!.getBoolean("isUpdate")
        }

        // In update mode each page is either a PDF path or a plain URL. Both cases set the type
        // tag to "SqliteData", so openDocumentViewer looks for the PDF path first.
        if (isUpdate) {
            if (intent.hasExtra("pageOneUrlPdf")) {
                pageOnePdfPath = intent.extras!!.getString("pageOneUrlPdf")
                typeOne = "SqliteData"
                pageOneSqliteUrl = pageOnePdfPath
            } else {
                pageOneUrl = intent.extras!!.getString("pageOneUrl")
                typeOne = "SqliteData"
                pageOneSqliteUrl = pageOneUrl
            }
            if (intent.hasExtra("pageTwoUrlPdf")) {
                pageTwoPdfPath = intent.extras!!.getString("pageTwoUrlPdf")
                typeTwo = "SqliteData"
                pageTwoSqliteUrl = pageTwoPdfPath
            } else {
                pageTwoUrl = intent.extras!!.getString("pageTwoUrl")
                typeTwo = "SqliteData"
                pageTwoSqliteUrl = pageTwoUrl
            }
            if (intent.hasExtra("isUpdate")) {
                isUpdate = intent.extras!!.getBoolean("isUpdate")
            }
            if (intent.hasExtra("expDate")) {
                expiryDate = intent.extras!!.getString("expDate")!!
            }
            if (intent.hasExtra("documentTiTle")) {
                documentTitle = intent.extras!!.getString("documentTiTle")!!
            }
            if (intent.hasExtra("documentId")) {
                documentId = intent.extras!!.getString("documentId")!!
            }
            if (intent.hasExtra("pageOneWebUrl")) {
                pageOneWebUrl = intent.extras!!.getString("pageOneWebUrl")
            }
            if (intent.hasExtra("pageTwoWebUrl")) {
                pageTwoWebUrl = intent.extras!!.getString("pageTwoWebUrl")
            }

        }
        binding?.scannedImgOne?.setOnClickListener(this)
        binding?.scannedImgTwo?.setOnClickListener(this)


        binding?.pageOneSource?.setOnClickListener(this)
        binding?.pageTwoSource?.setOnClickListener(this)
        val saveButton = findViewById<Button>(R.id.button_save)
        binding?.buttonSave?.setOnClickListener(this)
        binding?.deleteFirstImage?.setOnClickListener(this)
        binding?.deleteSecondImage?.setOnClickListener(this)
        binding?.etDocTitle?.setOnClickListener(this)
        binding?.scannedImgOne?.clipToOutline = true
        binding?.scannedImgTwo?.clipToOutline = true
        // In update mode the name field is prefilled with the stored title.
        if (documentTitle != null) binding?.etDisplayName?.setText(documentTitle)
        // The second argument of setDeleteTitle is true only when editing an existing document.
        if (isUpdate) {
            binding?.docTitlebarview?.setDeleteTitle(getString(R.string.txt_others), true)
        } else {
            binding?.docTitlebarview?.setDeleteTitle(getString(R.string.new_document), false)
        }
        // Save starts disabled at half opacity. Picking a page, picking a date or deleting a page
        // enables it.
        binding?.buttonSave?.isEnabled = false
        binding?.buttonSave?.background =
            getDrawable(R.drawable.alert_dialog_button_gradient)
        binding?.buttonSave?.alpha = Constants.BUTTON_DISABLED


        expiryMessage =
            String.format(
                getString(R.string.doc_will_expire_today),
                getString(R.string.cv_document_label)
            )
        // A stored expiry arrives in API format and is shown in display format, for example
        // yyyy-MM-dd turned into dd-MMM-yyyy.
        if (expiryDate != null && expiryDate!!.length > 0) {
            var sqlFormat = SimpleDateFormat(
                Constants.DATE_FORMAT_API,
                Locale.ENGLISH
            )
            var displayFormat = SimpleDateFormat(
                Constants.DATE_FORMAT_DISPLAY,
                Locale.ENGLISH
            )
            val expiryLabel = DocumentUtils.formatDate(expiryDate, sqlFormat, displayFormat)
            binding?.etDocTitle?.setText(expiryLabel)
        }
        // A remote non-PDF page one is shown through Glide. pageUrls gets pageOneUrl, so
        // submitDocument and the viewer treat the page as present.
        if (pageOneWebUrl != null && pageOneWebUrl!!.length != 0 && !typeOne.equals("application/pdf", ignoreCase = true) ) {
            binding?.pageOneSource?.visibility = View.GONE
            binding?.deleteFirstImage?.visibility = View.VISIBLE
            hasPageOne = true
            pageUrls[pageOneKey] = pageOneUrl
            // skipMemoryCache with the DATA strategy keeps the downloaded bytes on disk but not
            // the decoded image in memory. RoundedCorners(8) rounds the corners with an 8-pixel
            // radius.
            com.bumptech.glide.Glide.with(this).load(pageOneWebUrl).clone().fitCenter()
                .skipMemoryCache(true)
                .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)).placeholder(R.drawable.visited_place_placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(binding?.scannedImgOne!!)
            binding?.scannedImgOne?.clipToOutline = true
            // Marks the page as a web source for the save click and for onActivityResult's flag
            // handling.
            isWebOne = true
        }
        // Page-two counterpart of the remote image load.
        if (pageTwoWebUrl != null && pageTwoWebUrl!!.length != 0 && !typeTwo.equals("application/pdf", ignoreCase = true) ) {
            hasPageTwo = true
            pageUrls[pageTwoKey] = pageTwoUrl
            binding?.pageTwoSource?.visibility = View.GONE
            binding?.deleteSecondImage?.visibility = View.VISIBLE
            com.bumptech.glide.Glide.with(this).load(pageTwoWebUrl).clone().fitCenter()
                .skipMemoryCache(true)
                .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
                .placeholder(R.drawable.visited_place_placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(binding?.scannedImgTwo!!)

            binding?.scannedImgTwo?.clipToOutline = true
            isWebTwo = true
        }
        // Shared by both PDF previews. It is reset before page two renders, so page one's bitmap
        // is not reused for page two.
        var bitmap: Bitmap? = null
        // A stored PDF path counts as page content even if rendering fails. In that case the
        // placeholder is shown and the delete icon stays as the layout set it.
        if (pageOnePdfPath != null && pageOnePdfPath!!.length > 0) {
            binding?.pageOneSource?.visibility = View.GONE
            hasPageOne = true
            pageUrls[pageOneKey] = pageOnePdfPath
            try {
                bitmap = DocumentUtils.renderPdfPreviewFromPath(pageOnePdfPath)

            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.message!!
            }
            if (bitmap != null) {
                binding?.scannedImgOne?.setImageBitmap(bitmap)
                binding?.deleteFirstImage?.visibility = View.VISIBLE
                binding?.scannedImgOne?.clipToOutline = true
            } else {
                binding?.scannedImgOne?.setImageResource(R.drawable.visited_place_placeholder)
                binding?.scannedImgOne?.clipToOutline = true
            }
        } else if (!isWebOne) {
            binding?.deleteFirstImage?.visibility = View.GONE
        }
        // Page-two counterpart of the stored-PDF preview.
        if (pageTwoPdfPath != null && pageTwoPdfPath!!.length > 0) {
            binding?.pageTwoSource?.visibility = View.GONE
            hasPageTwo = true
            pageUrls[pageTwoKey] = pageTwoPdfPath
            Uri.fromFile(File(pageTwoPdfPath))
            bitmap = null
            try {
                bitmap = DocumentUtils.renderPdfPreviewFromPath(pageTwoPdfPath)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.message!!
            }
            if (bitmap != null) {
                binding?.scannedImgTwo?.setImageBitmap(bitmap)
                binding?.deleteSecondImage?.visibility = View.VISIBLE
                binding?.scannedImgTwo?.clipToOutline = true
            } else {
                binding?.scannedImgTwo?.setImageResource(R.drawable.visited_place_placeholder)
                binding?.scannedImgTwo?.clipToOutline = true
            }
        } else if (!isWebTwo) {
            binding?.deleteSecondImage?.visibility = View.GONE
        }
    }

    /**
     * The === check compares identity. The picker's static references are cleared only when they
     * still point at this instance, so a newer screen keeps its own.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The picker's static fields let go of this screen and its sheet once it is gone.
        if (OthersDocumentFragmentPicker.activity === this) {
            OthersDocumentFragmentPicker.activity = null
            OthersDocumentFragmentPicker.instance = null
        }
    }

    /**
     * Hides the loader. Unless the activity is already finishing, it closes the screen and opens
     * the list with key "Delete".
     */
    override fun onUrlReady(liveData: String) {
        hideLoader()
        if (!isFinishing) {
            okhttp3.internal.platform.SharedHelpers.errorMessages(liveData).size
            finish()
            val intent = Intent(this@CVAddOtherDocumentActivity, CVOthersVehicleDocumentsActivity::class.java)
            intent.putExtra("key", "Delete")
            startActivity(intent)

        }

    }

    /**
     * An empty page opens the source picker. A filled page opens openDocumentViewer, and if that
     * throws, the fallback is the driver full-image screen, which starts only when a web URL
     * exists for that page.
     */
    fun showSourceOptions() {
        if (pageOneSelected) {
            // Only one of the two selection flags is set by onClick, so at most one of these
            // blocks acts per tap.
            if (!hasPageOne) optionsPicker?.show(supportFragmentManager, "upload_options")
            else  {
                try {
                    openDocumentViewer()
                } catch (e: Exception) {
                    val intent = Intent(
                        this,
                        DriverManagementFullImageActivity::class.java
                    )
                    if (pageOneWebUrl != null) {
                        intent.putExtra("image", pageOneWebUrl)
                        startActivity(intent)
                    }
                }

            }


        }

        if (pageTwoSelected) {
            if (!hasPageTwo) optionsPicker?.show(supportFragmentManager, "upload_options")
            else {
                try {
                    openDocumentViewer()
                } catch (e: Exception) {
                    val intent = Intent(
                        this,
                        DriverManagementFullImageActivity::class.java
                    )
                    if (pageTwoWebUrl != null) {
                        intent.putExtra("image", pageTwoWebUrl)
                        startActivity(intent)
                    }
                }

            }
        }
    }

    /**
     * Runs after a page delete. It re-enables save, and when both pages are empty it also clears
     * the expiry text and expiryDate and lets the field be edited again.
     */
    fun resetDocumentFields() {
        binding?.buttonSave?.isEnabled = true
        binding?.buttonSave?.background =
            getDrawable(R.drawable.alert_dialog_button_gradient)
        binding?.buttonSave?.alpha = Constants.DOC_DETAILS_ENABLED
        if (binding?.pageOneSource?.visibility == View.VISIBLE && binding?.pageTwoSource?.visibility == View.VISIBLE) {
            binding?.etDocTitle?.setText("")
            binding?.etDocTitle?.isEnabled = true
            expiryDate = ""
        }
    }

    /**
     * Hides the loader and shows one error dialog at a time. When errorMessages splits the text
     * into exactly two parts, they are joined with no separator; otherwise the raw message is
     * shown.
     */
    override fun onError(message: String) {
        hideLoader()
        if (!errorDialog!!.isShowing && !isFinishing) {
            val messages = okhttp3.internal.platform.SharedHelpers.errorMessages(message)
            if (messages.size == 2) {
                android.support.v4.media.session.ScreenHelpers.showErrorInDialog(
                    this,
                    errorDialog,
                    "" + messages[0] + messages[1],
                    6
                )
            } else {
                android.support.v4.media.session.ScreenHelpers.showErrorInDialog(
                    this,
                    errorDialog,
                    message,
                    6
                )
            }
        }

    }

    /**
     * Reads the _size column of the first row for the Uri. A null cursor, an empty cursor or a
     * missing column throws, and the catch turns any of these into 0. The cursor is closed in
     * finally whether or not the read succeeded.
     */
    fun fileSizeOf(uri: Uri): Long {
        var length: Long = 0
        try {
            val cursor = getContentResolver().query(uri, null, null, null, null)
            try {
                cursor!!.moveToFirst()
                length =  cursor.getLong(cursor.getColumnIndex("_size"))
            } finally {
                cursor?.close()
            }
        } catch (ex: java.lang.Exception) {
            length = 0
        }
        return length
    }

    /**
     * Builds a non-cancelable delete confirmation from the shared dialog layout with the third
     * message line hidden. Both buttons only dismiss the dialog in this class.
     */
    override fun onComplete() {
        deleteDialog = Dialog(this@CVAddOtherDocumentActivity)
        deleteDialog?.setContentView(R.layout.delete_confirmation_dialog)

        val yesBtn = deleteDialog!!.findViewById<Button>(R.id.btn_yes)
        val noBtn = deleteDialog!!.findViewById<Button>(R.id.btn_no)
        val title = deleteDialog!!.findViewById<TextView>(R.id.tv_alert_primary_message)
        val subTitle = deleteDialog!!.findViewById<TextView>(R.id.tv_alert_secondary_message_one)
        val infoTitle = deleteDialog!!.findViewById<TextView>(R.id.tv_alert_secondary_message_two)

        infoTitle.visibility = View.GONE
        yesBtn.text = getString(R.string.delete)
        noBtn.text = getString(R.string.cancel)
        title.text = getString(R.string.doc_delete_other_alert_title)
        subTitle.text = getString(R.string.cv_document_delete_msg)

        if (deleteDialog!!.window != null) {
            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, deleteDialog!!.window!!)
        }
        deleteDialog!!.setCancelable(false)
        deleteDialog!!.setCanceledOnTouchOutside(false)
        deleteDialog!!.show()
        yesBtn.setOnClickListener {
            onDeleteConfirmed()
        }
        noBtn.setOnClickListener {
            deleteDialog?.dismiss()
        }
    }

    /**
     * Confirming closes the dialog. No other work happens here.
     */
    private fun onDeleteConfirmed() {
        deleteDialog?.dismiss()
    }

    /**
     * Opens the selected page. A PDF page opens in an external viewer through a FileProvider
     * content Uri with read permission. Image pages are collected into imageList, with type keys
     * and web URLs, for FullScreenImageActivity, which starts with CURRENT_POSITION "1" or "2".
     */
    fun openDocumentViewer() {
        val intent = Intent(this, FullScreenImageActivity::class.java)
        val imageList = ArrayList<Any?>()
        if (typeOne != null && typeOne.equals("application/pdf", ignoreCase = true)) {
            // A missing path for a PDF page makes File(null) throw. showSourceOptions catches that
            // and falls back to the full-image screen.
            val temppdffile = File(pageUrls[pageOneKey])
            val pdfintent = Intent(Intent.ACTION_VIEW)
            pdfintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The authority is the package name plus ".provider". The file must lie under a path
            // that provider exposes, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                this, getApplicationContext().packageName + providerSuffix, temppdffile
            )
            pdfintent.setDataAndType(uri, "application/pdf")
            pdfintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                if (pageOneSelected) {
                    startActivity(pdfintent)
                }
            } catch (e: ActivityNotFoundException) {
                Snackbar.make(
                    parentView!!,
                    parentView!!.resources.getText(R.string.pdf_app_not_found),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            // When page one is the target, the method stops after the PDF launch. When page two is
            // the target, it goes on to gather page two.
            if (pageOneSelected) {
                return
            }
        } else if (typeOne != null && typeOne.equals("SqliteData", ignoreCase = true)) {
            if (pageOnePdfPath != null && pageOnePdfPath!!.length > 0) {
                val temppdffile = File(pageOnePdfPath)
                val pdfintent =
                    Intent(Intent.ACTION_VIEW)
                pdfintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val uri = FileProvider.getUriForFile(
                    this, getApplicationContext().packageName + ".provider", temppdffile
                )
                pdfintent.setDataAndType(uri, "application/pdf")
                pdfintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    if (pageOneSelected) {
                        startActivity(pdfintent)
                    }
                } catch (e: ActivityNotFoundException) {
                    if (parentView != null) {
                        Snackbar.make(
                            parentView!!,
                            getString(R.string.pdf_app_not_found),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                if (pageOneSelected) {
                    return
                }
            } else {
                if (pageOneUrl != null) {
                    intent.putExtra(Constants.LEFT_FILE_TYPE_KEY, "SqliteData")
                    imageList.add(pageOneUrl)
                }

                intent.putExtra(Constants.BITMAP_KEY, imageList)
            }
        } else if (typeOne != null && typeOne.equals("FileProvider", ignoreCase = true)) {
            if (pageUrls[pageOneKey] != null) {
                intent.putExtra(Constants.LEFT_FILE_TYPE_KEY, "FileProvider")
                imageList.add(pageUrls[pageOneKey])
            }
            intent.putExtra(Constants.BITMAP_KEY, imageList)
        } else if (typeOne != null && typeOne.equals("image/jpg", ignoreCase = true)) {
            if (pageUrls[pageOneKey] != null) {
                imageList.add(pageUrls[pageOneKey]!!)
                intent.putExtra(Constants.LEFT_FILE_TYPE_KEY, "image/jpg")
            }
            intent.putExtra(Constants.BITMAP_KEY, imageList)
        }

        // Web URLs are always forwarded when known, so the viewer can load remote pages.
        if (pageOneWebUrl != null) {
            intent.putExtra(Constants.ONE_WEB_URL_KEY, pageOneWebUrl)
        }
        if (pageTwoWebUrl != null) {
            intent.putExtra(Constants.TWO_WEB_URL_KEY, pageTwoWebUrl)
        }

        // Same handling for page two, with the RIGHT type key. A PDF returns only when page two is
        // the target.
        if (typeTwo != null && typeTwo.equals("application/pdf", ignoreCase = true)) {
            val temppdffile = File(pageUrls[pageTwoKey])
            val pdfintent = Intent(Intent.ACTION_VIEW)
            pdfintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val uri = FileProvider.getUriForFile(
                this, getApplicationContext().packageName + providerSuffix, temppdffile
            )
            pdfintent.setDataAndType(uri, "application/pdf")
            pdfintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                if (pageTwoSelected) {
                    startActivity(pdfintent)
                }
            } catch (e: ActivityNotFoundException) {
                Snackbar.make(
                    parentView!!,
                    getString(R.string.pdf_app_not_found),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            if (pageTwoSelected) {
                return
            }
        } else if (typeTwo != null && typeTwo.equals("SqliteData", ignoreCase = true)) {
            if (pageTwoPdfPath != null && pageTwoPdfPath!!.length > 0) {
                val temppdffile = File(pageTwoPdfPath)
                val pdfintent =
                    Intent(Intent.ACTION_VIEW)
                pdfintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val uri = FileProvider.getUriForFile(
                    this, getApplicationContext().packageName + providerSuffix, temppdffile
                )
                pdfintent.setDataAndType(uri, "application/pdf")
                pdfintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    if (pageTwoSelected) {
                        startActivity(pdfintent)
                    }
                } catch (e: ActivityNotFoundException) {
                    if (parentView != null) {
                        Snackbar.make(
                            parentView!!,
                            getString(R.string.pdf_app_not_found),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
                if (pageTwoSelected) {
                    return
                }
            } else {
                if (pageTwoUrl != null) {
                    imageList.add(pageTwoUrl)
                    intent.putExtra(Constants.RIGHT_FILE_TYPE_KEY, "SqliteData")
                }

                intent.putExtra(Constants.BITMAP_KEY, imageList)
            }
        } else if (typeTwo != null && typeTwo.equals("FileProvider", ignoreCase = true)) {
            if (pageUrls[pageTwoKey] != null) {
                intent.putExtra(Constants.RIGHT_FILE_TYPE_KEY, "FileProvider")
                imageList.add(pageUrls[pageTwoKey])
            }
            intent.putExtra(Constants.BITMAP_KEY, imageList)
        } else if (typeTwo != null && typeTwo.equals("image/jpg", ignoreCase = true)) {
            if (pageUrls[pageTwoKey] != null) {
                imageList.add(pageUrls[pageTwoKey]!!)
                intent.putExtra(Constants.RIGHT_FILE_TYPE_KEY, "image/jpg")
            }
            intent.putExtra(Constants.BITMAP_KEY, imageList)
        }

        // The viewer starts only when at least one image was added. The position string is
        // 1-based: "1" for page one and "2" for page two.
        if (imageList.size > 0) {
            if (pageOneSelected) {
                intent.putExtra(Constants.CURRENT_POSITION, "1")
            } else if (pageTwoSelected) {
                intent.putExtra(Constants.CURRENT_POSITION, "2")
            }
            startActivity(intent)
        }
    }

    /**
     * Runs only while the expiry field is empty. It asks the user to confirm the date read from
     * the image. Yes with a date valid in DATE_FORMAT_DISPLAY fills the field, converts the date
     * to API format and locks the field; yes with an invalid date shows the manual-entry error; no
     * just closes the dialog.
     */
    fun showExpiryConfirmation(expiryDate: String) {
        if (TextUtils.isEmpty(binding?.etDocTitle?.text)) {
            val isValidDate = DocumentUtils.isValidDate(expiryDate, Constants.DATE_FORMAT_DISPLAY)
            val expiryDialog = Dialog(this)
            expiryDialog.setContentView(R.layout.layout_confirmation_dialog)
            val yesButton = expiryDialog.findViewById<Button>(R.id.btn_yes)
            val noButton = expiryDialog.findViewById<Button>(R.id.btn_no)

            val tvAlertTitleMessage =
                expiryDialog.findViewById<TextView>(R.id.tv_alert_primary_message)
            tvAlertTitleMessage.text =
                getString(R.string.document_wallet_read_text_info) + " " + expiryDate + "?"
            if (expiryDialog.window != null) {
                expiryDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            expiryDialog.setCancelable(false)
            expiryDialog.setCanceledOnTouchOutside(false)
            expiryDialog.show()
            yesButton.setOnClickListener {
                expiryDialog.dismiss()
                if (isValidDate) {
                    binding?.expiryDateInputLayout?.isErrorEnabled = false
                    binding?.etDocTitle?.setText(expiryDate)
                    binding?.etDocTitle?.background = null
                    // The this@ qualifier is needed because the expiryDate parameter shadows the
                    // field. The date is converted from dd-MMM-yyyy to yyyy-MM-dd before it is
                    // stored.
                    this@CVAddOtherDocumentActivity.expiryDate = DocumentUtils.formatDate(
                        expiryDate,
                        SimpleDateFormat(Constants.DATE_FORMAT_DISPLAY, Locale.ENGLISH),
                        SimpleDateFormat(Constants.DATE_FORMAT_API, Locale.ENGLISH)
                    )
                    binding?.buttonSave?.isEnabled = true
                    binding?.buttonSave?.alpha = Constants.FULL_OPACITY
                    binding?.buttonSave?.background = getDrawable(R.drawable.alert_dialog_button_gradient)
                    binding?.etDocTitle?.isEnabled = false
                } else {
                    binding?.expiryDateInputLayout?.error = getString(R.string.doc_expire_fetch_manual)
                }
            }
            noButton.setOnClickListener {
                expiryDialog.dismiss()
            }

        }

    }

    private companion object{
        /**
         * GALLERY and CAMERA hold the same strings as the "image/jpg" and "FileProvider" type
         * tags, so openDocumentViewer's branches match the tags set in onActivityResult.
         * BUTTON_DISABLED 0.5 is the alpha of a disabled save button, and 1 is full opacity.
         */
        object Constants {
            const val DATE_FORMAT_DISPLAY = "dd-MMM-yyyy"
            const val DATE_FORMAT_API = "yyyy-MM-dd"
            const val THUMBNAIL_SIZE = 200
            const val BITMAP_KEY = "BitMapImage"
            const val CURRENT_POSITION = "CurrentPosition"
            const val LEFT_FILE_TYPE_KEY = "FileTypeOne"
            const val RIGHT_FILE_TYPE_KEY = "FileTypeTwo"
            const val ONE_WEB_URL_KEY = "pageOneWebUrl"
            const val TWO_WEB_URL_KEY = "pageTwoWebUrl"
            const val GALLERY = "image/jpg"
            const val CAMERA = "FileProvider"
            const val NO_UPDATE = "NoUpdate"
            const val DOC_DETAILS_ENABLED = 1f
            const val BUTTON_DISABLED = 0.5f
            const val FULL_OPACITY = 1f
        }
    }
}
