/*
 * Lets the user view, replace, remove and save up to two pages of a vehicle document together with
 * an expiry date. onCreate fills both page slots from intent extras, showing stored images or PDF
 * thumbnails. Tapping a slot opens the source picker when the slot is empty and a preview when it
 * is filled. Picker results arrive in onActivityResult, which routes them to loadFirstPage or
 * loadSecondPage; these record the path in pageUrls, show a thumbnail and try to read an expiry
 * date from images. Save calls submitDocument, which either requests upload URLs for the files or
 * sends only the details. The per-page flags are state shared by every step, so the selected-page
 * flag must be set before a picker result comes back.
 */
package com.torvirel.adrenox.documentwallet.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarDialogListener;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.views.CompletionListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.fragments.DocumentOptionPickerFragment;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.postmodel.VehiclePostModel;
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest;
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentUploadViewModel;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import okhttp3.internal.platform.SharedHelpers;
import okhttp3.internal.platform.AppHelpers;

import retrofit2.Call;

public class DocumentWalletDetailActivity extends BaseActivity implements View.OnClickListener, ProgressHost, DocumentOptionListener, CompletionListener, ActionListener, IndexCallback {
    /**
     * Which source filled each page. onActivityResult sets one flag per page to true and the other
     * two to false for that page. The save handler and the load methods read these flags to choose
     * how to resolve a path.
     */
    public boolean isPageOneCamera, isPageTwoCamera, isPageOneGallery, isPageTwoGallery, isPageOneDocument, isPageTwoDocument;
    /**
     * The page type fields hold "SqliteData" for data from the stored record, "application/pdf"
     * for PDFs, "FileProvider" for camera photos and "image/jpg" for gallery or file images.
     * openDocumentPreview dispatches on these values. initialPageOneUrl and initialPageTwoUrl keep
     * the paths the screen opened with.
     */
    public String pageOneType, pageTwoType, documentTitle, pageOneUrl, pageTwoUrl, pageOnePdfUrl, pageTwoPdfUrl, expiryDate, initialPageOneUrl, initialPageTwoUrl, expireTodayMessage;
    /**
     * Sent as a fixed field of every VehicleDocumentRequest built in submitDocument.
     */
    public final String emptyText = "Empty Text";
    public DocumentUploadViewModel uploadViewModel;
    public com.torvirel.adrenox.documentwallet.models.deletemodel.VehicleDocumentRequest deleteModel = null;
    /**
     * Taken from the "documentType" intent extra and copied into each request that submitDocument
     * builds.
     */
    public int documentType;
    public ConstraintLayout parentLayout;
    /**
     * Shared decode options. inSampleSize is set to 4 before rotated images are decoded, and it
     * keeps that value for later decodes. At 4, each dimension drops to a quarter, so a 4000x3000
     * photo decodes as 1000x750.
     */
    public final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    /**
     * The selected flags name the slot that the pending pick will fill. The has flags decide
     * between the picker and the preview. isUpdate comes from the intent. isNavigating makes the
     * return to the list screen run once.
     */
    public boolean isPageOneSelected = false, isPageTwoSelected = false, hasPageOne = false, hasPageTwo = false, isUpdate = false, isNavigating = false;
    public ImageView pageOneImage, pageTwoImage, scanImageOne, scanImageTwo, deleteFirstImage, deleteSecondImage;
    public EditText expiryDateEditText;
    public TextView errorTextView;
    public Button saveButton;
    public TextInputLayout expiryDateInputLayout;
    public Dialog deleteDialog, errorDialog;
    public TitleBarView titleBarView;
    public DocumentOptionPickerFragment optionPickerFragment;
    public DocumentWalletViewModel walletViewModel;
    /**
     * Size strings that travel with the upload request. submitDocument replaces this list with one
     * entry per file, in page order.
     */
    public ArrayList<String> fileSizes = new ArrayList<>();
    /** The file that the camera writes the selected page's photo to. */
    public String cameraImagePath;

    /**
     * Maps "strPageOneUrl" and "strPageTwoUrl" to local file paths. submitDocument skips any slot
     * whose entry is missing or empty, so removing a key is how a page is dropped. pageUris holds
     * the Uri each path came from, which is null for camera photos.
     */
    public final HashMap<String, String> pageUrls = new HashMap<>();
    public final HashMap<String, Uri> pageUris = new HashMap<>();

    @Override
    public final void onComplete() {
        // Builds and shows a confirmation dialog for deleting the document. Both buttons use
        // DocumentDeleteClickListener; only the code differs, 0 for yes and 1 for no.
        deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.delete_confirmation_dialog);
        Button btnYes = deleteDialog.findViewById(R.id.btn_yes);
        Button btnNo = deleteDialog.findViewById(R.id.btn_no);
        TextView alertPrimaryMessage = deleteDialog.findViewById(R.id.tv_alert_primary_message);
        TextView alertSecondaryMessageOne = deleteDialog.findViewById(R.id.tv_alert_secondary_message_one);
        TextView alertSecondaryMessageTwo = deleteDialog.findViewById(R.id.tv_alert_secondary_message_two);
        // Hides the second secondary line, so the dialog shows only the title and one message.
        alertSecondaryMessageTwo.setVisibility(View.GONE);
        alertPrimaryMessage.setText(getString(R.string.doc_delete_alert_title));
        alertSecondaryMessageOne.setText(getString(R.string.cv_document_delete_msg));
        if (deleteDialog.getWindow() != null) {
            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, deleteDialog.getWindow());
        }
        // The dialog cannot be cancelled or closed by touching outside it, so it closes only
        // through one of its two buttons.
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();

        btnYes.setOnClickListener(new DocumentDeleteClickListener(this, 0));
        btnNo.setOnClickListener(new DocumentDeleteClickListener(this, 1));
    }

    @Override
    public final void onUrlReady(String jsonPass) {
        // Hides the loader, then shows the given string as a message. SharedHelpers.errorMessages
        // splits the string; when it yields exactly two parts, they are joined with nothing
        // between them. Any other count shows the raw string. The isFinishing check keeps UI off a
        // closing activity.
        hideLoader();
        if (!isFinishing()) {
            ArrayList<String> error_messages = SharedHelpers.errorMessages(jsonPass);
            if (error_messages.size() == 2) {
                ScreenHelpers.showMessage(this, String.format("%s%s", error_messages.get(0), error_messages.get(1)), false, 6);
            } else {
                ScreenHelpers.showMessage(this, jsonPass, true, 6);
            }
        }
    }

    @Override
    public final void onError(String str) {
        hideLoader();
        // errorDialog is created once in onCreate and reused. An error that arrives while it is
        // already showing is dropped, so errors never stack up.
        if (!errorDialog.isShowing() && !isFinishing()) {
            ArrayList<String> error_messages = SharedHelpers.errorMessages(str);
            if (error_messages.size() == 2) {
                ScreenHelpers.showErrorInDialog(this, errorDialog, String.format("%s%s", error_messages.get(0), error_messages.get(1)), 6);
            } else {
                ScreenHelpers.showErrorInDialog(this, errorDialog, str, 6);
            }
        }
    }

    @Override
    public final void onDismiss() {
        // After hiding the loader, returns to the list screen with key "Delete". It clears the
        // image folder, reruns the wallet's document query and clears downloadResult. The
        // isNavigating flag stops a second call from opening the list again.
        hideLoader();
        if (!isNavigating) {
            CvUtils.clearImageFolder();
            walletViewModel.executeDocumentQuery();
            walletViewModel.downloadResult.postValue(null);
            isNavigating = true;
            finish();
            Intent intent = new Intent(this, DocumentWalletListActivity.class);
            intent.putExtra("key", "Delete");
            startActivity(intent);
        }
    }

    /**
     * Reads the size of the content behind a Uri from the SIZE column of the first row of a
     * resolver query. Any failure returns 0: a null Uri, a null cursor (which fails at
     * moveToFirst), or a missing column, where getColumnIndex gives -1 and getLong throws.
     */
    public final long getFileSize(Uri fileUri) {
        try {
            ContentResolver cr = this.getContentResolver();
            String[] projection = null;
            String selection = null;
            String[] selectionArgs = null;

            // Create cursor that queries the fileUri for all columns
            try (Cursor cursor = cr.query(fileUri, projection, selection, selectionArgs, null)) {
                cursor.moveToFirst();

                // Retrieve value of only the OpenableColumns.SIZE column
                long size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));

                return size;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_wallet_details);
        ProgressDialogCallback.getInstance();
        parentLayout = findViewById(R.id.parent_contextView);

        androidx.lifecycle.ViewModelProvider providerHelper = new androidx.lifecycle.ViewModelProvider(this);
        walletViewModel = (DocumentWalletViewModel) providerHelper.get(DocumentWalletViewModel.class);

        intent = getIntent();
        providerHelper = new androidx.lifecycle.ViewModelProvider(this);
        uploadViewModel = (DocumentUploadViewModel) providerHelper.get(DocumentUploadViewModel.class);

        // Android 13 (API 33) and above ask for READ_MEDIA_IMAGES instead of the storage
        // permissions. onPermissionGranted is empty, so the result changes nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(new String[]{"android.permission.READ_MEDIA_IMAGES",
                    "android.permission.CAMERA"}, R.string.main_permission_request, 107);
        } else {
            requestPermissionsWithRationale(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, R.string.main_permission_request, 107);
        }
        errorDialog = new Dialog(this);
        optionPickerFragment = DocumentOptionPickerFragment.getInstance();

        // For each page, a "...UrlPdf" extra takes priority over the plain image extra. Both
        // branches mark the type "SqliteData", and each path is also kept in its initialPage
        // field.
        if (intent != null) {
            documentType = intent.getExtras().getInt("documentType");

            if (intent.hasExtra("pageOneUrlPdf")) {
                initialPageOneUrl = pageOnePdfUrl = intent.getExtras().getString("pageOneUrlPdf");
                pageOneType = "SqliteData";
            } else {
                initialPageOneUrl = pageOneUrl = intent.getExtras().getString("pageOneUrl");
                pageOneType = "SqliteData";
            }

            if (intent.hasExtra("pageTwoUrlPdf")) {
                initialPageTwoUrl = pageTwoPdfUrl = intent.getExtras().getString("pageTwoUrlPdf");
                pageTwoType = "SqliteData";
            } else {
                initialPageTwoUrl = pageTwoUrl = intent.getExtras().getString("pageTwoUrl");
                pageTwoType = "SqliteData";
            }

            // The expiry date and title extras go through requireNonNull, so an extra that is
            // present but null throws here.
            if (intent.hasExtra("isUpdate")) {
                isUpdate = intent.getExtras().getBoolean("isUpdate");
            }

            if (intent.hasExtra("expDate")) {
                expiryDate = Objects.requireNonNull(intent.getExtras().getString("expDate"));
            }

            if (intent.hasExtra("documentTiTle")) {
                documentTitle = Objects.requireNonNull(intent.getExtras().getString("documentTiTle"));
            }

        }

        titleBarView = findViewById(R.id.doc_titlebarview);
        pageOneImage = findViewById(R.id.pageOne_Source);
        pageOneImage.setOnClickListener(this);
        pageTwoImage = findViewById(R.id.pageTwo_Source);
        pageTwoImage.setOnClickListener(this);
        scanImageOne = findViewById(R.id.scanned_imgOne);
        scanImageOne.setOnClickListener(this);
        scanImageTwo = findViewById(R.id.scanned_imgTwo);
        scanImageTwo.setOnClickListener(this);
        expiryDateEditText = findViewById(R.id.et_expiry_date);
        expiryDateInputLayout = findViewById(R.id.expiry_date_inputLayout);
        errorTextView = findViewById(R.id.error_textView);
        saveButton = findViewById(R.id.button_save);
        saveButton.setOnClickListener(this);
        deleteFirstImage = findViewById(R.id.delete_firstImage);
        deleteSecondImage = findViewById(R.id.delete_secondImage);
        deleteFirstImage.setOnClickListener(this);
        deleteSecondImage.setOnClickListener(this);
        expiryDateEditText.setOnClickListener(this);
        pageOneImage.setClipToOutline(true);
        pageTwoImage.setClipToOutline(true);

        // Both branches disable save and dim it to half opacity. Only the second argument of
        // setDeleteTitle differs, following isUpdate.
        if (isUpdate) {
            titleBarView.setDeleteTitle(documentTitle, true);
            saveButton.setEnabled(false);
            saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));
            saveButton.setAlpha(0.5f);
        } else {
            titleBarView.setDeleteTitle(documentTitle, false);
            saveButton.setEnabled(false);
            saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));
            saveButton.setAlpha(0.5f);
        }

        Bitmap firstBitmap = null, secondBitmap = null;
        // Puts the document title into the doc_will_expire_today format string.
        expireTodayMessage = String.format(getString(R.string.doc_will_expire_today), documentTitle);
        final com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;

        // The stored date is year-month-day. It is shown as two-digit day, three-letter English
        // month and four-digit year, the same pattern that showReadDateConfirmation validates
        // against.
        if (expiryDate != null && expiryDate.length() > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            String displayDate = DocumentUtils.formatDate(expiryDate, formatter, targetFormat);
            expiryDateEditText.setText(displayDate);
        }

        // Stored PDF page: the scan placeholder is hidden and the path is recorded. A thumbnail is
        // rendered from the file. Errors are swallowed and leave the bitmap null.
        if (pageOnePdfUrl != null && pageOnePdfUrl.length() > 0) {
            scanImageOne.setVisibility(View.GONE);
            hasPageOne = true;
            pageUrls.put("strPageOneUrl", pageOnePdfUrl);
            try {
                firstBitmap = DocumentUtils.getPdfThumbnailFromPath(pageOnePdfUrl);
            } catch (IOException e) {
                e.getMessage();
            } catch (SecurityException e) {
                e.getMessage();
            }
            // The delete icon appears only when the thumbnail rendered. Otherwise the slot shows
            // the placeholder drawable.
            if (firstBitmap != null) {
                pageOneImage.setImageBitmap(firstBitmap);
                deleteFirstImage.setVisibility(View.VISIBLE);
                pageOneImage.setClipToOutline(true);
            } else {
                pageOneImage.setImageResource(R.drawable.ic_doc_holder);
                pageOneImage.setClipToOutline(true);
            }
        } else {
            // Stored image page: Glide loads it from the local file with the memory cache skipped,
            // DATA disk caching, 8 px rounded corners and a placeholder.
            if (pageOneUrl != null && pageOneUrl.length() > 0) {
                scanImageOne.setVisibility(View.GONE);
                deleteFirstImage.setVisibility(View.VISIBLE);
                hasPageOne = true;
                pageUrls.put("strPageOneUrl", pageOneUrl);
                com.bumptech.glide.Glide.with(this).load(new File(pageOneUrl)).clone().fitCenter().skipMemoryCache(true).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)).placeholder(R.drawable.ic_doc_holder).diskCacheStrategy(cacheStrategy).into(pageOneImage);
                pageOneImage.setClipToOutline(true);
            } else {
                // No stored page: the delete icon is hidden and the scan placeholder stays
                // visible, so a tap opens the picker.
                deleteFirstImage.setVisibility(View.GONE);
            }
        }

        if (pageTwoPdfUrl != null && pageTwoPdfUrl.length() > 0) {
            scanImageTwo.setVisibility(View.GONE);
            hasPageTwo = true;
            pageUrls.put("strPageTwoUrl", pageTwoPdfUrl);
            try {
                secondBitmap = DocumentUtils.getPdfThumbnailFromPath(pageTwoPdfUrl);
            } catch (IOException e) {
                e.getMessage();
            } catch (SecurityException e) {
                e.getMessage();
            }
            if (secondBitmap != null) {
                pageTwoImage.setImageBitmap(secondBitmap);
                deleteSecondImage.setVisibility(View.VISIBLE);
                pageTwoImage.setClipToOutline(true);
            } else {
                pageTwoImage.setImageResource(R.drawable.ic_doc_holder);
                pageTwoImage.setClipToOutline(true);
            }
        } else {
            if (pageTwoUrl != null && pageTwoUrl.length() > 0) {
                hasPageTwo = true;
                pageUrls.put("strPageTwoUrl", pageTwoUrl);
                scanImageTwo.setVisibility(View.GONE);
                deleteSecondImage.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(this).load(new File(pageTwoUrl)).clone().fitCenter().skipMemoryCache(true).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)).placeholder(R.drawable.ic_doc_holder).diskCacheStrategy(cacheStrategy).into(pageTwoImage);
                pageTwoImage.setClipToOutline(true);
            } else {
                deleteSecondImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after a page is removed and enables save. When both scan placeholders are visible, both
     * slots are empty, so the expiry text is cleared as well.
     */
    public final void updateSaveButtonState() {
        saveButton.setEnabled(true);
        saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));
        saveButton.setAlpha(1.0f);
        if (scanImageOne.getVisibility() == View.VISIBLE && scanImageTwo.getVisibility() == View.VISIBLE) {
            expiryDateEditText.setText("");
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_save:
                try {
                    ArrayList<String> records = new ArrayList<>();
                    if (pageUrls != null) {
                        if (pageUrls.get("strPageOneUrl") != null && pageUrls.get("strPageOneUrl").length() > 0) {
                            if (isPageOneGallery) {
                                records.add(pageUrls.get("strPageOneUrl"));
                                if (pageUris.containsKey("strPageOneUrl")) {
                                    fileSizes.add(getFileSize(pageUris.get("strPageOneUrl")) + "");
                                }
                            } else if (isPageOneCamera) {
                                records.add(null);
                                if (pageUris.containsKey("strPageOneUrl")) {
                                    fileSizes.add(getFileSize(pageUris.get("strPageOneUrl")) + "");
                                }
                            } else if (isPageOneDocument) {
                                records.add(pageUrls.get("strPageOneUrl"));
                            } else {
                                records.add("NoUpdate");
                            }
                        }

                        if (pageUrls.get("strPageTwoUrl") != null && pageUrls.get("strPageTwoUrl").length() > 0) {
                            if (isPageTwoGallery) {
                                records.add(pageUrls.get("strPageTwoUrl"));
                                if (pageUris.containsKey("strPageTwoUrl")) {
                                    fileSizes.add(getFileSize(pageUris.get("strPageTwoUrl")) + "");
                                }
                            } else if (isPageTwoCamera) {
                                records.add(null);
                                if (pageUris.containsKey("strPageTwoUrl")) {
                                    fileSizes.add(getFileSize(pageUris.get("strPageTwoUrl")) + "");
                                }
                            } else if (isPageTwoDocument) {
                                records.add(pageUrls.get("strPageTwoUrl"));
                            } else {
                                records.add("NoUpdate");
                            }
                        }
                    }

                    // Save needs an expiry date. Without one a snackbar is shown and nothing is
                    // sent. With one the loader is shown before submitDocument runs, and the
                    // result callbacks hide it.
                    if (!TextUtils.isEmpty(expiryDateEditText.getText())) {
                        showLoader();
                        submitDocument();
                    } else {
                        Snackbar.make(parentLayout, R.string.doc_expire_empty, Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;

            case R.id.pageOne_Source:
            case R.id.scanned_imgOne:
                // Exactly one selected flag is set before chooseImageSource reads them. The later
                // picker result also reads them to pick the target page.
                isPageOneSelected = true;
                isPageTwoSelected = false;
                chooseImageSource();
                break;

            case R.id.pageTwo_Source:
            case R.id.scanned_imgTwo:
                isPageTwoSelected = true;
                isPageOneSelected = false;
                chooseImageSource();
                break;

            case R.id.et_expiry_date:
                // The picker opens on today. The minimum date is tomorrow, so today and earlier
                // dates cannot be chosen. When a stored date exists and the field is not empty,
                // the picker starts on that stored date.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DocumentDateSetListener dateSetListener = new DocumentDateSetListener(this, 0);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, dateSetListener, mYear, mMonth, mDay);
                Calendar minCalendar = java.util.Calendar.getInstance();
                minCalendar.add(java.util.Calendar.DATE, 1);
                if (expiryDate != null && expiryDate.length() > 0 && expiryDateEditText.getText() != null && expiryDateEditText.getText().length() > 0) {
                    Date date = DocumentUtils.parseDate(expiryDate);
                    Calendar cal = Calendar.getInstance();
                    if (date != null) {
                        cal.setTime(date);
                        datePickerDialog.getDatePicker().init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), null);
                    }
                }
                // The minimum date is set after init, so the limit also applies when the picker
                // starts on a stored date.
                datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                datePickerDialog.show();
                break;

            case R.id.delete_firstImage:
                // Empties slot one. It clears the image and the error state, shows the scan
                // placeholder, and sets hasPageOne to false so the next tap opens the picker. The
                // key is removed so submitDocument leaves this page out.
                expiryDateInputLayout.setErrorEnabled(false);
                pageOneImage.setImageDrawable(null);
                errorTextView.setVisibility(View.GONE);
                scanImageOne.setVisibility(View.VISIBLE);
                deleteFirstImage.setVisibility(View.GONE);
                hasPageOne = false;
                pageOneUrl = "";
                pageUrls.remove("strPageOneUrl");
                updateSaveButtonState();
                break;

            case R.id.delete_secondImage:
                // Same as the slot-one delete, applied to page two's views, flag and map key.
                expiryDateInputLayout.setErrorEnabled(false);
                pageTwoImage.setImageDrawable(null);
                errorTextView.setVisibility(View.GONE);
                scanImageTwo.setVisibility(View.VISIBLE);
                deleteSecondImage.setVisibility(View.GONE);
                hasPageTwo = false;
                pageTwoUrl = "";
                pageUrls.remove("strPageTwoUrl");
                updateSaveButtonState();
                break;
        }
    }

    /**
     * An empty slot shows the source picker, tagged "upload_options". A filled slot opens the
     * preview. onClick sets only one selected flag, so only one branch acts.
     */
    public final void chooseImageSource() {
        if (isPageOneSelected) {
            if (!hasPageOne) {
                optionPickerFragment.show(getSupportFragmentManager(), "upload_options");
            } else {
                openDocumentPreview();
            }
        }
        if (isPageTwoSelected) {
            if (!hasPageTwo) {
                optionPickerFragment.show(getSupportFragmentManager(), "upload_options");
            } else {
                openDocumentPreview();
            }
        }
    }

    /**
     * PDFs open in an external viewer through a FileProvider Uri, using the package name plus
     * ".provider" with a read grant, and return once launched for the selected page. Images are
     * gathered into a list for FullScreenImageActivity with file-type extras. For example, with
     * images on both pages and page two tapped, the list holds two paths and "CurrentPosition" is
     * "2".
     */
    public final void openDocumentPreview() {
        try {
            Intent intent = new Intent(this, FullScreenImageActivity.class);
            ArrayList<String> mListData = new ArrayList<>();

            // status of first image
            if (pageOneType != null && pageOneType.equalsIgnoreCase("application/pdf") && pageUrls.get("strPageOneUrl") != null) {
                // A page picked as a PDF: its recorded path opens in a PDF viewer, and a missing
                // viewer app gives a snackbar.
                String mfileName = pageUrls.get("strPageOneUrl");
                File file = new File(mfileName);
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                final Uri FileURi = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                myIntent.setDataAndType(FileURi, "application/pdf");
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    if (isPageOneSelected)
                        startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(parentLayout, R.string.pdf_app_not_found, Snackbar.LENGTH_SHORT).show();
                }
                if (isPageOneSelected)
                    return;
            } else if (pageOneType != null && pageOneType.equalsIgnoreCase("SqliteData")) {
                // Stored record with a PDF path: it opens in the viewer like a picked PDF.
                // Otherwise the stored image path is added for the full-screen viewer.
                if (pageOnePdfUrl != null && pageOnePdfUrl.length() > 0) {
                    File file = new File(pageOnePdfUrl);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    final Uri FileURi = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                    myIntent.setDataAndType(FileURi, "application/pdf");
                    myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        if (isPageOneSelected)
                            startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(parentLayout, getString(R.string.pdf_app_not_found), Snackbar.LENGTH_SHORT).show();
                    }
                    if (isPageOneSelected)
                        return;
                } else {
                    if (pageOneUrl != null) {
                        intent.putExtra("FileTypeOne", "SqliteData");
                        mListData.add(pageOneUrl);
                    }
                    intent.putExtra("BitMapImage", mListData);
                }
            } else if (pageOneType != null && pageOneType.equalsIgnoreCase("FileProvider")) {
                // Camera photo and gallery image pages add their recorded paths together with a
                // matching FileTypeOne value.
                if (pageUrls.get("strPageOneUrl") != null) {
                    intent.putExtra("FileTypeOne", "FileProvider");
                    mListData.add(pageUrls.get("strPageOneUrl"));
                }
                intent.putExtra("BitMapImage", mListData);
            } else if (pageOneType != null && pageOneType.equalsIgnoreCase("image/jpg")) {
                if (pageUrls.get("strPageOneUrl") != null) {
                    mListData.add(pageUrls.get("strPageOneUrl"));
                    intent.putExtra("FileTypeOne", "image/jpg");
                }
                intent.putExtra("BitMapImage", mListData);
            }

            // status of second image
            if (pageTwoType != null && pageTwoType.equalsIgnoreCase("application/pdf") && pageUrls.get("strPageTwoUrl") != null) {
                String mfileName = pageUrls.get("strPageTwoUrl");
                File file = new File(mfileName);
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                final Uri FileURi = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                myIntent.setDataAndType(FileURi, "application/pdf");
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    if (isPageTwoSelected)
                        startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(parentLayout, getString(R.string.pdf_app_not_found), Snackbar.LENGTH_SHORT).show();
                }
                if (isPageTwoSelected)
                    return;
            } else if (pageTwoType != null && pageTwoType.equalsIgnoreCase("SqliteData")) {
                if (pageTwoPdfUrl != null && pageTwoPdfUrl.length() > 0) {
                    File file = new File(pageTwoPdfUrl);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    final Uri FileURi = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                    myIntent.setDataAndType(FileURi, "application/pdf");
                    myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        if (isPageTwoSelected)
                            startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(parentLayout, getString(R.string.pdf_app_not_found), Snackbar.LENGTH_SHORT).show();
                    }
                    if (isPageTwoSelected)
                        return;
                } else {
                    if (pageTwoUrl != null) {
                        mListData.add(pageTwoUrl);
                        intent.putExtra("FileTypeTwo", "SqliteData");
                    }
                    // Each branch puts the same list object under the same key, so the intent
                    // carries the list as it stands once both pages are handled.
                    intent.putExtra("BitMapImage", mListData);
                }
            } else if (pageTwoType != null && pageTwoType.equalsIgnoreCase("FileProvider")) {
                if (pageUrls.get("strPageTwoUrl") != null) {
                    intent.putExtra("FileTypeTwo", "FileProvider");
                    mListData.add(pageUrls.get("strPageTwoUrl"));
                }
                intent.putExtra("BitMapImage", mListData);
            } else if (pageTwoType != null && pageTwoType.equalsIgnoreCase("image/jpg")) {
                if (pageUrls.get("strPageTwoUrl") != null) {
                    mListData.add(pageUrls.get("strPageTwoUrl"));
                    intent.putExtra("FileTypeTwo", "image/jpg");
                }
                intent.putExtra("BitMapImage", mListData);
            }

            // The full-screen viewer starts only if at least one image path was gathered.
            if (mListData.size() > 0) {
                if (isPageOneSelected) {
                    intent.putExtra("CurrentPosition", "1");
                } else if (isPageTwoSelected) {
                    intent.putExtra("CurrentPosition", "2");
                }
                startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void onDeleteClick() {

    }

    /**
     * The gallery option of the source picker: the chosen image comes back to onActivityResult
     * under request code 100.
     */
    @Override
    public final void onGalleryClick() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }

    /**
     * The source picker's choices as its binding numbers them (1 gallery, 2 camera, 3 a file): each
     * starts the request whose result onActivityResult loads into the selected page.
     */
    @Override
    public final void onIndexSelected(int choice) {
        // The picker is dismissed before its request starts.
        optionPickerFragment.dismiss();
        switch (choice) {
            case 1:
                onGalleryClick();
                break;
            case 2:
                // The camera result carries no data, so the photo's path is stored before launch.
                // loadFirstPage and loadSecondPage read it for results with code 201.
                File photoFile = AppHelpers.newCameraFile(getApplicationContext(), 1);
                cameraImagePath = photoFile.getAbsolutePath();
                startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, AppHelpers.contentUri(getApplicationContext(), photoFile)), 201);
                break;
            case 3:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"}), 500);
                break;
        }
    }

    @Override
    public final void onCameraClick() {
        hideLoader();
        if (!isNavigating) {
            CvUtils.clearImageFolder();
            walletViewModel.executeDocumentQuery();
            walletViewModel.downloadResult.postValue(null);
            finish();
            isNavigating = true;
            Intent intent = new Intent(this, DocumentWalletListActivity.class);
            intent.putExtra("key", "Upload");
            startActivity(intent);
        }
    }

    /**
     * Acts only when no expiry date has been entered. It sets an error on the date field, clears
     * the stored date and, unless the activity is finishing, shows an alert asking for the date.
     */
    public final void promptManualExpiry() {
        if (TextUtils.isEmpty(expiryDateEditText.getText())) {
            final Resources resources = getResources();
            final String message = resources.getString(R.string.doc_expire_fetch_manual);
            expiryDateInputLayout.setError(message);
            expiryDateEditText.setText("");
            expiryDate = "";
            if (!isFinishing()) {
                ScreenHelpers.showCommonAlert(this, "", resources.getString(R.string.doc_expire_fetch), resources.getString(R.string.doc_expire_manual), false, true, resources.getString(R.string.closetxt), false);
            }
        }
    }

    /**
     * Acts only when the date field is empty, so a date read from an image never replaces one the
     * user already has. It asks the user to confirm the read date. The yes handler receives
     * whether the date matches "dd-MMM-yyyy"; no just dismisses the dialog.
     */
    public final void showReadDateConfirmation(String finalDate) {
        if (TextUtils.isEmpty(expiryDateEditText.getText())) {
            boolean isDateValid = DocumentUtils.isValidDate(finalDate, "dd-MMM-yyyy");
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.layout_confirmation_dialog);
            Button btnYes = dialog.findViewById(R.id.btn_yes);
            Button btnNo = dialog.findViewById(R.id.btn_no);
            TextView alertPrimaryMessage = dialog.findViewById(R.id.tv_alert_primary_message);
            alertPrimaryMessage.setText(getString(R.string.document_wallet_read_text_info) + " " + finalDate + "?");
            if (dialog.getWindow() != null) {
                com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            btnYes.setOnClickListener(new CalendarDialogListener(this, dialog, isDateValid, finalDate, 1));
            btnNo.setOnClickListener(new DialogDismissListener(dialog, 4));
        }
    }

    @Override
    public void onFileChosen(String documentUrl) {
        hideLoader();
        ScreenHelpers.showCommonAlert(this, "", documentUrl, "", false, true, getString(R.string.ok), true);
    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent data) {
        super.onActivityResult(i, resultCode, data);
        if (i == 100 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // A gallery pick needs a recognised file type, or it gets the unsupported-format
                // snackbar. Its extension is then always passed as "jpeg", so it takes the image
                // branch of the load methods.
                String fileExtension = DocumentUtils.getFileType(this, data);
                if (fileExtension != null) {
                    if (isPageOneSelected) {
                        isPageOneCamera = false;
                        isPageOneGallery = true;
                        isPageOneDocument = false;
                        pageOneType = "image/jpg";
                        loadFirstPage(data.getData(), "jpeg");
                    } else {
                        isPageTwoCamera = false;
                        isPageTwoGallery = true;
                        isPageTwoDocument = false;
                        pageTwoType = "image/jpg";
                        loadSecondPage(data.getData(), "jpeg");
                    }
                } else {
                    Snackbar.make(parentLayout, R.string.file_format, Snackbar.LENGTH_LONG).show();
                }
            }
        } else if (i == 201 && resultCode == RESULT_OK) {
            // Camera results pass no Uri; the load methods take the path from cameraImagePath.
            if (isPageOneSelected) {
                isPageOneCamera = true;
                pageOneType = "FileProvider";
                isPageOneGallery = isPageOneDocument = false;
                loadFirstPage(null, "jpeg");
            } else {
                isPageTwoCamera = true;
                pageTwoType = "FileProvider";
                isPageTwoGallery = isPageTwoDocument = false;
                loadSecondPage(null, "jpeg");
            }
        } else if (i == 500 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // A file pick passes its detected type as the extension. "application/pdf" takes
                // the PDF branch, and any other type is handled as an image.
                String type = DocumentUtils.getFileType(this, data);
                if (type != null) {
                    if (isPageOneSelected) {
                        isPageOneDocument = true;
                        isPageOneCamera = isPageOneGallery = false;
                        loadFirstPage(data.getData(), type);
                    } else {
                        isPageTwoDocument = true;
                        isPageTwoCamera = isPageTwoGallery = false;
                        loadSecondPage(data.getData(), type);
                    }
                } else {
                    Snackbar.make(parentLayout, R.string.file_format, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Works in two stages: it resolves a local path, then renders the page. Save is enabled first;
     * failure branches below may disable it again.
     */
    public final void loadFirstPage(Uri uri, String ext) {
        saveButton.setEnabled(true);
        saveButton.setAlpha(1.0f);
        saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));

        String filePath = null;
        try {
            if (ext.equalsIgnoreCase("application/pdf")) {
                String pdfPath;
                // A PDF that cannot be read in place is first copied to a local file. An empty
                // canonical path stops here with an error, and pageUrls is left untouched.
                if (DocumentUtils.needsLocalCopy(uri)) {
                    pdfPath = DocumentUtils.copyToLocalFile(this, uri);
                } else {
                    pdfPath = DocumentUtils.getPathFromUri(this, uri);
                }

                if (pdfPath != null) {
                    filePath = AppHelpers.canonicalPath(pdfPath);
                }

                if (TextUtils.isEmpty(filePath)) {
                    Snackbar.make(parentLayout, getResources().getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // Image path: camera photos use the stored camera file. Document picks resolve the
                // Uri as a general file and gallery picks as a media image. A failure here is
                // swallowed and leaves the path null.
                if (!isPageOneCamera) {
                    if (isPageOneDocument) {
                        filePath = AppHelpers.canonicalPath(DocumentUtils.getPathFromUri(this, uri));
                    } else {
                        filePath = AppHelpers.canonicalPath(DocumentUtils.getImagePath(this, uri));
                    }
                } else {
                    filePath = cameraImagePath;
                }
            }
        } catch (IOException | NullPointerException e) {
            e.getMessage();
        }

        // The path (possibly null) and its Uri are recorded before rendering, and the failure
        // branches below remove the path.
        pageUrls.put("strPageOneUrl", filePath);
        pageUris.put("strPageOneUrl", uri);

        if (ext.contentEquals("application/pdf")) {
            pageOneType = "application/pdf";
            try {
                // A PDF thumbnail is rendered from the Uri. No date is read from PDFs, so the user
                // is asked to enter it by hand.
                final Bitmap bitmap = DocumentUtils.getPdfThumbnail(this, uri);
                if (bitmap != null && filePath != null) {
                    pageOneImage.setImageBitmap(bitmap);
                    pageOneImage.setClipToOutline(true);
                    promptManualExpiry();
                } else {
                    // When the thumbnail fails while both slots still show placeholders and no
                    // date is set, there is nothing to save, so save is disabled again.
                    if (scanImageOne.getVisibility() == View.VISIBLE && scanImageTwo.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(expiryDateEditText.getText())) {
                            saveButton.setEnabled(false);
                            saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));
                            saveButton.setAlpha(0.5f);
                        }
                    }
                    Snackbar.make(parentLayout, getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            } catch (IOException e) {
                e.getMessage();
            } catch (SecurityException ex) {
                Snackbar.make(parentLayout, getString(R.string.cv_pdf_security_error), Snackbar.LENGTH_SHORT).show();
                pageUrls.remove("strPageOneUrl");
                return;
            }
        } else {
            try {
                Bitmap resizedBitmap, tempBitmap;
                // Camera results carry no Uri, so the path stays the camera's file, set above.
                // Gallery and document images resolve their path again from the Uri here.
                if (isPageOneCamera) {
                    pageOneType = "FileProvider";
                } else {
                    if (isPageOneGallery) {
                        pageOneType = "image/jpg";
                        filePath = DocumentUtils.getImagePath(this, uri);
                    } else {
                        pageOneType = "image/jpg";
                        filePath = DocumentUtils.getPathFromUri(this, uri);
                    }
                }

                if (filePath != null) {
                    // A non-zero EXIF rotation means the image is decoded at a quarter size,
                    // rotated with filtering, and then scanned for an expiry date. A 200x200
                    // centre-cropped thumbnail is shown, after which both work bitmaps are
                    // recycled.
                    int orientation = DocumentUtils.getImageRotation(this, uri, filePath);
                    if (orientation != 0) {
                        bitmapOptions.inSampleSize = 4;
                        tempBitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(orientation);
                        resizedBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
                        String bitmapImage = DocumentUtils.extractExpiryDate(resizedBitmap, this);
                        if (bitmapImage != null) {
                            showReadDateConfirmation(bitmapImage);
                        } else {
                            promptManualExpiry();
                        }
                        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(resizedBitmap, 200, 200);
                        pageOneImage.setImageBitmap(ThumbImage);
                        pageOneImage.setClipToOutline(true);
                        tempBitmap.recycle();
                        resizedBitmap.recycle();
                    } else {
                        // An unrotated image is decoded at full size for date reading, because
                        // bitmapOptions is not passed here.
                        tempBitmap = BitmapFactory.decodeFile(filePath);
                        String bitmapImage = DocumentUtils.extractExpiryDate(tempBitmap, this);
                        bitmapOptions.inSampleSize = 4;
                        if (bitmapImage != null) {
                            showReadDateConfirmation(bitmapImage);
                        } else {
                            promptManualExpiry();
                        }
                        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(tempBitmap, 200, 200);
                        pageOneImage.setImageBitmap(ThumbImage);
                        pageOneImage.setClipToOutline(true);
                        tempBitmap.recycle();
                    }
                } else {
                    // A null path means the page cannot be shown. The same save-disable rule and
                    // error snackbar apply, and the slot stays empty.
                    if (scanImageOne.getVisibility() == View.VISIBLE && scanImageTwo.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(expiryDateEditText.getText())) {
                            saveButton.setEnabled(false);
                            saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));
                            saveButton.setAlpha(0.5f);
                        }
                    }
                    Snackbar.make(parentLayout, getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.getMessage();
                pageUrls.remove("strPageOneUrl");
                Snackbar.make(parentLayout, getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        // On success the placeholder is hidden and the delete icon shown. The selection is
        // cleared, and the slot is marked filled so the next tap opens the preview.
        scanImageOne.setVisibility(View.GONE);
        deleteFirstImage.setVisibility(View.VISIBLE);
        isPageOneSelected = false;
        hasPageOne = true;
    }

    /**
     * Follows loadFirstPage step for step for page two, using its flags, its views and the key
     * "strPageTwoUrl".
     */
    public final void loadSecondPage(Uri uri, String ext) {
        saveButton.setEnabled(true);
        saveButton.setAlpha(1.0f);
        saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));

        String path = null;
        try {
            if (ext.equalsIgnoreCase("application/pdf")) {
                String pdfPath;
                // A PDF that cannot be read in place is copied to a local file first. An empty
                // canonical path ends the load with an error.
                if (DocumentUtils.needsLocalCopy(uri)) {
                    pdfPath = DocumentUtils.copyToLocalFile(this, uri);
                } else {
                    pdfPath = DocumentUtils.getPathFromUri(this, uri);
                }

                if (pdfPath != null) {
                    path = AppHelpers.canonicalPath(pdfPath);
                }

                if (TextUtils.isEmpty(path)) {
                    Snackbar.make(parentLayout, getResources().getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (!isPageTwoCamera) {
                    if (isPageTwoDocument) {
                        path = AppHelpers.canonicalPath(DocumentUtils.getPathFromUri(this, uri));
                    } else {
                        path = AppHelpers.canonicalPath(DocumentUtils.getImagePath(this, uri));
                    }
                } else {
                    path = cameraImagePath;
                }
            }
        } catch (IOException | NullPointerException e) {
            e.getMessage();
        }

        // Recorded before rendering so that failure branches can remove the entry.
        pageUrls.put("strPageTwoUrl", path);
        pageUris.put("strPageTwoUrl", uri);

        if (ext.contentEquals("application/pdf")) {
            pageTwoType = "application/pdf";
            try {
                // A PDF page gets a thumbnail and a manual-date prompt. A failed thumbnail may
                // disable save again, when both slots still show placeholders and no date is set.
                final Bitmap bitmap = DocumentUtils.getPdfThumbnail(this, uri);
                if (bitmap != null && path != null) {
                    pageTwoImage.setImageBitmap(bitmap);
                    pageTwoImage.setClipToOutline(true);
                    promptManualExpiry();
                } else {
                    if (scanImageOne.getVisibility() == View.VISIBLE && scanImageTwo.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(expiryDateEditText.getText())) {
                            saveButton.setEnabled(false);
                            saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));
                            saveButton.setAlpha(0.5f);
                        }
                    }
                    Snackbar.make(parentLayout, getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            } catch (IOException e) {
                e.getMessage();
            } catch (SecurityException ex) {
                Snackbar.make(parentLayout, getString(R.string.cv_pdf_security_error), Snackbar.LENGTH_SHORT).show();
                pageUrls.remove("strPageTwoUrl");
                return;
            }
        } else {
            try {
                Bitmap resizedBitmap, tempBitmap;
                // Camera photos keep the stored camera path. Gallery and file images resolve their
                // path again from the Uri.
                if (isPageTwoCamera) {
                    pageTwoType = "FileProvider";
                } else {
                    if (isPageTwoGallery) {
                        pageTwoType = "image/jpg";
                        path = DocumentUtils.getImagePath(this, uri);
                    } else {
                        pageTwoType = "image/jpg";
                        path = DocumentUtils.getPathFromUri(this, uri);
                    }
                }

                if (path != null) {
                    // Rotated images are decoded at a quarter size and turned upright before the
                    // date is read. Unrotated images are decoded at full size.
                    int orientation = DocumentUtils.getImageRotation(this, uri, path);
                    if (orientation != 0) {
                        bitmapOptions.inSampleSize = 4;
                        tempBitmap = BitmapFactory.decodeFile(path, bitmapOptions);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(orientation);
                        resizedBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
                        String bitmapImage = DocumentUtils.extractExpiryDate(resizedBitmap, this);
                        if (bitmapImage != null) {
                            showReadDateConfirmation(bitmapImage);
                        } else {
                            promptManualExpiry();
                        }
                        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(resizedBitmap, 200, 200);
                        pageTwoImage.setImageBitmap(ThumbImage);
                        pageTwoImage.setClipToOutline(true);
                        tempBitmap.recycle();
                        resizedBitmap.recycle();
                    } else {
                        tempBitmap = BitmapFactory.decodeFile(path);
                        String bitmapImage = DocumentUtils.extractExpiryDate(tempBitmap, this);
                        bitmapOptions.inSampleSize = 4;
                        if (bitmapImage != null) {
                            showReadDateConfirmation(bitmapImage);
                        } else {
                            promptManualExpiry();
                        }
                        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(tempBitmap, 200, 200);
                        pageTwoImage.setImageBitmap(ThumbImage);
                        pageTwoImage.setClipToOutline(true);
                        tempBitmap.recycle();
                    }
                } else {
                    // Without a path the slot stays empty, and save may be disabled again.
                    if (scanImageOne.getVisibility() == View.VISIBLE && scanImageTwo.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(expiryDateEditText.getText())) {
                            saveButton.setEnabled(false);
                            saveButton.setBackground(getDrawable(R.drawable.alert_dialog_button_gradient));
                            saveButton.setAlpha(0.5f);
                        }
                    }
                    Snackbar.make(parentLayout, getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.getMessage();
                pageUrls.remove("strPageTwoUrl");
                Snackbar.make(parentLayout, getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        // Marks page two as filled so the next tap opens the preview.
        deleteSecondImage.setVisibility(View.VISIBLE);
        scanImageTwo.setVisibility(View.GONE);
        isPageTwoSelected = false;
        hasPageTwo = true;
    }

    /**
     * Builds the list of files to send, in page order, with a parallel list of sizes. Images are
     * resized first. With no files it sends only the details, and any exception hides the loader
     * and shows an error.
     */
    public final void submitDocument() {
        try {
            fileSizes = new ArrayList<>();
            ArrayList<String> filePaths = new ArrayList<>();

            if (pageUrls != null) {
                String resizedPath;
                if (!TextUtils.isEmpty(pageUrls.get("strPageOneUrl"))) {
                    String selectedPath = pageUrls.get("strPageOneUrl");
                    // The extension is taken from the last dot. A path with no dot makes
                    // substring(-1) throw, which the outer handler catches.
                    int pos = selectedPath.lastIndexOf(".");
                    String ext = selectedPath.substring(pos);
                    // PDFs are sent unchanged, with File.length as their size. Images are resized,
                    // and the returned "path~size" string is split on "~", so "p~n" gives path "p"
                    // and size "n".
                    if (ext.equalsIgnoreCase(".pdf")) {
                        filePaths.add(selectedPath);
                        File file = new File(selectedPath);
                        fileSizes.add(file.length() + "");
                    } else {
                        resizedPath = CvUtils.resizeAndSaveImageWithSize(this, pageUrls.get("strPageOneUrl"));
                        String[] pathSplit = resizedPath.split("~");
                        filePaths.add(pathSplit[0]);
                        fileSizes.add(pathSplit[1]);
                    }
                }

                // Page two follows the same steps and is appended after page one, so the paths and
                // sizes stay aligned by index.
                if (!TextUtils.isEmpty(pageUrls.get("strPageTwoUrl"))) {
                    String selectedPath = pageUrls.get("strPageTwoUrl");
                    int pos = selectedPath.lastIndexOf(".");
                    String ext = selectedPath.substring(pos);
                    if (ext.equalsIgnoreCase(".pdf")) {
                        filePaths.add(selectedPath);
                        File file = new File(selectedPath);
                        fileSizes.add(file.length() + "");
                    } else {
                        resizedPath = CvUtils.resizeAndSaveImageWithSize(this, pageUrls.get("strPageTwoUrl"));
                        String[] pathSplit = resizedPath.split("~");
                        filePaths.add(pathSplit[0]);
                        fileSizes.add(pathSplit[1]);
                    }
                }
            }

            if (filePaths.size() != 0) {
                VehiclePostModel model = new VehiclePostModel(ScreenHelpers.walletUserId, ScreenHelpers.walletVin, filePaths.size(), documentType, "primary", "jpeg", fileSizes);

                // The upload request carries the file count, documentType, "primary", "jpeg",
                // emptyText, the expiry date and the sizes. The upload view model gets it together
                // with the paths, and this activity as callback.
                VehicleDocumentRequest request = new VehicleDocumentRequest(getString(R.string.success), filePaths.size(), documentType, "primary", ScreenHelpers.walletUserId, ScreenHelpers.walletVin, "jpeg", emptyText, expiryDate, fileSizes);

                uploadViewModel.requestVehicleUploadUrl(request, this, filePaths);
            } else {
                // The request carries count 0 and an empty file type. The DocumentFlow from the
                // upload view model and this activity go to the dispatcher with code 16, which
                // handles the response. If no call is created, nothing is sent.
                VehicleDocumentRequest request = new VehicleDocumentRequest(getString(R.string.success), filePaths.size(), documentType, "primary", ScreenHelpers.walletUserId, ScreenHelpers.walletVin, "", emptyText, expiryDate, fileSizes);
                // No new files: only the document details are sent
                DocumentFlow documentFlow = (DocumentFlow) uploadViewModel.cryptoManager.l;
                Call call = ServiceFactory.getInstance().apiService.updateDocument(MahindraApplication.getInstance().getAuthToken(), request);
                if (call != null) {
                    call.enqueue(new StatusCallbackDispatcher(documentFlow, this, request, 16, false));
                }
            }
        } catch (Exception e) {
            // onClick showed the loader before this call, so it is hidden here when preparation
            // fails.
            e.getMessage();
            hideLoader();
            Snackbar.make(parentLayout, getString(R.string.cv_pdf_error), Snackbar.LENGTH_SHORT).show();
        }
    }
}
