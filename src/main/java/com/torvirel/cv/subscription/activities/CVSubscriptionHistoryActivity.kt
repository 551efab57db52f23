/*
 * Shows a vehicle's subscription status and a list from which invoices can be downloaded as PDFs.
 * onCreate inflates the layout and checks that each needed view exists. It reads the registration,
 * vehicle id, expiry date and page status from the launching intent and styles the status header
 * as active, expiring or expired. It then wires the list adapter and renew button, starts a
 * vehicle fetch on the view model and observes its result. An invoice click stores the URL and
 * asks for storage permission; a grant names the file and starts a download task, whose callbacks
 * hide the loader and then either show the error or post a notification that opens the saved PDF.
 */
package com.torvirel.cv.subscription.activities

import com.torvirel.cv.common.activities.ActivityMethodReference
import androidx.lifecycle.viewModelScope

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.adrenox.alerts.activity.NotificationActivity
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.utils.AppConstants
import com.torvirel.adrenox.common.utils.PermissionManager
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.DownloadCallback
import com.torvirel.cv.alertreport.FileDownloadTask
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.sos.activity.OnClickDispatcher
import com.torvirel.cv.subscription.viewmodel.fetchVehicleByVinSuspend
import com.torvirel.cv.subscription.viewmodel.SubscriptionViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch
/**
 * Acts as its own ProgressHost for the loader and as the DownloadCallback handed to
 * FileDownloadTask, so download results come back to onDownloadFailed and onDownloadComplete here.
 */
class CVSubscriptionHistoryActivity : BaseActivity(), ProgressHost, DownloadCallback {

    companion object {
        /**
         * Zero marks an expiry due today in the expiring branch and is also passed as the icon
         * argument of the notification action.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Nullable so onDestroy can drop it, which is why later reads use safe calls; onCreate asserts
     * it with !! right after building it.
     */
    var binding: com.google.android.datatransport.runtime.ScreenBinding? = null
    private val viewModel: SubscriptionViewModel by viewModels()
    lateinit var adapter: MultiTypeListAdapter
    var regNumber: String? = null
    var vehicleId: String? = null
    /**
     * Both lateinit: pdfUrl is set by onInvoiceDownloadClick before the permission request, and
     * fileName by onPermissionGranted before the download starts. Reading either earlier throws
     * UninitializedPropertyAccessException, so the order click, grant, completion must hold.
     */
    private lateinit var fileName: String
    lateinit var pdfUrl: String

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_cv_subscription_history, null, false)

        // Looks up a required child of the inflated layout, failing when it is missing
        fun <T : View> requireView(id: Int): T {
            val found: View? = android.support.v4.media.session.ScreenHelpers.findChildView(id, rootView)
            // The cast is unchecked because T is erased, so a view of the wrong type fails with
            // ClassCastException at the call site that stores it, not here.
            @Suppress("UNCHECKED_CAST")
            return found as T?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }

        val btnRenew = requireView<AppCompatButton>(R.id.btn_renew)
        // Views whose result is discarded are still looked up so that a layout lacking them fails
        // at once instead of later.
        requireView<ConstraintLayout>(R.id.cl_subscription_status)
        requireView<Guideline>(R.id.cv_cm_guideline_v_5)
        requireView<Guideline>(R.id.cv_cm_guideline_v_95)
        val titleBar = requireView<TitleBarView>(R.id.cv_subscription_history_titlebar)
        requireView<Guideline>(R.id.guideline_title_bar)
        val horizontalView = requireView<View>(R.id.horizontal_view)
        val ivSubscriptionIcon = requireView<ImageView>(R.id.iv_subscription_icon)
        val rvSubscriptionHistory = requireView<RecyclerView>(R.id.rv_subscription_history)
        val tvDataNa = requireView<TextView>(R.id.tv_data_na)
        val tvExpiringDays = requireView<TextView>(R.id.tv_expiring_days)
        val tvExpiryDate = requireView<TextView>(R.id.tv_expiry_date)
        val tvExpiryTitle = requireView<TextView>(R.id.tv_expiry_title)
        requireView<TextView>(R.id.tv_subscription_expiry_title)
        val tvSubscriptionStatus = requireView<TextView>(R.id.tv_subscription_status)
        val root = rootView as ConstraintLayout
        binding = com.google.android.datatransport.runtime.ScreenBinding(
            root, btnRenew, titleBar, horizontalView, ivSubscriptionIcon, rvSubscriptionHistory,
            tvDataNa, tvExpiringDays, tvExpiryDate, tvExpiryTitle, tvSubscriptionStatus
        )
        setContentView(root)
        // All intent handling sits in one try, so any failure, such as a non-numeric expiry sent
        // with the alert extra, is logged and skips the rest of the header setup, while the title
        // bar, list and fetch below still run.
        intent?.let {
            try {
                regNumber = it.getStringExtra("reg_number")
                vehicleId = it.getStringExtra("vehicle_id")
                val expiryDate = it.getStringExtra("EXPIRY_DATE")
                var days: Int? = null
                var date: String? = null
                if (expiryDate != null) {
                    expiryDate.apply {
                        // With the alert Type extra present the expiry is read as epoch
                        // milliseconds and formatted as a two-digit day, English short month and
                        // four-digit year; otherwise CvUtils formats the string.
                        date = if (it.hasExtra("alert Type")) {
                            val millis = expiryDate.toLong()
                            val formatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                            formatter.format(Date(millis))
                        } else {
                            CvUtils.formatDateMinutes(this)
                        }
                    }
                }
                (binding?.h as TextView?)?.text = date
                // PAGE defaults to 1, so a missing extra shows the active state; values other than
                // 1, 2 and 3 leave only the date text set.
                val status = it.getIntExtra("PAGE", 1)
                if(status == 1) {
                    with(binding!!) {
                        (j as TextView).text = getString(R.string.cv_subscription_active)
                        (d as ImageView).setImageDrawable(getDrawable(R.drawable.ic_cv_subscription_active_icon))
                        (i as TextView).text = getString(R.string.cv_valid_till_title).lowercase()
                        (a as AppCompatButton).visibility = View.GONE
                    }
                }
                else if(status == 2){
                    days = CvUtils.daysSinceDate(expiryDate)
                    with(binding!!) {
                        (j as TextView).apply {
                            text = if(days == DEFAULT_VALUE) getString(R.string.cv_subscription_expires) else getString(R.string.cv_subscription_expiring_in)
                        }
                        (g as TextView).apply {
                            visibility = View.VISIBLE
                            // Worked example: days 0 gives the today string, 5 gives "5 " plus the
                            // plural days string, and 1 falls to the singular form.
                            text = if(days == DEFAULT_VALUE) getString(R.string.alert_date_today) else if (days > 1) ("$days "+getString(R.string.cv_days)) else ("$days "+getString(R.string.cv_day))
                        }
                        (d as ImageView).setImageDrawable(getDrawable(R.drawable.ic_cv_subscription_expiring_icon))
                        (i as TextView).text = getString(R.string.cv_due_on)
                    }
                }
                else if(status == 3) {
                    // This local days shadows the outer one and comes from daysSince; the text
                    // built from it also embeds the date formatted above, which prints as null
                    // when no expiry extra came.
                    val days = CvUtils.daysSince(expiryDate)
                    with(binding!!) {
                        (h as TextView).text =
                            "$date (${getString(R.string.cv_expired_since)} $days ${getString(R.string.cv_days)})"
                        (i as TextView).visibility = View.GONE
                        (j as TextView).text = getString(R.string.cv_subscription_expired)
                        (d as ImageView).setImageDrawable(getDrawable(R.drawable.ic_cv_subscription_expired_icon))
                    }

                }

            } catch (e: Exception) {
                Log.e("CVSubscriptionHistory", "Failed to read subscription extras", e)
            }
        }
        (binding?.b as TitleBarView?)?.setHeader(R.drawable.ic_arrow_18, regNumber, false)
        // The adapter is handed a reference naming onInvoiceDownloadClick on this activity, which
        // is how list clicks reach that private method.
        adapter = MultiTypeListAdapter(ActivityMethodReference(1, this, CVSubscriptionHistoryActivity::class.java,
            "onInvoiceDownloadClick", "onInvoiceDownloadClick(Ljava/lang/Object;)V", 0, 17), 'c')
        binding?.apply {
            (e as RecyclerView?)?.also {
                com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(it, 1)
                it.adapter = adapter
            }
            (a as AppCompatButton?)?.apply {
                setOnClickListener(OnClickDispatcher(this@CVSubscriptionHistoryActivity, 2))
            }
        }
        // The fetch runs only when the intent carried a vehicle id, and it runs on the view
        // model's scope so it is not cancelled by a configuration change.
        vehicleId?.let {
            viewModel.viewModelScope.launch { viewModel.fetchVehicleByVinSuspend(it) }
        }
        (viewModel.vehicleByVin?.j_2 as MutableLiveData<*>?)!!.observe(
            this,
            FunctionObserverAdapter(12, androidx.datastore.core.LambdaDispatcher(this, 9))
        )
    }

    /**
     * A null URL does nothing. Otherwise the URL is stored and permission is requested with code
     * 1; a grant is forwarded to this activity's onPermissionGranted, which acts on that same
     * code.
     */
    private fun onInvoiceDownloadClick(invoiceUrl: String?){
        invoiceUrl?.let { it ->
            pdfUrl = it
            PermissionManager.requestPermissionForFileDownload(permissionCode = 1, object : PermissionManager.PermissionResultListener{
                override fun onPermissionGranted(permissionCode: Int) {
                    this@CVSubscriptionHistoryActivity.onPermissionGranted(permissionCode)
                }

                override fun onPermissionDenied(permissionCode: Int) {

                }

            })
        }


    }

    /**
     * The loader is hidden only while the activity is not finishing, but the snackbar message is
     * shown either way.
     */
    override fun onDownloadFailed(error: String) {
        if (!isFinishing) {
            hideLoader()
        }
        showSnackbarMessage(error)
    }

    override fun onDownloadComplete(finalPathToSaveStorage: String) {
        if (!isFinishing) {
            hideLoader()
        }
        val notificationChannelName = "Mahindra Notification"
        val notificationChannel = "12321312"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val context = this
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel1 = NotificationChannel(
            notificationChannel,
            notificationChannelName,
            importance
        )
        notificationChannel1.apply {
            description = "Mahindra channel for the notification"
            enableLights(true)
            lightColor = Color.RED
            vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            enableVibration(true)
            lockscreenVisibility = NotificationCompat.PRIORITY_HIGH
        }
        // The channel is created on every completion; creating one whose id already exists does
        // not reset settings the user has changed.
        notificationManager.createNotificationChannel(notificationChannel1)
        val builder = NotificationCompat.Builder(this, notificationChannel)
        builder.apply {
            setSmallIcon(R.drawable.ic_144_alert)
            color = ContextCompat.getColor(
                MahindraApplication.appContext,
                R.color.app_icon_color
            )
            setContentTitle(fileName)
            setAutoCancel(true)
            setShowWhen(true)
            priority = NotificationCompat.PRIORITY_MAX
            setContentText(context.getString(R.string.cv_download_completed))
            setLargeIcon(CommonHelper.drawableToBitmap(context, R.drawable.ic_remote_command_success))
            // The action lets NotificationActivity tell an open-file request apart, and the extras
            // carry the saved name and type it needs to locate the PDF.
            val action = "com.torvirel.bluesensepluscv.intent.action.OPEN_FILE"
            val notificationIntent = Intent(context, NotificationActivity::class.java)
                .setAction(action)
                .putExtra("action.intent.report.file.name", fileName)
                .putExtra("action.intent.report.file.type", "pdf")
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; with a
            // fixed request code, FLAG_UPDATE_CURRENT makes the newest file name replace the
            // extras of any earlier pending intent.
            val pendingIntent = PendingIntent.getActivity(context, AppConstants.OPEN_FILE_ID, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            addAction(DEFAULT_VALUE,context.getString(R.string.cv_open_file), pendingIntent)
        }
        // The fixed id means a later download's notification replaces the earlier one instead of
        // stacking.
        notificationManager.notify(
            111,
            builder.build()
        )
    }

    /**
     * Only code 1, the one requested for invoice downloads, starts anything; other codes fall
     * through the when and are ignored.
     */
    override fun onPermissionGranted(permissionCode: Int) {
            when (permissionCode) {
                1 -> {
                    showLoader()
                    // The timestamp keeps each download's name distinct, and the field keeps it
                    // for the completion notification and its open-file intent.
                    fileName = "Invoice_${System.currentTimeMillis()}.pdf"
                    // The PDF is saved under CV/Report in the shared Documents directory. The task
                    // gets the URL, name and target file and reports back through this activity's
                    // DownloadCallback methods.
                    val downloadsDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    val pdfDir = File(downloadsDir, "CV/Report")
                    val file = File(pdfDir, fileName)
                    FileDownloadTask(
                        pdfUrl,
                        fileName,
                        file,
                        this@CVSubscriptionHistoryActivity
                    ).execute()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding releases the view references once the activity is destroyed.
        binding = null
    }
}
