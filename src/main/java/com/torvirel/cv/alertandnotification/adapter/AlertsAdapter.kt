/*
 * Binds a flat list of alert rows into a RecyclerView that mixes three row kinds, keyed by each
 * item's type: 1 is a day header, 2 is a per-registration summary and 3 is a single alert.
 * getItemViewType returns that type, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts the holder back and fills it from the same item, so the three must
 * stay in step. Alert rows take their icon, title and visible action buttons from their numeric
 * alert type, and type 1669 health alerts are then overridden by a later pass. Summary rows count
 * critical and major health alerts, and day headers show Today, Yesterday or a formatted date.
 */
package com.torvirel.cv.alertandnotification.adapter

import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher
import com.google.android.gms.internal.vision.ViewHelpers
import com.google.gson.internal.bind.x
import com.torvirel.adrenox.alerts.response.AlertHistory
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository
import com.torvirel.adrenox.common.utils.AppConstants
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.models.AlertItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * Takes the hosting activity and the row list. The list is stored by reference in init, so any
 * later change the caller makes to that ArrayList shows up directly in getItemCount and binding.
 */
class AlertsAdapter(
    context: FragmentActivity,
    cvOwnerAlertRowModels: ArrayList<AlertItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. For each row, only the part matching its type is read: infoModel for
     * 3, regNumberModel for 2 and dateModel for 1.
     */
    val alertRows: List<AlertItem>
    /**
     * Activity used to resolve strings and colours, and passed as the context to
     * ViewHelpers.showAlertRow.
     */
    val context: Activity
    var hasChanged = false

    val viewHelper = ProgressDialogCallback.getInstance()
    val appUpdateRepository: AppUpdateRepository = AppUpdateRepository.getInstance()

    val gsonHelper: x = x.d()

    /**
     * The item's own type doubles as the view type. Any value other than 2 or 3 gets the
     * day-header holder in onCreateViewHolder, but onBindViewHolder binds nothing for types other
     * than 1, 2 and 3.
     */
    override fun getItemViewType(position: Int): Int {
        return alertRows[position].type
    }

    override fun getItemCount(): Int {
        return alertRows.size
    }
    /**
     * Dispatches on the row type. Each cast below holds only because onCreateViewHolder builds
     * AlertViewHolder for 3, AlertHistoryViewHolder for 2 and AlertDayViewHolder otherwise, from
     * the same type value.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val alertsRowModel: AlertItem = alertRows[i]
        when (alertsRowModel.type) {
            3 -> {
                val alertViewHolder = viewHolder as AlertViewHolder
                val title =
                    alertsRowModel.infoModel.alertName
                // Starts with the name carried by the alert. Branches 109, 11, 4 and 3 below, and
                // the 1669 block, replace this text; in the else branch it stays as set here.
                alertViewHolder.alertName.text=title
                val timeMillis =
                    alertsRowModel.infoModel.alertDate
                // Formats as day, short month name and year, then 12-hour time with seconds and an
                // AM/PM marker. Locale.ENGLISH keeps month names and the marker in English
                // whatever the device locale.
                val sdf = SimpleDateFormat(
                    "dd MMM yyyy, hh:mm:ss a",
                    Locale.ENGLISH
                )
                // alertDate is read as epoch milliseconds. The !! throws NullPointerException when
                // the alert has no date, so every alert row must carry one.
                val resultdate = Date(timeMillis!!)

                alertViewHolder.alertTime.text = sdf.format(resultdate)

                val alertType =
                    alertsRowModel.infoModel.alertType
                // A missing fuel type counts as Diesel. Only the type 4 branch reads it, to choose
                // between the gas-station and fuel-station button label.
                var fuelType: String? = alertsRowModel.infoModel.fuelType

                if (fuelType == null) {
                    fuelType = "Diesel"
                }

                // Alert types 5, 6 and 7 show an extra detail line built from the alert value;
                // every other path here hides it. The view is hidden explicitly in each else
                // because holders are recycled and may still show a previous row's detail.
                if (alertType != null && (alertType.toInt() == 5 || alertType.toInt() == 6 || alertType.toInt() == 7)) {
                    if (alertsRowModel.infoModel.alertValue != null) {
                        // The float value is rounded to the nearest whole number before the
                        // lookup, for example 2.5 becomes 3 and 2.4 becomes 2. An empty
                        // description hides the line.
                        val tyreDescription: String =
                            CommonHelper.getTyreDescription(Math.round(alertsRowModel.infoModel.alertValue.toFloat()))
                        if (tyreDescription.isNotEmpty()) {
                            // Restores the holder's stored pixel size and colours. The 1669 block
                            // below changes both on this same view, and a recycled holder would
                            // otherwise keep them.
                            alertViewHolder.tyrePressureDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, alertViewHolder.tyreDetailTextSize)
                            alertViewHolder.tyrePressureDetail.setTextColor(alertViewHolder.tyreDetailTextColors)
                            alertViewHolder.tyrePressureDetail.visibility = View.VISIBLE
                            alertViewHolder.tyrePressureDetail.text=tyreDescription
                        } else {
                            alertViewHolder.tyrePressureDetail.visibility = View.GONE
                        }
                    } else {
                        alertViewHolder.tyrePressureDetail.visibility = View.GONE
                    }
                } else {
                    alertViewHolder.tyrePressureDetail.visibility = View.GONE
                }

                // Picks the icon, title and action buttons by alert type. Each branch sets the
                // visibility of all four action views, so a recycled holder never keeps another
                // type's layout. Most branches show only the call slot, labelled Call. Types 11,
                // 4, 3 and 14 also show the renew slot as a second action. The !! throws if
                // alertType is null.
                when (alertType!!) {
                    // Type 1 passes the over-speed icon and string to ViewHelpers.showAlertRow,
                    // together with the image and name views, then offers a single Call action.
                    1 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_alert_config_overspeed,
                            context,
                            R.string.cv_over_speed_alert,
                            alertViewHolder.alertName
                        )
                        // Shows the call slot and hides the renew slot. The icon and label are set
                        // on every bind because another alert type may have left the live-track or
                        // search ones on this recycled holder.
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE

                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }

                    // Types 1450, 1400 and 1600 all use the route-deviation icon. 1450 uses the
                    // rejoined string, while 1400 and 1600 share the same deviated string.
                    1450 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_cv_route_deviation,
                            context,
                            R.string.cv_route_rejoined_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE

                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    1400 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_cv_route_deviation,
                            context,
                            R.string.cv_route_deviated_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    1600 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_cv_route_deviation,
                            context,
                            R.string.cv_route_deviated_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Type 100 shows the crash icon and string with a Call action.
                    100 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_crash_icon,
                            context,
                            R.string.cv_crash_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Type 1668 uses the toll icon and the low-balance string.
                    1668 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_cv_toll_icon_32,
                            context,
                            R.string.cv_low_fastag_balance,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Type 109 sets the image and title directly instead of through showAlertRow.
                    // The title depends on alertValue: exactly 1.0 gives the AC-on string, and any
                    // other value gives AC-off.
                    109 -> {
                        alertViewHolder.alertImage.setImageResource(R.drawable.cv_ic_ac_status)
                        if (1.0f == alertsRowModel.infoModel.alertValue) {
                            alertViewHolder.alertName.text=context.resources.getString(R.string.cv_ac_on)
                        } else {
                            alertViewHolder.alertName.text=context.resources.getString(R.string.cv_ac_off)
                        }
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE

                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Type 11 shows two actions. The renew slot is reused as a Call button and the
                    // call slot becomes Live track.
                    11 -> {
                        alertViewHolder.alertName.text=context.resources.getString(R.string.cv_device_unplugged_alert)
                        alertViewHolder.alertImage.setImageResource(R.drawable.ic_mcm_tamper_history_32)

                        alertViewHolder.renewImage.visibility = View.VISIBLE
                        alertViewHolder.renewText.visibility = View.VISIBLE
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE

                        alertViewHolder.renewImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.renewText.setText(R.string.alert_dialog_call_button)

                        alertViewHolder.callImage.setImageResource(R.drawable.ic_track_my_car_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_live_track_button)
                    }

                    // Type 4 puts the station search in the call slot and Call in the renew slot.
                    // Only an exact CNG or cng selects the gas-station label; any other value,
                    // including the Diesel default, selects the fuel-station label.
                    4 -> {
                        alertViewHolder.alertName.text=context.resources.getString(R.string.cv_low_fuel_alert)
                        alertViewHolder.alertImage.setImageResource(R.drawable.ic_low_fuel_history_32)

                        alertViewHolder.renewImage.visibility = View.VISIBLE
                        alertViewHolder.renewText.visibility = View.VISIBLE
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE

                        alertViewHolder.callImage.setImageResource(R.drawable.ic_search_history_red_20)
                        if (fuelType == "CNG" || fuelType == "cng") {
                            alertViewHolder.callText.setText(R.string.cv_gas_station_txt)
                        } else {
                            alertViewHolder.callText.setText(R.string.alert_dialog_search_fuel_station_button)
                        }

                        alertViewHolder.renewImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.renewText.setText(R.string.alert_dialog_call_button)
                    }
                    // This inner 3 is an alert type, separate from the row type 3 that led into
                    // this branch. It offers Call in the renew slot and a service-centre search in
                    // the call slot.
                    3 -> {
                        alertViewHolder.alertName.text=context.resources.getString(R.string.cv_high_engine_temp_alert)
                        alertViewHolder.alertImage.setImageResource(R.drawable.ic_high_engine_temp_history_32)

                        alertViewHolder.renewImage.visibility = View.VISIBLE
                        alertViewHolder.renewText.visibility = View.VISIBLE
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE

                        alertViewHolder.renewImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.renewText.setText(R.string.alert_dialog_call_button)

                        alertViewHolder.callImage.setImageResource(R.drawable.ic_search_history_red_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_search_service_center_button)
                    }

                    // Types 216 and 217 use the time-fence and service-reminder icons and strings
                    // with a single Call action.
                    216 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_cv_time_fence,
                            context,
                            R.string.cv_time_fence_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    217 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.cv_service_icon,
                            context,
                            R.string.cv_service_reminder,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Type 14 has the same pair of actions as type 11, Live track in the call slot
                    // and Call in the renew slot, with the geofence icon and string.
                    14 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_geofence_history_32,
                            context,
                            R.string.cv_geo_fence_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.VISIBLE
                        alertViewHolder.renewText.visibility = View.VISIBLE

                        alertViewHolder.callImage.setImageResource(R.drawable.ic_track_my_car_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_live_track_button)

                        alertViewHolder.renewImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.renewText.setText(R.string.alert_dialog_call_button)
                    }
                    // Types 105, 106 and 107 cover sudden braking, aggressive acceleration and
                    // harsh cornering. Like the other single-action branches, they hide the renew
                    // slot.
                    105 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.cv_ic_sudden_braking,
                            context,
                            R.string.cv_sudden_braking,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Types 305, 306 and 307 use the SOS, eCall and roadside-assist resources,
                    // each with Call only.
                    305 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_sos_history_32,
                            context,
                            R.string.sos_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    306 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_ecall_history_32,
                            context,
                            R.string.ecall_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    307 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_rsa_history_32,
                            context,
                            R.string.cv_roadside_assist_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }

                    // Types 10 and 9 pair the vehicle-stop and vehicle-start resources with a Call
                    // action.
                    10 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_vehicle_stop_history_32,
                            context,
                            R.string.cv_vehicle_stop_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    9 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_vehicle_start_history_32,
                            context,
                            R.string.cv_vehicle_start_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }

                    107 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.cv_ic_harsh_cornering,
                            context,
                            R.string.cv_harsh_cornering,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Type 108 shows the fuel pilferage resources with a Call action.
                    108 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_filperage_alert_32,
                            context,
                            R.string.cv_fuel_pilferage_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    106 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.cv_ic_aggressive_acceleration,
                            context,
                            R.string.cv_aggressive_acceleration,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    // Type 2 uses the engine-idle resources with a Call action.
                    2 -> {
                        ViewHelpers.showAlertRow(
                            alertViewHolder.alertImage,
                            R.drawable.ic_alert_congif_engine_idle,
                            context,
                            R.string.cv_engine_idel_alert,
                            alertViewHolder.alertName
                        )
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_phonebook_history_20)
                        alertViewHolder.callText.setText(R.string.alert_dialog_call_button)
                    }
                    else -> {
                        // Any type not listed, including 1669 and 5 to 7, hides all four action
                        // views. The 1669 block below may show the call slot again.
                        alertViewHolder.callImage.visibility = View.GONE
                        alertViewHolder.callText.visibility = View.GONE
                        alertViewHolder.renewImage.visibility = View.GONE
                        alertViewHolder.renewText.visibility = View.GONE
                    }
                }

                // Vehicle health alert: value 1 is critical, value 2 is major
                if (alertsRowModel.infoModel.alertType == 1669) {
                    val alertHealthValue =
                        alertsRowModel.infoModel.alertValue
                    val alertTriggerCount =
                        AppConstants.sessionCount

                    // This runs after the switch so it can override what the else branch set for
                    // 1669. Value 1.0 shows the critical title, icon and dealer message, and 2.0
                    // shows the major ones. Any other value leaves the row with its own name, no
                    // actions and the detail line hidden. Both paths reuse tyrePressureDetail as
                    // the message line, which is why the 5 to 7 path resets its size and colour.
                    if (alertHealthValue == 1.0f) {
                        alertViewHolder.alertName.text=(
                            alertsRowModel.infoModel.alertName)
                        alertViewHolder.alertName.text=context.resources.getString(R.string.vh_alert_critical_title)
                        alertViewHolder.alertImage.setImageResource(R.drawable.vehilce_health_critical_icon)
                        alertViewHolder.tyrePressureDetail.visibility = View.VISIBLE
                        // This textSize is in scaled pixels, unlike the pixel-unit size restored
                        // for tyre alerts.
                        alertViewHolder.tyrePressureDetail.textSize = 10f
                        alertViewHolder.tyrePressureDetail.setTextColor(
                            context.resources.getColor(
                                R.color.cv_title_background
                            )
                        )
                        alertViewHolder.tyrePressureDetail.text=context.resources.getString(R.string.cv_vh_contact_dealer)
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        // Only the call slot is shown, labelled with the dealer string. The renew
                        // slot stays hidden from the else branch.
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_track_my_car_history_20)
                        alertViewHolder.callText.text=context.resources.getText(R.string.cv_dealer)
                    } else if (alertHealthValue == 2.0f) {
                        alertViewHolder.alertName.text=(
                            alertsRowModel.infoModel.alertName)
                        alertViewHolder.alertName.text=context.resources.getString(R.string.cv_alert_major_text)
                        alertViewHolder.alertImage.setImageResource(R.drawable.vehilce_health_major_icon)
                        alertViewHolder.tyrePressureDetail.visibility = View.VISIBLE
                        alertViewHolder.tyrePressureDetail.textSize = 10f
                        alertViewHolder.tyrePressureDetail.setTextColor(
                            context.resources.getColor(
                                R.color.cv_title_background
                            )
                        )
                        alertViewHolder.tyrePressureDetail.text=context.resources.getString(R.string.cv_vh_contact_dealer_major)
                        alertViewHolder.callImage.visibility = View.VISIBLE
                        alertViewHolder.callText.visibility = View.VISIBLE
                        alertViewHolder.callImage.setImageResource(R.drawable.ic_track_my_car_history_20)
                        alertViewHolder.callText.text=context.resources.getText(R.string.cv_dealer)
                    }
                }

                // The holder keeps the row model so its click handling can read the item bound
                // last. It is set on every bind because the holder is reused across positions. All
                // seven views below share the holder as their click listener.
                alertViewHolder.cvOwnerAlertRowModel = alertsRowModel
                alertViewHolder.alertName.setOnClickListener(alertViewHolder)
                alertViewHolder.tyrePressureDetail.setOnClickListener(alertViewHolder)
                alertViewHolder.alertTime.setOnClickListener(alertViewHolder)
                alertViewHolder.callImage.setOnClickListener(alertViewHolder)
                alertViewHolder.callText.setOnClickListener(alertViewHolder)
                alertViewHolder.renewImage.setOnClickListener(alertViewHolder)
                alertViewHolder.renewText.setOnClickListener(alertViewHolder)
            }
            // Summary row for one registration. It counts type 1669 entries in its nested list by
            // value, 1.0 as critical and 2.0 as major, and shows the rest as the ordinary alert
            // count. infoModelList!! throws if the list is null.
            2 -> {
                val alertHistoryViewHolder =
                    viewHolder as AlertHistoryViewHolder
                var healthAlertCriticalCount = 0
                var healthAlertMajorCount = 0
                val alertsRowModels: List<AlertHistory> =
                    alertsRowModel.regNumberModel.infoModelList!!
                // Each entry is checked once per severity. An entry counts at most once, because
                // its value cannot equal both 1.0 and 2.0.
                for (i1 in alertsRowModels.indices) {
                    val alertModel = alertsRowModels[i1]

                    if (alertModel.alertType != null && alertModel.alertType == 1669) {
                        val alertHealthValue: Float =
                            alertModel.alertValue
                        val alertTriggerCount =
                            AppConstants.sessionCount
                        if (alertHealthValue == 1.0f) {
                            healthAlertCriticalCount++
                        }
                    }


                    if (alertModel.alertType!= null && alertModel.alertType == 1669) {
                        val alertHealthValue: Float =
                            alertModel.alertValue
                        val alertTriggerCount =
                            AppConstants.sessionCount
                        if (alertHealthValue == 2.0f) {
                            healthAlertMajorCount++
                        }
                    }

                }
                // The fuel label comes from the first entry only: CNG or cng gives the CNG string,
                // otherwise Diesel. When that entry's model is null or empty, Diesel is shown
                // without checking the fuel type. get(0) throws on an empty list.
                if (!alertsRowModel.regNumberModel.infoModelList?.get(0)?.model.isNullOrEmpty()) {
                    if(alertsRowModel.regNumberModel.infoModelList?.get(0)?.fuelType == "CNG"||alertsRowModel.regNumberModel.infoModelList?.get(0)?.fuelType=="cng"){
                        alertHistoryViewHolder.modelVariantText.text=context.resources.getString(R.string.cv_cng)
                    }else {
                        alertHistoryViewHolder.modelVariantText.text=context.resources.getString(R.string.vc_diesel)
                    }
                }else{
                    alertHistoryViewHolder.modelVariantText.text=context.resources.getString(R.string.vc_diesel)
                }
                alertHistoryViewHolder.regNumberText.text=alertsRowModel.regNumberModel.name
                // The ordinary count is the total minus the health alerts counted above. For
                // example, 7 entries with 2 critical and 1 major show 4. Type 1669 entries with
                // any other value stay in this count.
                alertHistoryViewHolder.alertCountText.text=((alertsRowModel.regNumberModel.infoModelList?.size!! - (healthAlertCriticalCount + healthAlertMajorCount)).toString())
                alertHistoryViewHolder.majorAlertCountText.text=healthAlertMajorCount.toString()
                alertHistoryViewHolder.criticalAlertCountText.text=healthAlertCriticalCount.toString()
                // The model name also comes from the first entry. A null value leaves the text
                // empty.
                alertHistoryViewHolder.modelNameText.text=alertsRowModel.regNumberModel.infoModelList?.get(
                    0
                )?.modelName
                // The arrow points up when the row is expanded and down otherwise. isExpanded
                // lives on the row model, so the state survives recycling.
                if (alertsRowModel.isExpanded) {
                    alertHistoryViewHolder.expandArrow.setImageResource(R.drawable.ic_up_arrow_red_16)
                } else {
                    alertHistoryViewHolder.expandArrow.setImageResource(R.drawable.ic_down_arrow_red_16)
                }
                // Clicks anywhere on the summary row go to a RowClickDispatcher built with this
                // adapter, the position at bind time, the constant 8 and the row model.
                alertHistoryViewHolder.itemView.setOnClickListener(
                    RowClickDispatcher(
                        this,
                        i,
                        8,
                        alertsRowModel
                    )
                )
            }
            // Day header. It reduces the alert date, today and yesterday to midnight by formatting
            // with dd/MM/yyyy and parsing back, so equality compares calendar days only. For
            // example, an alert at 14:30 today and the current time both become today's 00:00 and
            // match.
            1 -> {
                val alertDayViewHolder =
                    viewHolder as AlertDayViewHolder
                val alertDate = alertsRowModel.dateModel.date
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                var timeDate: Date? = null
                var now: Date? = null
                var yesterday: Date? = null
                try {
                    timeDate = sdf.parse(sdf.format(alertDate))
                    now = sdf.parse(sdf.format(Date()))
                    val calendar = Calendar.getInstance()
                    // Calendar.add rolls back across month and year boundaries, so yesterday is
                    // correct on the first day of a month.
                    calendar.add(Calendar.DATE, -1)
                    yesterday = sdf.parse(sdf.format(calendar.time))
                } catch (pe: ParseException) {
                    // If the first parse throws, all three dates stay null, and the null == null
                    // check below then shows Today.
                    pe.printStackTrace()
                }
                // Kotlin == calls equals, which for Date compares millisecond values.
                if (timeDate == now) {
                    alertDayViewHolder.alertDay.setText(R.string.alert_date_today)
                } else if (Objects.requireNonNull(timeDate) == yesterday) {
                    alertDayViewHolder.alertDay.setText(R.string.alert_date_yesterday)
                } else {
                    // Older days show the day, short month name and year. The !! relies on the
                    // parse above having succeeded.
                    val sdf1 = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    alertDayViewHolder.alertDay.text=sdf1.format(
                        timeDate!!
                    )
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView adds the view itself. viewType
     * is the item type returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            2 -> {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_cv_history_all_reg_no, parent, false)
                return AlertHistoryViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_section_alerts, parent, false)
                // Only the alert holder receives the adapter instance, alongside its view.
                return AlertViewHolder(this, view)
            }
            else -> {

                // Every other type, including 1, gets the day-header layout.
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_all_alerts, parent, false)
                return AlertDayViewHolder(view)
            }
        }
    }

    /**
     * Runs after the property initializers above, assigning the constructor arguments to the
     * read-only fields.
     */
    init {
        alertRows = cvOwnerAlertRowModels
        this.context = context
    }
}
