/*
 * Runs the vehicle usage report screen: a tabbed ViewPager of report fragments, a footer, and
 * overlays for downloading or sharing. Clicks are routed through onClick. Download and share first
 * pass the storage check in handleStorageAction, and onPermissionGranted resumes them by request
 * code 1 or 2. requestReport shows a status dialog and sends a ReportRequest built from the static
 * startDate, endDate and vehicleId, with identifier 1 for email and 2 for PDF download. A PDF
 * result arrives through a ResultObserver on the API's file LiveData. Sharing renders the current
 * tab's parentContainer to a PNG and opens a share chooser.
 */
package com.torvirel.adrenox.vehicleusagereport.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher;
import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.alerts.fragment.ResultObserver;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.ActivityFinishClickListener;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ToolbarActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.adrenox.vehicleusagereport.fragments.CustomDateFragment;
import com.torvirel.adrenox.vehicleusagereport.fragments.LastThreeMonthsFragment;
import com.torvirel.adrenox.vehicleusagereport.fragments.MonthFragment;
import com.torvirel.adrenox.vehicleusagereport.fragments.WeekFragment;
import com.torvirel.adrenox.vehicleusagereport.interfaces.ReportObserver;
import com.torvirel.adrenox.vehicleusagereport.requests.ReportRequest;
import com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportApi;
import com.torvirel.adrenox.vehicleusagereport.viewmodels.VehicleUsageViewModel;
import com.torvirel.bluesensepluscv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

/* Activity which shows the vehicle usage report and it can be downloaded as PDF */
public class VehicleUsageReportActivity extends BaseActivity implements ProgressHost, ToolbarActionListener, View.OnClickListener, ResultCallback, ReportObserver, ActionListener {
  /**
   * Fragments of the view pager for displaying week, month, last three months and custom date data.
   **/
  public ViewPager reportPager;
  /**
   * These fragment fields are not assigned in this class. shareCurrentReport dereferences the one
   * for the current tab, so it has to be set before a share is triggered.
   */
  public WeekFragment weekFragment;
  public MonthFragment monthFragment;
  public LastThreeMonthsFragment lastThreeMonthsFragment;
  public CustomDateFragment customDateFragment;
  public TabFragmentPagerAdapter alertsAdapter;

  /**
   * Transparent backdrop shown with the download overlay; tapping it hides overlayView.
   */
  public ImageView overlayCloseView;
  public ConstraintLayout topContainer;
  public View overlayView;
  public View shareOverlayView;
  public VehicleUsageViewModel viewModel;
  /**
   * Holds the dialog from the latest showErrorDialog call. DismissDialogTask reads it when its
   * timer fires, not when it was scheduled.
   */
  public Dialog errorDialog;

  public ConstraintLayout footerView;

  /**
   * Static, so it reflects whichever instance last ran onCreate (sets true) or onPause (sets
   * false).
   */
  public static boolean isVisible;

  // handler running the delayed task posted on start
  public Handler handler7;
  /**
   * Kept so onDestroy can remove the pending post from handler7.
   */
  public DispatchRunnable dismissRunnable;

  /**
   * The dates are not set in this class. Email and download requests send whatever other code
   * stored in them, 0 by default.
   */
  public static long startDate;
  public static long endDate;
  /**
   * Overwritten in onCreate from the "VehicleID" extra, falling back to 0 when the extra is
   * absent.
   */
  public static int vehicleId = 0;

  /*observer for getting the download pdf api result from server*/
  public ResultObserver fileDataObserver = null;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vehicle_usage_report);

    CoordinatorLayout coordinatorLayout = findViewById(R.id.vur_coordinatelayout);
    topContainer = findViewById(R.id.vur_topcontainer);
    TitleBarView titleBarView = findViewById(R.id.vur_titlebar);
    String vur_title = getString(R.string.vur_report_activity_title);
    if (vur_title != null)
      titleBarView.titleText.setText(vur_title);
    // titleBar
    titleBarView.backIcon.setImageResource(R.drawable.ic_arrow_18);

    titleBarView.vurSettingIcon.setVisibility(View.VISIBLE);
    titleBarView.addIcon.setVisibility(View.GONE);


    TabLayout reportTabs = findViewById(R.id.vur_tab);
    reportPager = findViewById(R.id.vur_viewpager);
    footerView = findViewById(R.id.vur_footer);
    footerView.setVisibility(View.GONE);
    // Tabs mirror the pager's adapter, so a tab index equals the pager item index that
    // shareCurrentReport switches on.
    reportTabs.setupWithViewPager(reportPager);
    TextView txtDowloadReport = findViewById(R.id.txt_download_report);
    txtDowloadReport.setOnClickListener(this);

    TextView txtShareReport = findViewById(R.id.txt_share_report);
    overlayView = findViewById(R.id.vur_overlay);
    shareOverlayView = findViewById(R.id.vur_share_overlay);
    overlayView.setVisibility(View.GONE);
    shareOverlayView.setVisibility(View.GONE);
    overlayCloseView = findViewById(R.id.iv_transparent_report_view);
    overlayCloseView.setOnClickListener(this);
    ImageButton overlayCloseButton = findViewById(R.id.vur_view_close);
    ImageButton shareOverlayCloseButton = findViewById(R.id.vur_share_view_close);
    overlayCloseButton.setOnClickListener(this);
    shareOverlayCloseButton.setOnClickListener(this);
    TextView txtPdf = findViewById(R.id.vur_txt_download_pdf);
    txtPdf.setOnClickListener(this);
    TextView txtSendMail = findViewById(R.id.vur_txt_sendemail);
    txtSendMail.setOnClickListener(this);

    txtShareReport.setOnClickListener(this);
    ImageButton watsappRoot = findViewById(R.id.watsapp);
    ImageButton facebookRoot = findViewById(R.id.facebook);
    ImageButton twitterRoot = findViewById(R.id.twitter);
    ImageButton extraAppsRoot = findViewById(R.id.extra);

    watsappRoot.setOnClickListener(this);
    facebookRoot.setOnClickListener(this);
    twitterRoot.setOnClickListener(this);
    extraAppsRoot.setOnClickListener(this);

    // post the delayed task 75ms after activity start.
    handler7 = new Handler();
    // The runnable is stored before posting, so onDestroy can remove it if the activity ends
    // within the 75 ms.
    handler7.postDelayed(dismissRunnable = new DispatchRunnable(this, 14), 75);

    // marks the activity as visible
    isVisible = true;

    // obtain the view model
    viewModel = (VehicleUsageViewModel) new androidx.lifecycle.ViewModelProvider(this).get(VehicleUsageViewModel.class);
    // obtain the vehicle id
    Intent intent = getIntent();
    vehicleId = intent.getIntExtra("VehicleID", 0);
  }

  /* overriding OnBackPressed button performing the action depends on visibility
   * if overlayview is visible then it removes from the screen.
   */
  @Override
  public final void onBackPressed() {
    // Back first closes the download overlay and its backdrop. Only when the overlay is already
    // hidden does the default back handling run.
    if (overlayView.getVisibility() == View.VISIBLE) {
      overlayView.setVisibility(View.GONE);
      overlayCloseView.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (handler7 != null && dismissRunnable != null) {
      handler7.removeCallbacks(dismissRunnable);
    }

  }

  @Override
  public final void onPause() {
    super.onPause();
    // marks the activity as no longer visible
    isVisible = false;
  }

  @Override
  public final void onResume() {
    super.onResume();

  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    // Each view registered in onCreate routes here by id. The four social share buttons have no
    // case, so their clicks do nothing in this method.
    switch (v.getId()) {

      case R.id.iv_transparent_report_view:
        overlayView.setVisibility(View.GONE);
        break;

      case R.id.txt_download_report:
        // Opening the download overlay also shows the transparent backdrop that closes it on tap.
        overlayView.setVisibility(View.VISIBLE);
        overlayCloseView.setVisibility(View.VISIBLE);
        break;

      case R.id.vur_view_close:
        overlayCloseView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        topContainer.setVisibility(View.VISIBLE);
        break;
      case R.id.vur_share_view_close:
        shareOverlayView.setVisibility(View.GONE);
        topContainer.setVisibility(View.VISIBLE);
        break;

      case R.id.txt_share_report:
        // Share and PDF download both go through the permission gate with their own view id, which
        // later selects request code 2 or 1.
        handleStorageAction(R.id.txt_share_report);
        break;
      case R.id.vur_txt_download_pdf:
        handleStorageAction(R.id.vur_txt_download_pdf);
        break;
      case R.id.vur_txt_sendemail:
        //Email Sending Implementation
        overlayCloseView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        topContainer.setVisibility(View.VISIBLE);
        requestReport(startDate, endDate, this, 1);
        break;
    }
  }

   /*
     *sending email success msg
     */

  @Override
  public final void onSuccess() {
    // Shown with isDismissible true, so a DismissDialogTask closes this confirmation after 1500
    // ms.
    showErrorDialog(getString(R.string.vur_email_msg), getString(R.string.ok_hint), true, null);
  }

  @Override
  public final void onFailure3(String message) {

  }

  // handling storage download/share option
  public final void handleStorageAction(int id) {
    // Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, Android 13 (TIRAMISU) and above
    // asks for READ_MEDIA_IMAGES, and lower versions ask for read plus write storage. Request code
    // 1 marks a download and 2 marks a share.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      if (id == R.id.vur_txt_download_pdf) {
        // Android 13 and above ask for the media images permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          requestPermissionsWithRationale(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                  R.string.main_permission_request, 1);
        } else {
          requestPermissionsWithRationale(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                  R.string.main_permission_request, 1);
        }

      } else if (id == R.id.txt_share_report) {

        // Android 13 and above ask for the media images permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          requestPermissionsWithRationale(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                  R.string.main_permission_request, 2);
        } else {
          requestPermissionsWithRationale(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                  R.string.main_permission_request, 2);
        }

      }

    } else {
      // With permission already held, the action runs at once, without going through
      // onPermissionGranted.
      if (id == R.id.vur_txt_download_pdf) {
        downloadReport();
      } else if (id == R.id.txt_share_report) {
        shareCurrentReport();
      }
    }
  }

  /**
   * Maps the request codes used in handleStorageAction back to their actions; any other code is
   * ignored.
   */
  @Override
  public final void onPermissionGranted(int requestCode) {
    // permission granted for main app
    if (requestCode == 1) {
      downloadReport();
    } else if (requestCode == 2) {
      shareCurrentReport();
    }
  }

  /*Downloading report method which hit the api*/
  public final void downloadReport() {
    overlayCloseView.setVisibility(View.GONE);
    overlayView.setVisibility(View.GONE);
    topContainer.setVisibility(View.VISIBLE);
    // A LiveData hands its current value to a new observer as soon as it becomes active. That is
    // why the value is reset before observe is attached.
    VehicleUsageReportApi reportApi = VehicleUsageReportApi.getInstance();
    // resetting the live data obtained from the earlier object. Data needs to be cleared to avoid the re-triggering of already read data
    reportApi.getFileData().setValue(null);
    //getting the file data from server
    fileDataObserver = new ResultObserver(this, 6);
    ((VehicleUsageReportApi) viewModel.restClient.target).getFileData().observe(this, fileDataObserver);
    // Identifier 2 picks the download status message in requestReport and is also sent in the
    // ReportRequest.
    requestReport(startDate, endDate, this, 2);
  }

  /**
   * showing error dialog with retry options.
   *
   * @param errorMsg       error message to show.
   * @param txtMsg         Message to show on TextView for retry
   * @param isDismissible  true to dismiss automatically
   * @param errorIdentifer errorIdentifier value
   */
  public final void showErrorDialog(String errorMsg, final String txtMsg, final boolean isDismissible, final String errorIdentifer) {
    // A dialog still showing is dismissed before the field is replaced, so only the newest message
    // stays on screen.
    if (errorDialog != null && errorDialog.isShowing())
      errorDialog.dismiss();
    errorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
    errorDialog.setContentView(R.layout.layout_error_dialog_for_vehicle_usage);
    TextView tvMessage = errorDialog.findViewById(R.id.tv_error_message);
    TextView tvRetry = errorDialog.findViewById(R.id.tv_retry);
    View backgroundView = errorDialog.findViewById(R.id.viewErrorBackground);
    errorDialog.setCancelable(true);
    errorDialog.setCanceledOnTouchOutside(true);
    tvMessage.setText(errorMsg);
    // The retry label is made visible only for "Cancel" or "Open", compared case-insensitively.
    // For other texts, such as the OK hint, it keeps its layout visibility. txtMsg must not be
    // null, since equalsIgnoreCase is called on it.
    if (txtMsg.equalsIgnoreCase("Cancel")) {
      tvRetry.setVisibility(View.VISIBLE);
      tvRetry.setText(txtMsg);
    } else if (txtMsg.equalsIgnoreCase("Open")) {
      tvRetry.setVisibility(View.VISIBLE);
      tvRetry.setText(txtMsg);
    }

    // On a finishing activity nothing is shown, and no click handlers or auto-dismiss timer are
    // set up.
    if (!isFinishing()) {
      if (errorDialog != null) {
        if (errorDialog.isShowing())
          errorDialog.dismiss();
        errorDialog.show();
      }

      // The retry label's click receives the label text and errorIdentifer, so what it does
      // depends on which label was set.
      tvRetry.setOnClickListener(new ClickDispatcher(this, txtMsg, errorIdentifer, 9));

      backgroundView.setOnClickListener(new ActivityFinishClickListener(this, isDismissible, 2));
      //dismissing the dialog if isDismissible is true
      if (isDismissible) {
        // dismiss the dialog once after 1500ms
        Timer timer = new Timer();
        // The task runs once, 1500 ms later, on the Timer's own thread. It cancels that timer,
        // then dismisses errorDialog if it is showing, the activity is not finishing and
        // dismissOnRun is true. Because it reads the field at run time, a newer dialog shown
        // within those 1500 ms is the one dismissed.
        timer.schedule(new DismissDialogTask(this, timer, isDismissible), 1500);
      }
    }
  }




  /**
   * requesting the report from the server
   *
   * @param reportCallback by which it is communicating with ui (Calling common interface)
   */
  public final void requestReport(long startDate, long endDate, ResultCallback reportCallback, int requestIdentifier) {
    // The status dialog goes up before the request is built. Identifier 1 shows the sending
    // message with an OK label; any other value shows the download message with a cancel label.
    // Both pass isDismissible false, so no timer closes them.
    try {
      if (requestIdentifier == 1) {
        showErrorDialog(getString(R.string.vur_snackbar_sending_msg), getString(R.string.ok), false, null);
      } else {
        showErrorDialog(getString(R.string.vur_snackbar_dwn_msg), getString(R.string.cancel), false, null);
      }
      // vehicleId is sent as a decimal string, for example 42 becomes "42", and a missing extra
      // sends "0".
      ReportRequest reportRequest = new ReportRequest(Integer.toString(vehicleId),
              startDate,
              endDate,
              requestIdentifier
      );
      // If no "JWTTOKEN" preference exists, the exception is caught after the status dialog is
      // already showing, and no request is sent.
      String jwtToken = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN");
      ((VehicleUsageReportApi) viewModel.restClient.target).emailOrDownloadReportApi(jwtToken, reportRequest, reportCallback);
    } catch (
            PreferenceNotFoundException e) {
      e.printStackTrace();
    }
  }

  //Sharing Report as Image
  public final void shareLayoutAsImage(ConstraintLayout layout) {
    try {
      File imgFile;
      Uri uri;
      // The PNG bytes go to a file from CommonHelper, while the shared URI comes from a separate
      // MediaStore insert of the same bitmap.
      imgFile = CommonHelper.createShareImageFile();
      /**
       * Drawing the layout onto a bitmap to share it as an image
       **/
      Bitmap bm = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas screenshotCanvas = new Canvas(bm);
      Drawable layoutBg = layout.getBackground();
      // The background is drawn first so the PNG has no transparent areas; plain white is used
      // when the layout has none.
      if (layoutBg != null) {
        layoutBg.draw(screenshotCanvas);
      } else {
        screenshotCanvas.drawColor(Color.WHITE); // Set a default background if none exists
      }

      layout.draw(screenshotCanvas);

      // try-with-resources closes the stream even if compress or flush fails. The quality value of
      // 100 has no effect for lossless PNG.
      try (FileOutputStream fileOutputStream = new FileOutputStream(imgFile)) {
        bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream); // Save as PNG
        fileOutputStream.flush();
      }
      String url = MediaStore.Images.Media.insertImage(this.getApplicationContext().getContentResolver(), bm, "image", null);
      // insertImage returns null when MediaStore cannot store the image; the share then stops
      // without a message.
      if (url == null) {
        return;
      }
      uri = Uri.parse(url);

      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      // Lets the app chosen in the share chooser read the MediaStore content URI.
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.setType("image/png");
      startActivity(Intent.createChooser(shareIntent, "Share with"));
    } catch (IOException e) {
      // An IOException from creating or writing the file ends the share without any message to the
      // user.
      e.getMessage();
    }
  }

  /**
   * Image share android
   **/
  public final void shareCurrentReport() {

    // The pager position picks the fragment: 0 week, 1 month, 2 last three months, and any other
    // position the custom date tab. A share happens only when that fragment's parentContainer is
    // set and the fragment is attached to an activity, which the cast takes to be this activity
    // type.
    if (reportPager.getCurrentItem() == 0) {
      if (weekFragment.parentContainer != null && weekFragment.getActivity() != null) {
        ((VehicleUsageReportActivity) weekFragment.getActivity()).shareLayoutAsImage(weekFragment.parentContainer);
      }
    } else if (reportPager.getCurrentItem() == 1) {
      if (monthFragment.parentContainer != null && monthFragment.getActivity() != null) {
        ((VehicleUsageReportActivity) monthFragment.getActivity()).shareLayoutAsImage(monthFragment.parentContainer);
      }
    } else if (reportPager.getCurrentItem() == 2) {
      if (lastThreeMonthsFragment.parentContainer != null && lastThreeMonthsFragment.getActivity() != null) {
        ((VehicleUsageReportActivity) lastThreeMonthsFragment.getActivity()).shareLayoutAsImage(lastThreeMonthsFragment.parentContainer);
      }
    } else {
      if (customDateFragment.parentContainer != null && customDateFragment.getActivity() != null) {
        ((VehicleUsageReportActivity) customDateFragment.getActivity()).shareLayoutAsImage(customDateFragment.parentContainer);
      }
    }
    
  }
}
