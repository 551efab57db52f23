/*
 * Binds one alert row and turns taps on it into navigation. onClick reads the bound AlertItem and
 * opens an alert detail screen chosen by alert name or type, or opens the contacts app, or acts on
 * the trimmed label of the call text view by starting a vehicle-location fetch or a call on the
 * adapter's gsonHelper, passing this holder as listener. Before a location fetch it stores whether
 * the tap was a service or dealer request in two flags, and onDataLoaded later reads them to pick
 * the dealer, service or fuel/gas station screen. Each listener method first hides the adapter's
 * progress indicator, then shows a message or starts the next activity.
 */
package com.torvirel.cv.alertandnotification.adapter

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.models.DataModel
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.poi.activities.PoiListActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.models.AlertItem
import com.torvirel.cv.alerts.activities.CVTollAlertDetailsActivity
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity

/**
 * The constructor parameter named context is the adapter itself; every Android Context use goes
 * through context.context, and the repository, viewHelper and gsonHelper are borrowed from the
 * same adapter.
 */
class AlertViewHolder(val context: AlertsAdapter, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener, DataListener, LiveTrackCallback {
    val alertImage: ImageView = view.findViewById(R.id.iv_alert_image)
    val alertName: TextView = view.findViewById(R.id.tv_alert_name)
    val tyrePressureDetail: TextView = view.findViewById(R.id.tv_tyre_pressure_detail)
    /**
     * Records the tyre detail view's text size and colours as they are when the holder is built,
     * before any row is bound.
     */
    val tyreDetailTextSize = tyrePressureDetail.textSize
    val tyreDetailTextColors = tyrePressureDetail.textColors
    val alertTime: TextView = view.findViewById(R.id.tv_alert_time)
    val callImage: ImageView = view.findViewById(R.id.iv_call_image)
    val callText: TextView = view.findViewById(R.id.tv_call_text)
    val renewImage: ImageView = view.findViewById(R.id.iv_renew_image)
    val renewText: TextView = view.findViewById(R.id.tv_renew_text)
    /**
     * Must be assigned before the first click, or the first read in onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cvOwnerAlertRowModel: AlertItem
    /**
     * These two flags carry the kind of request from onClick to the later onDataLoaded call. A
     * dealer request leaves isServiceRequest as it was, which has no effect because onDataLoaded
     * checks isDealerRequest first.
     */
    private var isServiceRequest: Boolean = false
    private var isDealerRequest: Boolean = false
    /**
     * Set on every click and read again by the dealer branch of onDataLoaded and by the live-track
     * call.
     */
    private lateinit var plainVin: String

    /**
     * Routing is by the id of the tapped view. Name, time and tyre detail open a detail screen,
     * the renew text and image open contacts, and every other view is routed by the call text
     * label.
     */
    override fun onClick(view: View) {
        val profileEncryptVin = cvOwnerAlertRowModel.infoModel.vin
        val encryptVinNo = cvOwnerAlertRowModel.infoModel.encryptvin
        val vinPlainText = cvOwnerAlertRowModel.infoModel.vinPlainText
        var model = cvOwnerAlertRowModel.infoModel.model
        // The trim removes leading and trailing characters up to and including the space, control
        // characters among them, so "  Service\n" becomes "Service" before it is compared with
        // string resources.
        var selectedString = callText.text.toString().trim { it <= ' ' }
        // This runs before any branch, so every click needs a non-null vinPlainText, even one that
        // only opens contacts; null throws NullPointerException here.
        plainVin = vinPlainText!!

        if (view.id == R.id.tv_alert_name || view.id == R.id.tv_alert_time || view.id == R.id.tv_tyre_pressure_detail) {
            // The comparison is exact and case-sensitive, so "sos" does not match and falls
            // through to the later branches.
            if (cvOwnerAlertRowModel.infoModel.alertName == "SOS" || cvOwnerAlertRowModel.infoModel.alertName == "RSA" || cvOwnerAlertRowModel.infoModel.alertName == "ECALL") {
                val intent = Intent(context.context, SOSEcallPushToCarAlertDialogActivity::class.java)
                intent.putExtra("alert Type", cvOwnerAlertRowModel.infoModel.alertType.toString())
                intent.putExtra("alert_name", cvOwnerAlertRowModel.infoModel.alertName)
                intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                context.context.startActivity(intent)
            } else if (cvOwnerAlertRowModel.infoModel.alertType == 1668 || cvOwnerAlertRowModel.infoModel.alertName == "1668" ) {
                val intent = Intent(context.context, CVTollAlertDetailsActivity::class.java)
                intent.putExtra("alert Type", cvOwnerAlertRowModel.infoModel.alertType.toString())
                intent.putExtra("alert_name", cvOwnerAlertRowModel.infoModel.alertName)
                intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                intent.putExtra("AlertDetailFromHistoryScreen", true)
                intent.putExtra("model", model)
                context.context.startActivity(intent)
            } else {
                val intent = Intent(context.context, AlertDialogActivity::class.java)
                intent.putExtra("alert Type", cvOwnerAlertRowModel.infoModel.alertType.toString())
                var alertName = cvOwnerAlertRowModel.infoModel.alertName
                // Keep only the part before the first hyphen
                if (alertName.contains("-") && cvOwnerAlertRowModel.infoModel.alertType.toInt() == 14) {
                    alertName = alertName.split("-")[0]
                }
                intent.putExtra("alert_name", alertName)
                intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                intent.putExtra("AlertDetailFromHistoryScreen", true)
                intent.putExtra("model", model)
                // Only this generic dialog branch passes the plain and profile VINs on.
                intent.putExtra("alertPlainVin", vinPlainText)
                intent.putExtra("alertVin", profileEncryptVin)
                context.context.startActivity(intent)
            }
        } else if (view.id == R.id.tv_renew_text || view.id == R.id.iv_renew_image) {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS)
            context.context.startActivity(intent)
        } else {
            // The label is compared with the current locale's string resources. A label that
            // matches none of them after trimming does nothing, because none of the branches below
            // handles it.
            val isPhoneBook: Boolean = (selectedString == context.context.getString(R.string.phone_book))

            if (isPhoneBook) {
                val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS)
                context.context.startActivity(intent)
            } else {
                val appUpdateRepository: AppUpdateRepository =
                    context.appUpdateRepository
                val viewHelper: ProgressDialogCallback? = context.viewHelper
                // All three labels lead to a location fetch. isServiceRequest is true only for
                // service_title (ignoring case), so the two fuel station labels give false and
                // later take the fuel/gas station route in onDataLoaded.
                if (selectedString == context.context.getString(R.string.service_title) ||
                    selectedString == context.context.getString(R.string.alert_dialog_search_fuel_station_button) ||
                    selectedString == context.context.getString(R.string.cv_gas_station_txt)
                ) {
                    isServiceRequest = selectedString.equals(context.context.getString(R.string.service_title), ignoreCase = true)
                    // Cleared so that a holder last used for a dealer request does not send this
                    // result to the dealer screen.
                    isDealerRequest = false
                    // This needs the adapter's viewHelper to be set; a null viewHelper throws
                    // NullPointerException here, before the progress indicator is shown.
                    viewHelper!!
                    // The loading text is looked up but not passed on
                    context.context.resources.getString(R.string.please_wait)
                    // The progress indicator is shown before the fetch starts, and every listener
                    // method below hides it again through dismissLoading.
                    viewHelper.showCircularProgress(context.context)
                    appUpdateRepository.fetchVehicleLocation(vinPlainText, this)
                } else if (selectedString == context.context.getString(R.string.alert_dialog_live_track_button)) {
                    //Logic for Live track
                    viewHelper!!
                    // The loading text is looked up but not passed on
                    context.context.resources.getString(R.string.please_wait)
                    viewHelper.showCircularProgress(context.context)
                    // plainVin was assigned above, so the let block always runs. It passes this
                    // holder, which implements LiveTrackCallback, as the callback.
                    plainVin.let { context.gsonHelper.b(it, this) }
                } else if (selectedString == context.context.getString(R.string.cv_dealer)) {
                    // No progress indicator is shown on this path. The flag is always true here,
                    // because the branch condition already matched the same string exactly.
                    isDealerRequest = selectedString.equals(context.context.resources.getString(R.string.cv_dealer), ignoreCase = true)
                    appUpdateRepository.fetchVehicleLocation(vinPlainText, this)
                }
            }
        }
    }

    /**
     * The dealer flag is checked first. Otherwise isServiceRequest picks the service screen or the
     * fuel/gas station screen, and both of those need a usable vehicle location.
     */
    override fun onDataLoaded(alertDataModel: DataModel) {
        dismissLoading()
        var baseModel = alertDataModel
        if (isDealerRequest) {
            val intent = Intent(context.context, VehicleAndServiceActivity::class.java)
            intent.putExtra("vin", plainVin)
            intent.putExtra("encryptedVin", baseModel.encryptVin)
            // Unlike the two branches below, the dealer route makes no null or 0.0 check on the
            // coordinates before opening the screen.
            intent.putExtra("latitude", baseModel.latitude?.toDouble())
            intent.putExtra("longitude", baseModel.longitude?.toDouble())
            intent.putExtra("title", context.context.getString(R.string.cv_dealer))

            context.context.startActivity(intent)
        } else {
            if (isServiceRequest) {
                // The location counts as missing if either coordinate is null or exactly 0.0. For
                // example, latitude 0.0 with longitude 77.5 shows the not-found message instead of
                // opening the list.
                if (baseModel.latitude == null || baseModel.longitude == null || baseModel.latitude!!.toDouble() == 0.0 || baseModel.longitude!!.toDouble() == 0.0) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(context.context, context.context.resources.getString(R.string.vehicle_location_not_found), false, 6)
                } else {
                    val intent = Intent(context.context, PoiListActivity::class.java)
                    // The calls without !! compile because the null check above smart-casts both
                    // coordinates.
                    intent.putExtra("lat", baseModel.latitude.toDouble())
                    intent.putExtra("lng", baseModel.longitude.toDouble())
                    // The service route sends PITSTOPS 1 and type 0, while the fuel route below
                    // sends PITSTOPS 0 and type 11 or 3.
                    intent.putExtra("PITSTOPS", 1)
                    intent.putExtra("type", 0)
                    // The "vin" key carries encryptVin and the "encryptVin" key carries
                    // encryptVehId; the receiving screen must read them under these keys.
                    intent.putExtra("vin", baseModel.encryptVin)
                    intent.putExtra("encryptVin", baseModel.encryptVehId)
                    intent.putExtra("activity", "findMyCar")
                    intent.putExtra("POI_NAME", "Example Dealers")
                    intent.putExtra("SHOW_MAP_VIEW", true)
                    intent.putExtra("IS_FOR_JOURNEY_PLAN", true)
                    intent.putExtra("IS_FIND_MY_CAR", true)
                    intent.putExtra("IS_ALERT", true)
                    intent.putExtra("CAR_LOCATION_CLICKED", true)
                    context.context.startActivity(intent)
                }
            } else {
                if (baseModel.latitude == null || baseModel.longitude == null || baseModel.latitude!!.toDouble() == 0.0 || baseModel.longitude!!.toDouble() == 0.0) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(context.context, context.context.resources.getString
                        (R.string.vehicle_location_not_found), false, 6)
                } else {
                    val intent = Intent(context.context, PoiListActivity::class.java)
                    intent.putExtra("lat", baseModel.latitude.toDouble())
                    intent.putExtra("lng", baseModel.longitude.toDouble())
                    intent.putExtra("city", 0)
                    intent.putExtra("higway", 0)
                    intent.putExtra("PITSTOPS", 0)
                    // Both comparisons are case-sensitive, so only "CNG" or "cng" choose type 11
                    // and the gas station title. "Cng" falls through to type 3 and the fuel
                    // station title.
                    if (baseModel.fuelType
                            .equals("CNG", ignoreCase = false) || baseModel
                            .fuelType.equals("cng", ignoreCase = false)
                    ) {
                        intent.putExtra("type", 11)
                        intent.putExtra(
                            "POI_NAME",
                            context.context.resources
                                .getString(R.string.cv_gas_stations_txt)
                        )
                    } else {
                        intent.putExtra("type", 3)
                        intent.putExtra(
                            "POI_NAME",
                            context.context.resources
                                .getString(R.string.cv_fuel_station_txt)
                        )
                    }
                    intent.putExtra("vin", baseModel.encryptVin)
                    intent.putExtra("encryptVin", baseModel.encryptVehId)
                    intent.putExtra("SHOW_MAP_VIEW", true)
                    intent.putExtra("IS_FOR_JOURNEY_PLAN", true)
                    intent.putExtra("IS_FIND_MY_CAR", true)
                    intent.putExtra("IS_ALERT", true)
                    intent.putExtra("CAR_LOCATION_CLICKED", true)
                    intent.putExtra("activity", "findMyCar")
                    context.context.startActivity(intent)
                }
            }
        }
    }

    /**
     * The same location-not-found message is shown whatever status text arrives.
     */
    override fun onStatus(message: String) {
        dismissLoading()
        android.support.v4.media.session.ScreenHelpers.showMessage(context.context, context.context.resources.getString
            (R.string.vehicle_location_not_found), false, 6)
    }

    /**
     * This error path shows the ignition-status message instead of the location one.
     */
    override fun onError3(message: String) {
        dismissLoading()
        android.support.v4.media.session.ScreenHelpers.showMessage(context.context, context.context.resources.getString(R.string.ignition_status_not_found), false, 6)
    }


    override fun onLiveTrackResult(
        isTrackable: Boolean,
        showLiveTrack: Boolean,
        alertsWakeUp: String,
        ignitionDataModel: DataModel
    ) {
        dismissLoading()


        // All three conditions must hold to open live tracking. For example, trackable and shown
        // but with alertsWakeUp containing the localized sms text opens FindMyCarActivity instead.
        if (isTrackable && showLiveTrack
            && !alertsWakeUp.contains(context.context.getString(R.string.sms))) {
            val intent = Intent(context.context, LiveTrackingActivity::class.java).apply {
                putExtra("vin", ignitionDataModel.encryptVehId)
                putExtra("encryptedVin", ignitionDataModel.encryptVin)
                putExtra("model", ignitionDataModel.model)
                // The cast requires the runtime DataModel to implement Parcelable, or it throws
                // ClassCastException.
                putExtra("data_model", ignitionDataModel as Parcelable)
            }
            context.context.startActivity(intent)
        } else {
            val intent = Intent(context.context, FindMyCarActivity::class.java).apply {
                putExtra("vin", ignitionDataModel.encryptVehId)
                putExtra("encryptedVin", ignitionDataModel.encryptVin)
                putExtra("data_model", ignitionDataModel as Parcelable)
            }
            context.context.startActivity(intent)
        }

    }

    /**
     * Because of the null and isShowing checks, every callback can call this, including the dealer
     * path, which never showed the indicator.
     */
    private fun dismissLoading() {
        if (context.viewHelper!=null && context.viewHelper!!.isShowing) {
            context.viewHelper!!.dismissCircularProgress()
        }
    }
}
