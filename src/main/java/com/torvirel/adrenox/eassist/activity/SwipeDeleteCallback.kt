/*
 * Turns a left swipe on a list row into a delete request for one of many screens. The integer
 * actionType, set at construction, picks the flow, and the stored host is cast to the matching
 * activity or fragment type. ItemTouchHelper first calls getMovementFlags, getSwipeThreshold and
 * isItemViewSwipeEnabled to decide whether a swipe may start and when it counts, then calls
 * onSwiped once the row passes 70% of its width. onSwiped records the swiped position on the host
 * and reads that row's data from the host. It then either opens a non-cancelable confirmation
 * dialog whose yes and no buttons get listeners built from the host and that data, or hands off to
 * a confirmation method on the host. While a row moves, onChildDraw paints a delete icon at the
 * row's right end beneath the sliding view.
 */
package com.torvirel.adrenox.eassist.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.cashfree.pg.ui.hidden.checkout.subview.payment.DeleteConfirmClickListener
import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener
import com.torvirel.adrenox.alerts.repository.AlertRepository
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.eassist.model.EAssistData
import com.torvirel.adrenox.eassist.w601.activity.EAssistActivityW601
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity
import com.torvirel.adrenox.fueldiary.models.FuelLog
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity
import com.torvirel.adrenox.geofence.model.Geofence
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity
import com.torvirel.adrenox.journeyplanner.models.JourneyData
import com.torvirel.adrenox.routeandplace.fragment.PlacesFragment
import com.torvirel.adrenox.routeandplace.fragment.RoutesFragment
import com.torvirel.adrenox.routeandplace.response.DateList
import com.torvirel.adrenox.sharemycarrequestaccess.activity.RAShareMyCarActivity
import com.torvirel.adrenox.sharemycarrequestaccess.activity.ShareAccessClickListener
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicleListData
import com.torvirel.adrenox.smarthome.fragments.SmartHomeEntryFragment
import com.torvirel.adrenox.smarthome.fragments.SmartHomeExitFragment
import com.torvirel.adrenox.smarthome.fragments.SmartHomeFragment
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationResponse
import com.torvirel.adrenox.timefence.activites.TimeFenceListActivity
import com.torvirel.adrenox.timefence.models.TimeFenceDataModel
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.common.responses.DriverDataModel
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel
import com.torvirel.cv.drivermanagement.fragment.AssignedFragment
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity
import com.torvirel.cv.expensemanagement.models.SalaryExpense
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel
import com.torvirel.cv.subscription.activities.SubscriptionClickListener
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment
import com.torvirel.cv.timefence.model.TimeFenceDataModelList

/**
 * The primary constructor only loads the icon and its size, leaving actionType at 0 and host null.
 * Every secondary constructor delegates here first, so the icon fields are ready before actionType
 * and host are assigned. The pairing of actionType with the host's type is kept only by the
 * caller: onSwiped casts host without checking, so a mismatched or missing host fails at that cast
 * when a row is swiped.
 */
class SwipeDeleteCallback(context: Context) : ItemTouchHelper.Callback() {

    /**
     * PorterDuff CLEAR mode makes anything drawn with this paint set the covered destination
     * pixels to fully transparent, whatever the paint's colour. onChildDraw uses it on the row's
     * span when a swipe has settled back.
     */
    @JvmField
    var clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    /**
     * Loaded once per callback from the context given to the primary constructor; the !! makes
     * construction throw if getDrawable returns null. This one Drawable instance is re-bounded and
     * redrawn on every onChildDraw call.
     */
    @JvmField
    var deleteIcon: Drawable = ContextCompat.getDrawable(context, R.drawable.delete_eassist_icon)!!

    /**
     * Intrinsic sizes in pixels, read once here and used as the icon's drawn size, so later bounds
     * changes on deleteIcon do not alter them.
     */
    @JvmField
    var iconWidth: Int = deleteIcon.intrinsicWidth

    /**
     * Also drives the vertical margin in onChildDraw. A row shorter than this height gives a
     * negative margin: a 40 px row with a 48 px icon gives (40 − 48) / 2 = −4.
     */
    @JvmField
    var iconHeight: Int = deleteIcon.intrinsicHeight

    /** Selects which host screen's delete flow runs on swipe. */
    @JvmField
    var actionType = 0

    /** The activity or fragment that owns the swiped list. */
    @JvmField
    var host: Any? = null

    /**
     * Used when the activity itself owns the list: the same object loads the icon and becomes the
     * host that onSwiped casts. actionType must therefore name a branch whose cast target is this
     * activity's class.
     */
    constructor(activity: BaseActivity, actionType: Int) : this(activity) {
        this.actionType = actionType
        this.host = activity
    }

    /**
     * Used when the host is not the context itself, as for the branches that cast host to fragment
     * types (6, 7, 9 to 11, 13 to 15 and the else branch). Here context only loads the icon.
     */
    constructor(host: Any?, context: Context, actionType: Int) : this(context) {
        this.actionType = actionType
        this.host = host
    }

    /**
     * Fixes actionType at 5, the branch that casts host to SearchPlaceAndPoiActivity, so this
     * caller cannot pair that activity with any other flow.
     */
    constructor(activity: SearchPlaceAndPoiActivity, context: Context) : this(context) {
        this.actionType = 5
        this.host = activity
    }

    /**
     * No drag directions (0) and swipe only toward the left (ItemTouchHelper.LEFT, value 4).
     * Right, up and down swipes are ignored, so onSwiped only ever sees the left direction, which
     * it does not inspect.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(0, 4)
    }

    /**
     * The fraction of the row's width it must be moved before release counts as a swipe; short of
     * that, the row springs back and onSwiped is not called. For a 1080 px wide row that is 0.7 ×
     * 1080 = 756 px.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.7f
    }

    /**
     * Queried by ItemTouchHelper before a swipe may start. Only the fuel-log flow (actionType 2)
     * is gated, allowing swipes only while the host's showAllLogs is true; every other flow takes
     * the base callback's default.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return when(actionType){
            2 ->{
                // host must be a FuelLogActivity whenever actionType is 2, because this cast runs
                // on every query, before any swipe completes.
                val activityContext = (host as FuelLogActivity)
                activityContext.showAllLogs
            }
            else -> {
                super.isItemViewSwipeEnabled()
            }
        }
    }

    /** Asks the host screen to confirm deleting the swiped row. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
       // Most branches follow one pattern. They store the adapter position on a host field first,
       // read the row's record from the host's list at that position, and fill a Dialog built from
       // delete_confirmation_dialog. The dialog ignores back presses and outside taps, so it
       // closes only through its yes or no listener, each of which is handed the dialog. Branches
       // 9, 10, 14 and 15 instead call a confirmation method on the host.
       when(actionType){
            0 -> {
                // The position is read once the swipe completes; this same value is both stored on
                // the host and used to index the adapter's items, so both refer to one row.
                val position = viewHolder.adapterPosition
                val eAssistActivity = host as EAssistActivity
                // Stored before the dialog opens, so the index is already on the activity when
                // either button's listener, which receives the activity, runs.
                eAssistActivity.pendingRemovalIndex = position
                // items is asserted non-null and the element is cast to EAssistData. The contact
                // name and mobile number taken from it, not the position, are what the yes
                // listener receives.
                val data = eAssistActivity.adapter.items!![position] as EAssistData
                val eaName = data.emergencyContactName
                val eaNumber = data.emergencyIdentity.emergencyContactMobile
                val dialog = Dialog(eAssistActivity)
                dialog.setContentView(R.layout.delete_confirmation_dialog)
                val yes = dialog.findViewById<Button>(R.id.btn_yes)
                val no = dialog.findViewById<Button>(R.id.btn_no)
                val primaryMessageText = dialog.findViewById<TextView>(R.id.tv_alert_primary_message)
                val secondaryMessageText =
                    dialog.findViewById<TextView>(R.id.tv_alert_secondary_message_one)
                primaryMessageText.text =
                    eAssistActivity.getString(R.string.eassist_delete_alert_title)
                secondaryMessageText.text =
                    eAssistActivity.getString(R.string.secondary_message_one_eassist)

                // The null check is what makes the !! on the next line hold; the same guard
                // precedes the window background call in every dialog branch.
                if (dialog.window != null) {
                    com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                }
                // Both flags are set before show(), so only the yes or no button can close the
                // dialog and decide what happens to the row.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // Listeners are attached after show(). Button clicks arrive on the main thread
                // only after onSwiped returns, so they are in place before any click can be
                // delivered.
                yes.setOnClickListener(
                    DeleteConfirmClickListener(
                        eAssistActivity, dialog, eaName, eaNumber,
                        1
                    )
                )
                no.setOnClickListener (SharedClickListener(
                    6,
                    eAssistActivity,
                    dialog
                ))
            }

           // Same flow as branch 0 for EAssistActivityW601, with three differences: the position
           // goes to selectedIndex, the record comes from the activity's eaContacts list rather
           // than an adapter, and the listeners receive the integers 2 and 7.
           1 -> {
               val position = viewHolder.adapterPosition
               val eAssistActivity = host as EAssistActivityW601
               eAssistActivity.selectedIndex=position
               val data = eAssistActivity.eaContacts[position] as EAssistData
               val eaName = data.emergencyContactName
               val eaNumber = data.emergencyIdentity.emergencyContactMobile
               val dialog = Dialog(eAssistActivity)
               dialog.setContentView(R.layout.delete_confirmation_dialog)
               val yes = dialog.findViewById<Button>(R.id.btn_yes)
               val no = dialog.findViewById<Button>(R.id.btn_no)
               val primaryMessageText = dialog.findViewById<TextView>(R.id.tv_alert_primary_message)
               val secondaryMessageText =
                   dialog.findViewById<TextView>(R.id.tv_alert_secondary_message_one)
               primaryMessageText.text =
                   eAssistActivity.getString(R.string.eassist_delete_alert_title)
               secondaryMessageText.text =
                   eAssistActivity.getString(R.string.secondary_message_one_eassist)

               if (dialog.window != null) {
                   com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
               }
               dialog.setCancelable(false)
               dialog.setCanceledOnTouchOutside(false)
               dialog.show()
               yes.setOnClickListener(
                   DeleteConfirmClickListener(
                       eAssistActivity, dialog, eaName, eaNumber,
                       2
                   )
               )
               no.setOnClickListener (SharedClickListener(
                   7,
                   eAssistActivity,
                   dialog
               ))
           }

            // Fuel-log flow, reached only if isItemViewSwipeEnabled let the swipe start, that is,
            // while showAllLogs was true. If the activity has no logAdapter or its logs list is
            // null, no dialog is shown.
            2 -> {
                val position = viewHolder.adapterPosition
                val fuelLogActivity = host as FuelLogActivity
                fuelLogActivity.selectedPosition = position
                val logAdapter = fuelLogActivity.logAdapter
                if (logAdapter != null) {
                    val logs = logAdapter.logs
                    if (logs != null && logs.size >= fuelLogActivity.selectedPosition) {
                        val selectedLog = logs[fuelLogActivity.selectedPosition] as FuelLog
                        // sortOrder on the activity takes the log's fuelLogId, and the same id
                        // converted with toInt() on the next line is what the yes listener gets.
                        fuelLogActivity.sortOrder = selectedLog.fuelLogId
                        val fuelLogId: Int = selectedLog.fuelLogId.toInt()
                        val dialog = Dialog(fuelLogActivity)
                        dialog.setContentView(R.layout.delete_confirmation_dialog)
                        val yes = dialog.findViewById<Button>(R.id.btn_yes)
                        val no = dialog.findViewById<Button>(R.id.btn_no)
                        val primaryMessageText: TextView =
                            dialog.findViewById(R.id.tv_alert_primary_message)
                        val secondaryMessageOne: TextView =
                            dialog.findViewById(R.id.tv_alert_secondary_message_one)
                        val secondaryMessageTwo: TextView =
                            dialog.findViewById(R.id.tv_alert_secondary_message_two)
                        primaryMessageText.text =
                            fuelLogActivity.resources.getString(R.string.cv_delete_fuel_log)
                        secondaryMessageOne.text =
                            fuelLogActivity.resources.getString(R.string.cv_delete_fuel_log_details)
                        // Only the primary line and the first secondary line carry text here; GONE
                        // removes the second secondary line from the layout, so it takes no space.
                        secondaryMessageTwo.visibility = View.GONE
                        if (dialog.window != null)
                            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(
                                0,
                                dialog.window!!
                            )
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                        // Button labels are replaced with the cancel and delete strings here.
                        // Branches 0, 1, 3, 4, 8 and 12 keep the layout's own labels.
                        no.text = fuelLogActivity.getString(R.string.cancelText)
                        yes.text = fuelLogActivity.getString(R.string.delete)
                        yes.setOnClickListener(
                            com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                                fuelLogActivity,
                                dialog,
                                fuelLogId,
                                3
                            )
                        )
                        no.setOnClickListener (SharedClickListener(
                            11,
                            fuelLogActivity,
                            dialog
                        ))
                    }
                }
            }

            // Geofence flow. The position goes to selectedPosition, and the record is read again
            // through viewHolder.adapterPosition rather than the stored value; both reads come
            // from one holder in one call, so they name the same row.
            3 -> {
            val position = viewHolder.adapterPosition
            (host as GeoFenceListActivity).selectedPosition = position
            val geofence = (host as GeoFenceListActivity).geofences[viewHolder.adapterPosition] as Geofence
            val locationId = geofence.locationId
            val dialog = Dialog((host as GeoFenceListActivity))
            dialog.setContentView(R.layout.delete_confirmation_dialog)
            val yes = dialog.findViewById<Button>(R.id.btn_yes)
            val no = dialog.findViewById<Button>(R.id.btn_no)
            val primaryMessageText: TextView =
                dialog.findViewById(R.id.tv_alert_primary_message)
            val secondaryMessageOne: TextView =
                dialog.findViewById(R.id.tv_alert_secondary_message_one)
            val secondaryMessageTwo: TextView =
                dialog.findViewById(R.id.tv_alert_secondary_message_two)
            primaryMessageText.text =
                (host as GeoFenceListActivity).resources.getString(R.string.delete_confirmation_message_first_line)
            secondaryMessageOne.text =
                (host as GeoFenceListActivity).resources.getString(R.string.alert_second_line_confirm_message)
            secondaryMessageTwo.visibility = View.GONE

            if (dialog.window != null)
                com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

                // Only the geofence's locationId, with the activity and dialog, goes to the yes
                // listener.
                yes.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                        host as GeoFenceListActivity,
                        dialog,
                        locationId,
                        4
                    )
                )
            no.setOnClickListener (SharedClickListener(
                12,
                host as GeoFenceListActivity,
                dialog
            ))
        }

           // Journey flow. Rows are read from checkoutDialog.items on the activity, cast to a List
           // and then to JourneyData; the yes listener receives both journeyId and
           // alarmIdForAndroid.
           4 -> {
            val position = viewHolder.adapterPosition
            (host as JourneyPlannedListActivity).listPosition = position
            val data = ((host as JourneyPlannedListActivity).checkoutDialog.items as List<*>)[position] as JourneyData
            val journeyId = data.journeyId
            val alarmId = data.alarmIdForAndroid
            val dialog = Dialog((host as JourneyPlannedListActivity))
            dialog.setContentView(R.layout.delete_confirmation_dialog)
            val yes = dialog.findViewById<Button>(R.id.btn_yes)
            val no = dialog.findViewById<Button>(R.id.btn_no)
            val primaryMessageText: TextView =
                dialog.findViewById(R.id.tv_alert_primary_message)
            val secondaryMessageOne: TextView =
                dialog.findViewById(R.id.tv_alert_secondary_message_one)
            val secondaryMessageTwo: TextView =
                dialog.findViewById(R.id.tv_alert_secondary_message_two)
            primaryMessageText.text =
                (host as JourneyPlannedListActivity).resources.getString(R.string.delete_confirmation_message_first_line)
            secondaryMessageOne.text =
                (host as JourneyPlannedListActivity).resources.getString(R.string.alert_second_line_confirm_message)
            secondaryMessageTwo.visibility = View.GONE

            if (dialog.window != null)
                com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            yes.setOnClickListener(
                DeleteConfirmClickListener(
                    host as JourneyPlannedListActivity,
                    dialog,
                    journeyId,
                    alarmId,
                    3
                )
            )
            no.setOnClickListener (SharedClickListener(
                13,
                host as JourneyPlannedListActivity,
                dialog
            ))
        }

            // Places search flow, the one the dedicated constructor selects. The record is read
            // into data here and read again through selectedPlaceIndex for the check below; both
            // use the same position.
            5 -> {
                val position = viewHolder.adapterPosition
                val placesActivity = host as SearchPlaceAndPoiActivity
                placesActivity.selectedPlaceIndex = position
                val data = placesActivity.placesAdapter.items[position] as DateList
                // A row whose pointsName equals "Set Address" exactly (case-sensitive) is never
                // offered for deletion. The adapter is notified and an alert is shown instead.
                if ((placesActivity.placesAdapter.items[placesActivity.selectedPlaceIndex] as DateList).pointsName=="Set Address") {
                    // Rebinding every row draws the swiped row back in place, because
                    // ItemTouchHelper leaves a swiped view translated off screen until the adapter
                    // updates it.
                    placesActivity.placesAdapter.notifyDataSetChanged()
                    // The alert is skipped while the activity is finishing; the list is rebound
                    // either way.
                    if(!placesActivity.isFinishing) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                            placesActivity,
                            "Alert",
                            "Address is not been set",
                            "",
                            false,
                            true,
                            placesActivity.getString(R.string.ok),
                            true
                        )
                    }
                } else {
                    // Only the row's favLocId, with the activity and dialog, goes to the yes
                    // listener.
                    val locationId = data.favLocId
                    val dialog = Dialog(placesActivity)
                    dialog.setContentView(R.layout.delete_confirmation_dialog)
                    val yes = dialog.findViewById<Button>(R.id.btn_yes)
                    val no = dialog.findViewById<Button>(R.id.btn_no)
                    val primaryMessageText: TextView =
                        dialog.findViewById(R.id.tv_alert_primary_message)
                    val secondaryMessageOne: TextView =
                        dialog.findViewById(R.id.tv_alert_secondary_message_one)
                    val secondaryMessageTwo: TextView =
                        dialog.findViewById(R.id.tv_alert_secondary_message_two)
                    primaryMessageText.text =
                        placesActivity.resources.getString(R.string.txt_tbt_places_remove_text_1)
                    secondaryMessageOne.text =
                        placesActivity.resources.getString(R.string.secondary_message_two)
                    secondaryMessageTwo.visibility = View.GONE

                    if (dialog.window != null)
                        com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()

                    no.text = placesActivity.getString(R.string.cancelText)
                    yes.text = placesActivity.getString(R.string.delete)
                    yes.setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                            placesActivity,
                            dialog,
                            locationId,
                            5
                        )
                    )
                    no.setOnClickListener (SharedClickListener(
                        14,
                        placesActivity,
                        dialog
                    ))
                }
            }

            // Saved-places fragment flow. The Dialog is built on placesFragment.activity, the
            // fragment's hosting activity, while its strings come from the fragment's resources,
            // so the fragment must be attached when the swipe completes.
            6 -> {
                val position = viewHolder.adapterPosition
                val placesFragment = host as PlacesFragment
                placesFragment.selectedPosition = position
                val data = placesFragment.adapter.items[position] as DateList
                val locationId = data.favLocId
                val dialog = Dialog(placesFragment.activity)
                dialog.setContentView(R.layout.delete_confirmation_dialog)
                val yes = dialog.findViewById<Button>(R.id.btn_yes)
                val no = dialog.findViewById<Button>(R.id.btn_no)
                val primaryMessageText: TextView =dialog.findViewById(R.id.tv_alert_primary_message)
                val secondaryMessageOne: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_one)
                val secondaryMessageTwo: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_two)
                primaryMessageText.text = placesFragment.resources.getString(R.string.delete_place)
                secondaryMessageOne.text =
                    placesFragment.resources.getString(R.string.checklist_wish_to_proceed)
                secondaryMessageTwo.visibility = View.GONE

                if (dialog.window != null)
                    com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                no.text = placesFragment.getString(R.string.cancelText)
                yes.text = placesFragment.getString(R.string.delete)
                yes.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                        placesFragment,
                        dialog,
                        locationId,
                        6
                    )
                )
                no.setOnClickListener (SharedClickListener(
                    20,
                    placesFragment,
                    dialog
                ))
            }

            // Routes fragment flow, shaped like branch 6. The position goes to deletePosition, and
            // the value sent to the yes listener is the row's tripDetailsId, held in a variable
            // named locationId.
            7 -> {
                    val position = viewHolder.adapterPosition
                    val routesFragment = host as RoutesFragment
                    routesFragment.deletePosition = position
                    val data = routesFragment.routesAdapter.items[position] as DateList
                    val locationId = data.tripDetailsId
                    val dialog = Dialog(routesFragment.activity)
                    dialog.setContentView(R.layout.delete_confirmation_dialog)
                    val yes = dialog.findViewById<Button>(R.id.btn_yes)
                    val no = dialog.findViewById<Button>(R.id.btn_no)
                    val primaryMessageText: TextView =
                        dialog.findViewById(R.id.tv_alert_primary_message)
                    val secondaryMessageOne: TextView =
                        dialog.findViewById(R.id.tv_alert_secondary_message_one)
                    val secondaryMessageTwo: TextView =
                        dialog.findViewById(R.id.tv_alert_secondary_message_two)
                    primaryMessageText.text =
                        routesFragment.resources.getString(R.string.delete_route)
                    secondaryMessageOne.text =
                        routesFragment.resources.getString(R.string.delete_route_desc)
                    secondaryMessageTwo.visibility = View.GONE

                    if (dialog.window != null) com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()

                    no.text = routesFragment.getString(R.string.cancelText)
                    yes.text = routesFragment.getString(R.string.delete)
                    yes.setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                            routesFragment,
                            dialog,
                            locationId,
                            7
                        )
                    )
                    no.setOnClickListener (SharedClickListener(
                        21,
                        routesFragment,
                        dialog
                    ))
                }

            // Shared-access flow. The yes listener receives the row user's mobileNumber, userType
            // and isRegistered, plus the id and vin of the activity's selectedVehicle. The row is
            // read three times, once through position and twice through selectedUserPosition,
            // which hold the same value.
            8 ->{
                val position = viewHolder.adapterPosition
                val raShareActivity = host as RAShareMyCarActivity
                raShareActivity.selectedUserPosition = position
                val mData = raShareActivity.sharedUsers
                val mobile = (mData[position] as RAMyVehicleListData)
                    .mobileNumber
                val vehicleId: Int = raShareActivity.selectedVehicle.id
                val vin = raShareActivity.selectedVehicle.vin
                val userType = (mData[raShareActivity.selectedUserPosition] as RAMyVehicleListData)
                    .userType
                val isRegistered: Boolean = (mData[raShareActivity.selectedUserPosition] as RAMyVehicleListData)
                    .isRegistered
                val dialog = Dialog(raShareActivity)
                dialog.setContentView(R.layout.delete_confirmation_dialog)
                val primaryMessageText: TextView =
                    dialog.findViewById(R.id.tv_alert_primary_message)
                val secondaryMessageOne: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_one)
                val secondaryMessageTwo: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_two)
                val yes = dialog.findViewById<Button>(R.id.btn_yes)
                val no = dialog.findViewById<Button>(R.id.btn_no)
                primaryMessageText.text =
                    raShareActivity.resources.getString(R.string.delete_confirmation_message_first_line)
                secondaryMessageOne.text =
                    raShareActivity.resources.getString(R.string.ra_delete_msg)
                secondaryMessageTwo.visibility = View.GONE

                if (dialog.window != null) com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                yes.setOnClickListener(
                    ShareAccessClickListener(
                        raShareActivity,
                        dialog,
                        isRegistered,
                        mobile,
                        vehicleId,
                        userType,
                        vin
                    )
                )
                no.setOnClickListener (SharedClickListener(
                    22,
                    raShareActivity,
                    dialog
                ))
            }

            // Smart-home entry flow, with no dialog of its own. The device comes from the
            // fragment's static devices list and the home from the cached repository LiveData
            // value, indexed by the static homeId. A null value, or one that is not a
            // SmartHomeConfigurationResponse, fails the cast.
            9 -> {
                val position = viewHolder.adapterPosition
                val smartHomeEntry = host as SmartHomeEntryFragment
                smartHomeEntry.deviceIndex=position
                val mData = SmartHomeEntryFragment.devices[position] as SmartHomeConfigurationData
                val homes = (AlertRepository.getCachedInstance().liveData.getValue() as SmartHomeConfigurationResponse).dataModel
                val settingsData: SmartHomeConfigurationData =homes[SmartHomeEntryFragment.homeId] as SmartHomeConfigurationData
               val homeId = settingsData.smartHomeId.toString()
                                // Only a device with a deviceId reaches the fragment's
                                // showRemoveConfirmation, which gets that id and the home id
                                // converted to a string. Otherwise a short not-paired toast is
                                // shown.
                                if (mData.deviceId != null) {
                                    smartHomeEntry.showRemoveConfirmation(mData.deviceId, homeId)
                                } else {
                                    Toast.makeText(
                                        smartHomeEntry.context,
                                        smartHomeEntry.context!!.getString(R.string.not_paired),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
            }
            // Exit-side counterpart of branch 9. The device comes from the static deviceList, the
            // home is indexed by the static originPage, showRemoveDialog is the confirmation, and
            // the same not-paired toast rule applies.
            10 -> {
                val position = viewHolder.adapterPosition
                val smartHomeExit = host as SmartHomeExitFragment
                smartHomeExit.selectedPosition=position
                val lockDataUpdated = SmartHomeExitFragment.deviceList[position] as SmartHomeConfigurationData
                val homes = (AlertRepository.getCachedInstance().liveData.getValue() as SmartHomeConfigurationResponse).dataModel
                val settingsData: SmartHomeConfigurationData =homes[SmartHomeExitFragment.originPage] as SmartHomeConfigurationData
                val homeId = settingsData.smartHomeId.toString()
                if (lockDataUpdated.deviceId != null) {
                    smartHomeExit.showRemoveDialog(
                        lockDataUpdated.deviceId, homeId
                    )
                } else {
                    Toast.makeText(
                        smartHomeExit.context,
                        smartHomeExit.context!!.getString(R.string.not_paired),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            11 -> {
                val position = viewHolder.adapterPosition
                val smartHomeFragment = host as SmartHomeFragment
                smartHomeFragment.selectedIndex=position
                // The adapter's items are cast to a List and the row to
                // SmartHomeConfigurationData; only its smartHomeId goes to the yes listener.
                val data = (smartHomeFragment.adapter.items as List<*>)[position] as SmartHomeConfigurationData
                val smartHomeId: Int = data.smartHomeId
                val dialog = Dialog(smartHomeFragment.activity)
                dialog.setContentView(R.layout.delete_confirmation_dialog)
                val yes = dialog.findViewById<Button>(R.id.btn_yes)
                val no = dialog.findViewById<Button>(R.id.btn_no)
                val primaryMessageText: TextView =
                    dialog.findViewById(R.id.tv_alert_primary_message)
                val secondaryMessageOne: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_one)
                val secondaryMessageTwo: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_two)
                primaryMessageText.text =
                    smartHomeFragment.resources.getString(R.string.delete_confirmation_message_first_line)
                secondaryMessageOne.text =
                    smartHomeFragment.resources.getString(R.string.this_config_will_be_removed)
                // Unlike every other dialog branch, the second secondary line is made visible. No
                // text is set on it here, so it shows whatever the layout gives it.
                secondaryMessageTwo.visibility = View.VISIBLE

                if (dialog.window != null) com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                no.text = smartHomeFragment.getString(R.string.cancelText)
                yes.text = smartHomeFragment.getString(R.string.delete)
                yes.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(
                        smartHomeFragment,
                        smartHomeId,
                        6,
                        dialog
                    )
                )
                no.setOnClickListener (SharedClickListener(
                    26,
               smartHomeFragment,
                    dialog
                ))
            }
            // Time-fence list activity flow: the position goes to deleteIndex, and the row's id
            // goes to the yes listener.
            12-> {
                val position = viewHolder.adapterPosition
                 (host as TimeFenceListActivity).deleteIndex=position
                val data = (host as TimeFenceListActivity).adapter.items[position] as TimeFenceDataModel
                val id: Int = data.id
                val dialog = Dialog((host as TimeFenceListActivity))
                dialog.setContentView(R.layout.delete_confirmation_dialog)
                val yes = dialog.findViewById<Button>(R.id.btn_yes)
                val no = dialog.findViewById<Button>(R.id.btn_no)
                val primaryMessageText: TextView =
                    dialog.findViewById(R.id.tv_alert_primary_message)
                val secondaryMessageOne: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_one)
                val secondaryMessageTwo: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_two)
                primaryMessageText.text =
                    (host as TimeFenceListActivity).resources.getString(R.string.delete_confirmation_message_first_line)
                secondaryMessageOne.text =
                    (host as TimeFenceListActivity).resources.getString(R.string.alert_second_line_confirm_message)
                secondaryMessageTwo.visibility = View.GONE

                if (dialog.window != null)
                    com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                yes.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(
                        host as TimeFenceListActivity,
                        id,
                        7,
                        dialog
                    )
                )
                no.setOnClickListener (SharedClickListener(
                    27,
                    host as TimeFenceListActivity,
                    dialog
                ))
            }

            13->{
                val position = viewHolder.adapterPosition
                val scheduledFragment = host as ScheduledFragment
                scheduledFragment.position=position
                // Scheduled consignments are read from the adapter's extra property, cast to a
                // List; the yes listener gets the row's tripDetailsId.
                val data = (scheduledFragment.adapter.extra as List<*>)[position] as DataModel
                val tripDetailsId = data.tripDetailsId
                val dialog = Dialog(scheduledFragment.activity)
                dialog.setContentView(R.layout.delete_confirmation_dialog)
                val yes = dialog.findViewById<Button>(R.id.btn_yes)
                val no = dialog.findViewById<Button>(R.id.btn_no)
                val primaryMessageText: TextView =
                    dialog.findViewById(R.id.tv_alert_primary_message)
                val secondaryMessageOne: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_one)
                val secondaryMessageTwo: TextView =
                    dialog.findViewById(R.id.tv_alert_secondary_message_two)
                primaryMessageText.text = scheduledFragment.resources.getString(R.string.cv_consignment_delete)
                secondaryMessageOne.text = scheduledFragment.resources.getString(R.string.delete_driver_desc)
                secondaryMessageTwo.visibility = View.GONE

                if (dialog.window != null) com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.window!!)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                no.text = scheduledFragment.getString(R.string.cancelText)
                yes.text = scheduledFragment.getString(R.string.delete)
                yes.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                        scheduledFragment,
                        dialog,
                        tripDetailsId,
                        11
                    )
                )
                // The no handler here is a ClickActionListener rather than the SharedClickListener used
                // by the earlier branches.
                no.setOnClickListener (
                    ClickActionListener(7, scheduledFragment, dialog)
                )
            }

            // Assigned drivers, with no dialog built here. driverId is stored on the fragment and
            // also passed to showDeleteConfirmation with false, so both the position and the id
            // are on the fragment before that method runs.
            14->{
                val position = viewHolder.adapterPosition
                val assignedFragment = host as AssignedFragment
                assignedFragment.selectedPosition=position
                val data = assignedFragment.adapter.drivers[position] as DriverDataModel
                assignedFragment.driverId = data.driverId
                assignedFragment.showDeleteConfirmation(data.driverId, false)
            }

            // Same steps as branch 14, for the non-assigned driver list.
            15->{
                val position = viewHolder.adapterPosition
                val nonAssignedFragment = host as NonAssignedFragment
               nonAssignedFragment.selectedPosition = position
                val data = nonAssignedFragment.adapter.drivers[position] as DriverDataModel
                nonAssignedFragment.driverId = data.driverId
                nonAssignedFragment.showDeleteConfirmation(data.driverId, false)
            }

            16 ->{
                    val position = viewHolder.adapterPosition
                    (host as ExpenseManagementHomescreenActivity).deletePosition=position
                    // Safe calls yield null when the adapter or its items are null, the cast to
                    // SalaryExpense? keeps that null, and the check below then shows no dialog.
                    // The whole SalaryExpense, not just an id, goes to the yes listener.
                    val data = ((host as ExpenseManagementHomescreenActivity).salaryExpenseAdapter?.items as ArrayList<*>?)?.get(position) as SalaryExpense?
                    data?.expenseId
                    if(data != null) {
                        val dialog = Dialog((host as ExpenseManagementHomescreenActivity))
                        dialog.setContentView(R.layout.delete_confirmation_dialog)
                        val yes = dialog.findViewById<Button>(R.id.btn_yes)
                        val no = dialog.findViewById<Button>(R.id.btn_no)
                        // This branch and the else branch replace the dialog's icon with
                        // ic_delete_64.
                        val image = dialog.findViewById<ImageView>(R.id.delete_icon)
                        val primaryMessageText: TextView =
                            dialog.findViewById(R.id.tv_alert_primary_message)
                        val secondaryMessageOne: TextView =
                            dialog.findViewById(R.id.tv_alert_secondary_message_one)
                        val secondaryMessageTwo: TextView =
                            dialog.findViewById(R.id.tv_alert_secondary_message_two)
                        primaryMessageText.text =
                            (host as ExpenseManagementHomescreenActivity).resources.getString(R.string.cv_expense_delete)
                        secondaryMessageOne.text =
                            (host as ExpenseManagementHomescreenActivity).resources.getString(R.string.cv_expense_delete_msg)
                        image.setImageDrawable((host as ExpenseManagementHomescreenActivity).let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_delete_64
                            )
                        })
                        secondaryMessageTwo.visibility = View.GONE

                        // Branches 16, 17 and the else branch set a transparent ColorDrawable as
                        // the window background directly, instead of calling the shared helper the
                        // other branches use.
                        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                        no.text = (host as ExpenseManagementHomescreenActivity).getString(R.string.cancelText)
                        yes.text =
                            (host as ExpenseManagementHomescreenActivity).getString(R.string.delete)
                        yes.setOnClickListener(
                            com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                                dialog,
                                data,
                                host as ExpenseManagementHomescreenActivity,
                                12
                            )
                        )
                        no.setOnClickListener (
                            ClickActionListener(
                                11,
                                dialog,
                                host as ExpenseManagementHomescreenActivity
                            )
                        )
                    }
                }

            17 -> {
                val position = viewHolder.adapterPosition
                (host as CVFleetManagerListActivity).pendingRemovePosition=position
                // The chain binding?.adapter?.managers?.get(position) yields null if any link is
                // null; a null record or a null managerId shows nothing.
                val data = (host as CVFleetManagerListActivity).binding?.adapter?.managers?.get(position) as FleetManagerListDataModel?
                data?.managerId
                if(data != null) {
                    val managerId = data.managerId
                    if (managerId != null) {
                        // The converted Int, with the dialog and activity, goes to the yes
                        // listener.
                        val id = managerId.toInt()
                        val dialog = Dialog((host as CVFleetManagerListActivity))
                        dialog.setContentView(R.layout.delete_confirmation_dialog)
                        val yes = dialog.findViewById<Button>(R.id.btn_yes)
                        val no = dialog.findViewById<Button>(R.id.btn_no)
                        val primaryMessageText: TextView =
                            dialog.findViewById(R.id.tv_alert_primary_message)
                        val secondaryMessageOne: TextView =
                            dialog.findViewById(R.id.tv_alert_secondary_message_one)
                        val secondaryMessageTwo: TextView =
                            dialog.findViewById(R.id.tv_alert_secondary_message_two)
                        primaryMessageText.text =
                            (host as CVFleetManagerListActivity).resources.getString(R.string.cv_manager_delete_title)
                        secondaryMessageOne.text =
                            (host as CVFleetManagerListActivity).resources.getString(R.string.delete_driver_desc)
                        secondaryMessageTwo.visibility = View.GONE

                        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()

                        no.text = (host as CVFleetManagerListActivity).getString(R.string.cancelText)
                        yes.text =
                            (host as CVFleetManagerListActivity).getString(R.string.delete)
                        yes.setOnClickListener(
                            com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(
                                dialog,
                                id,
                                13,
                                host as CVFleetManagerListActivity
                            )
                        )
                        no.setOnClickListener (
                            ClickActionListener(
                                17,
                                dialog,
                                host as CVFleetManagerListActivity
                            )
                        )
                    }
                }
            }
            else -> {
                // Catch-all for every actionType not matched above, including negatives and values
                // above 17, so host must be a TimeFenceMainFragment or the cast throws. Rows come
                // from the adapter's selection property; a null adapter or selection yields no
                // dialog.
                val position = viewHolder.adapterPosition
                (host as TimeFenceMainFragment).selectedPosition=position
                val data = ((host as TimeFenceMainFragment).adapter?.selection as List<*>?)?.get(position) as TimeFenceDataModelList?
                if(data != null) {
                    // requireActivity() throws IllegalStateException when the fragment is not
                    // attached, so the Dialog always gets a non-null context.
                    val dialog = Dialog((host as TimeFenceMainFragment).requireActivity())
                    dialog.setContentView(R.layout.delete_confirmation_dialog)
                    val yes = dialog.findViewById<Button>(R.id.btn_yes)
                    val no = dialog.findViewById<Button>(R.id.btn_no)
                    val image = dialog.findViewById<ImageView>(R.id.delete_icon)
                    val primaryMessageText: TextView =
                        dialog.findViewById(R.id.tv_alert_primary_message)
                    val secondaryMessageOne: TextView =
                        dialog.findViewById(R.id.tv_alert_secondary_message_one)
                    val secondaryMessageTwo: TextView =
                        dialog.findViewById(R.id.tv_alert_secondary_message_two)
                    primaryMessageText.text =
                        (host as TimeFenceMainFragment).resources.getString(R.string.time_fence_delete_alert_title)
                    secondaryMessageOne.text =
                        (host as TimeFenceMainFragment).resources.getString(R.string.delete_driver_desc)
                    image.setImageDrawable(ContextCompat.getDrawable(
                        (host as TimeFenceMainFragment).requireActivity(),
                        R.drawable.ic_delete_64
                    ))
                    secondaryMessageTwo.visibility = View.GONE

                    if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()

                    no.text = (host as TimeFenceMainFragment).getString(R.string.cancelText)
                    yes.text =
                        (host as TimeFenceMainFragment).getString(R.string.delete)
                    yes.setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                            dialog,
                            host as TimeFenceMainFragment,
                            data,
                            23
                        )
                    )
                    // The no button here uses SubscriptionClickListener, a third cancel listener
                    // class besides SharedClickListener and ClickActionListener.
                    no.setOnClickListener (
                        SubscriptionClickListener(
                            3,
                            dialog,
                            host as TimeFenceMainFragment
                        )
                    )
                }
            }
        }

        }

    /** Clears the row when a swipe is cancelled, otherwise draws the delete icon at its right edge. */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The base call applies dX and dY as the row's translation. ItemTouchHelper calls
        // onChildDraw from its item decoration's onDraw, which runs before child views are drawn.
        // Everything painted below therefore lies under the row and is uncovered as the row slides
        // left.
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

        val itemView = viewHolder.itemView
        val itemHeight = itemView.height

        // A dX of 0 with no finger down means the row is at rest, either released short of the
        // threshold and settled back, or never moved.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            // Paints with clearPaint from the row's shifted right edge (right + dX) to its right
            // edge, top to bottom. The row is then redrawn and the method returns, so no icon is
            // drawn for a settled row.
            canvas.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint
            )
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
            return
        }
        // Centred vertically, with the same gap to the right edge as to the top and bottom
        val iconMargin = (itemHeight - iconHeight) / 2
        // Worked example: a 144 px row with a 48 px icon gives iconMargin (144 − 48) / 2 = 48, so
        // the icon spans top + 48 to top + 96 vertically and right − 96 to right − 48
        // horizontally. Integer division drops an odd pixel, so a 145 px row gives the same
        // margin.
        val iconTop = itemView.top + iconMargin
        val iconLeft = itemView.right - iconMargin - iconWidth
        val iconRight = itemView.right - iconMargin
        // The icon's bounds depend only on the row's edges, never on dX: it stays fixed at the
        // right end while the sliding row uncovers more of it.
        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconHeight + iconTop)
        deleteIcon.draw(canvas)

        // Called again after the icon is drawn; it applies the same dX and dY translation as the
        // first call.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Rows are never reordered. Drag flags are 0, so no drag reaches this method, and returning
     * false reports that no move happened.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
}
