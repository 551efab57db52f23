package com.torvirel.adrenox.myaccount.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarDialogListener;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.adrenox.fcm.service.DelayedActionTask;
import com.torvirel.adrenox.myaccount.fragment.ProfileImageListener;
import com.torvirel.adrenox.myaccount.fragment.UpdateProfileImageBottomSheetFragment;
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.interfaces.UserInfoUpdateListener;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.UserProfileRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.responses.models.ContactInfo;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.drivermanagement.activity.ContactActivity;
import com.torvirel.cv.drivermanagement.activity.DriverManagementFullImageActivity;
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment;
import com.torvirel.cv.drivermanagement.fragment.AddDriverProfilepictureFragment;
import com.torvirel.cv.drivermanagement.listener.DriverDataListener;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener;
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest;
import com.torvirel.cv.drivermanagement.requests.DriverRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class provides user interface to edit the existing user information.
 * User can edit/change display name and email id
 *
 */
public class EditUserProfileActivity extends BaseActivity implements ProgressHost, View.OnClickListener,
        ProfileImageListener, UserInfoUpdateListener, ActionListener, ErrorMessageListener,
        PairResultListener, DriverDataListener,
        ProfileActionListener{

    /**
     * Shared input filter for the email field, used in onCreate together with a 100-character
     * length cap. Because it is static, one instance serves every instance of this screen.
     */
    public static final InputCharFilter NO_WHITESPACE_FILTER = new InputCharFilter(2);
    /**
     * Read from the "display_name", "email_id" and "cno" extras in onCreate. They stay null when
     * the intent has no extras, and then the matching fields start empty.
     */
    public String displayName;
    public String email;
    public String phoneNumber;
    public EditText displayNameEditText;
    public EditText emailEditText;
    public EditText emergencyNumber1;
    public EditText emergencyName1;
    public EditText emergencyNumber2;
    public EditText emergencyName2;
    public ImageView licenseBackDefault;
    public ImageView licenseBackImage;
    public ImageView licenseFrontDefault;
    public ImageView licenseFrontImage;
    public ImageView deleteFrontButton;
    public ImageView deleteBackButton;
    public EditText emergencyContact1Toggle;
    public EditText emergencyContact2Toggle;
    public EditText expiryDateField;
    public EditText phoneNumberEditText;
    public TextView nameErrorText;
    public TextView emailErrorText;
    public ImageView profileImageView;
    public Button saveButton;
    public String page;
    public UserInfoViewModel userViewModel;
    public LogoutViewModel profileViewModel;
    /**
     * Holds the last choice from either image sheet. The save handler compares it with the
     * gallery, take-photo and remove-photo strings to decide which bitmap, if any, goes into the
     * user profile request.
     */
    public String selectedImageOption;
    /**
     * Base64 of the current profile picture, taken from the application singleton or the driver
     * record. Null means there is no picture: the image sheet then gets an image_count of 0, and
     * buildUserUpdateRequest falls back to sending no image.
     */
    public String profileImageBase64;
    /**
     * Absolute path of the file the camera writes to. launchCamera sets it, and the camera branch
     * of onActivityResult reads it back for encoding and compression.
     */
    public String cameraImagePath;
    public DriverViewModel driverViewModel;
    public DriverDataModel driverData;
    public String currentImagePath;
    public int imageSize;
    /**
     * Expiry string passed into the owner DriverRequest. The date picker preselects it only when
     * the expiry field also has text.
     */
    public String expiryDate;
    public  Uri selectedImageUri = null;
    /**
     * When the picker target is "Profile", the encoded image is stored here. The owner save path
     * passes it to uploadDriverDetails next to the licence image list.
     */
    public String licenseImageBase64;
    /**
     * Bitmaps that the save handler passes to buildUserUpdateRequest when the last choice was
     * gallery or take-photo. A null value makes that method fall back to profileImageBase64.
     */
    public Bitmap galleryBitmap;
    public Bitmap cameraBitmap;
    /**
     * Set to "Profile", "License" or "License_back" by the click that opens a picker.
     * onActivityResult compares it with "Profile", ignoring case, so both licence values go to
     * imageMap and isFirstLicenseSlot picks the key.
     */
    public String imageTarget;
    /**
     * Content URI for the camera output file. It is handed to the camera app as EXTRA_OUTPUT, and
     * later used together with cameraImagePath to measure the image size.
     */
    public Uri cameraUri = null;
    /**
     * These four request codes are distinct (1, 1111, 11, 22), so onActivityResult can tell which
     * launch each result belongs to.
     */
    public final int galleryRequestCode = 1;
    public final int  cameraRequestCode = 1111;
    public final int galleryPermissionRequestCode = 11;
    public final int cameraPermissionRequestCode = 22;
    /**
     * One worker thread, so compression tasks run one at a time in the order they were submitted.
     * onDestroy shuts it down and clears the reference.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    public boolean licenseUpdated = false;
    /**
     * True after the front licence placeholder is tapped and false after the back one. It chooses
     * between the "first_image" and "second_image" keys when a licence image arrives.
     */
    public boolean isFirstLicenseSlot = false;
    /**
     * Raw map with the keys "first_image" and "second_image". A value is either a server link from
     * onDataLoaded or a base64 string from a pick. Save copies the entries that are present, front
     * first, into the list it uploads.
     */
    public final HashMap imageMap = new HashMap();
    /**
     * Set to true once a "Profile" target image is encoded; the "remove" choice resets it to
     * false. It is passed into DriverRequest on save.
     */
    public boolean imageUpdated = false;
    /**
     * Set to 101 by the first contact toggle and to 102 by the second, before the contact sheet
     * opens.
     */
    public int emergencyContactIndex = 0;
    public Boolean isDialogShown = Boolean.FALSE;

    public EditUserProfileActivity() {
    }

    /**
     * Method to initialise all the UI componenet of this activity
     *
     * @param savedInstanceState View state of this activity before the current launch
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Setup order matters here: the layout must be inflated before any findViewById call, and
        // the view models are obtained before the driver fetch below uses one of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_profile);
        // ViewModelProvider scopes these view models to this activity, so they outlive
        // configuration changes but not the activity itself.
        userViewModel = (UserInfoViewModel) new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
        profileViewModel = (LogoutViewModel) new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
        driverViewModel = (DriverViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        Intent intent = getIntent();
        // Extras are read only when the intent carries a bundle. Otherwise the display fields stay
        // null and the photo falls back to the default image.
        if(getIntent()!= null && getIntent().getExtras()!= null) {
            displayName = intent.getStringExtra("display_name");
            email = intent.getStringExtra("email_id");
            phoneNumber = intent.getStringExtra("cno");
            page = intent.getStringExtra("page");
            // The stored application image is copied only when it is non-empty, so an empty value
            // leaves profileImageBase64 null and the default image is shown below.
            if(!TextUtils.isEmpty(MahindraApplication.getInstance().userProfileImage)){
                profileImageBase64 = MahindraApplication.getInstance().userProfileImage;
            }
        }

        emailErrorText = findViewById(R.id.tvErrorEmail);
        nameErrorText =  findViewById(R.id.tvErrorName);
        displayNameEditText = findViewById(R.id.et_display_name);
        displayNameEditText.setText(displayName);
        emailEditText =  findViewById(R.id.et_edit_email_id);
        emailEditText.setText(email);

        // setFilters replaces any filters set by the layout, so the whitespace filter and the
        // 100-character cap are the only filters on the email field.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(100);
        emailEditText.setFilters(new InputFilter[]{NO_WHITESPACE_FILTER, lengthFilter});
        phoneNumberEditText = findViewById(R.id.et_phone_number);
        phoneNumberEditText.setText(phoneNumber);

        TitleBarView edit_account_title =  findViewById(R.id.title_edit_my_account);
        edit_account_title.setHeader(R.drawable.ic_arrow_18,getString(R.string.my_profile_title),false);

        ImageView ivAddImage = findViewById(R.id.iv_add_image);
        ivAddImage.setOnClickListener(this);

        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        // Save starts disabled at half opacity. In the code shown, it is enabled by
        // updateSaveButtonState or by the "remove" choice in onPairResult.
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.5f);

        profileImageView = findViewById(R.id.iv_profile_image);
        profileImageView.setOnClickListener(this);
        // A non-null base64 picture is decoded into the image view; otherwise the bundled
        // placeholder drawable is loaded.
        if(profileImageBase64 != null) {
            loadProfileImageFromBase64(profileImageBase64);
        } else {
            showDefaultProfileImage();
        }

        emailEditText.setOnClickListener(this);
        displayNameEditText.setOnClickListener(this);


        // Each watcher gets its own index: 0 for email, 1 for name, and 2 to 5 for the four
        // contact fields. This lets one watcher class serve every field.
        emailEditText.addTextChangedListener(new  ProfileFieldWatcher(this,0));

        displayNameEditText.addTextChangedListener(new ProfileFieldWatcher(this,1));

        emergencyContact1Toggle = findViewById(R.id.cv_dm_emergency_contact_enable);
        emergencyContact2Toggle = findViewById(R.id.cv_dm_emergency_contact2_enable);
        emergencyName1 = findViewById(R.id.cv_dm_emergency_contact_name1);
        emergencyNumber1 = findViewById(R.id.cv_dm_emergency_contact_number1);
        emergencyNumber2 = findViewById(R.id.cv_dm_emergency_contact_number2);
        emergencyName2 = findViewById(R.id.cv_dm_emergency_contact_name2);
        licenseFrontDefault = findViewById(R.id.licence_img_default);
        licenseBackDefault = findViewById(R.id.licence_img_back_default);
        licenseFrontImage = findViewById(R.id.licence_img);
        licenseBackImage = findViewById(R.id.licence_img_back);
        expiryDateField = findViewById(R.id.cv_dm_expiry_date);
        deleteFrontButton = findViewById(R.id.delete_license_firstImage);
        deleteBackButton = findViewById(R.id.delete_license_two_image);
        emergencyContact1Toggle.setOnClickListener(this);
        emergencyContact2Toggle.setOnClickListener(this);
        licenseFrontDefault.setOnClickListener(this);
        licenseBackDefault.setOnClickListener(this);
        licenseFrontImage.setOnClickListener(this);
        licenseBackImage.setOnClickListener(this);
        expiryDateField.setOnClickListener(this);
        deleteFrontButton.setOnClickListener(this);
        deleteBackButton.setOnClickListener(this);

        // Fleet managers get no contact, licence or expiry sections and no driver fetch. Other
        // roles see the loader while driver details are requested with the last request code; the
        // reply returns through this activity's listener methods such as onDataLoaded or
        // onDataError.
        if(UserRoleHelpers.isFleetManager()){
            findViewById(R.id.ll_emergency_contact_1).setVisibility(View.GONE);
            findViewById(R.id.ll_emergency_contact_2).setVisibility(View.GONE);
            findViewById(R.id.ll_driving_license).setVisibility(View.GONE);
            findViewById(R.id.ll_expiry_date).setVisibility(View.GONE);
        }
        else {
            showLoader();
            DriverIdRequest driverRequest = new DriverIdRequest(MahindraApplication.getInstance().lastRequestCode);
            driverViewModel.fetchDriverDetails(driverRequest,this);

        }
        // Touch listeners are indexed 0 to 3 in the order number 1, name 1, number 2, name 2,
        // which differs from the watcher order below.
        emergencyNumber1.setOnTouchListener(new ProfileFieldTouchListener(this,0));
        emergencyName1.setOnTouchListener(new ProfileFieldTouchListener(this,1));
        emergencyNumber2.setOnTouchListener(new ProfileFieldTouchListener(this,2));
        emergencyName2.setOnTouchListener(new ProfileFieldTouchListener(this,3));


        emergencyName1.addTextChangedListener(new ProfileFieldWatcher(this,2));
        emergencyNumber1.addTextChangedListener(new ProfileFieldWatcher(this,3));
        emergencyName2.addTextChangedListener(new ProfileFieldWatcher(this,4));
        emergencyNumber2.addTextChangedListener(new ProfileFieldWatcher(this,5));
    }

    /**
     * The loader is hidden first. Nothing is shown if the activity is finishing. errorMessages
     * splits the type into parts: exactly two parts are joined with no separator and shown with
     * style 6, and any other count shows an empty message with style 1.
     */
    public final void showMessageDialog(String type){

        hideLoader();
        if (!isFinishing()) {
            ArrayList error = okhttp3.internal.platform.SharedHelpers.errorMessages(type);
            if (error.size()==2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) error.get(0) + (String) error.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }


    /**
     * The button is enabled only when both error labels are blank after trimming. For example, a
     * name label holding only spaces counts as blank, so the button becomes active at full
     * opacity.
     */
    public final void updateSaveButtonState() {
        if (TextUtils.isEmpty(nameErrorText.getText().toString().trim()) && TextUtils.isEmpty(emailErrorText.getText().toString().trim())) {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);
        } else {
            // Disable the button and reduce opacity
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        }
    }

    /**
     * Starts the camera with cameraRequestCode. If the file cannot be created, cameraImagePath
     * keeps whatever value it had before.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create a file for the image
        File photoFile = com.bumptech.glide.d.createMediaFile(1);
        if (photoFile != null) {
                cameraImagePath = photoFile.getAbsolutePath(); // Save the path

        }
        // Passing the URI as EXTRA_OUTPUT makes the camera app write the full-size photo into that
        // file instead of returning a thumbnail in the result intent. This is why the camera
        // branch of onActivityResult reads cameraImagePath and not the returned data.
        cameraUri = okhttp3.internal.platform.AppHelpers.contentUri(getApplicationContext(), photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * Opens the image picker on the internal media collection, limited to image types. The result
     * comes back with galleryRequestCode.
     */
    public final void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, galleryRequestCode);
    }

    /**
     * Handles the option picked from the profile image bottom sheet.
     */
    public final void onImageOptionSelected(String option) {
        selectedImageOption = option;
        // On Android 13 and later, READ_MEDIA_IMAGES alone is enough to open the gallery. Earlier
        // versions need both read and write external storage; if any permission is missing, the
        // gallery permission request is made instead.
        if (option != null && option.equalsIgnoreCase(getString(R.string.choose_from_gallery))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery();
                } else {
                    requestGalleryPermissions();
                }
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pickFromGallery();
            } else {
                requestGalleryPermissions();
            }
        }
        // The camera opens directly only on Android 13 and later with CAMERA granted; in every
        // other case the camera permission request is made.
        if (option != null && option.equalsIgnoreCase(getString(R.string.take_photo))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                requestCameraPermissions();
            }
        } else {
            // A remove-photo choice re-checks the save button before the placeholder image is
            // shown.
            if (option != null && option.equalsIgnoreCase(getString(R.string.remove_photo))) {
                updateSaveButtonState();
            }
            showDefaultProfileImage();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Each case sets the shared fields that later
        // callbacks read, then opens a sheet, picker, dialog or screen.
        switch (view.getId()) {
            case R.id.btn_save:
                // Checks run in this order: blank name, blank email, then email format. The first
                // failure shows an OK alert, and break leaves the switch so no request is sent.
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(displayNameEditText)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                            getResources().getString(R.string.empty_display_name_error),
                            "", false,
                            true, getResources().getString(R.string.ok),true);
                    break;
                }
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(emailEditText)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                            getResources().getString(R.string.empty_email_id_error),
                            "", false,
                            true, getResources().getString(R.string.ok), true);
                    break;
                }
                if (!CommonHelper.isValidEmail(emailEditText.getText().toString().trim())) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                            getResources().getString(R.string.invalid_email),
                            "", false,
                            true, getResources().getString(R.string.ok), true);
                    break;
                }
                // Owners also send a driver update. Two OWNER ContactInfo entries are always
                // built, even from empty fields, so the request always carries two contacts.
                if(UserRoleHelpers.isOwner()){
                   ArrayList<ContactInfo> contactInfoData = new ArrayList<>();
                   contactInfoData.add(new ContactInfo(emergencyName1.getText().toString(),emergencyNumber1.getText().toString(), "OWNER"));
                   contactInfoData.add(new ContactInfo(emergencyName2.getText().toString(),emergencyNumber2.getText().toString(),"OWNER"));
                   showLoader();
                  // The upload list holds 0 to 2 licence images, front first. For example, if only
                  // the back image is in the map, the list has one entry and its size of 1 goes
                  // into the request.
                  ArrayList<String> base64StringList = new ArrayList<>();
                   if (imageMap.get("first_image") != null) {
                       base64StringList.add((String) imageMap.get("first_image"));
                   }
                  if (imageMap.get("second_image") != null) {
                       base64StringList.add((String) imageMap.get("second_image"));
                   }


                    DriverRequest request = new DriverRequest(MahindraApplication.getInstance().lastRequestCode,displayNameEditText.getText().toString(),phoneNumberEditText.getText().toString(),null,contactInfoData,emailEditText.getText().toString(),null,expiryDate,"userProfileImage","jpg",licenseUpdated,Integer.valueOf(base64StringList.size()),imageUpdated,null,2,new ArrayList<>() ,"");
                    boolean profilePicUpdated = request.isProfilePicUpdated();
                    MultiTypeResponseCallback driverRepository = driverViewModel.driverRepository;
                    // The request's own isProfilePicUpdated flag chooses the path: either the
                    // repository upload with the image list and licenseImageBase64, or a plain
                    // updateDriver call with the JWT, whose reply goes to ApiCallback.
                    if (profilePicUpdated) {
                        driverRepository.uploadDriverDetails(request, base64StringList, licenseImageBase64, this);
                    } else {
                        ServiceFactory.getInstance().apiService.updateDriver(MahindraApplication.getInstance().getJwtToken(), request)
                                .enqueue(new ApiCallback(this, 19));
                    }
                }
                // The owner block has no break, so owners go on to send the user profile update as
                // well, and every role reaches this point.
                String selectedOption = selectedImageOption;
                UserProfileRequest userProfileRequest;
                // The bitmap is chosen by comparing the option string exactly. Remove-photo first
                // clears profileImageBase64, so buildUserUpdateRequest takes its no-image branch
                // and resets the view.
                if (selectedOption != null && selectedOption.equals(getString(R.string.choose_from_gallery))) {
                    userProfileRequest = buildUserUpdateRequest(galleryBitmap);
                } else if (selectedImageOption != null && selectedImageOption.equals(getString(R.string.take_photo))) {
                    userProfileRequest = buildUserUpdateRequest(cameraBitmap);
                } else if (selectedImageOption != null && selectedImageOption.equals(getString(R.string.remove_photo))) {
                    profileImageBase64 = null;
                    userProfileRequest = buildUserUpdateRequest(null);
                } else {
                    userProfileRequest = buildUserUpdateRequest(null);
                }

                String jwtToken = MahindraApplication.getInstance().getJwtToken();
                // The profile request is sent only when a JWT exists; the loader is shown just
                // before the call.
                if (jwtToken != null) {
                    showLoader();
                    ((ApiClient) profileViewModel.binding.target).updateUserProfile(jwtToken, userProfileRequest, this);
                }
                break;
            case R.id.cv_dm_emergency_contact_enable:
                // The slot number is recorded and the contact fields are revealed before the sheet
                // opens, so the sheet's result has a visible slot to fill.
                emergencyContactIndex = 101;
                showEmergencyContact1Fields();
                showAddEmergencyContactSheet(getString(R.string.add_emergency_contact));
                break;
            case R.id.cv_dm_emergency_contact2_enable:
                emergencyContactIndex = 102;
                showEmergencyContact2Fields();
                showAddEmergencyContactSheet(getString(R.string.add_emergency_contact));
                break;
            case R.id.licence_img_default:
                // The slot flag and target string must be set here, because onActivityResult reads
                // them once the picked or captured image returns.
                isFirstLicenseSlot = true;
                imageTarget = "License";
                showLicenseImagePicker(getString(R.string.add_driving_license));
                break;
            case R.id.licence_img_back_default:
                isFirstLicenseSlot = false;
                imageTarget = "License_back";
                showLicenseImagePicker(getString(R.string.add_driving_license));
                break;
            case R.id.cv_dm_expiry_date:
                // The picker opens on today's date. The minimum is set to tomorrow using
                // Calendar.add, which rolls over month and year ends; for example, the last day of
                // a month gives the first of the next.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener datePicker = new DateSetListener(this, 0);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                        datePicker, year, month, day);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 1); // Tomorrow's date
                // Convert stored expiry date to Date object
                if(expiryDate!= null && expiryDate.length()>0 &&(  expiryDateField.getText()!=null &&   expiryDateField.getText().length()>0) ) {
                    Date storedDate = DocumentUtils.parseDate(expiryDate);
                    Calendar calendarStoredDate = Calendar.getInstance();
                    calendarStoredDate.setTime(storedDate);

                    // Set stored date as default in DatePickerDialog
                    if (storedDate != null) {
                        datePickerDialog.getDatePicker().init(calendarStoredDate.get(Calendar.YEAR),
                                calendarStoredDate.get(Calendar.MONTH),
                                calendarStoredDate.get(Calendar.DAY_OF_MONTH),
                                null);
                    }
                }
                // Set minimum selectable date (tomorrow)
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

                datePickerDialog.show();
                break;
            // The full-image screen gets only "first" or "second" under the "BitmapImage" key, not
            // the image itself.
            case R.id.licence_img:
                Intent show = new Intent(EditUserProfileActivity.this, DriverManagementFullImageActivity.class);
                show.putExtra("BitmapImage", "first");
                startActivity(show);
                break;
            case R.id.licence_img_back:
                Intent showSecond = new Intent(EditUserProfileActivity.this, DriverManagementFullImageActivity.class);
                showSecond.putExtra("BitmapImage", "second");
                startActivity(showSecond);
                break;
            // Deleting a licence image only resets the views: the picture is cleared, the
            // placeholder shown and the delete icon hidden.
            case R.id.delete_license_firstImage:
                licenseFrontImage.setImageDrawable(null);
                licenseFrontDefault.setVisibility(View.VISIBLE);
                deleteFrontButton.setVisibility(View.GONE);
                break;
            case R.id.delete_license_two_image:
                licenseBackImage.setImageDrawable(null);
                licenseBackDefault.setVisibility(View.VISIBLE);
                deleteBackButton.setVisibility(View.GONE);
                break;
            case R.id.iv_add_image:
            case R.id.iv_profile_image:
                // Both the add icon and the photo open the same sheet. The sheet receives
                // image_count 0 when there is no current picture and 1 when there is one.
                imageTarget = "Profile";
                UpdateProfileImageBottomSheetFragment imagePiakcerBottomSheet = new UpdateProfileImageBottomSheetFragment();
                Bundle bundle = new Bundle();
                if(profileImageBase64==null){
                    bundle.putInt("image_count", 0);
                } else {
                    bundle.putInt("image_count",1);
                }
                imagePiakcerBottomSheet.setArguments(bundle);
                imagePiakcerBottomSheet.show(getSupportFragmentManager(), "take photo");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the licence image sheet with "profile" set to "profile_license", passing this activity
     * as its listener.
     */
    public final void showLicenseImagePicker(String heading) {
        AddDriverProfilepictureFragment addDriverProfilepictureFragment = new AddDriverProfilepictureFragment(this, heading);
        Bundle bundle = new Bundle();
        bundle.putString("profile", "profile_license");
        addDriverProfilepictureFragment.setArguments(bundle);
        addDriverProfilepictureFragment.show(getSupportFragmentManager(), "AddProfile");
    }

    /**
     * Opens the emergency-contact sheet with "page" set to "places", passing this activity as its
     * listener.
     */
    public final void showAddEmergencyContactSheet(String heading) {
        AddDriverDeetailsBottomSheetFragment addDriverDeetailsBottomSheetFragment = new AddDriverDeetailsBottomSheetFragment(this, heading);
        Bundle bundle = new Bundle();
        bundle.putString("page", "places");
        addDriverDeetailsBottomSheetFragment.setArguments(bundle);
        addDriverDeetailsBottomSheetFragment.show(getSupportFragmentManager(), "EditRoute");
    }

    /**
     * Loads the bundled placeholder, skipping the memory cache, with centre crop and the DATA disk
     * strategy. The raw RequestBuilder type makes each option call return the erased base type, so
     * the result is cast back to RequestBuilder before into().
     */
    public final void showDefaultProfileImage() {
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        Integer defaultImage = R.drawable.ic_profile_pic;
        com.bumptech.glide.RequestBuilder requestBuilder = requestManager.as(Drawable.class);

        // Load default image
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestBuilder
                .load(defaultImage)
                .skipMemoryCache(true))
                .centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(profileImageView);
    }

    /**
     * The image source is chosen in this order: captured bitmap, then existing base64, then none.
     * For example, a null bitmap with a stored picture re-sends that picture under
     * "userProfileImage"/"jpg", and with neither, the image, file name and file type are all null.
     */
    public final UserProfileRequest buildUserUpdateRequest(Bitmap capturedImage) {
        UserProfileRequest userProfileRequest = new UserProfileRequest();

         if(capturedImage!= null){
             userProfileRequest.setImage(CommonHelper.bitmapToBase64(capturedImage));
             userProfileRequest.setFileName("userProfileImage");
             userProfileRequest.setFileType("jpg");
         }
        else if(profileImageBase64 != null){
             userProfileRequest.setImage(profileImageBase64);
             userProfileRequest.setFileName("userProfileImage");
             userProfileRequest.setFileType("jpg");
         }else {
             userProfileRequest.setImage(null);
             userProfileRequest.setFileName(null);
             userProfileRequest.setFileType(null);
             // Resetting the view here means that sending no image also puts the placeholder back
             // on screen.
             showDefaultProfileImage();
         }
        // The name, email and phone are always copied trimmed, whichever image branch was taken.
        userProfileRequest.setDisplayName(displayNameEditText.getText().toString().trim());
        userProfileRequest.setEmail(emailEditText.getText().toString().trim());
        userProfileRequest.setMobileNumber(phoneNumberEditText.getText().toString().trim());
        return userProfileRequest;
    }


    /**
     * Decodes the base64 text to bytes for Glide, which fits the image inside the view rather than
     * cropping it. android.util.Base64.decode throws IllegalArgumentException on malformed input.
     */
    public final void loadProfileImageFromBase64(String base64String) {

       ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(Base64.decode(base64String, Base64.DEFAULT))
                .skipMemoryCache(true))
                .fitCenter())
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(profileImageView);
    }

    @Override
    public final void onProfileUpdated(User user) {
        hideLoader();
        if (!this.isFinishing()) {

            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                    getResources().getString(R.string.saved_successfully),
                    "", true, false, "", true);
            if (user != null){
                MahindraApplication.getInstance().userProfileImage = user.getBase64imgformat();
                user.setBase64imgformat(null);
                Timer timer = new Timer();
                timer.schedule(new DelayedActionTask(this,timer,user,1),2100L);

            }
        }
    }


    /** A user-info reply updates the profile the same way as a saved profile. */
    @Override
    public final void onUserLoaded(User user) {
        onProfileUpdated(user);
    }

    /**
     * A rejected request is shown the same way as a failed driver update.
     */
    @Override
    public final void onRequestRejected(String message) {
        onDriverUpdateFailed(message);
    }

    @Override
    public final void onEmailUpdated(String message) {
        // The loader is hidden even when the activity is finishing; the server message is shown
        // only while it is still running.
        hideLoader();
        if (!this.isFinishing())
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    @Override
    public final void onContactUpdated(String message) {
        // Contact update replies go through the same error-message parsing as showMessageDialog.
        showMessageDialog(message);
    }

    /**
     * "Not Found", compared ignoring case, gets its own alert. Any other message goes through
     * errorMessages, where exactly two parts are joined and any other count shows a blank message.
     */
    public final void onDriverUpdateFailed(String message) {
        hideLoader();
        if (!this.isFinishing()) {
            if (message.equalsIgnoreCase("Not Found")) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                        getString(R.string.cv_vehicle_not_found), "", false, true,
                        getString(R.string.closetxt), true);
            } else {
                ArrayList error = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (error.size()==2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) error.get(0) + (String) error.get(1), true, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
                }
            }
        }
    }

    @Override
    public final void onPairResult(String title, String action) {
        if(!TextUtils.isEmpty(title)) {
            selectedImageOption = title;
            if (title.equals("camera")) {
                // With CAMERA granted, either branch launches the camera whatever the SDK level;
                // otherwise camera permissions are requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    requestCameraPermissions();
                }
            } else if (title.equals("gallery")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                        pickFromGallery();
                    } else {
                        requestGalleryPermissions();
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        pickFromGallery();
                    } else {
                        requestGalleryPermissions();
                    }
                }
            } else if (title.equals("contact")) {
                // The selection source is recorded in the application singleton before
                // ContactActivity starts, with "owner" set to true. Its result is delivered
                // through activityResultLauncher.
                MahindraApplication.getInstance().contactSelectionSource = "dm_emergency_name_mobile";
                Intent intent = new Intent(this, ContactActivity.class);
                intent.putExtra("owner", true);
                activityResultLauncher.launch(intent);
            } else if (title.equals("remove")) {
                // Remove sets both base64 strings to empty, not null, resets imageUpdated, and
                // enables save directly without checking the error labels.
                profileImageBase64 = "";
                licenseImageBase64 = "";
                imageUpdated = false;
                saveButton.setEnabled(true);
                saveButton.setAlpha(1.0f);
            } else if (title.equals("manual")) {

            }
        }
    }

    /**
     * Both permission helpers ask for the same permission set for the SDK level and differ only in
     * the request code, which identifies the request when the result returns.
     */
    public final void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                    R.string.main_permission_request,
                    cameraPermissionRequestCode
            );
        } else {
            requestPermissionsWithRationale(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    R.string.main_permission_request,
                    cameraPermissionRequestCode
            );
        }

    }

    public final void requestGalleryPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                    R.string.main_permission_request,
                    galleryPermissionRequestCode
            );

        } else {
            requestPermissionsWithRationale(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    R.string.main_permission_request,
                    galleryPermissionRequestCode
            );
        }
    }

    @Override
    public final void onNameCleared() {


        hideLoader();
        if (!this.isFinishing()) {

        }
    }
    /**
     * Registered as a field initializer, so it is registered while the activity is constructed;
     * AndroidX requires registration before the activity is started.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new androidx.navigation.dynamicfeatures.SharedCallback(this, 29));

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // When the result carries a permission request code with RESULT_OK, the matching
            // picker is opened.
            if (requestCode == galleryPermissionRequestCode && resultCode == Activity.RESULT_OK) {
                pickFromGallery();
            }
            if (requestCode == cameraPermissionRequestCode && resultCode == Activity.RESULT_OK) {
                launchCamera();
            }
            final int GALLERY_REQUEST_CODE = galleryRequestCode;
            CallbackHandler handler = imageHandler;
            HashMap map = imageMap;
            if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // A gallery result is used only when the intent carries a content URI.
                if (data != null && data.getData() != null) {
                    updateSaveButtonState();
                    showLoader();
                    selectedImageUri = data.getData();
                    String imagePath = null;
                    if (selectedImageUri != null) {
                        // Resolves a file path through the MediaStore DATA column. imagePath stays
                        // null if the query returns no cursor or no rows, and the cursor is closed
                        // once read.
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                                imagePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        currentImagePath = imagePath;
                        // Any target other than "Profile", compared ignoring case, is a licence
                        // image. isFirstLicenseSlot picks the map key, so a second pick for the
                        // same slot replaces the earlier value.
                        if(!imageTarget.equalsIgnoreCase("Profile")) {
                            if (isFirstLicenseSlot) {
                                map.put("first_image",CvUtils.encodeImageToBase64(this,currentImagePath));
                            } else {
                                map.put("second_image", CvUtils.encodeImageToBase64(this,currentImagePath));

                            }
                        }
                        else {
                            licenseImageBase64 = CvUtils.encodeImageToBase64(this, currentImagePath);
                            imageUpdated = true;
                        }

                        // Compression runs only when a path was found. The size is measured first,
                        // then the single path is queued with imageHandler on the executor.
                        if (currentImagePath != null) {
                            imageSize = DocumentUtils.getImageSize(this, selectedImageUri, currentImagePath);
                            ImageCompressTask asyncTask = new ImageCompressTask(this, Collections.singletonList(currentImagePath), handler, 0);
                            executor.execute(asyncTask);
                        }

                    }}
            } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
                updateSaveButtonState();
                showLoader();
                if(!imageTarget.equalsIgnoreCase("Profile")) {
                    if (isFirstLicenseSlot) {
                        map.put("first_image",CvUtils.encodeImageToBase64(this,cameraImagePath));
                    } else {
                        map.put("second_image",CvUtils.encodeImageToBase64(this,cameraImagePath));
                    }
                }else {
                    licenseImageBase64 =CvUtils.encodeImageToBase64(this,cameraImagePath);
                    imageUpdated = true;
                }
                currentImagePath = cameraImagePath;
                // Compression runs only when both the output URI and the path are known.
                if (cameraUri!= null && currentImagePath!= null) {
                    imageSize = DocumentUtils.getImageSize(this, cameraUri, currentImagePath);
                    ImageCompressTask asyncTask = new ImageCompressTask(this, Collections.singletonList(cameraImagePath), handler, 0);
                    executor.execute(asyncTask);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shuts down the image compression executor.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // shutdown lets tasks already queued finish but accepts no new ones; the field is then set
        // to null.
        executor.shutdown();
        executor = null;
    }

    /**
     * Handler to manage the result image bitmap received from compression stage.
     */
    public final CallbackHandler imageHandler = new CallbackHandler(this,17);

    public final void showDateConfirmationDialog(String date) {
        // The date is checked against the "dd-MMM-yyyy" pattern before the dialog is built, and
        // the result goes to the confirm listener with the date.
        boolean isValidDate = DocumentUtils.isValidDate(date, "dd-MMM-yyyy");
        final Dialog dialog = new Dialog(EditUserProfileActivity.this);
        dialog.setContentView(R.layout.layout_confirmation_dialog);
        final Button btnConfirm = dialog.findViewById(R.id.btn_yes);
        final Button btnCancel = dialog.findViewById(R.id.btn_no);
        final TextView alertMsg = dialog.findViewById(R.id.tv_alert_primary_message);
        alertMsg.setText(getString(R.string.document_wallet_read_text_info) + " " + date + "?");
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0,window);
        }
        // The dialog cannot be dismissed by back or outside taps, so it closes only through the
        // confirm or cancel button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btnConfirm.setOnClickListener(new CalendarDialogListener(this,dialog,isValidDate,date,2));
        btnCancel.setOnClickListener(new DialogDismissListener(dialog,6));
    }

    @Override
    public final void onDataLoaded(DriverDataModel driverData) {
        try {
            DriverDataModel driverData1 = driverData;
            hideLoader();
            this.driverData = driverData;
            if (driverData1 != null && !TextUtils.isEmpty(driverData.getDlExpiryDate())) {
                this.expiryDateField.setText(CvUtils.formatDate(this.driverData.getDlExpiryDate()));
            }
            // Licence links are put into imageMap, so a save with no new picks still sends the
            // existing licence images.
            if (driverData1.getDlLink() != null && !this.driverData.getDlLink().isEmpty()) {
                this.imageMap.put("first_image", this.driverData.getDlLink());
                loadLicenseImage(this.driverData.getDlLink(), "first");
            }
            if (this.driverData.getDlLinkPageTwo() != null && !this.driverData.getDlLinkPageTwo().isEmpty()) {
                this.imageMap.put("second_image", this.driverData.getDlLinkPageTwo());
                loadLicenseImage(this.driverData.getDlLinkPageTwo(), "second");
            }
            // A non-empty driver picture replaces the picture taken from the application singleton
            // and is decoded into the photo view.
            if (!TextUtils.isEmpty(this.driverData.getImage())) {
                this.profileImageBase64 = this.driverData.getImage();
                loadProfileImageFromBase64(this.profileImageBase64);
            }
            // Contact 1 is shown only when both its name and number are non-empty. Contact 2 also
            // needs at least two entries, and it is checked separately from contact 1.
            if (driverData1.getEmergencyContacts() != null && this.driverData.getEmergencyContacts().size() > 0 && this.driverData.getEmergencyContacts().get(0) != null) {
                if (!TextUtils.isEmpty(this.driverData.getEmergencyContacts().get(0).getName()) && !TextUtils.isEmpty(this.driverData.getEmergencyContacts().get(0).getNumber())) {
                    showEmergencyContact1Fields();
                    this.emergencyName1.setText(this.driverData.getEmergencyContacts().get(0).getName());
                    this.emergencyNumber1.setText(this.driverData.getEmergencyContacts().get(0).getNumber());
                }
                if (this.driverData.getEmergencyContacts().size() > 1 && this.driverData.getEmergencyContacts().get(1) != null && !TextUtils.isEmpty(this.driverData.getEmergencyContacts().get(1).getName()) && !TextUtils.isEmpty(this.driverData.getEmergencyContacts().get(1).getNumber())) {
                    showEmergencyContact2Fields();
                    this.emergencyName2.setText(this.driverData.getEmergencyContacts().get(1).getName());
                    this.emergencyNumber2.setText(this.driverData.getEmergencyContacts().get(1).getNumber());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public final void onDismissed() {

        hideLoader();
        if(!isFinishing()) {
        }
    }

    @Override
    public final void onDataError(String error) {
        if(!isFinishing()) {
            hideLoader();
        }
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", error, "", false, true, getString(R.string.ok), true);
    }

    /**
     * Loads a licence image from its link as a bitmap. An empty link does nothing, with no loader
     * and no view changes.
     */
    public final void loadLicenseImage(String imagePath, String target) {
        if(!TextUtils.isEmpty(imagePath)) {
            showLoader();
            if (target.equalsIgnoreCase("first")) {
                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(imagePath)
                        .skipMemoryCache(true))
                        .fitCenter())
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                // Target index 1 is used for the front image and 0 for the back. The matching
                // placeholder is then hidden and its delete icon shown.
                requestBuilder.into(new ProfileImageTarget(this,1));
                setLicenseDeleteVisibility(true);
            } else {
                showLoader();
                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(imagePath)
                        .skipMemoryCache(true))
                        .fitCenter())
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                requestBuilder.into(new ProfileImageTarget(this,0));
                setLicenseDeleteVisibility(false);
            }
            // The link becomes currentImagePath, the same field that picks and captures write.
            currentImagePath = imagePath;
        }

    }
    /**
     * Hides the placeholder and shows the delete icon for the front slot when first is true,
     * otherwise for the back slot.
     */
    public final void setLicenseDeleteVisibility(boolean first){
        if(first){
            licenseFrontDefault.setVisibility(View.GONE);
            deleteFrontButton.setVisibility(View.VISIBLE);
        }else {
            licenseBackDefault.setVisibility(View.GONE);
            deleteBackButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the toggle and shows the name and number fields at full opacity. The same steps apply
     * to the second contact below.
     */
    public final void showEmergencyContact1Fields() {
        emergencyContact1Toggle.setVisibility(View.GONE);
        emergencyNumber1.setVisibility(View.VISIBLE);
        emergencyName1.setVisibility(View.VISIBLE);
        emergencyNumber1.setAlpha(1.0f);
        emergencyName1.setAlpha(1.0f);
    }

    public final void showEmergencyContact2Fields() {
        emergencyContact2Toggle.setVisibility(View.GONE);
        emergencyNumber2.setVisibility(View.VISIBLE);
        emergencyName2.setVisibility(View.VISIBLE);
        emergencyNumber2.setAlpha(1.0f);
        emergencyName2.setAlpha(1.0f);
    }

    /**
     * Acts only when the expiry field is empty. It makes the field focusable, clears it and,
     * unless the activity is finishing, shows an alert asking for the expiry date to be entered by
     * hand.
     */
    public final void promptExpiryDateEntry() {
        if (TextUtils.isEmpty(expiryDateField.getText())) {
            expiryDateField.setFocusable(true);
            expiryDateField.setText("");
            if (!this.isFinishing())
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",
                        getString(R.string.doc_expire_fetch),
                        getString(R.string.doc_expire_manual),
                        false, true, getString(R.string.closetxt), false);

        }
    }


}
