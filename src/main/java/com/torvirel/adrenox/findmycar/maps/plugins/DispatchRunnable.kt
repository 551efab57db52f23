/*
 * Performs one deferred UI action, chosen by the integer type given at construction, on a target
 * fixed at the same time. Each branch casts target to one screen, fragment, dialog or task. The
 * actions include finishing an activity with a result, dismissing a loader, starting a network
 * fetch, building a tabbed pager, rendering a view to a shareable PNG, and loading a payment page
 * into a WebView. The caller must pair each code with the matching target type, or run() throws
 * ClassCastException. Most branches touch views, which Android allows only on the main thread.
 */
package com.torvirel.adrenox.findmycar.maps.plugins

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.epayment.activity.PaymentWebViewClient
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts
import com.torvirel.adrenox.pushtocar.request.PushToCarClient
import com.torvirel.adrenox.remote.activities.RemoteActivity
import com.torvirel.adrenox.remote.fragments.RemoteFragment
import com.torvirel.adrenox.remotevehiclediagnostic.activity.DiagnosticActivity
import com.torvirel.adrenox.routeandplace.activity.TimerCancelTask
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity
import com.torvirel.adrenox.sharecarlocation.activity.ShareToMahindraContactActivity
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAMyVehicleListActivity
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity
import com.torvirel.adrenox.vehicleusagereport.fragments.CustomDateFragment
import com.torvirel.adrenox.vehicleusagereport.fragments.LastThreeMonthsFragment
import com.torvirel.adrenox.vehicleusagereport.fragments.MonthFragment
import com.torvirel.adrenox.vehicleusagereport.fragments.WeekFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.fragment.CVOwnerAlertsHistoryFragment
import com.torvirel.cv.alertandnotification.fragment.CVOwnerNotificationHistoryFragment
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripReplayActivity
import com.torvirel.cv.leaderboard.activities.LeaderboardShareActivity
import com.torvirel.cv.m4u.fragments.PaymentHtmlBridge
import com.torvirel.cv.m4u.fragments.WyhPaymentGateWayFragment
import com.torvirel.cv.myfleet.activities.MyFleetVehicleInfoActivity
import com.torvirel.cv.socialconnect.activity.CVShareMilestoneFragment
import com.torvirel.cv.vehiclehealthstatus.activity.VehicleAlertsActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import retrofit2.Call

/**
 * target is untyped and nullable. Every branch casts it with a non-null cast except code 4, so a
 * null target throws in every other branch. Any type outside 0 to 21, negatives included, falls
 * through to the VehicleAlertsActivity branch at the end.
 */
class DispatchRunnable(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Code 0 passes the plugin to the static moveCamera and discards the returned
                // value.
                val moveCameraResult = MapPlugin.moveCamera(target as MapPlugin)
            }

            1 -> {
                val twoDecimalFormat = FuelInfoEditActivity.twoDecimalFormat
                val fuelInfoEditActivity = target as FuelInfoEditActivity

                // The returned Intent carries no extras, so the caller learns only the result
                // code. That code is 1 when refuelFlag is false and 0 when it is true. For
                // example, refuelFlag = true gives setResult(0), the same value as the platform's
                // RESULT_CANCELED. finish() comes after setResult so the code is in place when the
                // activity closes.
                fun closeActivityAndReturnResult() {
                    val intent = Intent()
                    if (!fuelInfoEditActivity.refuelFlag) {
                        fuelInfoEditActivity.setResult(1, intent)
                    } else {
                        fuelInfoEditActivity.setResult(0, intent)
                    }
                    fuelInfoEditActivity.finish()

                }
                closeActivityAndReturnResult()
            }

            2 -> {
                val saveAndEditGeoFenceActivity = target as SaveAndEditGeoFenceActivity

                // FLAG_ACTIVITY_SINGLE_TOP reuses a GeoFenceListActivity already on top of the
                // task instead of stacking a new one. The three extras are passed under plain
                // string keys, so renaming a key here needs the same change wherever it is read.
                // The edit screen finishes right after, which takes it off the back stack.
                fun navigateToGeofenceViewActivity() {
                    val intent = Intent(saveAndEditGeoFenceActivity, GeoFenceListActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("vin", saveAndEditGeoFenceActivity.vin)
                    intent.putExtra("encryptedVin", saveAndEditGeoFenceActivity.encryptedVin)
                    intent.putExtra("pageName", saveAndEditGeoFenceActivity.pageName)
                    saveAndEditGeoFenceActivity.startActivity(intent)
                    saveAndEditGeoFenceActivity.finish()
                }
                navigateToGeofenceViewActivity()
            }

            3 -> {
                // If the task has no callback, the safe call skips delivery and the compressed
                // files are not passed on.
                val task = target as ImageCompressTask
                task.callback?.onImagesCompressed(task.files)
            }

            4 -> {
                // This local name shadows the constructor property. The nullable cast plus safe
                // call make a null target a no-op.
                val target = target as Dialog?
                target?.dismiss()
            }

            5 -> {
                // The fully qualified name is needed because a different DelayedActionTask, used
                // by codes 12, 13 and 18, is imported. The wrapped target must be a
                // RemoteActivity. The value returned by start() is stored in its countDownTimer
                // field.
                val tickTockTimerTask = target as com.torvirel.adrenox.findmycar.activities.DelayedActionTask
                val remoteActivity = tickTockTimerTask.target as RemoteActivity
                remoteActivity.countDownTimer = ActionCountDownTimer(remoteActivity).start()
            }
            6 -> {
                val remoteFragment = target as RemoteFragment
                // The isAdded check matters because a detached fragment throws
                // IllegalStateException from resources. The tick becomes INVISIBLE rather than
                // GONE, so it keeps its layout space while the label shows the waiting text.
                if (remoteFragment.isAdded) {
                    remoteFragment.successFailureTick.visibility = View.INVISIBLE
                    remoteFragment.labelView.text = remoteFragment.resources.getString(R.string.waiting_for_your_command)
                }
            }
            7 -> {
                val diagnosticActivity = target as DiagnosticActivity
                // Only clears the flag. A flag that is already false stays false, so the result is
                // the same as assigning false directly.
                if (diagnosticActivity.awaitingResponse) {
                    diagnosticActivity.awaitingResponse = false
                }
            }
            8 -> {
                // Codes 8 and 9 do the same thing: each sends a back press to the activity held by
                // the TimerCancelTask.
                val task = target as TimerCancelTask
                task.activity.onBackPressed()
            }
            9 -> {
                val timerCancelTask = target as TimerCancelTask
                timerCancelTask.activity.onBackPressed()
            }
            10 -> {
                // Shows the loader, then requests contacts built from extraList. The apiService
                // cast throws ClassCastException if the repository holds something other than a
                // PushToCarClient. The result is observed with this activity as owner and a
                // ResultObserver tagged 4.
                val shareLocationActivity = target as ShareLocationActivity
                shareLocationActivity.showLoader()
                (shareLocationActivity.contactViewModel.repository.apiService as PushToCarClient).getMahindraContacts(shareLocationActivity.extraList as ArrayList<PushToCarContacts>, shareLocationActivity).observe(shareLocationActivity, ResultObserver(shareLocationActivity, 4))
            }

            11 -> {
                // Same flow as code 10 but for this activity's pendingContacts, with the
                // ResultObserver tagged 5 instead of 4.
                val shareToMahindraVehicleActivity = target as ShareToMahindraContactActivity
                shareToMahindraVehicleActivity.showLoader()
                val contactViewModel = shareToMahindraVehicleActivity.contactViewModel
                (contactViewModel.repository.apiService as PushToCarClient).getMahindraContacts(shareToMahindraVehicleActivity.pendingContacts as ArrayList<PushToCarContacts>, shareToMahindraVehicleActivity).observe(shareToMahindraVehicleActivity, ResultObserver(shareToMahindraVehicleActivity, 5))
            }

            12 -> {
                val delayedActionTask = target as DelayedActionTask
                val nO_RESULT = RAMyVehicleListActivity.NO_RESULT
                val raMyVehicleListActivity = delayedActionTask.target as RAMyVehicleListActivity
                // The progress dialog is shown only when the activity is not finishing and the
                // dialog is not already visible, so repeated runs do not stack dialogs. The
                // request is enqueued in either case. It uses the application's JWT and routes the
                // response to ApiCallbackDispatcher with tag 9.
                fun fetchVehicleListApi() {
                    if (!raMyVehicleListActivity.isFinishing) {
                        if (!raMyVehicleListActivity.progressDialog.isShowing) {
                            val strPleaseWait: String = raMyVehicleListActivity.resources.getString(R.string.please_wait)
                            raMyVehicleListActivity.progressDialog.showCircularProgress(raMyVehicleListActivity)
                        }
                    }
                    val call = (ServiceFactory.getInstance().apiService.getMyVehicleList(MahindraApplication.getInstance().getJwtToken()) as Call<Any>)
                    call.enqueue(ApiCallbackDispatcher(raMyVehicleListActivity, 9))
                }
                fetchVehicleListApi()
            }
            13 -> {
                val delayedActionTask = target as DelayedActionTask
                val nO_RESULT = RAShareMyCarActivity.NO_RESULT
                val shareMyCarActivity = delayedActionTask.target as RAShareMyCarActivity
                // Same flow as code 12, using this activity's loadingDialog. The response goes to
                // the same dispatcher tag 9.
                fun fetchVehicleListApi() {
                    if (!shareMyCarActivity.isFinishing) {
                        if (!shareMyCarActivity.loadingDialog.isShowing) {
                            val strPleaseWait: String = shareMyCarActivity.resources.getString(R.string.please_wait)
                            shareMyCarActivity.loadingDialog.showCircularProgress(shareMyCarActivity)
                        }
                    }
                    val call = (ServiceFactory.getInstance().apiService.getMyVehicleList(MahindraApplication.getInstance().getJwtToken()) as Call<Any>)
                    call.enqueue(ApiCallbackDispatcher(shareMyCarActivity, 9))
                }

                fetchVehicleListApi()
            }

            14 -> {
                // Each run builds a new four-page adapter and four new fragments, replacing the
                // activity's earlier references. Pages are added in the order week, month, last
                // three months, custom, so tab index 0 is week and 3 is custom. Week and month
                // start at periodOffset 0, and the custom page starts with both dates null. The
                // adapter is set on the pager only after all four pages are added.
                val vehicleUsageReportActivity = target as VehicleUsageReportActivity
                val viewPagerForTabs = vehicleUsageReportActivity.reportPager
                vehicleUsageReportActivity.alertsAdapter = TabFragmentPagerAdapter(vehicleUsageReportActivity.supportFragmentManager,
                        4)
                vehicleUsageReportActivity.weekFragment = WeekFragment()
                vehicleUsageReportActivity.weekFragment!!.periodOffset = 0
                vehicleUsageReportActivity.weekFragment!!.host = vehicleUsageReportActivity
                vehicleUsageReportActivity.alertsAdapter.addFragment(vehicleUsageReportActivity.weekFragment, vehicleUsageReportActivity.getString(R.string.vur_week_fragment))
                vehicleUsageReportActivity.monthFragment = MonthFragment()
                vehicleUsageReportActivity.monthFragment!!.periodOffset = 0
                vehicleUsageReportActivity.monthFragment!!.host = vehicleUsageReportActivity
                vehicleUsageReportActivity.alertsAdapter.addFragment(vehicleUsageReportActivity.monthFragment, vehicleUsageReportActivity.getString(R.string.vur_month_fragment))
                vehicleUsageReportActivity.lastThreeMonthsFragment = LastThreeMonthsFragment()
                vehicleUsageReportActivity.lastThreeMonthsFragment!!.listener = vehicleUsageReportActivity
                vehicleUsageReportActivity.alertsAdapter.addFragment(vehicleUsageReportActivity.lastThreeMonthsFragment, vehicleUsageReportActivity.getString(R.string.vur_last3month_fragment))
                vehicleUsageReportActivity.customDateFragment = CustomDateFragment()
                vehicleUsageReportActivity.customDateFragment!!.endDate = null
                vehicleUsageReportActivity.customDateFragment!!.startDate = null
                vehicleUsageReportActivity.customDateFragment!!.listener = vehicleUsageReportActivity
                vehicleUsageReportActivity.alertsAdapter.addFragment(vehicleUsageReportActivity.customDateFragment, vehicleUsageReportActivity.getString(R.string.vur_custom_fragment))
                viewPagerForTabs.setAdapter(vehicleUsageReportActivity.alertsAdapter)
            }

            15 -> {
                // Codes 15, 16 and 17 each only hide the progress or loader of their target.
                val cVOwnerAlertsHistoryFragment = target as CVOwnerAlertsHistoryFragment
                cVOwnerAlertsHistoryFragment.hideProgress()
            }

            16 -> {
                val cVOwnerNotificationHistoryFragment = target as CVOwnerNotificationHistoryFragment
                cVOwnerNotificationHistoryFragment.hideProgress()
            }

            17 -> {
                val cVAlertsAndConfigurationActivity = target as CVAlertsAndConfigurationActivity
                cVAlertsAndConfigurationActivity.hideLoader()
            }

            18 -> {
                val tickTockTimerTask: DelayedActionTask = target as DelayedActionTask
                // The loader is hidden only while the activity is not finishing. startReplay() is
                // called in either case.
                val cVTripReplayActivity = tickTockTimerTask.target as CVTripReplayActivity
                if (!cVTripReplayActivity.isFinishing) {
                    cVTripReplayActivity.hideLoader()
                }
                val defaultValue = CVTripReplayActivity.ZERO
                cVTripReplayActivity.startReplay()
            }

            19 -> {
                val defaultValue = LeaderboardShareActivity.DEFAULT_VALUE
                // Code 19 hides the loader, draws the header view into a bitmap and writes it as a
                // PNG in the external cache directory. It then shares that image through a content
                // Uri. A null binding or header throws NullPointerException, and a view with zero
                // width or height makes createBitmap throw IllegalArgumentException. Neither is
                // caught by the IOException handler.
                val leaderboardShareActivity: LeaderboardShareActivity = target as LeaderboardShareActivity
                leaderboardShareActivity.hideLoader()
                val DRAWABLE = Bitmap.Config.ARGB_8888
                val profileDetailBinding = leaderboardShareActivity.binding
                val view: View? = profileDetailBinding?.clHeader
                val fileDir = File(leaderboardShareActivity.externalCacheDir, ".")
                /*Get the Directory path of the shared location*/
                fileDir.mkdirs()
                // The file name comes from the leaderboard title plus "_2.png", so each run
                // overwrites the image written by the previous one.
                val title = File(fileDir, "${leaderboardShareActivity.getString(R.string.leaderboard_title)}_2.png")
                try {
                    val dICE = DRAWABLE
                    val bitmap: Bitmap = Bitmap.createBitmap(view!!.width, view.height, dICE)
                    /*Canvas will be used to capture the xml layout of the particular View On which layout is defined and required bitmap is the output object for converting*/
                    val canvas = Canvas(bitmap)
                    // Drawing the background first and then the view gives the PNG the same
                    // backdrop as on screen. Without the white fill, a view with no background
                    // would leave transparent pixels in an ARGB_8888 bitmap.
                    val background: Drawable? = view.background /*get the background*/
                    if (background != null) {
                        background.draw(canvas)
                    } else {/*If the background is not present, attach white background to the canvas */
                        canvas.drawColor(-0x1/*WHITE*/)
                    }
                    /* load layout on the canvase and trasfer to bitmap using canvas*/
                    view.draw(canvas)
                    val fOut = FileOutputStream(title)
                    // PNG is lossless, so the quality value 100 has no effect on the output. The
                    // stream is flushed and closed before the file is exposed through a Uri.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Returning here skips the Uri and the share dialog. The loader was already
                    // hidden, so a failed write ends with nothing shown.
                    return
                }

                var contentUri: Uri? = null
                // The authority must match a FileProvider declared in the manifest as "<package
                // name>.provider", or getUriForFile throws IllegalArgumentException. This step
                // runs only if writing the PNG succeeded.
                val uri = FileProvider.getUriForFile(leaderboardShareActivity, "${leaderboardShareActivity.applicationContext.packageName}.provider", title)
                contentUri = uri
                val title2 = leaderboardShareActivity.getString(R.string.leaderboard_title)
                // The image Uri and subject reach the share fragment through its static fields,
                // not through arguments. They are assigned before the instance is created and
                // shown.
                CVShareMilestoneFragment.shareImageUri = contentUri
                CVShareMilestoneFragment.shareSubject = title2
                val shareMilestoneFragment = CVShareMilestoneFragment()
                shareMilestoneFragment.show(leaderboardShareActivity.supportFragmentManager, leaderboardShareActivity.getString(R.string.title_activity_trip_summary_detail))
                // The observer is attached to the dialog's lifecycle with the activity and tag 3.
                shareMilestoneFragment.lifecycle.addObserver(androidx.navigation.LoaderHidingObserver(leaderboardShareActivity, 3))
            }

            20 -> {
                val target: WyhPaymentGateWayFragment = target as WyhPaymentGateWayFragment
                val webView: WebView = target.viewBinding.webView
                // Settings, the JavaScript bridge and the client are all set before postUrl, so
                // the first page load already has them. The bridge is exposed to page scripts
                // under the name HTMLOUT.
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.addJavascriptInterface(PaymentHtmlBridge(target), "HTMLOUT")
                webView.webViewClient = PaymentWebViewClient(webView, target, 1)
                try {
                    // The query string is built before the URL is checked. A missing payment
                    // metadata object or a blank URL ends the branch after setup, without loading
                    // anything.
                    val buildQueryString = target.buildQueryString()
                    val paymentMetaDataModel = target.paymentMetaData
                    val url = paymentMetaDataModel?.url
                    if (url.isNullOrBlank()) {
                        return
                    }
                    val bytes = buildQueryString.toByteArray(Charsets.UTF_8)
                    // postUrl sends the UTF-8 bytes of the query string as the body of a POST
                    // request to the payment URL.
                    webView.postUrl(url, bytes)
                } catch (unused: UnsupportedEncodingException) {
                    unused.message
                }
            }

            21 -> {
                val myFleetVehicleInfoActivity: MyFleetVehicleInfoActivity = target as MyFleetVehicleInfoActivity
                val intent = Intent()
                // The trim predicate drops leading and trailing characters at or below the space
                // character, control characters included. For example, "  Truck 7\n" becomes
                // "Truck 7".
                intent.putExtra("displayname", myFleetVehicleInfoActivity.displayNameField.text.toString().trim { it <= ' ' })
                // The caller receives the trimmed display name.
                myFleetVehicleInfoActivity.setResult(Activity.RESULT_OK, intent)
                myFleetVehicleInfoActivity.finish()
            }

            else -> {
                // Reached for every type not matched above, so the target must then be a
                // VehicleAlertsActivity, whose loader is dismissed.
                val vehicleAlertsActivity: VehicleAlertsActivity = target as VehicleAlertsActivity
                vehicleAlertsActivity.loader.dismiss()
            }
        }
    }



}
