/*
 * Runs the add-expense screen, which switches one layout among a regular form, an EMI form and a
 * salary form and submits whichever one is shown. onCreate reads the vehicle and expense type from
 * the launching intent and preselects a category through onExpenseTypeClick, which sets
 * expenseTypeCode and calls updateFormLayout. Receipt slots set a pending flag and open
 * ExpenseImageAddFragment; onPairResult checks permissions and starts the camera or gallery, and
 * onActivityResult files the compressed image in imageMap under the pending slot. onSubmitClick
 * builds a CreateExpenseRequest from the visible fields and imageMap for ExpenseViewModel, and
 * onFilterCleared and onFilterChanged hide the loader and show a saved alert or an error.
 */
package com.torvirel.cv.expensemanagement.activity

import android.Manifest
import android.app.Activity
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.AddExpenseManagementBinding
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.drivermanagement.listener.PairResultListener
import com.torvirel.cv.expensemanagement.fragment.EmiDatePickerDialogFragment
import com.torvirel.cv.expensemanagement.fragment.ExpenseImageAddFragment
import com.torvirel.cv.expensemanagement.listeners.ExpenseFilterListener
import com.torvirel.cv.expensemanagement.requests.CreateExpenseRequest
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import okhttp3.internal.platform.AppHelpers
import java.io.File
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The activity is handed as `this` to the view model, the image fragment, the date picker
 * listener, the compress task and the response dispatcher, so it implements each listener type
 * itself. Most form state lives in fields here rather than in the views: the selected ids, the
 * pending image slot and imageMap are all read back when a submit button is pressed.
 */
class AddExpenseManagementActivity : BaseActivity(), ProgressHost, ActionListener,
    PairResultListener, ExpenseFilterListener {
    /**
     * Set in onCreate and cleared in onDestroy; nearly every use goes through ?. so a callback
     * arriving after destroy does nothing, but the guideline casts in updateFormLayout throw if it
     * is null.
     */
    var binding: AddExpenseManagementBinding? = null
    var selectedDate: String? = null
    /**
     * Starts at DEFAULT_VALUE (0) and is set to 1 in onCreate, then by onExpenseTypeClick: fuel 1,
     * toll 2, service 3, food 4, EMI 5, salary 6, others 7. Every CreateExpenseRequest takes it as
     * its first argument.
     */
    var expenseTypeCode: Int = Companion.DEFAULT_VALUE
    var capturedBitmap: Bitmap? = null
    /**
     * Absolute path of the file created in launchCamera; with EXTRA_OUTPUT the capture result
     * intent carries no image, so the capture branch of onActivityResult reads the path from here.
     */
    private var cameraFilePath: String? = null
    var selectedImageUri: Uri? = null
    /**
     * Holds whatever DocumentUtils.getImageOrientation returned for the most recent picked or
     * captured image.
     */
    var uploadTaskId = 0
    /**
     * Passed to the camera as EXTRA_OUTPUT and later to getImageOrientation together with
     * cameraFilePath.
     */
    private var cameraImageUri: Uri? = null
    private var currentImagePath: String? = null
    /**
     * Each flag is set by its slot click in onImageDeleteClick and cleared only by
     * updateImageSlotVisibility. onActivityResult tests first, second, third in that order, so if
     * two flags are still true the earlier slot receives the image.
     */
    private var isFirstImagePending = false
    private var isSecondImagePending = false
    private var isThirdImagePending = false
    /**
     * Holds "first", "second" or "third"; updateImageSlotVisibility compares it case-sensitively,
     * and null matches none of them.
     */
    var pendingImageSlot: String? = null
    /**
     * Filled from driver_id or manager_id in onActivityResult and sent as the last argument of the
     * salary request.
     */
    private var selectedPersonId: String?=null
    /**
     * Starts as the "vehicleID" extra and is replaced by the vehicle picker result. The regular
     * and EMI submits pass it to Integer.parseInt, so it must hold a decimal integer string there;
     * null or other text throws.
     */
    private var selectedVehicleId: String? = null
    private var vehicleNumber: String? = null
    private var viewModel: ExpenseViewModel? = null
    var selectedEmployeeName: String? = null

    var selectedLoanName: String? = null
    var expenseType: String? = null
    @JvmField val TAG: String = "AddExpenseManagementActivity"
    /**
     * Epoch milliseconds taken when the activity instance is constructed, before onCreate runs.
     */
    val startTime = Calendar.getInstance().getTimeInMillis()
    /**
     * Pattern with two-digit day, short month name, four-digit year, 12-hour hour and minute, and
     * an AM/PM marker.
     */
    val DATE_FORMAT: String =
        "dd MMM yyyy hh:mm aa"

    /**
     * Request codes for startActivityForResult pickers; 1, 2, 3 and 5 here plus 4 and 1111 below
     * are all distinct, so onActivityResult can tell every picker apart.
     */
    val REQUEST_VEHICLE_SELECT: Int = 1
    val REQUEST_ADDRESS_SELECT: Int = 2
    val REQUEST_DRIVER_SELECT: Int = 3
    val REQUEST_MANAGER_SELECT: Int = 5
    /**
     * Permission request codes are delivered to onRequestPermissionsResult, not onActivityResult,
     * so sharing 1 and 2 with the vehicle and address picker codes causes no clash.
     */
    private val GALLERY_PERMISSION_CODE = 1
    private val CAMERA_PERMISSION_CODE = 2
    private val REQUEST_PICK_IMAGE = 4
    private val REQUEST_CAPTURE_IMAGE = 1111
    /**
     * These two codes are what requestCameraPermission and requestGalleryPermission pass on, and
     * onActivityResult also checks them with RESULT_OK to launch the matching picker.
     */
    private val GALLERY_PERMISSION_REQUEST = 11
    private val CAMERA_PERMISSION_REQUEST = 22
    private val MAX_IMAGE_COUNT = 1
    /**
     * One worker thread, so ImageCompressTask jobs run one at a time in the order images arrive;
     * onDestroy shuts it down.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(1)
    /**
     * Keys are first_image, second_image and third_image; values are CvUtils.compressCVImage
     * results. Entries are added in onActivityResult, removed by the delete buttons and read in
     * slot order by onSubmitClick.
     */
    private val imageMap = HashMap<String, String>()
    /**
     * Index 0 is Jan, matching the zero-based Calendar.MONTH field, so Calendar.MONTH 2 maps to
     * "Mar".
     */
    val MONTH_NAMES = arrayOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "Jul",
        "Aug",
        "Sep",
        "Oct",
        "Nov",
        "Dec"
    )
    /**
     * 1 means the driver option is highlighted and 2 the manager option; only the two salary
     * selector branches of onExpenseTypeClick change it.
     */
    var selectionType: Int? = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddExpenseManagementBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Both vehicle extras may be absent; vehicleNum only prefills etNotes, while vehicleID is
        // what the regular and EMI submits parse.
        selectedVehicleId = this.getIntent().getStringExtra("vehicleID")
        vehicleNumber = this.getIntent().getStringExtra("vehicleNum")
        expenseType = getIntent().getStringExtra("Expense_Type")
        // The layout gets this activity as its activity variable, lifecycleOwner lets bound
        // LiveData refresh the views, and executePendingBindings applies both immediately instead
        // of on the next frame.
        if (binding != null) {
            binding?.activity = this
        }


        if (binding != null) {
            binding?.lifecycleOwner = this
        }
        if (binding != null) {
            binding?.executePendingBindings()
        }

        // The header shows an arrow icon and the add-expense title; the meaning of the false flag
        // lies in setHeader.
        binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            getString(R.string.cv_add_expense),
            false
        )
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel::class.java)
        // Each editable field gets its own watcher carrying a distinct index from 0 to 8; etRate
        // gets none, matching updateSubmitButtons, which never reads it.
        binding?.etNotes?.addTextChangedListener(AddExpenseWatcher(this, 0))
        binding?.etTax?.addTextChangedListener(AddExpenseWatcher(this, 1))
        binding?.etQuantity?.addTextChangedListener(AddExpenseWatcher(this, 2))
        binding?.etDate?.addTextChangedListener(AddExpenseWatcher(this, 3))
        binding?.etRemarks?.addTextChangedListener(AddExpenseWatcher(this, 4))
        binding?.etAmount?.addTextChangedListener(AddExpenseWatcher(this, 5))
        binding?.etDescription?.addTextChangedListener(AddExpenseWatcher(this, 6))
        binding?.etInvoice?.addTextChangedListener(AddExpenseWatcher(this, 7))
        binding?.etVendor?.addTextChangedListener(AddExpenseWatcher(this, 8))

        // Code 1 is the fuel code, so a screen opened without a recognised Expense_Type still
        // submits as fuel while keeping the layout as inflated.
        this.expenseTypeCode = 1

        // TextUtils.isEmpty treats null and "" alike, so etNotes is only prefilled when a vehicle
        // number was passed.
        if (!TextUtils.isEmpty(vehicleNumber)) binding?.etNotes?.setText(
            vehicleNumber
        )

        // The comparison is case-sensitive against localized strings, and a null Expense_Type
        // equals none of them, so no branch runs. A match calls onExpenseTypeClick with the tab
        // view itself so highlight, code and layout change together as if the tab were tapped.
        if (expenseType.equals(
                getResources().getString(R.string.cv_fuel),
                false
            )
        ) {
            onExpenseTypeClick(findViewById<View>(R.id.expense_fuel) as AppCompatTextView)
        } else if (expenseType.equals(
                getResources().getString(R.string.cv_service),
                false
            )
        ) {
            onExpenseTypeClick(findViewById<View>(R.id.expense_service) as AppCompatTextView)
        } else if (expenseType.equals(
                getResources().getString(R.string.cv_toll),
                false
            )
        ) {
            onExpenseTypeClick(findViewById<View>(R.id.expense_toll) as AppCompatTextView)
        } else if (expenseType.equals(
                getResources().getString(R.string.cv_food),
                false
            )
        ) {
            onExpenseTypeClick(findViewById<View>(R.id.expense_food) as AppCompatTextView)
        } else if (expenseType.equals(
                getResources().getString(R.string.cv_emi),
                false
            )
        ) {
            onExpenseTypeClick(findViewById<View>(R.id.expense_emi) as AppCompatTextView)
        } else if (expenseType.equals(
                getResources().getString(R.string.cv_others_type),
                false
            )
        ) {
            onExpenseTypeClick(findViewById<View>(R.id.expense_others) as AppCompatTextView)
        }
    }

    /**
     * Dispatches on the pressed button's id, so each of the three forms has its own submit button
     * and its own argument layout for CreateExpenseRequest.
     */
    fun onSubmitClick(view: AppCompatButton) {
        val requestParams: CreateExpenseRequest?
        when (view.getId()) {
            R.id.em_add_submit -> {
                // Images are collected in slot order and absent slots are skipped; with only the
                // first and third slots filled the list is [first, third].
                val requests = ArrayList<String?>()
                if ((imageMap.get("first_image") != null)) {
                    requests.add(imageMap.get("first_image"))
                }
                if ((imageMap.get("second_image") != null)) {
                    requests.add(imageMap.get("second_image"))
                }
                if ((imageMap.get("third_image") != null)) {
                    requests.add(imageMap.get("third_image"))
                }
                // Arguments are evaluated in order, so parseInt on selectedVehicleId runs before
                // the quantity check. etQuantity "12.5" becomes 12.5; "" or "abc" gives null and
                // the method returns before showLoader, so nothing is sent. A null binding yields
                // the text "null", which also returns.
                requestParams = CreateExpenseRequest(
                    this.expenseTypeCode,
                    null,
                    Integer.parseInt(selectedVehicleId),
                    selectedDate,
                    binding?.etQuantity?.getText().toString().toDoubleOrNull() ?: return,
                    binding?.etRate?.getText().toString(),
                    "",
                    "",
                    null
                )
                // The loader is shown only once the request is fully built, so every early return
                // above leaves the screen unchanged.
                showLoader()
                viewModel?.saveExpenseRequest(requests, requestParams, this)
            }

            // The salary form needs no vehicle and sends 0 in that slot, selectedEmployeeName in
            // the fourth slot, the etInvoice value as the number (same parse-or-return rule) and
            // selectedPersonId last, with an empty image list.
            R.id.em_add_salary_submit -> {
                val requests2 = ArrayList<String?>()
                requestParams = CreateExpenseRequest(
                    this.expenseTypeCode,
                    null,
                    0,
                    selectedEmployeeName,
                    binding?.etInvoice?.getText().toString().toDoubleOrNull() ?: return,
                    "",
                    "",
                    "",
                    selectedPersonId
                )
                showLoader()
                viewModel?.saveExpenseRequest(requests2, requestParams, this)
            }

            // Here selectedLoanName fills the fourth slot and the raw etAmount text goes as the
            // eighth argument, unparsed.
            R.id.em_add_emi_submit -> {
                val requests2 = ArrayList<String?>()
                // EMI sends an empty image list. Like the regular form it needs a picked vehicle
                // for parseInt, and nothing is sent unless etDate parses as a number.
                requestParams = CreateExpenseRequest(
                    expenseTypeCode,
                    null,
                    Integer.parseInt(selectedVehicleId),
                    selectedLoanName,
                    binding?.etDate?.getText().toString().toDoubleOrNull() ?: return,
                    "",
                    "",
                    binding?.etAmount?.getText().toString(),
                    null
                )
                showLoader()
                viewModel?.saveExpenseRequest(requests2, requestParams, this)
            }
        }
    }

    /**
     * Each category branch sets its code, gives exactly one header the selection background and
     * the other six the plain one, then picks a form through updateFormLayout. Header map: fuel
     * tvHeaderThree, toll tvHeaderSeven, service tvHeaderSix, food tvHeaderTwo, others
     * tvHeaderFour, EMI tvHeaderOne, salary tvHeaderFive.
     */
    fun onExpenseTypeClick(view: AppCompatTextView) {
        when (view.getId()) {
            R.id.expense_fuel -> {
                this.expenseTypeCode = 1
                binding?.tvHeaderThree?.setBackgroundResource(R.drawable.expense_category_selection)
                binding?.tvHeaderSeven?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSix?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderTwo?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderOne?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFive?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFour?.setBackgroundResource(R.drawable.expense_img_bg)
                // Fuel, toll, service, food and others all share the regular form; only EMI and
                // salary change layout.
                updateFormLayout(false, false)
            }

            R.id.expense_toll -> {
                this.expenseTypeCode = 2
                binding?.tvHeaderThree?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSeven?.setBackgroundResource(R.drawable.expense_category_selection)
                binding?.tvHeaderSix?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderTwo?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderOne?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFive?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFour?.setBackgroundResource(R.drawable.expense_img_bg)
                updateFormLayout(false, false)
            }

            R.id.expense_service -> {
                this.expenseTypeCode = 3
                binding?.tvHeaderThree?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSeven?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSix?.setBackgroundResource(R.drawable.expense_category_selection)
                binding?.tvHeaderTwo?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderOne?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFive?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFour?.setBackgroundResource(R.drawable.expense_img_bg)
                updateFormLayout(false, false)
            }

            R.id.expense_food -> {
                this.expenseTypeCode = 4
                binding?.tvHeaderThree?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSeven?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSix?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderTwo?.setBackgroundResource(R.drawable.expense_category_selection)
                binding?.tvHeaderOne?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFive?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFour?.setBackgroundResource(R.drawable.expense_img_bg)
                updateFormLayout(false, false)
            }

            R.id.expense_others -> {
                this.expenseTypeCode = 7
                binding?.tvHeaderThree?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSeven?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSix?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderTwo?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderOne?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFive?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFour?.setBackgroundResource(R.drawable.expense_category_selection)
                updateFormLayout(false, false)
            }

            R.id.expense_emi -> {
                this.expenseTypeCode = 5
                binding?.tvHeaderThree?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSeven?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSix?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderTwo?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderOne?.setBackgroundResource(R.drawable.expense_category_selection)
                binding?.tvHeaderFive?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFour?.setBackgroundResource(R.drawable.expense_img_bg)
                updateFormLayout(true, false)
            }

            R.id.expense_salary -> {
                this.expenseTypeCode = 6
                binding?.tvHeaderThree?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSeven?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderSix?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderTwo?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderOne?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvHeaderFive?.setBackgroundResource(R.drawable.expense_category_selection)
                binding?.tvHeaderFour?.setBackgroundResource(R.drawable.expense_img_bg)
                updateFormLayout(true, true)
            }

            // The manager and driver selectors only change selectionType and swap the highlight
            // between tvTitle and tvFooter; expenseTypeCode and the form stay as they are.
            R.id.manager_salary_select -> {
                this.selectionType = 2
                binding?.tvTitle?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvFooter?.setBackgroundResource(R.drawable.expense_category_selection)
            }

            R.id.driver_salary_select -> {
                this.selectionType = 1
                binding?.tvFooter?.setBackgroundResource(R.drawable.expense_img_bg)
                binding?.tvTitle?.setBackgroundResource(R.drawable.expense_category_selection)
            }
        }
    }

    // isLoan shows the EMI/salary forms, isSalary picks the salary form among them
    fun updateFormLayout(
        isLoan: Boolean,
        isSalary: Boolean
    ) {
        // Every branch sets the visibility of the views its form depends on, so switching forms in
        // any order ends in a consistent layout. Text in hidden fields is not cleared, so
        // switching back shows what was typed before.
        if (isLoan) {
            if (isSalary) {
                binding?.etDate?.setVisibility(View.GONE)
                binding?.etRemarks?.setVisibility(View.GONE)
                binding?.tvTotal?.setVisibility(View.GONE)
                binding?.etRate?.setVisibility(View.GONE)
                binding?.etAmount?.setVisibility(View.GONE)
                binding?.tvTotalLabel?.setVisibility(View.GONE)
                binding?.tvSubtotal?.setVisibility(View.GONE)
                binding?.clContent?.setVisibility(View.GONE)
                // Both btnSave and btnSubmit are hidden here; the salary form submits through
                // btnCancel, which updateSubmitButtons enables from etDescription, etInvoice and
                // etVendor.
                binding?.btnSave?.setVisibility(View.GONE)
                binding?.btnSubmit?.setVisibility(View.GONE)
                binding?.tvFooterFour?.setText(getResources().getString(R.string.name))
                binding?.tvLabelTwo?.setText(getResources().getString(R.string.cv_salary_amount))
                binding?.tvLabelOne?.setText(getResources().getString(R.string.month))
                binding?.etNotes?.setVisibility(View.GONE)
                binding?.etDescription?.setVisibility(View.VISIBLE)
                binding?.etTax?.setVisibility(View.GONE)
                binding?.etInvoice?.setVisibility(View.VISIBLE)
                binding?.etQuantity?.setVisibility(View.GONE)
                binding?.etVendor?.setVisibility(View.VISIBLE)
                binding?.btnCancel?.setVisibility(View.VISIBLE)
                binding?.etNotes?.setVisibility(View.GONE)
                binding?.clFooter?.setVisibility(View.VISIBLE)
                // The tvFooter selector is hidden when UserRoleHelpers.isFleetManager() returns
                // true, leaving only the tvTitle option visible.
                if (UserRoleHelpers.isFleetManager()) {
                    binding?.tvFooter?.setVisibility(View.GONE)
                } else {
                    binding?.tvFooter?.setVisibility(View.VISIBLE)
                }
                binding?.vDivider?.setVisibility(View.VISIBLE)
                // This cast throws if binding is null, so updateFormLayout must only run while the
                // activity holds its binding.
                var params: ConstraintLayout.LayoutParams =
                    binding?.glStart?.getLayoutParams() as ConstraintLayout.LayoutParams
                // The salary form spaces the three guidelines 0.14 apart, at 34%, 48% and 62%;
                // setLayoutParams is needed because editing guidePercent on the params object
                // alone does not request a new layout.
                params.guidePercent = 0.34f
                binding?.glStart?.setLayoutParams(params)

                params = binding?.glCenter?.getLayoutParams() as ConstraintLayout.LayoutParams
                params.guidePercent = 0.48f
                binding?.glCenter?.setLayoutParams(params)
                params = binding?.glEnd?.getLayoutParams() as ConstraintLayout.LayoutParams
                params.guidePercent = 0.62f
                binding?.glEnd?.setLayoutParams(params)
            } else {
                // The EMI form uses etNotes, etDate, etRemarks and etAmount, submits through
                // btnSubmit, and keeps tvTotal visible as the bank details heading.
                binding?.tvLabelTwo?.setVisibility(View.VISIBLE)
                binding?.tvLabelOne?.setVisibility(View.VISIBLE)
                binding?.tvTotal?.setVisibility(View.VISIBLE)
                binding?.tvLabelTwo?.setText(getResources().getString(R.string.cv_emi_amount))
                binding?.etTax?.setVisibility(View.GONE)
                binding?.etDate?.setVisibility(View.VISIBLE)
                binding?.tvLabelOne?.setText(getResources().getString(R.string.fd_month_text))
                binding?.etQuantity?.setVisibility(View.GONE)
                binding?.etRemarks?.setVisibility(View.VISIBLE)
                binding?.tvTotal?.setText(getResources().getString(R.string.cv_bank_details))
                binding?.etRate?.setVisibility(View.GONE)
                binding?.etAmount?.setVisibility(View.VISIBLE)
                binding?.tvTotalLabel?.setVisibility(View.GONE)
                binding?.tvSubtotal?.setVisibility(View.GONE)
                binding?.clContent?.setVisibility(View.GONE)
                binding?.btnSave?.setVisibility(View.GONE)
                binding?.btnSubmit?.setVisibility(View.VISIBLE)
                binding?.btnCancel?.setVisibility(View.GONE)
                binding?.etDescription?.setVisibility(View.GONE)
                binding?.etInvoice?.setVisibility(View.GONE)
                binding?.etVendor?.setVisibility(View.GONE)
                binding?.tvFooterFour?.setText(getResources().getString(R.string.cv_vehicle_number))
                binding?.etNotes?.setVisibility(View.VISIBLE)
                binding?.clFooter?.setVisibility(View.GONE)
                binding?.vDivider?.setVisibility(View.GONE)
                var params: ConstraintLayout.LayoutParams =
                    binding?.glStart?.getLayoutParams() as ConstraintLayout.LayoutParams
                // The EMI and regular forms both place the guidelines 0.11 apart, at 20%, 31% and
                // 42%.
                params.guidePercent = 0.20f
                binding?.glStart?.setLayoutParams(params)

                params = binding?.glCenter?.getLayoutParams() as ConstraintLayout.LayoutParams
                params.guidePercent = 0.31f
                binding?.glCenter?.setLayoutParams(params)
                params = binding?.glEnd?.getLayoutParams() as ConstraintLayout.LayoutParams
                params.guidePercent = 0.42f
                binding?.glEnd?.setLayoutParams(params)
            }
        } else {
            // The regular form shows etNotes, etTax, etQuantity and etRate, submits through
            // btnSave, and uses tvTotal as the optional location heading.
            binding?.tvLabelTwo?.setText(getResources().getString(R.string.fd_date_text))
            binding?.etTax?.setVisibility(View.VISIBLE)
            binding?.etDate?.setVisibility(View.GONE)
            binding?.tvLabelOne?.setText(getResources().getString(R.string.fd_amount_text))
            binding?.etQuantity?.setVisibility(View.VISIBLE)
            binding?.etRemarks?.setVisibility(View.GONE)
            binding?.tvTotal?.setText(getResources().getString(R.string.cv_location_optional))
            binding?.etRate?.setVisibility(View.VISIBLE)
            binding?.etAmount?.setVisibility(View.GONE)
            binding?.tvTotalLabel?.setVisibility(View.VISIBLE)
            binding?.tvSubtotal?.setVisibility(View.VISIBLE)
            binding?.clContent?.setVisibility(View.VISIBLE)
            binding?.btnSave?.setVisibility(View.VISIBLE)
            binding?.btnSubmit?.setVisibility(View.GONE)
            binding?.btnCancel?.setVisibility(View.GONE)
            binding?.etDescription?.setVisibility(View.GONE)
            binding?.etInvoice?.setVisibility(View.GONE)
            binding?.etVendor?.setVisibility(View.GONE)
            binding?.tvFooterFour?.setText(getResources().getString(R.string.cv_vehicle_number))
            binding?.etNotes?.setVisibility(View.VISIBLE)
            binding?.tvTotal?.setVisibility(View.VISIBLE)
            binding?.clFooter?.setVisibility(View.GONE)
            binding?.vDivider?.setVisibility(View.GONE)
            var params: ConstraintLayout.LayoutParams =
                binding?.glStart?.getLayoutParams() as ConstraintLayout.LayoutParams
            params.guidePercent = 0.20f
            binding?.glStart?.setLayoutParams(params)

            params = binding?.glCenter?.getLayoutParams() as ConstraintLayout.LayoutParams
            params.guidePercent = 0.31f
            binding?.glCenter?.setLayoutParams(params)
            params = binding?.glEnd?.getLayoutParams() as ConstraintLayout.LayoutParams
            params.guidePercent = 0.42f
            binding?.glEnd?.setLayoutParams(params)
        }
    }

    /**
     * Calendar.MONTH is zero-based and the picker is given a one-based month, so in March it gets
     * 3 rather than 2; the dialog opens on today's date.
     */
    fun showDatePicker(i: Int) {
        val calendar = Calendar.getInstance()
        val newDatePickerFragment: EmiDatePickerDialogFragment = okhttp3.internal.platform.SharedHelpers.newEmiDatePicker(
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.YEAR)
        )
        // The caller's index i goes to MultiDateSetListener together with this activity and 0.
        newDatePickerFragment.dateSetListener = MultiDateSetListener(i, this, 0)
        newDatePickerFragment.show(getFragmentManager(), "STRING_DATE_PICKER")
    }

    /**
     * Hides the loader shown before the request, and shows the saved alert only while the activity
     * is not finishing, so no dialog is attached to a closing window.
     */
    public override fun onFilterCleared() {
        hideLoader()

        // launch success screen
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                this,
                "",
                getResources().getString(R.string.event_save_done),
                "",
                true,
                false,
                "",
                true
            )
            // java.util.Timer runs DelayedActionTask on its own background thread 2000 ms later,
            // and the task receives the timer and 19.
            val timer = Timer()
            timer.schedule(DelayedActionTask(this, timer, 19), 2000)
        }
    }

    /**
     * The failure code is turned into message parts by SharedHelpers.errorMessages; exactly two
     * parts are joined into one message shown with 6, and any other count shows an empty message
     * with 1.
     */
    public override fun onFilterChanged(failureCode: String) {
        hideLoader()

        if (!isFinishing()) {
            val errorTexts = okhttp3.internal.platform.SharedHelpers.errorMessages(failureCode)
            if (errorTexts.size == 2) {
                val spannableString1 = errorTexts.get(
                    0
                )
                val spannableString2 = errorTexts.get(1)
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this,
                    spannableString1.toString() + spannableString2,
                    true,
                    6
                )
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this, "",
                    true, 1
                )
            }
        }
    }


    /**
     * Only "camera" and "gallery" do anything; empty or other actions are ignored. Each action
     * launches straight away when its permissions are already held, otherwise it asks for them.
     */
    override fun onPairResult(action: String, extra: String?) {
        if (!TextUtils.isEmpty(action)) {
            if (action == "camera") {
                // From API 33 (TIRAMISU) the camera path needs CAMERA plus READ_MEDIA_IMAGES;
                // older releases need CAMERA plus both external storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        launchCamera()
                    } else {
                        requestCameraPermission()
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        launchCamera()
                    } else {
                        requestCameraPermission()
                    }
                }
            } else if (action == "gallery") {
                // The gallery path needs READ_MEDIA_IMAGES from API 33, and both READ and
                // WRITE_EXTERNAL_STORAGE before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        launchGallery()
                    } else {
                        requestGalleryPermission()
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        launchGallery()
                    } else {
                        requestGalleryPermission()
                    }
                }
            }
        }
    }

    /**
     * When photoFile is null, cameraFilePath keeps its previous value rather than being cleared.
     */
    fun launchCamera() {
        val callCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        applicationContext
        val photoFile: File? = com.bumptech.glide.d.createMediaFile(MAX_IMAGE_COUNT)
        if (photoFile != null) {
            this.cameraFilePath = photoFile.getAbsolutePath()
        }

        cameraImageUri = AppHelpers.contentUri(applicationContext, photoFile)
        callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        // The result comes back to onActivityResult under 1111, where cameraFilePath and
        // cameraImageUri are read.
        startActivityForResult(callCameraIntent, REQUEST_CAPTURE_IMAGE)
    }

    /**
     * Results come back under REQUEST_PICK_IMAGE (4), where the returned content URI is resolved
     * to a file path.
     */
    fun launchGallery() {
        val photoPickerIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        photoPickerIntent.setType("image/*")
        startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE)
    }

    /**
     * Requests the same permission set onPairResult checks for the camera on each API level, under
     * CAMERA_PERMISSION_REQUEST (22).
     */
    fun requestCameraPermission() {
        val permissions: Array<String?>?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf<String?>(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            requestPermissionsWithRationale(
                permissions, R.string.read_permission, CAMERA_PERMISSION_REQUEST
            )
        } else {
            permissions = arrayOf<String?>(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissionsWithRationale(
                permissions, R.string.read_permission, CAMERA_PERMISSION_REQUEST
            )
        }
    }

    /**
     * Uses the same permission lists as the camera request, including CAMERA, but under
     * GALLERY_PERMISSION_REQUEST (11).
     */
    fun requestGalleryPermission() {
        val permissions: Array<String?>?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf<String?>(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            requestPermissionsWithRationale(
                permissions,
                R.string.read_permission,
                GALLERY_PERMISSION_REQUEST
            )
        } else {
            permissions = arrayOf<String?>(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissionsWithRationale(
                permissions,
                R.string.read_permission,
                GALLERY_PERMISSION_REQUEST
            )
        }
    }

    /**
     * The blocks below are separate checks on requestCode, not one chain, so each result code is
     * handled by the one block that matches it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VEHICLE_SELECT) {
            if (resultCode == RESULT_OK) {
                var vehicleName: String? = ""
                var motorId: String? = null
                // The vehicle number goes into etNotes and vehicle_id replaces selectedVehicleId,
                // which the regular and EMI submits parse; a RESULT_OK with null data clears both.
                val vehicleNumb = data?.getStringExtra("vehicle_num")
                if (data != null) {
                    vehicleName = data.getStringExtra("vehicle_name")
                }
                if (data != null) {
                    motorId = data.getStringExtra("vehicle_id")
                }
                binding?.etNotes?.setText(vehicleNumb)
                selectedVehicleId = motorId
            }
        } else if (requestCode == REQUEST_ADDRESS_SELECT) {
            if (resultCode == RESULT_OK) {
                var type: String? = ""
                var mLatitude = 0.0
                var mLongitude = 0.0
                var mAddress: String? = ""
                var place: String? = ""
                if (data != null) {
                    type = data.getStringExtra("AddressType")
                    mLatitude = data.getDoubleExtra("latitude", 0.0)
                    mLongitude = data.getDoubleExtra("longitude", 0.0)
                    mAddress = data.getStringExtra("state")
                    place = data.getStringExtra("place")
                }
                // Only the "state" extra reaches the form, shown in etRate, which the regular
                // submit sends as its rate text.
                binding?.etRate?.setText(mAddress)
            }
        } else if (requestCode == REQUEST_DRIVER_SELECT) {
            if (resultCode == RESULT_OK && data != null) {
                val driverName = data.getStringExtra("driver_name")
                val mobileNumber = data.getStringExtra("driver_contact")
                val driverId = data.getStringExtra("driver_id")
                // toString on a missing driver_name yields the text "null"; driver_id becomes the
                // person sent by the salary submit.
                binding?.etDescription?.setText(driverName.toString())
                selectedPersonId = driverId
            }
        } else if (requestCode == REQUEST_MANAGER_SELECT) {
            if (resultCode == RESULT_OK && data != null) {
                val mAgentName = data.getStringExtra("manager_name")
                val fleetName = data.getStringExtra("manager_fleet_name")
                val agentId = data.getStringExtra("manager_id")
                // Shown as "name (fleet)"; if either extra is missing, the text "null" appears in
                // its place.
                binding?.etDescription?.setText(mAgentName + " (" + fleetName + ")")
                selectedPersonId = agentId
            }
        }

        // An exception while launching a picker is caught here so the image handling below still
        // runs for this call.
        try {
            if (requestCode == GALLERY_PERMISSION_REQUEST && resultCode == RESULT_OK) {
                launchGallery()
            }
            if (requestCode == CAMERA_PERMISSION_REQUEST && resultCode == RESULT_OK) {
                launchCamera()
            }
        } catch (E: Exception) {
            val message = E.message
        }


        // A picked image is resolved to a file path by querying the MediaStore DATA column of the
        // returned URI.
        if ((requestCode == REQUEST_PICK_IMAGE)) {
            if ((resultCode == Activity.RESULT_OK)) {
                if (data != null) {
                    try {
                        if (data.getData() != null) {
                            showLoader()
                            this.selectedImageUri = data.getData()
                            var path: String? = null
                            if (selectedImageUri != null) {
                                val projection =
                                    arrayOf<String?>(MediaStore.MediaColumns.DATA)
                                val cursor = contentResolver.query(
                                    (selectedImageUri!!), projection, null, null, null
                                )
                                if (cursor != null) {
                                    // moveToFirst is false for an empty result, which leaves path
                                    // null; the cursor is closed either way.
                                    if (cursor.moveToFirst()) {
                                        val columnIndex =
                                            cursor.getColumnIndexOrThrow(projection.get(0))
                                        path = cursor.getString(columnIndex)
                                    }
                                    cursor.close()
                                }
                            }

                            currentImagePath = path
                            // The compressed image is stored under the key of the first pending
                            // slot in first, second, third order; with no flag set nothing is
                            // stored.
                            if (isFirstImagePending) {
                                imageMap.put(
                                    "first_image",
                                    CvUtils.compressCVImage(this, path)
                                )
                            } else if (isSecondImagePending) {
                                imageMap.put(
                                    "second_image",
                                    CvUtils.compressCVImage(this, path)
                                )
                            } else if (isThirdImagePending) {
                                imageMap.put(
                                    "third_image",
                                    CvUtils.compressCVImage(this, path)
                                )
                            }

                            // With a path, the loader stays up while ImageCompressTask is queued
                            // on the single worker with uploadRequest; without one, the loader is
                            // hidden at once.
                            if (currentImagePath != null) {
                                uploadTaskId = DocumentUtils.getImageOrientation(
                                    this,
                                    selectedImageUri, (currentImagePath)!!
                                )
                                executor.execute(
                                    ImageCompressTask(
                                        this, okhttp3.internal.platform.SharedHelpers.singletonList(
                                            currentImagePath
                                        ), uploadRequest, 0
                                    )
                                )
                            } else {
                                hideLoader()
                            }
                        }
                    } catch (E: Exception) {
                        val message = E.message
                        hideLoader()
                    }
                }
            }
        }

        try {
            // The captured image is read from cameraFilePath, which launchCamera set before
            // starting the camera, and filed under the same slot order as a picked image.
            if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
                showLoader()

                if (isFirstImagePending) {
                    imageMap.put("first_image", CvUtils.compressCVImage(this, cameraFilePath))

                } else if (isSecondImagePending) {
                    imageMap.put("second_image", CvUtils.compressCVImage(this, cameraFilePath))

                } else if (isThirdImagePending) {
                    imageMap.put("third_image", CvUtils.compressCVImage(this, cameraFilePath))
                }
                currentImagePath = cameraFilePath
                // The orientation lookup and compress task need both the output URI and the path;
                // when either is null nothing is queued.
                if (cameraImageUri != null && currentImagePath != null) {
                    uploadTaskId = DocumentUtils.getImageOrientation(
                        this, (cameraImageUri)!!, (currentImagePath)!!
                    )

                    executor.execute(
                        ImageCompressTask(
                            this, okhttp3.internal.platform.SharedHelpers.singletonList(
                                cameraFilePath
                            ), uploadRequest, 0
                        )
                    )
                }
            }
        } catch (E: Exception) {
            val message = E.message
            hideLoader()
        }
    }

    /**
     * Property initializers run in declaration order during construction, so this is ready before
     * onCreate even though it is declared after the methods that use it.
     */
    private val uploadRequest = ResponseCallbackDispatcher<Any>(this, 10)

    /**
     * After binding is cleared, pending callbacks fall through their ?. calls; shutdown lets
     * queued compress tasks finish but makes any further execute call throw
     * RejectedExecutionException.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        executor.shutdown()
    }

    /**
     * Only the first grant result is checked, and an empty array, as delivered for a cancelled
     * request, launches nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == GALLERY_PERMISSION_CODE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.launchGallery()
            }
        }

        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // launch add photo and do photo capture action
                this.launchCamera()
            }
        }
    }

    /**
     * Swaps the slot's placeholder for its image container and clears that slot's pending flag.
     * pendingImageSlot itself is not reset, so a second call repeats the same swap.
     */
    fun updateImageSlotVisibility() {
        if ((pendingImageSlot.equals("first", false))) {
            binding?.ivAttachment?.setVisibility(View.GONE)
            binding?.ivPrimary?.setVisibility(View.VISIBLE)
            isFirstImagePending = false
        } else if ((pendingImageSlot.equals("second", false))) {
            binding?.ivPickVendor?.setVisibility(View.GONE)
            binding?.ivSecondary?.setVisibility(View.VISIBLE)
            isSecondImagePending = false
        } else if ((pendingImageSlot.equals("third", false))) {
            binding?.ivPickThird?.setVisibility(View.GONE)
            binding?.ivTertiary?.setVisibility(View.VISIBLE)
            isThirdImagePending = false
        }
    }

    /**
     * Delete ids clear the preview drawable, drop the map entry and bring back the placeholder;
     * default ids mark their slot pending and open the attach sheet. Choosing a slot does not
     * clear the other slots' flags.
     */
    fun onImageDeleteClick(view: AppCompatImageView) {
        when (view.getId()) {
            R.id.delete_em_firstImage -> {
                // Removing the imageMap entry is what keeps a deleted image out of the next
                // submit; hiding the views alone would not.
                binding?.ivCalendar?.setImageDrawable(null)
                imageMap.remove("first_image")
                binding?.ivAttachment?.setVisibility(View.VISIBLE)
                binding?.ivPrimary?.setVisibility(View.GONE)
            }

            R.id.delete_em_second_image -> {
                binding?.ivPickDate?.setImageDrawable(null)
                imageMap.remove("second_image")
                binding?.ivPickVendor?.setVisibility(View.VISIBLE)
                binding?.ivSecondary?.setVisibility(View.GONE)
            }

            R.id.delete_em_third_image -> {
                binding?.ivRemove?.setImageDrawable(null)
                imageMap.remove("third_image")
                binding?.ivPickThird?.setVisibility(View.VISIBLE)
                binding?.ivTertiary?.setVisibility(View.GONE)
            }

            // Both the flag and the slot name are set before the sheet opens, so whichever picker
            // runs next knows which slot to fill.
            R.id.em_first_img_default -> {
                isFirstImagePending = true
                pendingImageSlot = "first"
                showImageAddFragment(getString(R.string.attach_receipt_for_upload))
            }

            R.id.em_second_img_default -> {
                isSecondImagePending = true
                pendingImageSlot = "second"
                showImageAddFragment(getString(R.string.attach_receipt_for_upload))
            }

            R.id.em_third_img_default -> {
                isThirdImagePending = true
                pendingImageSlot = "third"
                showImageAddFragment(getString(R.string.attach_receipt_for_upload))
            }
        }
    }

    /**
     * The fragment gets this activity in its constructor, a "profile" argument of
     * "profile_license", and is shown on the support fragment manager under the tag "AddProfile".
     */
    fun showImageAddFragment(title: String) {
        val fragment = ExpenseImageAddFragment(this, title)
        val bundle = Bundle()
        bundle.putString("profile", "profile_license")
        fragment.setArguments(bundle)
        fragment.show(supportFragmentManager, "AddProfile")
    }

    companion object {
        /**
         * Initial value of expenseTypeCode before onCreate replaces it with 1.
         */
        val DEFAULT_VALUE = 0

        /**
         * Each of the three checks is independent: a button is enabled at full opacity only when
         * all three fields of its form are non-empty, and otherwise disabled at half opacity. For
         * example, with etNotes and etTax filled but etQuantity empty, btnSave is disabled at
         * alpha 0.5. TextUtils.isEmpty counts null as empty, so with a null binding every check
         * fails and no view is touched.
         */
        @JvmStatic
        fun updateSubmitButtons(activity: AddExpenseManagementActivity) {
            if ((!TextUtils.isEmpty(activity.binding?.etNotes?.getText()) &&
                        !TextUtils.isEmpty(activity.binding?.etTax?.getText()) &&
                        !TextUtils.isEmpty(activity.binding?.etQuantity?.getText()))
            ) {
                activity.binding?.btnSave?.setEnabled(true)
                activity.binding?.btnSave?.setAlpha(1f)
            } else {
                activity.binding?.btnSave?.setEnabled(false)
                activity.binding?.btnSave?.setAlpha(0.5f)
            }

            /*Emi adding*/
            if ((!TextUtils.isEmpty(activity.binding?.etDate?.getText()) &&
                        !TextUtils.isEmpty(activity.binding?.etRemarks?.getText()) &&
                        !TextUtils.isEmpty(activity.binding?.etAmount?.getText()))
            ) {
                activity.binding?.btnSubmit?.setEnabled(true)
                activity.binding?.btnSubmit?.setAlpha(1f)
            } else {
                activity.binding?.btnSubmit?.setEnabled(false)
                activity.binding?.btnSubmit?.setAlpha(0.5f)
            }

            /*Salary category enable button*/
            if ((!TextUtils.isEmpty(activity.binding?.etDescription?.getText()) &&
                        !TextUtils.isEmpty(activity.binding?.etInvoice?.getText()) &&
                        !TextUtils.isEmpty(activity.binding?.etVendor?.getText()))
            ) {
                activity.binding?.btnCancel?.setEnabled(true)
                activity.binding?.btnCancel?.setAlpha(1f)
            } else {
                activity.binding?.btnCancel?.setEnabled(false)
                activity.binding?.btnCancel?.setAlpha(0.5f)
            }
        }
    }
}
