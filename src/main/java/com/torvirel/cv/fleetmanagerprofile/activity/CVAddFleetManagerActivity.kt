/*
 * Runs a form that either adds a new fleet manager or edits an existing one, depending on whether
 * a "manager_obj" parcelable arrives in the launching intent. onCreate binds the views, attaches
 * text watchers and, in edit mode, pre-fills the fields and stores managerId, fleetManager and
 * vehicleIds. The bottom sheets report the user's choice through onPairResult, which checks
 * permissions before it opens the gallery or camera. onActivityResult then compresses the image
 * into profilePicPath and queues an ImageCompressTask on a single-thread executor. Save packs the
 * fields into a DriverRequest for the view model, and the listener callbacks show a message or a
 * success alert before finishing.
 */
package com.torvirel.cv.fleetmanagerprofile.activity

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.views.CircularImageView
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.ManagerFormBindingBase
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils
import com.torvirel.adrenox.myaccount.activity.DateSetListener
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.common.responses.models.ContactInfo
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.drivermanagement.activity.ContactActivity
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment
import com.torvirel.cv.drivermanagement.fragment.AddDriverProfilepictureFragment
import com.torvirel.cv.drivermanagement.listener.PairResultListener
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener
import com.torvirel.cv.drivermanagement.requests.DriverRequest
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel
import com.torvirel.cv.fleetmanagerprofile.viewmodel.FleetManagerViewModel
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

/**
 * Implements several listener interfaces so that the bottom sheets, the view model calls and the
 * progress host can all call back into this one screen.
 */
class CVAddFleetManagerActivity :
    BaseActivity(),
    ProgressHost, View.OnClickListener, ActionListener, PairResultListener, ProfileActionListener {

    companion object {
        @JvmField
        val NO_REQUEST = 0
    }

    // ------------------- CONSTANTS -------------------
    private val PERMISSION_GALLERY_REQUEST = 1
    /**
     * Checked only in onRequestPermissionsResult, where a first grant result of PERMISSION_GRANTED
     * opens the camera.
     */
    private val PERMISSION_CAMERA_REQUEST = 2
    /**
     * Request code for the ACTION_PICK intent; its result is read in onActivityResult, which needs
     * RESULT_OK and a non-null data URI.
     */
    private val PICK_IMAGE_REQUEST = 1
    /**
     * Request code for the capture intent launched in openCamera; its result relies on
     * cameraImagePath and cameraImageUri being set beforehand.
     */
    private val CAMERA_REQUEST = 1111
    /**
     * Passed to requestPermissionsWithRationale; when an activity result comes back with this code
     * and RESULT_OK, the gallery is opened.
     */
    private val GALLERY_PERMISSION_REQUEST = 11
    /**
     * Same as the gallery code, but a RESULT_OK return reopens the camera.
     */
    private val CAMERA_PERMISSION_REQUEST = 22
    /**
     * Passed to createMediaFile when openCamera builds the output file.
     */
    private val MEDIA_TYPE_IMAGE = 1
    /**
     * Request code for the vehicle picker; its result replaces vehicleIds and relabels the
     * managing title.
     */
    private val VEHICLE_SELECT_REQUEST = 12
    /**
     * File path of the most recent picked or captured image: the MediaStore DATA column for the
     * gallery, or cameraImagePath for the camera.
     */
    private var selectedImagePath: String? = null
    val TAG = "CVAddFleetManagerActivity"
    /**
     * A single worker thread, so ImageCompressTask jobs run one at a time and off the main thread;
     * it is shut down in onDestroy.
     */
    private val executor =
        Executors.newFixedThreadPool(1)


    /**
     * Handed to every ImageCompressTask so that the task can report its outcome back to this
     * activity.
     */
    private val requestHandler = ResponseCallbackDispatcher<Any>(this, 12)
    var binding: ManagerFormBindingBase? = null
    var profileImageView: CircularImageView? = null
    /**
     * Compressed image path from CvUtils.compressCVImage; an empty value tells add-mode save to
     * skip the contact-check upload call.
     */
    private var profilePicPath = ""
    /**
     * Content URI given to the camera as EXTRA_OUTPUT and used again to look up uploadedFileId
     * once the capture returns.
     */
    private var cameraImageUri: Uri? = null
    private var galleryImageUri: Uri? = null
    private var cameraImagePath: String? = null
    /**
     * Copied into the request as profilePicUpdated; in edit mode it alone decides between the
     * upload call and updateDriver.
     */
    private var profilePicSelected = false
    /**
     * Sent as dob on save; in edit mode it is filled from the manager's raw dob string, while the
     * field shows a formatted copy.
     */
    var dateOfBirth: String? = null
    private var viewModel: FleetManagerViewModel? = null
    /**
     * Stays NO_REQUEST in add mode; in edit mode it holds the manager's id and becomes the first
     * DriverRequest argument.
     */
    private var managerId = NO_REQUEST
    /**
     * Null means add mode; non-null switches the title, pre-fills the form and makes save build
     * the request with an id.
     */
    private var fleetManager: FleetManagerListDataModel? = null
    /**
     * Ids of the vehicles this manager handles; it starts empty, is seeded from the edited manager
     * and is replaced by the picker result.
     */
    private var vehicleIds: List<Int> = ArrayList<Int>()
    var profileBitmap: Bitmap? = null
    /**
     * Result of DocumentUtils.getFileId for the latest picked or captured image; it stays 0 until
     * an image path is resolved.
     */
    var uploadedFileId = 0
    override fun onContactUpdated(name: String) {

        // Hides the loader and then shows the given text, but only while the activity is not
        // finishing, so no message is attached to a screen being torn down.
        hideLoader()
        if (!isFinishing) {
            android.support.v4.media.session.ScreenHelpers.showMessage(
                this,
                name,
                true,
                6
            )
        }

    }

    override fun onEmailUpdated(name: String) {
        hideLoader()
        // Compared exactly and case-sensitively; that one code is replaced by the localized
        // onboarding error string, and any other text is shown as received.
        if (name.equals("AE8936", ignoreCase = false)) {
            if (!isFinishing) {
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this,
                    resources.getString(R.string.manager_onboard_error_info),
                    true,
                    6
                )
            }
        } else {
            if (!isFinishing) {
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this,
                    name,
                    true,
                    6
                )
            }

        }


    }

    override fun onPairResult(str: String, param: String) {

        // Dispatches on the action string sent by the bottom sheets; an empty string, "manual" or
        // any unlisted value does nothing.
        if (!TextUtils.isEmpty(str)) {

            when (str) {

                "gallery" -> {

                    // From Android 13 on, image access needs READ_MEDIA_IMAGES alone; on older
                    // versions both read and write external storage must be granted before the
                    // gallery opens.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

                        val granted = checkSelfPermission(

                            Manifest.permission.READ_MEDIA_IMAGES

                        ) == PackageManager.PERMISSION_GRANTED



                        if (granted) {

                            openGallery()

                        } else {

                            requestMediaPermissions()

                        }



                    } else {

                        val granted =

                            checkSelfPermission(

                                Manifest.permission.READ_EXTERNAL_STORAGE

                            ) == PackageManager.PERMISSION_GRANTED &&

                                    checkSelfPermission(

                                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                                    ) == PackageManager.PERMISSION_GRANTED



                        if (granted) openGallery()

                        else requestMediaPermissions()

                    }

                }



                "camera" -> {

                    // Only the CAMERA grant is checked here, but a missing grant triggers a
                    // request that also asks for both storage permissions.
                    if (checkSelfPermission(

                            Manifest.permission.CAMERA

                        ) == PackageManager.PERMISSION_GRANTED

                    ) {

                        openCamera()

                    } else {

                        requestPermissionsWithRationale(

                            arrayOf(

                                Manifest.permission.CAMERA,

                                Manifest.permission.READ_EXTERNAL_STORAGE,

                                Manifest.permission.WRITE_EXTERNAL_STORAGE

                            ),

                            R.string.main_permission_request, CAMERA_PERMISSION_REQUEST

                        )

                    }

                }



                "remove" -> {

                    // Clearing the path and the flag means the next save sends profilePicUpdated
                    // false and takes the addDriver or updateDriver route.
                    profilePicPath = ""

                    profilePicSelected = false

                    profileImageView?.setImageResource(R.drawable.ic_profile_pic)

                    // Removing the picture re-checks the required fields before enabling save.
                    updateSaveButtonState()

                }



                "contact" -> {

                    // The contact picker hands its result back through fields on the application
                    // singleton rather than an activity result, so the request type must be set
                    // before the launch.
                    MahindraApplication.getInstance().contactRequestType = "fm_emergency_name_mobile"

                    startActivity(Intent(this, ContactActivity::class.java))

                }



                "manual" -> {

                }

            }

        }

    }


    override fun hideProgress() {
        // Used as the ProgressHost hook; here it navigates back instead of touching any progress
        // view.
        onBackPressed()
    }

    override fun onAction2() {
        // The secondary action of the shared alert also leaves the screen.
        onBackPressed()
    }

    override fun onNameCleared() {

        // After the success alert, a one-shot Timer waits 2000 ms, cancels itself so its thread
        // ends, and closes the screen.
        hideLoader()
        if (!isFinishing) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", resources.getString(R.string.event_save_done), "", true, false, "", true)
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    finish()
                }
            }, 2000)

        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs permission-return handling, image handling and vehicle handling in one try block;
        // any exception hides the loader and is logged, so the spinner is not left on.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == GALLERY_PERMISSION_REQUEST && resultCode == RESULT_OK) {
                openGallery()
            }
            if (requestCode == CAMERA_PERMISSION_REQUEST && resultCode == RESULT_OK) {
                openCamera()
            }


            // The gallery result must carry a content URI; the save button state is refreshed and
            // the loader is shown before the slow file work.
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.data != null) {
                updateSaveButtonState()
                showLoader()
                galleryImageUri = data.data
                galleryImageUri?.let { imageUri ->
                    val projection = arrayOf(MediaStore.Images.Media.DATA)

                    // Resolves the content URI to a file path through the DATA column; a null
                    // cursor or an empty row leaves realPath null, and the cursor is closed either
                    // way.
                    val cursor: Cursor? = contentResolver.query(imageUri, projection, null, null, null)
                    val realPath =
                        cursor?.let {
                            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(projection[0])) else null
                        }
                    cursor?.close()
                    selectedImagePath = realPath

                    // profilePicPath and the flag are set even before the path check below; only a
                    // resolved path leads to a file id and a queued compression job.
                    profilePicPath = CvUtils.compressCVImage(this, selectedImagePath)
                    profilePicSelected = true
                    selectedImagePath?.let {
                        uploadedFileId = DocumentUtils.getFileId(
                            this,
                            galleryImageUri, it
                        )
                        // The task takes a list, so the single path is wrapped in a one-element
                        // list before it is queued on the executor.
                        val list = okhttp3.internal.platform.SharedHelpers.singletonList(selectedImagePath)
                        executor.execute(ImageCompressTask(this, list, requestHandler, 0))
                    }
                }

            } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                // Mirrors the gallery branch, but the path comes from the fields stored by
                // openCamera, and the upload task is queued only when both the URI and the path
                // are non-null.
                updateSaveButtonState()
                showLoader()

                // cameraImagePath and cameraImageUri are class variables set in openCamera()
                profilePicPath = CvUtils.compressCVImage(this, cameraImagePath)
                profilePicSelected = true
                selectedImagePath = cameraImagePath
                if (cameraImageUri != null && cameraImagePath != null) {
                    uploadedFileId = DocumentUtils.getFileId(
                        this,
                        cameraImageUri, cameraImagePath!!
                    )
                    executor.execute(
                        ImageCompressTask(
                            this,
                            okhttp3.internal.platform.SharedHelpers.singletonList(cameraImagePath!!), requestHandler, 0
                        )
                    )
                }
            }

            if (requestCode == VEHICLE_SELECT_REQUEST && resultCode == RESULT_OK && data != null) {
                // The picker returns its selection under "vehicle_list"; a count above 1 uses the
                // plural label and 0 or 1 the singular, so 3 vehicles gives "3 " plus the plural
                // string.
                vehicleIds = data.getIntegerArrayListExtra("vehicle_list") as ArrayList<Int>
                if (vehicleIds.size > 1) {
                    binding?.manageTitleText?.text =
                        vehicleIds.size.toString() + " " + resources.getString(R.string.cv_vehicles_managing)
                } else {
                    binding?.manageTitleText?.text =
                        vehicleIds.size.toString() + " " + resources.getString(R.string.cv_vehicle_managing)
                }
            }
        } catch (e: Exception) {
            hideLoader()
            android.util.Log.e(TAG, "Activity result handling failed", e)
        }
    }


    /**
     * Enables save only when input2, input1 and input3 are non-blank after trimming; a first name
     * of "  " trims to empty, so the button stays disabled at half opacity.
     */
    fun updateSaveButtonState() {
        val allFilled = binding?.input2?.text.toString().trim().isNotEmpty() &&
                binding?.input1?.text.toString().trim().isNotEmpty() &&
                binding?.input3?.text.toString().trim().isNotEmpty()

        if (allFilled) {
            binding?.saveButton?.isEnabled = true
            binding?.saveButton?.alpha = 1f // Full opacity
        } else {
            binding?.saveButton?.isEnabled = false
            binding?.saveButton?.alpha = 0.5f // Reduced opacity
        }
    }


    override fun onClick(v: View?) {

        // Routes taps by view id; ids without a branch are ignored.
        when (v?.id) {

            R.id.cv_fm_emergency_contact_enable -> {
                // Reveals the emergency fields first, then opens the details bottom sheet with
                // page "places", whose choice comes back through onPairResult.
                showEmergencyContactSection()
                val title = getString(R.string.add_emergency_contact)
                val bottomSheetFragment = AddDriverDeetailsBottomSheetFragment(this, title)

                // Pass arguments using a Bundle
                val args = Bundle()
                args.putString("page", "places")
                bottomSheetFragment.arguments = args


                bottomSheetFragment.show(supportFragmentManager, "EditRoute")

            }



            R.id.cv_fm_add_image -> {
                // Opens the picture sheet whose "gallery", "camera" and "remove" choices arrive in
                // onPairResult.
                val title = getString(R.string.add_profile_pic)
                // Initialize the bottom sheet fragment
                val bottomSheetFragment = AddDriverProfilepictureFragment(this, title)

                // Pass arguments using a Bundle
                val args = Bundle()
                args.putString("profile", "profile_license")
                bottomSheetFragment.arguments = args
                bottomSheetFragment.show(supportFragmentManager, "AddProfile")
            }

            R.id.cv_fm_dob -> {
                val calendar = Calendar.getInstance()
                // The chosen date goes to DateSetListener with the code 4, not straight to
                // dateOfBirth in this class.
                val dateListener = DateSetListener(this, 4)

                // Set the initial year, month, and day for the DatePickerDialog
                var year = calendar.get(Calendar.YEAR) - 18 // Default year for 18 years ago

                // Month and day are today's, so if today is day D of month M in year Y, the picker
                // opens on D/M/(Y-18).
                var month = calendar.get(Calendar.MONTH)
                var dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                // Create the DatePickerDialog with the default date set to 18 years ago
                val datePickerDialog = DatePickerDialog(
                    this,
                    R.style.DialogTheme,
                    dateListener,
                    year, // Set the default year for 18 years ago
                    month,
                    dayOfMonth
                )
                // The latest selectable date is 18 years ago
                calendar.set(
                    calendar.get(Calendar.YEAR) - 18,
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )

                // The calendar is moved back the same 18 years, keeping today's time of day, so no
                // date later than D/M/(Y-18) can be picked.
                val dateToString = calendar.timeInMillis
                datePickerDialog.datePicker.maxDate = dateToString

                datePickerDialog.show()
            }

            R.id.select_vehicle_fm -> {
                val intent = Intent(this, CVFleetMangerVehicleAddActivity::class.java)
                // The current selection is passed along so the picker can show it; the reply
                // arrives under VEHICLE_SELECT_REQUEST.
                intent.putExtra("isFromManagerActivity", true)
                intent.putIntegerArrayListExtra("vehicle_ids", vehicleIds as ArrayList<Int>)
                startActivityForResult(
                    intent,
                    VEHICLE_SELECT_REQUEST
                )
            }

            R.id.cv_fm_save_btn -> {
                // The loader stays on until one of the listener callbacks hides it.
                showLoader()
                // Two contact entries, both tagged "OWNER"; edit mode later reads index 1 as the
                // emergency contact, so this order must match.
                val emergencyContactArray = ArrayList<ContactInfo>()
                // The first entry takes dobInput and fleetNameInput, which onCreate fills from the
                // application's userEmail and deviceToken.
                emergencyContactArray.add(
                    ContactInfo(
                        binding?.dobInput?.text.toString(),
                        binding?.fleetNameInput?.text.toString(), "OWNER"
                    )
                )
                emergencyContactArray.add(
                    ContactInfo(
                        binding?.emailInput?.text.toString(),
                        binding?.emergencyInput?.text.toString(), "OWNER"
                    )
                )

                // The request's positional fields take input2, input3, input4 and mobileInput; in
                // edit mode onCreate fills these same views from firstName, contact,
                // secondaryContact and email.
                val firstName = binding?.input2?.text.toString()
                val lastName = binding?.input3?.text.toString()
                val email = binding?.input4?.text.toString()

                val contact = binding?.mobileInput?.text.toString()
                val profilePicUpdated = profilePicSelected
                val dob = dateOfBirth
                // vehicle ids
                val vehicleIds = vehicleIds
                // input1 is sent as the last argument and is filled from profileName when editing.
                val fileName = binding?.input1?.text.toString()

                val fileNameOnly =
                    profilePicPath

                // Add mode: a non-empty compressed path selects addDriverWithContactCheck with
                // that path, otherwise addDriver; the constant 4 is passed here as in edit mode.
                if (fleetManager == null) {
                    var driverRequest = DriverRequest(
                        firstName,
                        lastName,
                        email,
                        emergencyContactArray,
                        contact,
                        null,
                        null,
                        "userProfileImage",
                        "jpg",
                        false,
                        null,
                        profilePicUpdated,
                        dob,
                        4,
                        vehicleIds,
                        fileName
                    )
                    if (viewModel != null) {
                        if (!TextUtils.isEmpty(fileNameOnly)) {
                            viewModel?.managers?.addDriverWithContactCheck(
                                driverRequest,
                                fileNameOnly,
                                this
                            )
                        } else {
                            viewModel?.managers?.addDriver(
                                driverRequest,
                                this
                            )
                        }
                    }
                } else {
                    // Edit mode uses the overload that takes managerId first, and it picks the
                    // call by the isProfilePicUpdated flag rather than by whether the path is
                    // empty.
                    val driver = DriverRequest(
                        managerId,
                        firstName,
                        lastName,
                        email,
                        emergencyContactArray,
                        contact,
                        null,
                        null,
                        "userProfileImage",
                        "jpg",
                        false,
                        null,
                        profilePicUpdated,
                        dob,
                        4,
                        vehicleIds, fileName
                    )
                    if (viewModel != null)
                        if (driver.isProfilePicUpdated) {

                            viewModel?.managers?.addDriverWithContactCheck(
                                driver,
                                fileNameOnly,
                                this
                            )
                        } else {
                            viewModel?.managers?.updateDriver(driver, this)
                        }
                }

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any watcher or listener is attached, because every step
        // below goes through it.
        binding =
            ManagerFormBindingBase.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.titleBar2?.setHeader(
            R.drawable.ic_arrow_18,
            resources.getString(R.string.cv_add_manager), false
        )

        binding?.lifecycleOwner = this
        binding?.executePendingBindings()
        // The view model is scoped to this activity, so it survives a configuration change.
        viewModel = (androidx.lifecycle.ViewModelProvider(
            this
        ).get(FleetManagerViewModel::class.java)
                ) as FleetManagerViewModel

        // Each watcher gets its own index, 0 to 7, so that one watcher class can tell the eight
        // fields apart.
        binding?.input2?.addTextChangedListener(FleetFormTextWatcher(this, 0))

        binding?.mobileInput?.addTextChangedListener(FleetFormTextWatcher(this, 1))

        binding?.input3?.addTextChangedListener(FleetFormTextWatcher(this, 2))

        binding?.input4?.addTextChangedListener(FleetFormTextWatcher(this, 3))

        binding?.emergencyInput?.addTextChangedListener(FleetFormTextWatcher(this, 4))

        binding?.emailInput?.addTextChangedListener(FleetFormTextWatcher(this, 5))

        binding?.input1?.addTextChangedListener(FleetFormTextWatcher(this, 6))

        binding?.fullNameInput?.addTextChangedListener(FleetFormTextWatcher(this, 7))

        profileImageView = findViewById<CircularImageView>(R.id.cv_fm_profile_image)
        // Click targets are registered here; onClick matches them by their layout ids.
        binding?.secondaryMobileInput?.setOnClickListener(this)
        binding?.saveButton?.setOnClickListener(this)

        binding?.fullNameInput?.setOnClickListener(this)
        binding?.imageView?.setOnClickListener(this)
        binding?.addImageView?.setOnClickListener(this)

        // These two fields are pre-filled from the application singleton and become the first
        // contact entry on save.
        binding?.dobInput?.setText(MahindraApplication.getInstance().userEmail)
        binding?.fleetNameInput?.setText(MahindraApplication.getInstance().deviceToken)


        // A parcelable under "manager_obj" is what switches the screen into edit mode.
        fleetManager = intent?.getParcelableExtra("manager_obj")
        fleetManager?.let { manager ->
            binding?.titleBar2?.setHeader(
                R.drawable.ic_arrow_18,
                resources.getString(R.string.cv_manager_edit), false
            )
            // The non-null assertion means an edited manager must carry an id, or this line
            // throws.
            managerId = manager.managerId!!
            val profileImageUrl =
                manager.imageUrl.toString()
            if (!TextUtils.isEmpty(profileImageUrl)) {
                // Glide skips the memory cache and caches only the source data on disk, so a
                // replaced photo at the same URL is fetched again.
                com.bumptech.glide.Glide.with(this).load(profileImageUrl).skipMemoryCache(true).fitCenter()
                    .placeholder(R.drawable.ic_profile_pic)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(profileImageView!!)
            }
            binding?.input2?.setText(manager.firstName.toString())
            binding?.input1?.setText(manager.profileName.toString())
            binding?.input3?.setText(manager.contact.toString())
            // The field filled from contact is locked in edit mode, so its value is sent
            // unchanged.
            binding?.input3?.isEnabled = false
            if (!TextUtils.isEmpty(manager.secondaryContact)) {
                binding?.input4?.setText(manager.secondaryContact.toString())
            }
            if (!TextUtils.isEmpty(manager.email)) {
                binding?.mobileInput?.setText(manager.email.toString())
            }
            if (!TextUtils.isEmpty(manager.dob)) {
                // The field shows the date formatted by formatDayMonthYear, while dateOfBirth
                // keeps the raw string sent on save.
                binding?.fullNameInput?.setText(com.bumptech.glide.AppHelpers.formatDayMonthYear(manager.dob))
                dateOfBirth = manager.dob.toString()

            }

            val emergencyContactArray = fleetManager?.emergencyContacts
            // Only a list of exactly two contacts is read, and the second entry fills the
            // emergency fields only when it has a name and addedBy is "OWNER" in any letter case.
            if (emergencyContactArray != null && emergencyContactArray.size == 2) {
                val emergencyContact = emergencyContactArray[1]
                if (!TextUtils.isEmpty(emergencyContact?.addedBy) && !TextUtils.isEmpty(emergencyContact?.name)) {
                    if (emergencyContact?.addedBy.equals(
                            "OWNER",
                            ignoreCase = true
                        )
                    ) {
                        showEmergencyContactSection()
                        binding?.emailInput?.setText(emergencyContact?.name)
                        binding?.emergencyInput?.setText(emergencyContact?.number)

                    }
                }
            }
            val vehiclesIds = manager.listVehicleId
            if (vehiclesIds != null) {
                // A null vehicle list keeps the empty default, so the label then reads "0 " plus
                // the singular string.
                this.vehicleIds = vehiclesIds
            }
            if (vehicleIds.size > 1) {
                binding?.manageTitleText?.text =
                    vehicleIds.size.toString() + " " + resources.getString(R.string.cv_vehicles_managing)
            } else {
                binding?.manageTitleText?.text =
                    vehicleIds.size.toString() + " " + resources.getString(R.string.cv_vehicle_managing)
            }
            binding?.dobInput?.setText(MahindraApplication.getInstance().userEmail)
            binding?.fleetNameInput?.setText(MahindraApplication.getInstance().deviceToken)

        }
        // Runs in both modes so the button reflects any pre-filled text.
        updateSaveButtonState()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked, so when several permissions were requested, a
        // first grant alone is enough to continue.
        if (requestCode == PERMISSION_GALLERY_REQUEST) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openGallery()
            }
        }

        if (requestCode == PERMISSION_CAMERA_REQUEST) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openCamera()
            }
        }
    }


    fun showEmergencyContactSection() {

        // Hides the secondary field and shows both emergency fields at full opacity; calling it
        // again changes nothing.
        binding?.secondaryMobileInput?.visibility = View.GONE
        binding?.emailInput?.visibility = View.VISIBLE
        binding?.emergencyInput?.visibility = View.VISIBLE
        binding?.emailInput?.alpha = 1f
        binding?.emergencyInput?.alpha = 1f
    }

    override fun onResume() {
        super.onResume()
        val application = MahindraApplication.getInstance()
        val contactAddedBy = application.contactRequestType
        // contactRequestType is cleared once read, so the picked contact is written into the fields
        // only once. The "fm_emergency_name_mobile" type set by the "contact" action
        // lands in the else branch.
        if (contactAddedBy != null) {
            application.contactRequestType = null
            // "dm_name_mobile" fills the name and number into input2 and input3; every other type
            // fills the emergency fields, and in both cases the first three characters of the
            // stored number are dropped, so a 13-character number keeps its last 10.
            if (contactAddedBy.equals("dm_name_mobile", ignoreCase = true)) {
                if (binding?.input2 != null
                    && binding?.input3 != null && application.driverContactNumber != null) {
                    binding?.input2?.setText(application.driverContactName)
                    binding?.input3?.setText(application.driverContactNumber.substring(3))

                }
            } else {
                if (application.driverContactNumber != null) {
                    showEmergencyContactSection()
                    binding?.emailInput?.setText(application.driverContactName)
                    binding?.emergencyInput?.setText(application.driverContactNumber.substring(3))

                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets already queued compression jobs finish but rejects new ones.
        executor.shutdown()
    }

    override fun onDismissed() {

        // Same ending as onNameCleared: hide the loader, show the saved alert and finish after
        // 2000 ms.
        hideLoader()
        if (!isFinishing) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", resources.getString(R.string.event_save_done), "", true, false, "", true)
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    finish()
                }
            }, 2000)

        }
    }

    fun openGallery() {
        // Picks from the internal image collection, filtered to image MIME types; the chosen URI
        // comes back under PICK_IMAGE_REQUEST.
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        )
        galleryIntent.setType("image/*")
        startActivityForResult(galleryIntent, PICK_IMAGE_REQUEST)
    }


    fun requestMediaPermissions() {
        // Both branches also ask for CAMERA and share GALLERY_PERMISSION_REQUEST, so one grant
        // covers both ways of choosing a picture.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                ), R.string.main_permission_request, GALLERY_PERMISSION_REQUEST
            )

        } else {

            requestPermissionsWithRationale(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), R.string.main_permission_request, GALLERY_PERMISSION_REQUEST
            )

        }
    }

    // Open the camera
    fun openCamera() {
        // The capture app writes the full-size photo to the URI given in EXTRA_OUTPUT; the path
        // and URI are kept in fields because the result intent is not read for them.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val pictureFile = com.bumptech.glide.d.createMediaFile(
            MEDIA_TYPE_IMAGE
        )
        pictureFile?.let {
            // If no file could be created, cameraImagePath keeps its previous value.
            cameraImagePath = it.absolutePath // Save the path
        }

        cameraImageUri = okhttp3.internal.platform.AppHelpers.contentUri(applicationContext, pictureFile)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        startActivityForResult(cameraIntent, CAMERA_REQUEST)
    }


}
