/*
 * Lets the user edit an existing expense record that arrives as an intent extra, and sends the
 * changes back through ExpenseViewModel. onCreate reads the record, picks one of three form
 * layouts by category (general, EMI or salary), fills in the fields and loads up to three stored
 * receipt images. Tapping an empty receipt slot marks that slot as pending and opens a chooser.
 * onPairResult then opens the camera or the gallery, and onActivityResult stores a compressed copy
 * in imageMap under the pending slot's key and queues an ImageCompressTask on a single-thread
 * executor. handleSubmit builds an UpdateExpenseRequest from the visible form, and the save
 * outcome returns through onFilterCleared or onFilterChanged.
 */
package com.torvirel.cv.expensemanagement.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.EditExpenseBinding
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.requests.RequestCallbackHandler
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.drivermanagement.listener.PairResultListener
import com.torvirel.cv.expensemanagement.fragment.ExpenseImageAddFragment
import com.torvirel.cv.expensemanagement.listeners.ExpenseFilterListener
import com.torvirel.cv.expensemanagement.models.ListOfRecord
import com.torvirel.cv.expensemanagement.requests.UpdateExpenseRequest
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import okhttp3.internal.platform.SharedHelpers
import okhttp3.internal.platform.AppHelpers
import java.io.File
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.Executors

/**
 * Implements several listener interfaces so the activity itself can be handed to the receipt
 * chooser fragment and to the view model as their callback target.
 */
class EditExpenseManagementActivity : BaseActivity(), ProgressHost,
    ExpenseFilterListener, ActionListener, PairResultListener {

    @JvmField val TAG = "EditExpenseManagementActivity"
    var createdTime: Long = Calendar.getInstance().timeInMillis
    /**
     * Pattern for a date with a 12-hour clock and AM/PM marker, for example "05 Mar 2021 02:30
     * PM".
     */
    val dateFormat = "dd MMM yyyy hh:mm aa"
    var binding: EditExpenseBinding? = null
    /**
     * Request codes matched in the first chain of onActivityResult for the vehicle, address and
     * driver picker screens. REQUEST_VEHICLE has the same value 1 as PERMISSION_CAMERA and
     * REQUEST_FILE, but those two are used in other places.
     */
    val REQUEST_VEHICLE = 1
    val REQUEST_ADDRESS = 2
    val REQUEST_DRIVER = 3
    /**
     * Codes compared in onRequestPermissionsResult.
     */
    private val PERMISSION_CAMERA = 1
    private val PERMISSION_GALLERY = 2
    /**
     * REQUEST_PICK_IMAGE is the gallery pick result and REQUEST_CAMERA is the capture result. Both
     * are handled inside the try block of onActivityResult.
     */
    private val REQUEST_PICK_IMAGE = 4
    private val REQUEST_CAMERA = 1111
    /**
     * Set by openCamera: the file path and content URI that the camera app writes the photo into.
     * onActivityResult reads the photo from here, because with EXTRA_OUTPUT the result intent does
     * not need to carry the image.
     */
    private var cameraImagePath: String? = null
    private var cameraOutputUri: Uri? = null
    /**
     * URI of the last gallery pick. It is used together with the resolved file path to read the
     * image orientation.
     */
    private var documentUri: Uri? = null
    /**
     * Rotation in degrees to apply to the next compressed receipt. It is written before each
     * compress task is queued, and showCompressedReceipt resets it to 0 after applying it.
     */
    private var uploadStatus: Int = 0
    /**
     * File path of the picked or captured image. For gallery picks it stays null when the
     * MediaStore lookup finds no path, and then nothing is compressed.
     */
    private var selectedImagePath: String? = null
    /**
     * One flag per receipt slot. onImageViewClick sets it, and it is cleared once that slot shows
     * an image. Every consumer checks first, then second, then third, so the earliest flag still
     * set decides which slot gets the image.
     */
    private var firstSlotPending = false
    private var secondSlotPending = false
    private var thirdSlotPending = false
    private var driverId: String? = null
    /**
     * Kept as a string and parsed with Integer.parseInt in handleSubmit, so it must hold a decimal
     * integer for the general and EMI forms.
     */
    private var vehicleId: String? = null
    private var vehicleName: String? = null
    /**
     * Keeps the last bitmap shown by showCompressedReceipt.
     */
    private var photoBitmap: Bitmap? = null
    private var viewModel: ExpenseViewModel? = null
    /**
     * Date strings sent as the request date. salaryMonth is used by the salary form, expenseDate
     * by the EMI form, and submittedDate by the general form. All three start from the record's
     * submittedTime.
     */
    var salaryMonth: String? = null
    var expenseDate: String? = null
    /**
     * Category sent with the update. It also chooses the layout in onCreate: 1 to 4 and 7 use the
     * general form, 5 the EMI form and 6 the salary form.
     */
    private var categoryId = 0
    var submittedDate: String? = null
    /**
     * Record being edited, read from the intent in onCreate. Most pre-filled values and the stored
     * receipt URLs come from it.
     */
    private var expenseRecord: ListOfRecord? = null
    /**
     * Required when submitting. handleSubmit dereferences it with !!, so a record without an id
     * throws on submit.
     */
    private var expenseId: Int? = null
    /**
     * Holds "first", "second" or "third" for the slot last tapped. restoreReceiptVisibility
     * matches it with contains.
     */
    private var receiptSlotKey: String? = null
    /**
     * Codes passed to requestPermissionsWithRationale. onActivityResult treats a RESULT_OK under
     * these codes as a cue to open the gallery or the camera.
     */
    private val REQUEST_GALLERY_PERMISSION = 11
    private val REQUEST_CAMERA_PERMISSION = 22
    /**
     * Passed to createMediaFile when openCamera creates the capture file.
     */
    private val REQUEST_FILE = 1
    /**
     * Start at 0 and are set to 1 when the user deletes that slot's image. They are sent as the
     * last three request arguments of every form, so 1 flags a slot the user removed.
     */
    private var firstImageId: Int? = 0
    private var secondImageId: Int? = 0
    private var thirdImageId: Int? = 0
    /**
     * One worker thread, so compress tasks run one at a time in the order queued. It is shut down
     * in onDestroy.
     */
    private val executor = Executors.newFixedThreadPool(1)
    /**
     * Holds compressed receipt images under "first_image", "second_image" and "third_image".
     * Deleting a slot removes its key, and only the general form uploads these images.
     */
    private val imageMap = hashMapOf<String, Any?>()
    /**
     * Month abbreviations indexed 0 to 11, the same numbering as Calendar.MONTH.
     */
    val monthNames = arrayOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun",
        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )

    companion object Helpers {
        // Enables each submit button only when all fields of its form are filled.
        @JvmStatic
        fun refreshButtonStates(activity: EditExpenseManagementActivity) {
            // Each of the three forms is checked on its own, whether or not it is visible. A
            // button is enabled at full opacity only when all three of its inputs are non-empty,
            // and is otherwise dimmed to 0.5. For example, a filled vehicle and date with an empty
            // amount leave submitButton disabled. If binding is null, none of the buttons change.
            if ((!TextUtils.isEmpty(activity.binding?.vehicleNumberInput?.text) &&
                        !TextUtils.isEmpty(activity.binding?.dateInput?.text)) &&
                !TextUtils.isEmpty(activity.binding?.amountInput?.text)
            ) {
                activity.binding?.submitButton?.apply {
                    isEnabled = true
                    alpha = 1.0f
                }
            } else {
                activity.binding?.submitButton?.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            }
            // EMI form: amount, month and bank name.
            if ((!TextUtils.isEmpty(activity.binding?.emiAmountInput?.text) &&
                        !TextUtils.isEmpty(activity.binding?.emiMonthInput?.text)) &&
                !TextUtils.isEmpty(activity.binding?.bankNameInput?.text)
            ) {
                activity.binding?.emiSubmitButton?.apply {
                    isEnabled = true
                    alpha = 1.0f
                }
            } else {
                activity.binding?.emiSubmitButton?.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            }
            // Salary form: driver name, salary amount and salary month.
            if ((!TextUtils.isEmpty(activity.binding?.driverNameInput?.text) &&
                        !TextUtils.isEmpty(activity.binding?.salaryAmountInput?.text)) &&
                !TextUtils.isEmpty(activity.binding?.salaryMonthInput?.text)
            ) {
                activity.binding?.salarySubmitButton?.apply {
                    isEnabled = true
                    alpha = 1.0f
                }
            } else {
                activity.binding?.salarySubmitButton?.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            }
        }
    }

    /**
     * Dispatches the receipt-slot taps by view id. A tap on a placeholder marks that slot pending
     * and opens the receipt chooser. A tap on a delete icon empties the slot, shows the
     * placeholder again and flags the slot as removed for the next submit.
     */
    fun onImageViewClick(view: AppCompatImageView) {
        when (view.id) {
            R.id.em_first_img_default -> {
                // The flag decides where onActivityResult stores the new image and where
                // showCompressedReceipt shows it. The key is what restoreReceiptVisibility reads.
                firstSlotPending = true
                receiptSlotKey = "first"
                val title = getString(R.string.attach_receipt_for_upload)
                showAddReceiptFragment(title)
            }

            R.id.em_second_img_default -> {
                secondSlotPending = true
                receiptSlotKey = "second"
                val title = getString(R.string.attach_receipt_for_upload)
                showAddReceiptFragment(title)
            }

            R.id.em_third_img_default -> {
                thirdSlotPending = true
                receiptSlotKey = "third"
                val title = getString(R.string.attach_receipt_for_upload)
                showAddReceiptFragment(title)
            }

            R.id.delete_em_firstImage -> {
                // With the key removed, handleSubmit no longer uploads this image. Setting
                // firstImageId to 1 reports the removal in the request. The pending flag is left
                // as it is.
                imageMap.remove("first_image")
                binding?.firstImage?.setImageDrawable(null)
                binding?.firstImageDefault?.visibility = View.VISIBLE
                binding?.deleteFirstImage?.visibility = View.GONE
                firstImageId = 1
            }

            R.id.delete_em_second_image -> {
                imageMap.remove("second_image")
                binding?.secondImage?.setImageDrawable(null)
                binding?.secondImageDefault?.visibility = View.VISIBLE
                binding?.deleteSecondImage?.visibility = View.GONE
                secondImageId = 1
            }

            R.id.delete_em_third_image -> {
                imageMap.remove("third_image")
                binding?.thirdImage?.setImageDrawable(null)
                binding?.thirdImageDefault?.visibility = View.VISIBLE
                binding?.deleteThirdImage?.visibility = View.GONE
                thirdImageId = 1
            }
        }
    }

    /**
     * Shows ExpenseImageAddFragment as a dialog with this activity as its listener. The user's
     * choice of "camera" or "gallery" is handled in onPairResult.
     */
    fun showAddReceiptFragment(title: String) {
        val addReceiptFragment = ExpenseImageAddFragment(this, title)
        val bundle = Bundle()
        bundle.putString("profile", "profile_license")
        addReceiptFragment.arguments = bundle
        addReceiptFragment.show(supportFragmentManager, "AddProfile")
    }

    /**
     * Asks for the camera permission plus image read access. On API 33 (TIRAMISU) and later the
     * read access is READ_MEDIA_IMAGES; on older versions it is read and write external storage.
     * The answer arrives under REQUEST_CAMERA_PERMISSION.
     */
    fun requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                ),
                R.string.read_permission,
                REQUEST_CAMERA_PERMISSION
            )
        } else {
            requestPermissionsWithRationale(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), R.string.read_permission,
                REQUEST_CAMERA_PERMISSION
            )
        }
    }

    /**
     * Requests the same permission set as requestCameraPermissions. Only the request code differs,
     * so the answer comes back under REQUEST_GALLERY_PERMISSION.
     */
    fun requestGalleryPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                ),
                R.string.read_permission,
                REQUEST_GALLERY_PERMISSION
            )
        } else {
            requestPermissionsWithRationale(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), R.string.read_permission,
                REQUEST_GALLERY_PERMISSION
            )
        }
    }

    /**
     * Builds one UpdateExpenseRequest for whichever form's button was pressed and passes it to
     * viewModel.saveExpense with this activity as the callback. The three branches fill the same
     * argument positions: the location goes sixth in the general form, the bank name ninth in the
     * EMI form and the driver id tenth in the salary form.
     */
    fun handleSubmit(saveExpenseView: AppCompatButton) {
        when (saveExpenseView.id) {
            R.id.em_add_submit -> {
                // Only the general form uploads images. They are collected in slot order with
                // missing slots skipped, so if only the second and third slots are filled the list
                // holds two images in positions 0 and 1.
                val allImageList: MutableList<Any> = mutableListOf()

                imageMap["first_image"]?.let { allImageList.add(it) }
                imageMap["second_image"]?.let { allImageList.add(it) }
                imageMap["third_image"]?.let { allImageList.add(it) }

                // If the amount text does not parse as a number, `?: return` leaves handleSubmit
                // before the loader is shown and nothing is sent. "250" is sent as 250.0, while
                // "25a" sends nothing. Integer.parseInt throws if vehicleId is null or not
                // numeric.
                val request = UpdateExpenseRequest(
                    expenseId!!,
                    categoryId,
                    Integer.parseInt(vehicleId),
                    submittedDate,
                    binding?.amountInput?.text.toString().toDoubleOrNull() ?: return,
                    binding?.locationInput?.text.toString(),
                    "",
                    null,
                    null,
                    null,
                    firstImageId,
                    secondImageId,
                    thirdImageId
                )
                // The loader stays visible until onFilterCleared or onFilterChanged hides it.
                showLoader()
                Gson().toJson(request)

                viewModel?.saveExpense(allImageList, request, this)
            }

            // EMI form: no images, and the date comes from expenseDate, which applyCategoryLayout
            // copies from the record.
            R.id.em_add_emi_submit -> {
                val allImages = ArrayList<Any>()

                val request = UpdateExpenseRequest(
                    expenseId!!,
                    categoryId,
                    Integer.parseInt(vehicleId),
                    expenseDate,
                    binding?.emiAmountInput?.text.toString().toDoubleOrNull() ?: return,
                    "",
                    "",
                    null,
                    binding?.bankNameInput?.text.toString(),
                    null,
                    firstImageId,
                    secondImageId,
                    thirdImageId
                )
                showLoader()
                viewModel?.saveExpense(allImages, request, this)

            }

            // Salary form: the vehicle argument is fixed at 0, so vehicleId is not parsed here.
            // The driver id and salaryMonth carry the salary details instead.
            R.id.em_add_salary_submit -> {
                val allImages = ArrayList<Any>()
                val request = UpdateExpenseRequest(
                    expenseId!!,
                    categoryId,
                    0,
                    salaryMonth,
                    binding?.salaryAmountInput?.text.toString().toDoubleOrNull() ?: return,
                    "",
                    "",
                    "",
                    null,
                    driverId,
                    firstImageId,
                    secondImageId,
                    thirdImageId
                )
                showLoader()
                viewModel?.saveExpense(allImages, request, this)
            }
        }

    }

    /**
     * Success path of the save: hides the loader and shows the save-done alert. It then schedules
     * DelayedActionTask on a new Timer to run once after 2000 ms on the Timer's own thread. All of
     * this is skipped while the activity is finishing.
     */
    override fun onFilterCleared() {
        hideLoader()
        if (!isFinishing) {
            val title = resources.getString(R.string.event_save_done)
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", title, "", true, false, "", true)
            val timer = Timer()
            timer.schedule(DelayedActionTask(this, timer, 21), 2000L)
        }
    }

    /**
     * Failure path of the save. The error text is split by SharedHelpers.errorMessages. When it
     * yields exactly two parts, they are joined with no separator, so "A" and "B" show as "AB".
     * Any other count shows the generic message instead.
     */
    override fun onFilterChanged(ex: String?) {
        hideLoader()
        if (!isFinishing) {
            val errors = SharedHelpers.errorMessages(ex)
            if (errors.size == 2) {
                val regex = errors[0]
                val errorM = errors[1]
                val errorMessage = "$regex$errorM"
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6)
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1)
            }
        }
    }

    /**
     * Receives the chooser result; only `first` is read. Null or empty does nothing. For "camera"
     * or "gallery" the picker opens at once if every permission in the version-specific check is
     * granted; otherwise the matching permission request is made. Any other value is ignored.
     */
    override fun onPairResult(first: String?, second: String?) {
        if (first.isNullOrEmpty()) {
            return
        }
        if (first == "camera") {
            // From API 33 the camera path needs CAMERA and READ_MEDIA_IMAGES. Older versions need
            // CAMERA and both external storage permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                ) {
                    openCamera()
                } else {
                    requestCameraPermissions()
                }
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    requestCameraPermissions()
                }
            }
        } else if (first == "gallery") {
            // From API 33 the gallery path checks READ_MEDIA_IMAGES alone, not CAMERA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    requestGalleryPermissions()
                }
            } else {
                if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openGallery()
                } else {
                    requestGalleryPermissions()
                }
            }

        }
    }

    /**
     * Only grantResults[0], the first permission in the request, is looked at. An empty array,
     * which is what a cancelled request returns, passes neither check.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        }
        if (requestCode == PERMISSION_GALLERY && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    /**
     * The capture result comes back with REQUEST_CAMERA and is read from cameraImagePath. If
     * createMediaFile returns null, cameraImagePath keeps whatever value it had before.
     */
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile: File? = com.bumptech.glide.d.createMediaFile(REQUEST_FILE)
        photoFile?.let { cameraImagePath = it.absolutePath }
        // The content URI is passed as EXTRA_OUTPUT so the camera app writes the full-size photo
        // into the file.
        cameraOutputUri = AppHelpers.contentUri(applicationContext, photoFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * Starts a pick limited to image types. The result arrives as REQUEST_PICK_IMAGE, and its data
     * URI is resolved to a file path in onActivityResult.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /**
     * Marks the slot named by receiptSlotKey as filled: it hides the placeholder, shows the delete
     * icon and clears the pending flag, but sets no image. Keys are checked in the order first,
     * second, third.
     */
    fun restoreReceiptVisibility() {
        if (receiptSlotKey?.contains("first") == true) {
            binding?.firstImageDefault?.visibility = View.GONE
            binding?.deleteFirstImage?.visibility = View.VISIBLE
            firstSlotPending = false
        } else if (receiptSlotKey?.contains("second") == true) {
            binding?.secondImageDefault?.visibility = View.GONE
            binding?.deleteSecondImage?.visibility = View.VISIBLE
            secondSlotPending = false
        } else if (receiptSlotKey?.contains("third") == true) {
            binding?.thirdImageDefault?.visibility = View.GONE
            binding?.deleteThirdImage?.visibility = View.VISIBLE
            thirdSlotPending = false
        }
    }

    // isCategory5 is set for the EMI and salary forms, isCategory6 only for the salary form.
    fun applyCategoryLayout(isCategory5: Boolean, isCategory6: Boolean) {
        // Exactly one of the three layouts is shown. For (true, true) the salary form is shown,
        // for (true, false) the EMI form, and with false first the general form, whatever the
        // second value. Labels are reused across forms: in the salary form dateLabel shows the
        // salary amount and amountLabel shows the month. Each branch also copies record values
        // into the inputs and the fields that handleSubmit reads.
        if (isCategory5) {
            if (isCategory6) {
                binding?.emiAmountInput?.isVisible = false
                binding?.emiMonthInput?.isVisible = false
                binding?.locationLabel?.isVisible = false
                binding?.locationInput?.isVisible = false
                binding?.bankNameInput?.isVisible = false
                binding?.receiptTitle?.isVisible = false
                binding?.receiptHint?.isVisible = false
                binding?.receiptImagesLayout?.isVisible = false
                binding?.submitButton?.isVisible = false
                binding?.emiSubmitButton?.isVisible = false
                binding?.vehicleNumberLabel?.text = resources.getString(R.string.cv_driver_name)
                binding?.dateLabel?.text = resources.getString(R.string.cv_salary_amount)
                binding?.amountLabel?.text = resources.getString(R.string.month)
                binding?.vehicleNumberInput?.isVisible = false
                binding?.driverNameInput?.isVisible = true
                binding?.dateInput?.isVisible = false
                binding?.salaryAmountInput?.isVisible = true
                binding?.amountInput?.isVisible = false
                binding?.salaryMonthInput?.isVisible = true
                binding?.salarySubmitButton?.isVisible = true
                // Fills the driver input with the driver id. A REQUEST_DRIVER result later
                // replaces it with the driver name and updates driverId.
                driverId = expenseRecord?.driverId
                binding?.driverNameInput?.setText(expenseRecord?.driverId.toString())
                // The raw submittedTime is used as the salary month and is sent back unchanged
                // unless salaryMonth is reassigned.
                salaryMonth = expenseRecord?.submittedTime.toString()
                binding?.salaryMonthInput?.setText(salaryMonth)
                binding?.salaryAmountInput?.setText(expenseRecord?.expenseAmount?.toInt().toString())
            } else {
                binding?.dateLabel?.isVisible = true
                binding?.amountLabel?.isVisible = true
                binding?.locationLabel?.isVisible = true
                binding?.dateLabel?.text = resources.getString(R.string.cv_emi_amount)
                binding?.dateInput?.isVisible = false
                binding?.emiAmountInput?.isVisible = true
                binding?.amountLabel?.text = resources.getString(R.string.fd_month_text)
                binding?.amountInput?.isVisible = false
                binding?.emiMonthInput?.isVisible = true
                binding?.locationLabel?.text = resources.getString(R.string.cv_bank_details)
                binding?.locationInput?.isVisible = false
                binding?.bankNameInput?.isVisible = true
                binding?.receiptTitle?.isVisible = false
                binding?.receiptHint?.isVisible = false
                binding?.receiptImagesLayout?.isVisible = false
                binding?.submitButton?.isVisible = false
                binding?.emiSubmitButton?.isVisible = true
                binding?.salarySubmitButton?.isVisible = false
                binding?.driverNameInput?.isVisible = false
                binding?.salaryAmountInput?.isVisible = false
                binding?.salaryMonthInput?.isVisible = false
                binding?.vehicleNumberLabel?.text = resources.getString(R.string.cv_vehicle_number)
                binding?.vehicleNumberInput?.isVisible = false
                // vehicleId and expenseDate are filled here so the EMI submit has values to send.
                // The location is set but stays hidden and locked.
                vehicleId = expenseRecord?.vehicleId.toString()
                binding?.vehicleNumberInput?.setText(expenseRecord?.vehicleId.toString())
                binding?.locationInput?.setText(expenseRecord?.address.toString())
                binding?.locationInput?.isClickable = false
                binding?.locationInput?.isFocusable = false
                binding?.locationInput?.alpha = 0.5f
                expenseDate = expenseRecord?.submittedTime.toString()
                binding?.emiAmountInput?.setText(expenseRecord?.expenseAmount?.toInt().toString())
                binding?.bankNameInput?.setText(expenseRecord?.bankName)
            }
        } else {
            // General form. The date input shows submittedTime formatted by formatDayMonthYear,
            // but submittedDate keeps the raw value that handleSubmit sends.
            binding?.dateLabel?.text = resources.getString(R.string.fd_date_text)
            binding?.dateInput?.isVisible = true
            binding?.emiAmountInput?.isVisible = false
            binding?.amountLabel?.text = resources.getString(R.string.fd_amount_text)
            binding?.amountInput?.isVisible = true
            binding?.emiMonthInput?.isVisible = false
            binding?.locationLabel?.text = resources.getString(R.string.cv_location_optional)
            binding?.locationInput?.isVisible = true
            binding?.bankNameInput?.isVisible = false
            binding?.receiptTitle?.isVisible = true
            binding?.receiptHint?.isVisible = true
            binding?.receiptImagesLayout?.isVisible = true
            binding?.submitButton?.isVisible = true
            binding?.emiSubmitButton?.isVisible = false
            binding?.salarySubmitButton?.isVisible = false
            binding?.driverNameInput?.isVisible = false
            binding?.salaryAmountInput?.isVisible = false
            binding?.salaryMonthInput?.isVisible = false
            binding?.vehicleNumberLabel?.text = resources.getString(R.string.cv_vehicle_number)
            binding?.vehicleNumberInput?.isVisible = false
            binding?.locationLabel?.isVisible = true
            vehicleId = expenseRecord?.vehicleId.toString()
            submittedDate = expenseRecord?.submittedTime.toString()
            binding?.vehicleNumberInput?.setText(expenseRecord?.vehicleId.toString())
            binding?.dateInput?.setText(com.bumptech.glide.AppHelpers.formatDayMonthYear(submittedDate))
            binding?.amountInput?.setText(expenseRecord?.expenseAmount?.toInt().toString())
            binding?.locationInput?.setText(expenseRecord?.address?.toString() ?: "")
            // The location is locked only when it already has text, so a record with no location
            // can still get one entered.
            if (!TextUtils.isEmpty(binding?.locationInput?.text.toString())) {
                binding?.locationInput?.isClickable = false
                binding?.locationInput?.isFocusable = false
                binding?.locationInput?.isEnabled = false
                binding?.locationInput?.alpha = 0.5f
            }
            // The date is always locked and dimmed in this form.
            binding?.dateInput?.isClickable = false
            binding?.dateInput?.isFocusable = false
            binding?.dateInput?.isEnabled = false
            binding?.dateInput?.alpha = 0.5f
        }
    }

    /**
     * Opens the date picker set to today. Calendar.MONTH counts from 0, so adding 1 turns March
     * (2) into 3. v, this activity and 1 are passed to MultiDateSetListener, which becomes the
     * picker's dateSetListener.
     */
    fun showDatePicker(v: Int) {
        val cal = Calendar.getInstance()
        val datePickerFragment = SharedHelpers.newEmiDatePicker(
            cal[Calendar.MONTH] + 1,
            cal[Calendar.DATE],
            cal[Calendar.YEAR]
        )

        val dateSetListener = MultiDateSetListener(
            v,
            this@EditExpenseManagementActivity,
            1
        )

        datePickerFragment.dateSetListener = dateSetListener

        datePickerFragment.show(fragmentManager, "STRING_DATE_PICKER")
    }

    /**
     * Every result runs through two stages. First come the picker screens: vehicle, address and
     * driver. Then a try block handles the permission codes, the gallery pick and the camera
     * capture. Any exception in the second stage hides the loader and shows the generic error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_VEHICLE) {
            if (resultCode == RESULT_OK) {
                val vehicleNum = data?.getStringExtra("vehicle_num")
                val vehicleId = data?.getStringExtra("vehicle_id")
                binding?.vehicleNumberInput?.setText(vehicleNum)
                // `this.` is needed because the local vehicleId shadows the field.
                this.vehicleId = vehicleId
            }
        } else if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // When data is null the address becomes "" and clears the field. When data exists
                // but has no "state" extra, the address is null and setText(null) clears it too.
                val address = data?.getStringExtra("state") ?: if (data == null) "" else null

                binding?.locationInput?.setText(address)
            }
        } else if (requestCode == REQUEST_DRIVER) {
            if (resultCode == RESULT_OK && data != null) {
                val driverName = data.getStringExtra("driver_name")
                val driverId = data.getStringExtra("driver_id")

                binding?.driverNameInput?.setText(driverName.toString())
                this.driverId = driverId
            }
        }

        try {
            // Coming back from a screen started with a permission code and RESULT_OK opens the
            // matching picker.
            if (requestCode == REQUEST_GALLERY_PERMISSION && resultCode == RESULT_OK) {
                openGallery()
            }
            if (requestCode == REQUEST_CAMERA_PERMISSION && resultCode == RESULT_OK) {
                openCamera()
            }

            // Resolves the picked URI to a file path through the MediaStore DATA column. `use`
            // closes the cursor. getColumnIndexOrThrow throws if the column is missing, and the
            // catch below handles that. If there is no row, the path stays null.
            if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
                val imageUri = data.data
                if (imageUri != null) {
                    showLoader()
                    documentUri = imageUri
                    selectedImagePath = null
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = contentResolver.query(imageUri, projection, null, null, null)
                    cursor?.use { c ->
                        if (c.moveToFirst()) {
                            val columnIndex =
                                c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            selectedImagePath = c.getString(columnIndex)
                        }
                    }
                    // The first pending slot gets the compressed image in imageMap. That copy is
                    // what handleSubmit uploads.
                    if (firstSlotPending) {
                        imageMap["first_image"] = CvUtils.compressCVImage(this, selectedImagePath)
                    } else if (secondSlotPending) {
                        imageMap["second_image"] = CvUtils.compressCVImage(this, selectedImagePath)
                    } else if (thirdSlotPending) {
                        imageMap["third_image"] = CvUtils.compressCVImage(this, selectedImagePath)
                    }

                    // With a path, the orientation is stored in uploadStatus and a compress task
                    // for that single path is queued with callbackHandler. showCompressedReceipt
                    // later applies uploadStatus and hides the loader.
                    selectedImagePath?.let {
                        uploadStatus = DocumentUtils.getImageOrientation(this, documentUri, it)
                        executor.execute(
                            ImageCompressTask(
                                this,
                                SharedHelpers.singletonList(selectedImagePath),
                                callbackHandler,
                                0
                            )
                        )
                    }
                    // Without a path no task is queued, so the loader is hidden here.
                    if (selectedImagePath == null) {
                        hideLoader()
                    }
                    // Returning here keeps a gallery result from also reaching the camera branch.
                    return
                }
            }
            // Camera result: the photo is in cameraImagePath, not in data. The orientation read
            // and the compress task run only when both cameraOutputUri and the path are set.
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                showLoader()
                if (firstSlotPending) {
                    imageMap["first_image"] = CvUtils.compressCVImage(this, cameraImagePath)
                } else if (secondSlotPending) {
                    imageMap["second_image"] = CvUtils.compressCVImage(this, cameraImagePath)
                } else if (thirdSlotPending) {
                    imageMap["third_image"] = CvUtils.compressCVImage(this, cameraImagePath)
                }

                selectedImagePath = cameraImagePath
                if (cameraOutputUri != null && selectedImagePath != null) {
                    uploadStatus = DocumentUtils.getImageOrientation(
                        this,
                        cameraOutputUri!!,
                        selectedImagePath!!
                    )
                    executor.execute(
                        ImageCompressTask(
                            this,
                            SharedHelpers.singletonList(cameraImagePath),
                            callbackHandler,
                            0
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            // For any failure while handling a result, the loader is hidden and the generic
            // message is shown, unless the activity is finishing.
            ex.message
            hideLoader()
            if (!isFinishing) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1)
            }
        }
    }

    /**
     * Order matters here. The binding is inflated before anything reads it, and the record's
     * fields are read before applyCategoryLayout copies them into the inputs. Stored receipts load
     * last, once the slot views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditExpenseBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        vehicleName = intent?.getStringExtra("vehicleName")
        // If the extra is missing, expenseRecord is null and the ids, dates and category stay
        // unset.
        expenseRecord = intent?.getParcelableExtra("ListOfRecord")

        expenseRecord?.let {
            it.vehicleIdEncrypt
            vehicleId = expenseRecord?.vehicleId
            // Throws if the record has no categoryId.
            categoryId = expenseRecord!!.categoryId!!
            expenseId = expenseRecord?.expenseId
            submittedDate = expenseRecord?.submittedTime
            // Fills the EMI month input with the month and year derived from submittedTime.
            val monthYear = CvUtils.formatDateExpense(expenseRecord?.submittedTime)
            binding?.emiMonthInput?.setText(CvUtils.formatMonthYear(monthYear))
        }

        // setActivity hands this activity to the layout binding. executePendingBindings applies
        // the bindings immediately instead of on the next frame.
        binding?.setActivity(this)
        binding?.lifecycleOwner = this
        binding?.executePendingBindings()
        vehicleName?.let { title ->
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                title, false
            )
        }
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel::class.java)

        // Each input gets its own watcher with an index from 0 to 8. The indexes follow the same
        // field order that refreshButtonStates checks: the general, EMI and salary forms, three
        // fields each.
        binding?.vehicleNumberInput?.addTextChangedListener(EditExpenseWatcher(this, 0))
        binding?.dateInput?.addTextChangedListener(EditExpenseWatcher(this, 1))
        binding?.amountInput?.addTextChangedListener(EditExpenseWatcher(this, 2))
        binding?.emiAmountInput?.addTextChangedListener(EditExpenseWatcher(this, 3))
        binding?.emiMonthInput?.addTextChangedListener(EditExpenseWatcher(this, 4))
        binding?.bankNameInput?.addTextChangedListener(EditExpenseWatcher(this, 5))
        binding?.driverNameInput?.addTextChangedListener(EditExpenseWatcher(this, 6))
        binding?.salaryAmountInput?.addTextChangedListener(EditExpenseWatcher(this, 7))
        binding?.salaryMonthInput?.addTextChangedListener(EditExpenseWatcher(this, 8))

        // Defaults to category 1. A null category, or one outside 1 to 7, keeps the value 1, and
        // no layout is applied.
        categoryId = 1
        if (!vehicleName.isNullOrEmpty()) {
            binding?.vehicleNumberInput?.setText(vehicleName)
        }
        // Categories 1 to 4 and 7 use the general layout, 5 uses EMI and 6 uses salary.
        expenseRecord?.categoryId?.let { id ->
            when (id.toInt()) {
                1 -> {
                    categoryId = 1
                    applyCategoryLayout(false, false)
                }

                2 -> {
                    categoryId = 2
                    applyCategoryLayout(false, false)
                }

                3 -> {
                    categoryId = 3
                    applyCategoryLayout(false, false)
                }

                4 -> {
                    categoryId = 4
                    applyCategoryLayout(false, false)
                }

                5 -> {
                    categoryId = 5
                    applyCategoryLayout(true, false)
                }

                6 -> {
                    categoryId = 6
                    applyCategoryLayout(true, true)
                }

                7 -> {
                    categoryId = 7
                    applyCategoryLayout(false, false)
                }
            }
        }
        // Loads up to three stored receipts, each only if the list is long enough and its URL is
        // non-null. A null URL at index 0 with a URL at index 1 leaves slot one empty and fills
        // slot two. A null list or record makes `size!!` throw, and the catch leaves every slot
        // empty.
        try {
            if (expenseRecord?.expenseReceiptList?.size!! >= 1 && expenseRecord?.expenseReceiptList?.get(
                    0
                )?.url != null
            ) {
                loadReceiptImage(1)
            }
            if (expenseRecord?.expenseReceiptList?.size!! >= 2 && expenseRecord?.expenseReceiptList?.get(
                    1
                )?.url != null
            ) {
                loadReceiptImage(2)
            }
            if (expenseRecord?.expenseReceiptList?.size!! >= 3 && expenseRecord?.expenseReceiptList?.get(
                    2
                )?.url != null
            ) {
                loadReceiptImage(3)
            }
        } catch (ex: Exception) {
            ex.message
        }

    }

    /**
     * shutdown lets already-queued compress tasks finish but rejects new ones. Clearing binding
     * turns later `binding?.` calls into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
        binding = null
    }

    /**
     * Index 1, 2 or 3 loads receipt 0, 1 or 2 of the record into the matching slot. It then hides
     * the placeholder, shows the delete icon and clears the pending flag. Any other index does
     * nothing.
     */
    fun loadReceiptImage(index: Int) {

        when (index) {
            1 -> {
                binding?.firstImage?.let {
                    // skipMemoryCache keeps the image out of Glide's memory cache.
                    // DiskCacheStrategy.DATA caches the original downloaded data on disk.
                    com.bumptech.glide.Glide.with(this)
                        .load(expenseRecord?.expenseReceiptList?.get(0)?.url)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(it)
                }
                binding?.firstImageDefault?.visibility = View.GONE
                binding?.deleteFirstImage?.visibility = View.VISIBLE
                firstSlotPending = false
            }

            2 -> {
                binding?.secondImage?.let {
                    com.bumptech.glide.Glide.with(this)
                        .load(expenseRecord?.expenseReceiptList?.get(1)?.url)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(it)
                }
                binding?.secondImageDefault?.visibility = View.GONE
                binding?.deleteSecondImage?.visibility = View.VISIBLE
                secondSlotPending = false
            }

            3 -> {
                binding?.thirdImage?.let {
                    com.bumptech.glide.Glide.with(this)
                        .load(expenseRecord?.expenseReceiptList?.get(2)?.url)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(it)
                }
                binding?.thirdImageDefault?.visibility = View.GONE
                binding?.deleteThirdImage?.visibility = View.VISIBLE
                thirdSlotPending = false
            }
        }
    }

    /**
     * Shows a compressed receipt in the slot that is waiting for it, turned by the orientation
     * read in onActivityResult. The slot then counts as loaded, as in loadReceiptImage.
     */
    fun showCompressedReceipt(file: File) {
        hideLoader()
        // decodeFile returns null for a file that cannot be decoded. The method then stops with
        // the loader already hidden.
        var bitmap = android.graphics.BitmapFactory.decodeFile(file.absolutePath) ?: return
        // The bitmap is rotated by uploadStatus degrees with filtering. For example, 90 turns a
        // 4000x3000 image into 3000x4000. Resetting uploadStatus to 0 keeps the next image from
        // being rotated by the same amount.
        if (uploadStatus != 0) {
            val matrix = android.graphics.Matrix()
            matrix.postRotate(uploadStatus.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            uploadStatus = 0
        }
        photoBitmap = bitmap
        // The first pending slot gets the bitmap. If no slot is pending, the bitmap is kept in
        // photoBitmap but not shown.
        when {
            firstSlotPending -> {
                binding?.firstImage?.setImageBitmap(bitmap)
                binding?.firstImageDefault?.visibility = View.GONE
                binding?.deleteFirstImage?.visibility = View.VISIBLE
                firstSlotPending = false
            }
            secondSlotPending -> {
                binding?.secondImage?.setImageBitmap(bitmap)
                binding?.secondImageDefault?.visibility = View.GONE
                binding?.deleteSecondImage?.visibility = View.VISIBLE
                secondSlotPending = false
            }
            thirdSlotPending -> {
                binding?.thirdImage?.setImageBitmap(bitmap)
                binding?.thirdImageDefault?.visibility = View.GONE
                binding?.deleteThirdImage?.visibility = View.VISIBLE
                thirdSlotPending = false
            }
        }
    }

    /**
     * Callback given to every ImageCompressTask. Like the other properties it is created during
     * construction, so it exists before onActivityResult can queue a task.
     */
    private val callbackHandler = RequestCallbackHandler<Any>(this, 6)
}
