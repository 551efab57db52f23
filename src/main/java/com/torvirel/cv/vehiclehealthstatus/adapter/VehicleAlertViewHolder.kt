/*
 * Binds one vehicle alert row and turns taps on it into navigation. onClick reads the bound
 * AlertItem. Taps on the name, time or tyre detail open an alert-detail screen chosen by alert
 * name and type, renew views open the contacts app, and other taps dispatch on the callText label.
 * Label-driven actions record the pending request in isServiceRequest or isDealerRequest, mostly
 * show the host's progress dialog, and pass this holder as listener to a vehicle-data or
 * live-track lookup. The listener overrides dismiss the progress and then open a POI list, dealer,
 * live-tracking or find-my-car screen, or show an error message.
 */
package com.torvirel.cv.vehiclehealthstatus.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter
import com.google.gson.internal.bind.x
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
 * host must expose activity, progressDialogCallback, appUpdateRepository and sharedInstance; each
 * is cast where it is used, so a value of another type throws ClassCastException at that point.
 */
class VehicleAlertViewHolder(val host: MultiModeAdapter, vhsView: View) : RecyclerView.ViewHolder(vhsView), View.OnClickListener, DataListener, LiveTrackCallback {
//      ..............................................  Object Declaration  ..........................................................

    val alertIcon: ImageView = vhsView.findViewById(R.id.iv_alert_image)
    val alertName: TextView = vhsView.findViewById(R.id.tv_alert_name)
    val tyrePressureDetail: TextView = vhsView.findViewById(R.id.tv_tyre_pressure_detail)
    /**
     * Snapshot of the tyre detail view's initial text size in pixels and its colour list, read
     * once at construction before any binding changes the view.
     */
    val tyreDetailTextSize = tyrePressureDetail.textSize
    val tyreDetailTextColors = tyrePressureDetail.textColors
    val alertTime: TextView = vhsView.findViewById(R.id.tv_alert_time)
    val callIcon: ImageView = vhsView.findViewById(R.id.iv_call_image)
    val callText: TextView = vhsView.findViewById(R.id.tv_call_text)
    val renewIcon: ImageView = vhsView.findViewById(R.id.iv_renew_image)
    val renewText: TextView = vhsView.findViewById(R.id.tv_renew_text)

    /**
     * Row data that onClick reads; it must be assigned before the first tap, or the lateinit
     * access throws.
     */
    lateinit var cvOwnerAlertRowModel: AlertItem

    /**
     * Pending-request flags set by onClick and read by onDataLoaded, which checks isDealerRequest
     * first; they persist between taps, and only the service/fuel branch clears isDealerRequest.
     */
    var isServiceRequest: Boolean = false
    var isDealerRequest: Boolean = false
    /**
     * Plain VIN stored by onClick; onDataLoaded hands it to the dealer screen and the live-track
     * lookup receives it.
     */
    lateinit var plainVin: String

    private fun hideProgressDialog() {
        (host.progressDialogCallback as ProgressDialogCallback?)?.let {
            if (it.showing) it.dismissCircularProgress()
        }
    }

    override fun onStatus(message: String) {
        hideProgressDialog()
        // The incoming message is not displayed; the user always sees the fixed
        // vehicle-location-not-found text.
        android.support.v4.media.session.ScreenHelpers.showMessage(host.activity as Activity, (host.activity as Activity).resources.getString(R.string.vehicle_location_not_found), false, 6)
    }

    override fun onDataLoaded(dataModel: DataModel) {
        hideProgressDialog()
        // Dealer takes precedence over the service flag, because a dealer tap leaves
        // isServiceRequest as an earlier tap set it.
        if (isDealerRequest) {
            val intent = Intent(host.activity as Activity, VehicleAndServiceActivity::class.java)
            intent.putExtra("vin", plainVin)
            intent.putExtra("encryptedVin", dataModel.encryptVin)
            // Coordinates are passed on even when null or zero; only the service and fuel branches
            // below check them.
            intent.putExtra("latitude", dataModel.latitude?.toDouble())
            intent.putExtra("longitude", dataModel.longitude?.toDouble())
            intent.putExtra("title", (host.activity as Activity).getString(R.string.cv_dealer))
            (host.activity as Activity).startActivity(intent)
        } else if (isServiceRequest) {
            val isFound = dataModel.latitude == null || dataModel.longitude == null || dataModel.latitude.toDouble() == 0.0 || dataModel.longitude.toDouble() == 0.0
            if (isFound) {
                android.support.v4.media.session.ScreenHelpers.showMessage(host.activity as Activity, (host.activity as Activity).resources.getString(R.string.vehicle_location_not_found), false, 6)
                return
            }

            val wrkShopIntent = Intent(host.activity as Activity, PoiListActivity::class.java)
            wrkShopIntent.putExtra("lat", dataModel.latitude.toDouble())
            wrkShopIntent.putExtra("lng", dataModel.longitude.toDouble())
            // Workshop search sends PITSTOPS 1, type 0 and a fixed POI_NAME, unlike the fuel
            // branch below, which sends PITSTOPS 0 and a localized name.
            wrkShopIntent.putExtra("PITSTOPS", 1)
            wrkShopIntent.putExtra("type", 0)
            wrkShopIntent.putExtra("vin", dataModel.encryptVin)
            wrkShopIntent.putExtra("encryptVin", dataModel.encryptVehId)
            wrkShopIntent.putExtra("activity", "findMyCar")
            wrkShopIntent.putExtra("POI_NAME", "Example Motors Dealers")
            wrkShopIntent.putExtra("SHOW_MAP_VIEW", true)
            wrkShopIntent.putExtra("IS_FOR_JOURNEY_PLAN", true)
            wrkShopIntent.putExtra("IS_FIND_MY_CAR", true)
            wrkShopIntent.putExtra("IS_ALERT", true)
            wrkShopIntent.putExtra("CAR_LOCATION_CLICKED", true)
            (host.activity as Activity).startActivity(wrkShopIntent)
        } else {
            val isFound = dataModel.latitude == null || dataModel.longitude == null || dataModel.latitude.toDouble() == 0.0 || dataModel.longitude.toDouble() == 0.0
            if (isFound) {
                android.support.v4.media.session.ScreenHelpers.showMessage(host.activity as Activity, (host.activity as Activity).resources.getString(R.string.vehicle_location_not_found), false, 6)
                return
            }

            val poiIntent = Intent(host.activity as Activity, PoiListActivity::class.java)
            poiIntent.putExtra("lat", dataModel.latitude.toDouble())
            poiIntent.putExtra("lng", dataModel.longitude.toDouble())
            poiIntent.putExtra("city", 0)
            poiIntent.putExtra("higway", 0)
            poiIntent.putExtra("PITSTOPS", 0)
            // Only the model strings P150 and P151 get type 11 with the gas stations label; any
            // other model gets type 3 with the fuel station label.
            if (dataModel.model.equals("P150") || dataModel.model.equals("P151")) {
                poiIntent.putExtra("type", 11)
                poiIntent.putExtra("POI_NAME", (host.activity as Activity).resources.getString(R.string.cv_gas_stations_txt))
            } else {
                poiIntent.putExtra("type", 3)
                poiIntent.putExtra("POI_NAME", (host.activity as Activity).resources.getString(R.string.cv_fuel_station_txt))
            }
            poiIntent.putExtra("vin", dataModel.encryptVin)
            poiIntent.putExtra("encryptVin", dataModel.encryptVehId)
            poiIntent.putExtra("SHOW_MAP_VIEW", true)
            poiIntent.putExtra("IS_FOR_JOURNEY_PLAN", true)
            poiIntent.putExtra("IS_FIND_MY_CAR", true)
            poiIntent.putExtra("IS_ALERT", true)
            poiIntent.putExtra("CAR_LOCATION_CLICKED", true)
            poiIntent.putExtra("activity", "findMyCar")
            (host.activity as Activity).startActivity(poiIntent)
        }
    }

    /**
     * Opens live tracking only when the vehicle is trackable and eligible and wakeUp does not
     * contain the localized sms string; every other combination falls back to find-my-car.
     * Example: trackable and eligible, but wakeUp containing that text, opens FindMyCarActivity.
     */
    override fun onLiveTrackResult(isLiveTrackable: Boolean, isEligible: Boolean, wakeUp: String, dataModel: DataModel) {
        hideProgressDialog()
        var getCarLocation = false
        if (isLiveTrackable) {
            if (isEligible && !wakeUp.contains((host.activity as Activity).getString(R.string.sms))) {
                val intent = Intent(host.activity as Activity, LiveTrackingActivity::class.java)
                intent.putExtra("vin", dataModel.encryptVehId)
                intent.putExtra("encryptedVin", dataModel.encryptVin)
                intent.putExtra("model", dataModel.model)
                intent.putExtra("data_model", dataModel)
                (host.activity as Activity).startActivity(intent)
                // Records that a screen was opened, so the fallback below is skipped and exactly
                // one activity starts per result.
                getCarLocation = true
            }
        }
        if (!getCarLocation) {
            val intent = Intent(host.activity as Activity, FindMyCarActivity::class.java)
            intent.putExtra("vin", dataModel.encryptVehId)
            intent.putExtra("encryptedVin", dataModel.encryptVin)
            intent.putExtra("data_model", dataModel)
            (host.activity as Activity).startActivity(intent)
        }
    }

    override fun onError3(message: String) {
        hideProgressDialog()
        // Shows the fixed ignition-status-not-found text; the message argument is not displayed.
        android.support.v4.media.session.ScreenHelpers.showMessage(host.activity as Activity, (host.activity as Activity).resources.getString(R.string.ignition_status_not_found), false, 6)
    }

    override fun onClick(view: View) {
        val vehVin = cvOwnerAlertRowModel.infoModel.vin
        val vin = cvOwnerAlertRowModel.infoModel.vinPlainText
        val model = cvOwnerAlertRowModel.infoModel.model
        // Label-driven taps dispatch on callText's current text, trimmed of leading and trailing
        // characters at or below a space, so binding must set that label to one of the strings
        // compared below.
        val alertTitle = callText.text.toString().trim { it <= ' ' }
        // Runs on every tap before any branch: a null vinPlainText throws here, and the stored
        // value is later used by onDataLoaded and the live-track call.
        plainVin = vin!!
        if (view.id == R.id.tv_alert_name || view.id == R.id.tv_alert_time || view.id == R.id.tv_tyre_pressure_detail) {
            // SOS, RSA and ECALL rows open the dedicated dialog with only type, name and ID; model
            // and VIN extras are not sent.
            if (cvOwnerAlertRowModel.infoModel.alertName == "SOS" || cvOwnerAlertRowModel.infoModel.alertName == "RSA" || cvOwnerAlertRowModel.infoModel.alertName == "ECALL") {
                val intent = Intent(host.activity as Activity, SOSEcallPushToCarAlertDialogActivity::class.java)
                intent.putExtra("alert Type", cvOwnerAlertRowModel.infoModel.alertType.toString())
                intent.putExtra("alert_name", cvOwnerAlertRowModel.infoModel.alertName)
                intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                (host.activity as Activity).startActivity(intent)
            } else {
                // The toll details screen opens when alertType is 1668 or alertName is the text
                // 1668; every other alert uses the generic dialog.
                if (cvOwnerAlertRowModel.infoModel.alertType != 1668 && cvOwnerAlertRowModel.infoModel.alertName != "1668") {
                    val intent = Intent(host.activity as Activity, AlertDialogActivity::class.java)
                    intent.putExtra("alert Type", cvOwnerAlertRowModel.infoModel.alertType.toString())
                    var alertName: String = cvOwnerAlertRowModel.infoModel.alertName
                    val getPressureByte = cvOwnerAlertRowModel.infoModel.alertType.toInt()
                    // For type 14, names containing a hyphen keep only the part before the first
                    // hyphen, so A-B-C becomes A; other names pass through unchanged.
                    if (alertName.contains("-") && getPressureByte == 14) {
                        val list = alertName.split("-".toRegex()).toList()
                        val arg = list.toTypedArray()
                        alertName = arg[0]
                    }
                    intent.putExtra("alert_name", alertName)
                    intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                    intent.putExtra("AlertDetailFromHistoryScreen", true)
                    intent.putExtra("model", model)
                    intent.putExtra("alertPlainVin", vin)
                    intent.putExtra("alertVin", vehVin)
                    (host.activity as Activity).startActivity(intent)
                } else {
                    val intent = Intent(host.activity as Activity, CVTollAlertDetailsActivity::class.java)
                    intent.putExtra("alert Type", cvOwnerAlertRowModel.infoModel.alertType.toString())
                    intent.putExtra("alert_name", cvOwnerAlertRowModel.infoModel.alertName)
                    intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                    intent.putExtra("uniqueNotificationId", cvOwnerAlertRowModel.infoModel.alertId.toInt())
                    intent.putExtra("AlertDetailFromHistoryScreen", true)
                    intent.putExtra("model", model)
                    (host.activity as Activity).startActivity(intent)
                }
            }
        } else if (view.id == R.id.tv_renew_text || view.id == R.id.iv_renew_image) {
            (host.activity as Activity).startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS))
        } else {
            // Matches the localized phone book label first; labels that match no branch below fall
            // through and nothing happens.
            when (alertTitle) {
                (host.activity as Activity).getString(R.string.phone_book) -> (host.activity as Activity).startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS))
                else -> {
                    // Case-sensitive match against three localized labels, for service, fuel
                    // station search and gas station; all three share the vehicle-data lookup.
                    val isChecking = ((alertTitle == (host.activity as Activity).getString(R.string.service_title)) ||
                            (alertTitle == (host.activity as Activity).getString(R.string.alert_dialog_search_fuel_station_button))) ||
                            (alertTitle == (host.activity as Activity).getString(R.string.cv_gas_station_txt))
                    // Cast as nullable but dereferenced with !! in the service, fuel and dealer
                    // branches, so a missing repository throws only when one of those labels is
                    // tapped.
                    val appUpdateRepository = host.appUpdateRepository as AppUpdateRepository?
                    when {
                        isChecking -> {
                            // Only the service label sets this to true; the fuel and gas labels
                            // leave it false, so onDataLoaded takes its fuel-station branch.
                            isServiceRequest = alertTitle.equals((host.activity as Activity).getString(R.string.service_title), ignoreCase = true)
                            isDealerRequest = false
                            (host.activity as Activity).resources.getString(R.string.please_wait)
                            (host.progressDialogCallback as ProgressDialogCallback).showCircularProgress(host.activity as Activity)
                            // Results return through this holder's listener overrides, which read
                            // the flags set just above, so those flags must be assigned before
                            // this call.
                            appUpdateRepository!!.fetchVehicleData(vin, this@VehicleAlertViewHolder)
                        }
                        // Shows progress, then passes plainVin and this holder to b on the host's
                        // sharedInstance.
                        alertTitle == (host.activity as Activity).getString(R.string.tools_text_track_my_car) -> {
                            (host.activity as Activity).resources.getString(R.string.please_wait)
                            (host.progressDialogCallback as ProgressDialogCallback).showCircularProgress(host.activity as Activity)
                            (host.sharedInstance as x).b(plainVin, this@VehicleAlertViewHolder)
                        }
                        alertTitle == (host.activity as Activity).getString(R.string.cv_dealer) -> {
                            // Always true here, because the when condition already matched the
                            // label exactly; no progress dialog is shown before this lookup.
                            isDealerRequest = alertTitle.equals((host.activity as Activity).resources.getString(R.string.cv_dealer), ignoreCase = true)
                            appUpdateRepository!!.fetchVehicleData(vin, this@VehicleAlertViewHolder)
                        }
                    }
                }
            }
        }
    }
}
