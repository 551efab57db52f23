/*
 * Lists the user's downloadable reports, downloads one into the public Documents folder and posts
 * a notification whose action opens the saved file. onCreate builds the list and calls
 * loadReports, and pull-to-refresh calls it again; the server reply comes back asynchronously
 * through the dispatcher built with this activity. onPermissionGranted reads reportId, reportName
 * and fileFormat, which must already hold the chosen report, builds a timestamped target file and
 * starts a FileDownloadTask that answers through onDownloadComplete or onDownloadFailed. The
 * fileName and fileType fields written during that step are what the notification later hands to
 * the file-opening screen, so they always describe the most recent download.
 */
package com.torvirel.cv.alertreport.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertreport.DownloadCallback;
import com.torvirel.cv.alertreport.FileDownloadTask;
import com.torvirel.cv.alertreport.adapters.ReportAdapterListener;
import com.torvirel.cv.common.callbacks.ReportListCallback;
import com.torvirel.cv.common.viewmodels.DriverViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AlertReportListActivity extends BaseActivity implements ProgressHost,
        ActionListener, ReportListCallback, ReportAdapterListener, DownloadCallback,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public DriverViewModel viewModel;
    public MultiViewAdapter reportAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * reportId, reportName and fileFormat are inputs that onPermissionGranted requires to be
     * non-empty. fileName and fileType are outputs of that method, read later by
     * onDownloadComplete for the notification extras.
     */
    public String reportId, reportName, fileFormat, fileName, fileType;
    public static final int DEFAULT_FLAG = 0;

    public AlertReportListActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_alert_report_list);
        // The provider is scoped to this activity, so the same DriverViewModel instance is
        // returned across configuration changes.
        viewModel = (new androidx.lifecycle.ViewModelProvider(this)).get(DriverViewModel.class);
        TitleBarView cvtitleBarView = findViewById(R.id.cvtitlebarrr);
        cvtitleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_report_download), false);
        this.swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_myreport);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The host is set before the adapter is attached, so rows can read this activity as soon as
        // they bind.
        this.reportAdapter = new MultiViewAdapter(12);
        this.reportAdapter.host = this;
        recyclerView.setAdapter(this.reportAdapter);
        this.loadReports();
    }

    public final void loadReports() {
        // the swipe indicator already shows progress while refreshing
        if (!this.isFinishing() && !this.swipeRefreshLayout.isRefreshing()) {
            showLoader();
        }

        // The JWT token from the application object is sent with the request.
        ServiceFactory.getInstance().apiService.getReportList(MahindraApplication.getInstance().getJwtToken(), true)
                .enqueue(new ApiCallbackDispatcher(this, 29));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final void showMessage(String message) {
        // The loader and refresh spinner are cleared only while the activity is still live, but
        // the message below is shown either way.
        if (!this.isFinishing()) {
            this.hideLoader();
            this.swipeRefreshLayout.setRefreshing(false);
        }

        if (message != null && !message.isEmpty()) {
            // errorMessages splits the text into parts. With exactly two parts they are joined
            // with no separator, so ["Network error.", " Retry"] shows "Network error. Retry". Any
            // other part count shows the original text unchanged.
            ArrayList<String> messageArray = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (messageArray.size() == 2) {
                String mainMessage = messageArray.get(0);
                String actionMessage = messageArray.get(1);
                android.support.v4.media.session.ScreenHelpers.showMessage(this, mainMessage + actionMessage, true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        } else {
            // A null or empty message falls through here and is passed on as it is.
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }

    }

    /**
     * Both this ProgressHost callback and onAction2 run the default back handling, so either one
     * leaves the screen.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onRefresh() {
        this.loadReports();
    }

    @Override
    public final void onPermissionGranted(int count) {
        // The download starts only when count is exactly 1 and the three report fields are filled.
        // Otherwise the method returns before any loader is shown.
        if (count != 1) return;
        if (TextUtils.isEmpty(reportId)) return;
        if (TextUtils.isEmpty(this.fileFormat)) return;
        if (TextUtils.isEmpty(this.reportName)) return;
        this.showLoader();

        String reportId = this.reportId;
        String reportName = this.reportName;
        String reportFormat = this.fileFormat;

        File file = null;
        // The target directory is Documents/CV/Report on public external storage. The file object
        // is built only when that folder already exists or mkdirs creates it.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File fileNameHost = new File(folder, "CV/Report");
        String fileName = null;
        if (fileNameHost.exists() || fileNameHost.mkdirs()) {
            // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device language is, so
            // the file name stays stable.
            String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date());
            this.fileType = reportFormat;
            if (!TextUtils.isEmpty(reportFormat)) {
                // Only the exact lowercase "pdf" gives a .pdf name; any other non-empty format
                // gets .xlsx. For example, reportName "Trip" with format "xls" becomes
                // "Trip__<timestamp>.xlsx".
                if (reportFormat.equals("pdf")) {
                    fileName = reportName + "__" + timeStamp + ".pdf";
                } else {
                    fileName = reportName + "__" + timeStamp + ".xlsx";
                }
                this.fileName = fileName;
            } else {
                fileName = reportName + "__" + timeStamp + ".pdf";
            }
            String path = fileNameHost.getPath() + File.separator + fileName;
            file = new File(path);
        }

        (new FileDownloadTask(reportId, reportName, file, this)).execute(new Void[0]);
    }

    @Override
    public final void onDownloadFailed(String error) {
        showMessage(error);
    }

    @Override
    public final void onDownloadComplete(String message) {
        if (!this.isFinishing()) {
            this.hideLoader();
            this.swipeRefreshLayout.setRefreshing(false);
        }
        // "notification" is the literal value of Context.NOTIFICATION_SERVICE.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
        String channelName = "Mahindra Notification";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The channel id here must match the id passed to the builder below, or the notification
        // is not tied to this channel. Creating a channel whose id already exists does not change
        // its importance, lights or vibration.
        NotificationChannel notificationChannel = new NotificationChannel("12321312", channelName, importance);
        notificationChannel.setDescription("Mahindra channel for the notification");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(-65536);
        notificationChannel.setVibrationPattern(new long[]{0L, 1000L, 500L, 1000L});
        notificationChannel.enableVibration(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(notificationChannel);
        String reportNameStr;

        // The callback message is compared case-insensitively against eight English report names
        // to pick a localized title. For example, "alert report" maps to cv_alert_report, and any
        // unmatched text gets the generic cv_report title.
        if (message.equalsIgnoreCase("Alert Report")) {
            reportNameStr = this.getString(R.string.cv_alert_report);
        } else {
            if (message.equalsIgnoreCase("Fleet Utilization Report")) {
                reportNameStr = getString(R.string.cv_fleet_report);
            } else {
                if (message.equalsIgnoreCase("Fuel Diary Report")) {
                    reportNameStr = getString(R.string.cv_fuel_diary_report);
                } else {
                    if (message.equalsIgnoreCase("Vehicle Health Report")) {
                        reportNameStr = getString(R.string.cv_health_status_report);
                    } else {
                        if (message.equalsIgnoreCase("Driver Expense Report")) {
                            reportNameStr = getString(R.string.cv_driver_expense_report);
                        } else {
                            if (message.equalsIgnoreCase("Vehicle Expense Report")) {
                                reportNameStr = getString(R.string.cv_vehicle_expense_report);
                            } else {
                                if (message.equalsIgnoreCase("Trip summary Report")) {
                                    reportNameStr = getString(R.string.cv_trip_summary_alert);
                                } else {
                                    if (message.equalsIgnoreCase("Fuel Consumption Report")) {
                                        reportNameStr = getString(R.string.cv_fuel_consumption_alert);
                                    } else
                                        reportNameStr = getString(R.string.cv_report);
                                }
                            }
                        }
                    }
                }
            }

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "12321312");
        builder.setSmallIcon(R.drawable.ic_stat_onmobile_logo);
        builder.setColor(ContextCompat.getColor(MahindraApplication.appContext, R.color.app_icon_color));
        builder.setContentTitle(reportNameStr);
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        // 2 is NotificationCompat.PRIORITY_MAX. It takes effect on devices without channels, while
        // the channel's IMPORTANCE_HIGH governs on newer ones.
        builder.setPriority(2);
        String message0 = this.getString(R.string.cv_download_completed);
        builder.setContentText(message0);
        builder.setLargeIcon(CommonHelper.drawableToBitmap(this, R.drawable.ic_remote_command_success));
        String openFileAction = "com.torvirel.bluesensepluscv.intent.action.OPEN_FILE";
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.setAction(openFileAction);
        // These extras come from the fields set in onPermissionGranted, so the action opens the
        // file from the latest download.
        intent.putExtra("action.intent.report.file.name", fileName);
        intent.putExtra("action.intent.report.file.type", fileType);
        // With a fixed request code and FLAG_UPDATE_CURRENT, each later download reuses this
        // PendingIntent with fresh extras. Together with the fixed notification id 111, this means
        // only one download notification is shown at a time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, AppConstants.requestCode.intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String actionName = this.getString(R.string.cv_open_file);
        // Icon 0 adds the "open file" action without an icon of its own.
        builder.addAction(0, actionName, pendingIntent);
        notificationManager.notify(111, builder.build());
    }
}
