package com.torvirel.cv.common.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.icu.text.DecimalFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.j
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.models.DataModel
import com.torvirel.adrenox.common.models.User
import com.torvirel.adrenox.common.utils.DialogDismissListener
import com.torvirel.adrenox.databinding.ActivityCvOwnerHomeBinding
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.poi.activities.PoiListActivity
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel
import com.torvirel.adrenox.smarthome.adapters.HomeDeviceFleetAdapter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.activities.AlertReportActivity
import com.torvirel.cv.alerttrends.activities.AlertsLogActivity
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.callbacks.ListResultCallback
import com.torvirel.cv.common.callbacks.ManagementCallback
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.common.viewmodels.DriverViewModel
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentManagementActivity
import com.torvirel.cv.drivermanagement.activity.DriverManagementActivity
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.fleetutilization.activity.FleetUtilizationActivity
import com.torvirel.cv.pinvalidation.activities.PinProtectionActivity
import com.torvirel.cv.remoteac.activity.CVRemoteAcActivity
import com.torvirel.cv.tolldiary.activities.CVTollVehicleListActivity
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CVOwnerHomeScreenActivity : BaseActivity(), View.OnClickListener, j,
    ZoomChangeListener, com.google.android.material.bottomnavigation.d, ListCallback,
    DataListener, LiveTrackCallback,
    ManagementCallback, IndexListener,
    PlaceCallback, CvListMarker, ListResultCallback,
    ExpenseSelectionListener, SaveConfigResponseListener, SaveConfigListener {



    private val TAG = CVOwnerHomeScreenActivity::class.java.simpleName
    private val displayNameKey = "display_name"
    private val emailExtraKey = "email_id"
    private val locationPermissionRequestCode = 44
    private val notificationRequestCode = 45

    private val appUpdateRepository: AppUpdateRepository = AppUpdateRepository.getInstance()

    private var binding: ActivityCvOwnerHomeBinding? = null
    private var user: User? = null
    private val exploreItems = arrayListOf<Any>()
    private val adapterItems = arrayListOf<Any>()
    private var imageView: ImageView? = null
    private var driverNameView: TextView? = null

    private var commonViewModel: DriverViewModel? = null
    private var documentWalletViewModel: DocumentWalletViewModel? = null


    private var expenseViewModel: ExpenseViewModel? = null

    private var requestAccessViewModel: LogoutViewModel? = null

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private var drawerLayout: DrawerLayout? = null
    private var findMyCarMode: Boolean = false
    private var isRenewDialogShowing: Boolean = false

    private val density = 0.35f

    private var dotIndicators: Array<ImageView?> = emptyArray()

    /**
     * Shows at most two decimals and drops trailing zeros; for example 3.10 becomes "3.1" and 5.0
     * becomes "5".
     */
    private val decimalFormat = DecimalFormat("#.##")

    /**
     * Starts at INITIAL_VALUE, which is 0.
     */
    private var selectedIndex = INITIAL_VALUE



    private var adapter: HomeDeviceFleetAdapter? = null

    private val listItems = arrayListOf<Any>()
    private var container: LinearLayout? = null
    private var recyclerView: RecyclerView? = null

    private var tollDiaryViewModel: TollDiaryViewModel? = null


    private var isAccountLinked: Boolean = false
    private var bankId: String? = null
    private var bankName: String? = null
    private var isBalanceSupported: Boolean = false
    private var balance: String? = null
     private var  spanCount: Int =2


    override fun onDataLoaded(model: DataModel?) {
        // A latitude or longitude of exactly 0.0 counts as no location, just like null. The user
        // must also have at least one vehicle; if any check fails, the not-found message is shown
        // instead of a map.
        if (model?.latitude != null && model.longitude != null && model.latitude!!.toDouble() != 0.0 && model.longitude!!.toDouble() != 0.0 && user != null && user!!.vehicleList != null && user!!.vehicleList.size > 0) {
            // Find-my-car mode lists dealers (PITSTOPS 1, type 0). Otherwise it lists fuel stops
            // near the vehicle (PITSTOPS 0).
            if (findMyCarMode) {
                val intent = Intent(this, PoiListActivity::class.java)
                intent.putExtra("lat", model.latitude!!.toDouble())
                intent.putExtra("lng", model.longitude!!.toDouble())
                intent.putExtra("PITSTOPS", 1)
                intent.putExtra("type", 0)
                intent.putExtra("vin", model.encryptVin)
                intent.putExtra("encryptVin", model.encryptVehId)
                intent.putExtra("POI_NAME", "Mahindra Dealers")
                intent.putExtra("SHOW_MAP_VIEW", true)
                intent.putExtra("IS_FOR_JOURNEY_PLAN", true)
                intent.putExtra("IS_FIND_MY_CAR", true)
                intent.putExtra("IS_ALERT", true)
                intent.putExtra("CAR_LOCATION_CLICKED", true)
                intent.putExtra("activity", "findMyCar")
                startActivity(intent)
            } else {

                val intent = Intent(this, PoiListActivity::class.java)
                intent.putExtra("lat", model.latitude!!.toDouble())
                intent.putExtra("lng", model.longitude!!.toDouble())
                intent.putExtra("city", 0)
                intent.putExtra("higway", 0)
                intent.putExtra("PITSTOPS", 0)
                // Only the P150 and P151 models get type 11 with the gas station label; every
                // other model gets type 3 with the fuel station label.
                if ((model.model == "P150") || (model.model == "P151")) {
                    intent.putExtra("type", 11)
                    intent.putExtra("POI_NAME", this.resources.getString(R.string.cv_gas_stations_txt))
                } else {
                    intent.putExtra("POI_NAME", this.resources.getString(R.string.cv_fuel_station_txt))
                    intent.putExtra("type", 3)
                }

                intent.putExtra("vin", model.encryptVin)
                intent.putExtra("encryptVin", model.encryptVehId)
                intent.putExtra("SHOW_MAP_VIEW", true)
                intent.putExtra("IS_FOR_JOURNEY_PLAN", true)
                intent.putExtra("IS_FIND_MY_CAR", true)
                intent.putExtra("IS_ALERT", true)
                intent.putExtra("CAR_LOCATION_CLICKED", true)
                intent.putExtra("activity", "findMyCar")
                startActivity(intent)
            }
        } else {
            showVehicleLocationNotFound()
        }
    }

    /**
     * function to handle subscription renew button and alert
     */
    @SuppressLint("SetTextI18n")
    private fun showSubscriptionRenewDialog(
        alrtRenew: Boolean,
        vehicle: MyFleetVehicle
    ) {
        var expiryDate = vehicle.subscriptionExpirydate
        val outputPattern = "dd MMM yyyy"
        val outputFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
        // Date(expiryDate) treats the value as epoch milliseconds. Locale.ENGLISH keeps month
        // abbreviations in English whatever the device language.
        val expDate = outputFormat.format(Date(expiryDate))
        // The renewal date is derived from the already formatted expiry text, so the helper must
        // accept the same "dd MMM yyyy" pattern.
        val renewalDate: String = if (!TextUtils.isEmpty(expDate))
            CvUtils.getDateAfter90Days_ddMMMyyyy(expDate) else getString(R.string.hyphen_text)
        val odometer = vehicle.odometer
        val variant: String = vehicle.variant
        val vin = vehicle.vin
        val regNumber: String = vehicle.registrationNumber
        try {
            // The flag is checked and set before the dialog is built, so repeated calls while a
            // renew dialog is up return without stacking a second one.
            if (isRenewDialogShowing) return
            isRenewDialogShowing = true
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.cv_subscription_renew_alert_dialog)
            val window = dialog.window
            dialog.setCancelable(false)


            val layout: ConstraintLayout = dialog.findViewById(R.id.layout_button)
            val renewImg = layout.findViewById<ImageView>(R.id.button_image)
            renewImg.setImageResource(R.drawable.ic_cv_alert_renew_icon)
            val renewTxt = layout.findViewById<TextView>(R.id.button_text)
            renewTxt.setText(R.string.cv_renew_txt)

            val close: ImageView = dialog.findViewById(R.id.iv_close)
            val model: TextView = dialog.findViewById(R.id.tv_model_name)
            val kms: TextView = dialog.findViewById(R.id.tv_odometer)
            val expired: TextView = dialog.findViewById(R.id.tv_expired_label)
            val alertMessage: TextView = dialog.findViewById(R.id.tv_subscription)
            val renewDate: TextView = dialog.findViewById(R.id.tv_expiry_message)
            val expiry: TextView = dialog.findViewById(R.id.tv_expiry_date)
            // A null odometer leaves the kms text as the layout sets it.
            if (odometer != null) {
                kms.text = String.format(getString(R.string.cv_vehicle_kms), odometer.toString())
            }
            model.text = "$variant-$regNumber"
            expiry.text = expDate
            val logout: Button = dialog.findViewById(R.id.btn_logout)
            alertMessage.text = getString(R.string.cv_subscription_expired)
            expired.setText(R.string.cv_expired_on)
            renewDate.visibility = View.VISIBLE
            var renewText =
                resources.getString(R.string.cv_expired_on_alert_text)

            // The renewal date is wrapped in bold red HTML with a trailing line break, then placed
            // into the string resource. That resource must take exactly one string argument.
            val spanned = String.format(renewText,
                "<b> <font color='#E62C36'>$renewalDate.</font></b><br/>")

            // Legacy mode renders the b, font and br tags, so the inserted date shows in bold red
            // on its own line.
            renewDate.text = HtmlCompat.fromHtml(spanned, HtmlCompat.FROM_HTML_MODE_LEGACY)

            close.setOnClickListener(DialogDismissListener(dialog, 10))

            // With alrtRenew the dialog can be closed with the close icon. Without it only logout
            // or renew is offered. Since the dialog is not cancelable, back press cannot dismiss
            // it in that case either.
            if (alrtRenew) {
                logout.visibility = View.GONE
                close.visibility = View.VISIBLE
            } else {
                close.visibility = View.GONE
                logout.visibility = View.VISIBLE
            }
            layout.setOnClickListener(
                SubscriptionClickListener(
                    vin,
                    this@CVOwnerHomeScreenActivity,
                    dialog,
                    regNumber,
                    expDate
                )
            )
            logout.setOnClickListener(
                ClickActionListener(
                  2,
                    dialog, this@CVOwnerHomeScreenActivity
                )
            )

            val wlp = window?.attributes
            if (wlp != null) {
                wlp.gravity = Gravity.CENTER
            }
            if (wlp != null) {
                // Clearing just the blur-behind bit with and/inv leaves every other window flag as
                // it was.
                wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            }
            if (window != null) {
                // Changes to the attributes only take effect once they are assigned back to the
                // window.
                window.attributes = wlp
            }
            val window1 = dialog.window
            if (window1 != null) {
                // A transparent window background means only the dialog layout's own background is
                // drawn.
                window1.setBackgroundDrawableResource(android.R.color.transparent)
            }
            val window2 = dialog.window
            if (window2 != null) {
                // The dialog window fills the screen in both directions; the content layout
                // decides where the card sits.
                window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            // Showing a dialog on a finishing activity fails with a window token error, so the
            // show is skipped then.
            if (!isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    companion object {

        private val INITIAL_VALUE = 0

        /**
         * Arguments are positional, so this list must follow the MyFleetData constructor order
         * exactly. Every field is zero, empty, false or null.
         */
        private fun emptyFleetData(): MyFleetData {

            return MyFleetData(
                0, "",
                null, "", "",
                false, null, null, "", "", "", false,
                 null, null, "", null, null,false, null,0, 0,
                0,0,0, 0)
        }


        /**
         * Names are compared by exact text with localized string resources, so callers must pass
         * the same resource text. The first match wins, and a name that matches nothing does
         * nothing.
         */
        private fun navigateToFeature(activity: CVOwnerHomeScreenActivity, activityName: String) {

            if (activityName == activity.resources.getString(R.string.cv_expenses)) {
                startActivityOf(activity, ExpenseManagementHomescreenActivity::class.java)

            } else if (activityName == activity.resources.getString(R.string.cv_consignments)) {
                startActivityOf(activity, ConsignmentManagementActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_trips)) {
                startActivityOf(activity, CVTripSummaryListActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_report)) {
                try {
                    // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0: a
                    // null fleet data or null vehicle list counts as no vehicles.
                    if (MahindraApplication.getInstance().fleetData?.vehicleList?.size?:0  > 0) {
                        val intent = Intent(
                            activity,
                            AlertReportActivity::class.java
                        )
                        activity.startActivity(intent)
                    } else {
                        android.support.v4.media.session.b.G(
                            activity,
                            activity.resources.getString(R.string.no_vehicle_found),
                            true, 6
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (activityName == activity.resources.getString(R.string.cv_alerttrends_alert)) {
                try {
                    if (MahindraApplication.getInstance().fleetData?.vehicleList?.size?:0 > 0) {
                        val intent = Intent(
                            activity,
                            AlertsLogActivity::class.java
                        )
                        activity.startActivity(intent)
                    } else {
                        android.support.v4.media.session.b.G(
                            activity,
                            activity.resources.getString(R.string.no_vehicle_found),
                            true, 6
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (activityName == activity.resources.getString(R.string.cv_utilization)) {
                // The vehicle list must be non-null and non-empty before utilization opens;
                // otherwise the no-vehicle message is shown.
                if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData.vehicleList.size > 0) {
                    startActivityOf(activity, FleetUtilizationActivity::class.java)
                } else {
                    android.support.v4.media.session.b.G(
                        activity,
                        activity.resources.getString(R.string.no_vehicle_found),
                        true,
                        6
                    )
                }
            } else if (activityName == activity.resources.getString(R.string.cv_managers)) {
                startActivityOf(activity, CVFleetManagerListActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_drivers)) {
                // Both change flags are cleared before the driver screen opens.
                MahindraApplication.getInstance().driverDetailsChanged = false
                MahindraApplication.getInstance().driverListChanged = false
                startActivityOf(activity, DriverManagementActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_myfleet_document)) {
                try {
                    if (MahindraApplication.getInstance().fleetData?.vehicleList?.size?:0 > 0) {
                        // Before the PIN screen opens, the document flow is reset: the image
                        // folder is cleared, the flow is marked started, stored documents are
                        // deleted and the upload result is reset.
                        CvUtils.clearImageFolder()
                        MahindraApplication.getInstance().documentFlowStarted = true;
                        if(activity.documentWalletViewModel != null){
                            activity.documentWalletViewModel?.deleteAllDocuments()
                        }
                        if (activity.documentWalletViewModel != null) {
                            activity.documentWalletViewModel?.uploadResult?.i(null)
                        }
                        var intent: Intent
                        intent = Intent(
                            activity,
                            PinProtectionActivity::class.java
                        )
                        intent.putExtra("activityID", 10000)
                        activity.startActivity(intent)
                    } else {
                        android.support.v4.media.session.b.G(
                            activity,
                            activity.resources.getString(R.string.no_vehicle_found),
                            true, 6
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (activityName == activity.resources.getString(R.string.cv_fastag)) {
                // A single owner skips the vehicle list and fetches toll details for the first
                // vehicle directly. Other owners pick a vehicle from the list screen.
                val isSingleOwner = MahindraApplication.getInstance().singleOwner
                if (isSingleOwner) {
                    // Returning before showLoader keeps the loader off an activity that is already
                    // finishing.
                    if (activity.isFinishing) return
                    activity.showLoader()
                    // This uses vehicleList[0], so the list must hold at least one vehicle; an
                    // empty list throws here.
                    if (activity.tollDiaryViewModel != null) activity.tollDiaryViewModel?.fetchTollDetail(
                        activity,
                        MahindraApplication.getInstance().fleetData.vehicleList[0].id.toString()
                    )
                } else {
                    startActivityOf(activity, CVTollVehicleListActivity::class.java)
                }
            } else if (activityName == activity.resources.getString(R.string.remote_text)) {
                // Remote AC needs at least one vehicle and a last known location. Without a
                // location, a fetching-location message is shown instead.
                if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData.vehicleList.size > 0) {
                    if (MahindraApplication.getInstance().lastLocation != null) {
                        startActivityOf(activity, CVRemoteAcActivity::class.java)
                    } else {
                        android.support.v4.media.session.b.G(
                            activity,
                            activity.resources.getString(R.string.fetching_location),
                            true,
                            6
                        )
                    }
                } else {
                    android.support.v4.media.session.b.G(
                        activity,
                        activity.resources.getString(R.string.no_vehicle_found),
                        true, 6
                    )
                }
            }
        }
    }
}
