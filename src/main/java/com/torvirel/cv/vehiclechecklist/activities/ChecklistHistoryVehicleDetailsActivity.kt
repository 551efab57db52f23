/*
 * Shows one vehicle's past checklist entries in a list under the overall remarks, with the vehicle
 * number as the title; all three values come from the launching intent. onCreate must run first,
 * because it fills historyDetails, viewModel and adapter, which the other methods read. When
 * permission request 1 is granted, the first entry's checklist ID is sent to the checklist history
 * endpoint, and the reply goes to a CallbackDispatcher built with the view model's requestTracker
 * and this activity. showDownloadNotification posts a high-priority notification whose action
 * button opens the named PDF through NotificationActivity.
 */
package com.torvirel.cv.vehiclechecklist.activities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.torvirel.adrenox.alerts.activity.NotificationActivity
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.utils.AppConstants
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.TitleBarListener
import com.torvirel.adrenox.databinding.VehicleChecklistBinding
import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter as ItemsAdapter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.sos.activity.OnClickDispatcher
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher
import com.torvirel.cv.vehiclechecklist.callbacks.ChecklistActionListener
import com.torvirel.cv.vehiclechecklist.models.VehicleCheckListItem
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel
import retrofit2.Call

class ChecklistHistoryVehicleDetailsActivity : BaseActivity() , TitleBarListener, ChecklistActionListener {
    var binding: VehicleChecklistBinding? = null
    companion object{
        /**
         * Used both as the list position of the entry whose checklist ID is requested and as the
         * empty-list size checked in onCreate.
         */
        const val DEFAULT_INDEX = 0
    }
    var  overallRemarks: String ? = null
    var historyDetails: ArrayList<VehicleCheckListItem>? = null
    var adapter: ItemsAdapter? = null
    var vehicleNumber : String? = null
    var viewModel: VehicleChecklistViewModel? = null
    override fun hideProgress() {
    super.onBackPressed()
}
    override fun onPermissionGranted(requestCode: Int) {
        // Other request codes are ignored. If the list is null or empty, or the view model has no
        // requestTracker, no request is sent.
        if (requestCode == 1) {
            showLoader()
            // Step 1: Safely extract the vehicleChecklistId
            val vehicleChecklistId = historyDetails?.getOrNull(DEFAULT_INDEX)?.vehicleChecklistID?.toInt()
            // Step 2: Use let to handle non-null values for vehicleChecklistId and requestTracker
            vehicleChecklistId?.let { id ->
                viewModel?.requestTracker?.let {
                        requestTracker ->

                    val call = (ServiceFactory
                        .getInstance()
                        .apiService
                        .getChecklistHistory(
                            MahindraApplication.getInstance().getJwtToken(), id
                        ) as Call<Any>)
                    // The JWT from the application instance goes with the request. The reply
                    // arrives asynchronously at the dispatcher, which holds the requestTracker and
                    // this activity.
                    call.enqueue(CallbackDispatcher(8, requestTracker, this))
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleChecklistBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Initialize vehicle history
        if (intent != null) {
            // Each extra is null when absent, so a missing list leaves historyDetails null.
            historyDetails = intent.getParcelableArrayListExtra("history_checklist_details")
            overallRemarks = intent.getStringExtra("overall_remarks")
            vehicleNumber  = intent.getStringExtra("vehicle_number")
        }

        binding?.rejectRemarksView?.text = overallRemarks
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, vehicleNumber, false)

        // Show or hide RecyclerView and empty view based on list size
        binding?.recyclerView?.visibility = if (historyDetails?.size == DEFAULT_INDEX) View.GONE else View.VISIBLE
        // Like the line above, this compares the size with zero. An empty list hides the
        // RecyclerView and shows noDataView. A null list gives a null size, which is not zero, so
        // the RecyclerView stays visible and noDataView stays hidden.
        binding?.noDataView?.visibility = if (historyDetails?.size == DEFAULT_INDEX) View.VISIBLE else View.GONE

        // Initialize ViewModel and Adapter
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(VehicleChecklistViewModel::class.java)
        // The adapter is given the same list object as historyDetails, not a copy.
        adapter = ItemsAdapter(5).apply {
            items = historyDetails
        }

        // Configure RecyclerView and set its adapter
        binding?.recyclerView?.let { com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(it, 1) }
        binding?.recyclerView?.adapter = adapter

        binding?.button?.setOnClickListener(OnClickDispatcher(this, 8))

    }

    /**
     * Shows a notification that the report download has completed.
     */
    fun showDownloadNotification(fileName: String) {
        // Builds a channel, then a notification on that channel with an Open file action, then
        // posts it.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_HIGH

        // Creating the notification channel
        val audioAttributes = NotificationChannel(
            "12321312",
            "Northwind Notification",
            importance
        ).apply {
            description = "Northwind channel for the notification"
            // Sets whether notifications posted to this channel should display notification lights
            enableLights(true)
            // Sets the notification light color for notifications posted to this
            // channel
            lightColor = Color.RED
        }

        // It sets the pattern of vibration.
        val pattern = longArrayOf(0, 1000, 500, 1000)
        // The pattern alternates off and on times in milliseconds: no delay, vibrate 1000, pause
        // 500, vibrate 1000.
        audioAttributes.vibrationPattern = pattern
        audioAttributes.enableVibration(true)

        // Show the full notification on the lock screen
        audioAttributes.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // If a channel with this ID already exists, creating it again does not change its
        // importance, lights or vibration. The settings above therefore take effect only on the
        // first call.
        notificationManager.createNotificationChannel(audioAttributes)

        // Building the notification
        val notifyBuilder = NotificationCompat.Builder(this, "12321312").apply {
            // The builder uses the same channel ID as above, so the notification appears under
            // that channel and follows its settings.
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setColor(ContextCompat.getColor(
                MahindraApplication.appContext,
                R.color.app_icon_color
            ))
            setContentTitle(fileName)
            setAutoCancel(true)
            setShowWhen(true)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setContentText(getString(R.string.cv_download_completed))
            setLargeIcon(
                CommonHelper.drawableToBitmap(
                    this@ChecklistHistoryVehicleDetailsActivity,
                    R.drawable.ic_remote_command_success))
        }

        val notificationIntent = Intent(
            this@ChecklistHistoryVehicleDetailsActivity,
            NotificationActivity::class.java
        )
        // NotificationActivity receives this action with the file name and a fixed type of pdf as
        // extras.
        notificationIntent.action = "com.torvirel.bluesensepluscv.intent.action.OPEN_FILE"
        notificationIntent.putExtra("action.intent.report.file.name", fileName)
        notificationIntent.putExtra("action.intent.report.file.type", "pdf")

        // FLAG_UPDATE_CURRENT makes an existing pending intent with the same request code take the
        // new extras, so an earlier notification's button opens the latest file name.
        // FLAG_IMMUTABLE keeps the holder of the pending intent from altering them.
        val intent = PendingIntent.getActivity(this, AppConstants.OPEN_FILE_ID,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Action Button on the Notification
        notifyBuilder.addAction(
            0, this.getString(R.string.cv_open_file),intent)

        // Because the ID 111 is fixed, each call replaces the previous download notification
        // instead of adding another.
        notificationManager.notify(111, notifyBuilder.build())
    }
}
