/*
 * Lists the document wallet for a vehicle and links out to a locker app. onCreate copies the user
 * id and vin from the intent into static fields that the delete listener later reads, sets up a
 * hidden list and requests camera and media permissions. When permission is granted, it either
 * fetches the document list and observes the result, or shows the cached result and observes the
 * local database. Deletes run one view-model download per item, coordinated through the static
 * currentIndex, selectedCount and batchDeleted. Callbacks from requests hide the loader and show
 * messages, and onNewIntent refreshes the list after a delete or an upload.
 */
package com.torvirel.adrenox.documentwallet.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.interfaces.ResultCallback;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentListResponse;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentTypeInfo;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.documentwallet.viewlisteners.SpacingItemDecoration;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DocumentWalletListActivity extends BaseActivity implements View.OnClickListener, ProgressHost, DocumentOptionListener, ResultCallback, ActionListener {

    public RecyclerView recyclerView;
    /**
     * Starts empty and is shared by setupAdapter, onGalleryClick and onDeleteClick.
     */
    public List<DocumentDetails> items = new ArrayList<>();
    /**
     * Must be non-null before setupAdapter runs, because that method iterates it.
     */
    public List<DocumentTypeInfo> documents;
    public MultiViewAdapter adapter = null;
    public Dialog dialog;
    public View lockerButton;
    public String regNo;
    /**
     * Static, so the values are shared by every instance and survive the activity; the delete
     * listener resets both to 0.
     */
    public static int currentIndex, selectedCount;
    /** Set by a 200 in the running delete batch; the batch's last reply then starts the local delete. */
    public static boolean batchDeleted;
    public DocumentWalletViewModel viewModel;
    /**
     * Set in onNewIntent after an upload; while it is true, onBackPressed ignores the back key.
     */
    public boolean backPressBlocked = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_wallet_new);

        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            if (intent.hasExtra("activityID")) {
                int activityID = intent.getExtras().getInt("activityID");
            }
            if (intent.hasExtra("regNo")) {
                regNo = intent.getExtras().getString("regNo");
            }
            // Read without a hasExtra check, so a missing extra leaves the shared user id null.
            ScreenHelpers.walletUserId = intent.getExtras().getString("userID");
            // getting vin number
            ArrayList<Vehicle> vehicles = intent.getParcelableArrayListExtra("vehicleList");
            // The first vehicle in the list supplies the default vin.
            if (vehicles != null && vehicles.size() > 0) {
                ScreenHelpers.walletVin = vehicles.get(0).getVin();
            }
            // an explicit vin overrides the first vehicle's
            if (intent.hasExtra("vin")) {
                ScreenHelpers.walletVin = intent.getExtras().getString("vin");
            }
        }
        TitleBarView layout = findViewById(R.id.doc_titlebarview);
        layout.setDeleteTitle(getString(R.string.doc_title), false);
        // A non-empty registration number replaces the default title that was set on the line
        // above.
        if (!TextUtils.isEmpty(regNo)) {
            layout.setDeleteTitle(regNo, false);
        }
        lockerButton = findViewById(R.id.bigLocker);
        RelativeLayout parentView = findViewById(R.id.parentView);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        lockerButton.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(recyclerView);
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(recyclerView, 1);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        // divider attributes are read and the custom divider drawable is required, but no divider is attached
        Context context = recyclerView.getContext();
        new Rect();
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        attributes.getDrawable(0);
        attributes.recycle();
        // A missing custom divider drawable throws here and aborts onCreate.
        if (ContextCompat.getDrawable(getBaseContext(), R.drawable.my_custom_divider) == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        // Both views start hidden; setupAdapter or the cached branch of onPermissionGranted makes
        // the list visible.
        recyclerView.setVisibility(View.GONE);
        lockerButton.setVisibility(View.GONE);
        MahindraApplication.getInstance().flagW = false;
        // The provider ties the view model to this activity, so it outlives configuration changes.
        viewModel = (DocumentWalletViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel.class);
        // On Android 13 and later, image-media permission replaces the storage permissions; camera
        // is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permission = {
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.CAMERA
            };
            // Both branches use request code 107; onPermissionGranted does not check the code.
            requestPermissionsWithRationale(permission, R.string.main_permission_request, 107);
        } else {
            String[] permission = {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
            };
            requestPermissionsWithRationale(permission, R.string.main_permission_request, 107);
        }
        // A single dialog is created once and reused by onError, whose isShowing check keeps
        // errors from stacking.
        dialog = new Dialog(this);
    }

    /**
     * Builds a new adapter on each call, dropping document types with id 3 or 5. Example: ids [1,
     * 3, 4, 5] give [1, 4]. The list becomes visible even when items is empty.
     */
    public final void setupAdapter(final List<DocumentDetails> items) {
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<DocumentTypeInfo> docList = new ArrayList<>();
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i).getId() != 3 && documents.get(i).getId() != 5) {
                docList.add(documents.get(i));
            }
        }
        adapter = new MultiViewAdapter(this, docList, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the locker button is handled. It opens the installed app when present; otherwise it
     * opens the service's web page with ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bigLocker) {
            PackageManager packageManager = getPackageManager();
            Intent digiLocker;
            if (packageManager != null) {
                try {
                    // getPackageInfo throws NameNotFoundException when the app is not installed,
                    // and that exception selects the web fallback.
                    packageManager.getPackageInfo("com.digilocker.android", PackageManager.GET_ACTIVITIES);
                    digiLocker = getPackageManager().getLaunchIntentForPackage("com.digilocker.android");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    digiLocker = new Intent(Intent.ACTION_VIEW, Uri.parse("https://digilocker.gov.in"));
                }
            } else {
                digiLocker = new Intent(Intent.ACTION_VIEW, Uri.parse("https://digilocker.gov.in"));
            }
            startActivity(digiLocker);
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        if (viewModel != null) {
            DocumentListResponse profileResponse = (DocumentListResponse) viewModel.uploadResult.getValue();
            // A missing response or an empty data model triggers a fetch; otherwise the cached
            // result is shown at once.
            if (profileResponse == null || profileResponse.getDataModel().size() <= 0) {
                showLoader();
                viewModel.fetchDocumentList(this);
                // Each call adds a new observer instance to the LiveData.
                viewModel.uploadResult.observe(this, new DocumentWalletObserver(this, 2));
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                hideLoader();
                if (viewModel != null) {
                    viewModel.roomDatabase.observe(this, new DocumentWalletObserver(this, 1));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (!backPressBlocked) {
            super.onBackPressed();
        }
    }

    /**
     * Runs when the activity receives a new intent, so the list is refreshed without being
     * recreated.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        hideLoader();
        if (viewModel != null) {
            viewModel.roomDatabase.observe(this, new DocumentWalletObserver(this, 1));
        }
        if (null != intent.getExtras() && intent.hasExtra("key")) {
            String key = intent.getExtras().getString("key");
            // The key is compared without regard to case, so "delete" also counts; any other value
            // is treated as an upload.
            if (key.equalsIgnoreCase("Delete")) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (!isFinishing()) {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.deleted_successfully), "", true, false, "", true);
                }
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (!isFinishing()) {
                    ScreenHelpers.showCommonAlert(this, "", getString(R.string.upload_success), "", true, false, "", true);
                }
                // Back is blocked before the timer starts, so it stays ignored at least until the
                // task runs 2000 ms later on the Timer's own thread.
                backPressBlocked = true;
                Timer t = new Timer();
                t.schedule(
                        new DelayedActionTask(this, t, 2),
                        2000);
            }
        }
    }

    @Override
    public final void onGalleryClick() {
        hideLoader();
        // Each document gets its own one-element array and its own task, all aimed at the DAO
        // taken from the view model.
        for (int i = 0; i < items.size(); i++) {
            DocumentDetails[] documentDetails = new DocumentDetails[1];
            documentDetails[0] = items.get(i);
            com.google.crypto.tink.aead.StatusCallbackDispatcher repository = viewModel.cryptoManager;
            // background task working on the document DAO, one per document
            com.obvara.calendar.views.BackgroundTask task = new com.obvara.calendar.views.BackgroundTask(1);
            task.setTarget((DocumentDao) repository.j_2);
            task.execute(documentDetails);
        }
    }

    @Override
    public final void onCameraClick() {

    }

    @Override
    public final void onFileChosen(String filePath) {

    }

    @Override
    public final void onDeleteClick() {
        // Runs the batch only for a non-empty list; an empty list just hides the loader and shows
        // the empty adapter.
        if (items != null && items.size() > 0) {
            boolean lastItem = false;
            currentIndex = 0;
            selectedCount = 0;
            for (int i = 0; i < items.size(); i++) {
                // Only the final index is flagged as last. Example: three items give calls (0,
                // false), (1, false), (2, true).
                if (i == items.size() - 1) {
                    lastItem = true;
                }
                // Passes the static currentIndex as it stands at each call, which is 0 for the
                // first call.
                viewModel.downloadDocumentPages(items, i, this, lastItem, currentIndex);
            }
        } else {
            hideLoader();
            setupAdapter(items);
        }
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onUrlReady(String errorMsg) {
        hideLoader();
        // The isFinishing check keeps dialogs from opening on an activity that is closing.
        if (!isFinishing()) {
            // A helper splits the message. When it returns exactly two parts, they are joined
            // without a separator, so parts "A" and "B" show "AB"; any other count shows the raw
            // string.
            List<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg);
            if (errorMessages.size() == 2) {
                String errorDialogMessage = errorMessages.get(0) + errorMessages.get(1);
                ScreenHelpers.showMessage(this, errorDialogMessage, false, 6);
            } else {
                ScreenHelpers.showMessage(this, errorMsg, false, 6);
            }
        }
    }

    @Override
    public final void onResult(String msg) {
        hideLoader();
        if (msg != null) {
            if (!isFinishing()) {
                List<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                if (errorMessages.size() == 2) {
                    String errorDialogMessage = errorMessages.get(0) + errorMessages.get(1);
                    ScreenHelpers.showMessage(this, errorDialogMessage, false, 6);
                } else {
                    ScreenHelpers.showMessage(this, msg, false, 6);
                }
            }
        } else {
            if (!isFinishing()) {
                ScreenHelpers.showMessage(this, getString(R.string.doc_server_error), false, 6);
            }
        }
    }

    @Override
    public final void onError(String errorMsg) {
        hideLoader();
        // Nothing is shown while the shared dialog is already open, so only the first error is
        // displayed.
        if (!dialog.isShowing() && !isFinishing()) {
            List<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg);
            if (errorMessages.size() == 2) {
                String errorDialogMessage = errorMessages.get(0) + errorMessages.get(1);
                ScreenHelpers.showErrorInDialog(this, dialog, errorDialogMessage, 6);
            } else {
                ScreenHelpers.showErrorInDialog(this, dialog, errorMsg, 6);
            }
        }
    }

    /**
     * Here the progress host's hide action closes the whole screen.
     */
    @Override
    public final void hideProgress() {
        finish();
    }
}
