/*
 * A single RecyclerView adapter drives fifteen unrelated kinds of list. The integer type fixed at
 * construction picks the row layout and holder in onCreateViewHolder, the branch in
 * onBindViewHolder, the list that getItemCount measures and, for some types, a per-position view
 * type. The four untyped slots source, items, context and label hold different objects for each
 * type, so every branch casts them to what it expects, and a wrong assignment shows up as a
 * ClassCastException at bind or count time. Row clicks and toggles go to listener objects built
 * from this adapter, a position or model and an integer code. Some types need setup after
 * construction, such as setTripData or assigning the public slots, before the list is shown.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormat
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.CircularImageView
import com.torvirel.adrenox.journeyplanner.adapter.PlanItemViewHolder
import com.torvirel.adrenox.journeyplanner.models.JourneyData
import com.torvirel.adrenox.sharemycarrequestaccess.adapter.MyVehicleViewHolder
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicle
import com.torvirel.adrenox.smarthome.adapters.DeviceItemViewHolder
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData
import com.torvirel.adrenox.timefence.adapter.FenceCheckedListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.adapters.AlertConfigViewHolder
import com.torvirel.cv.alerts.adapters.AlertSwitchViewHolder
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.alerts.callbacks.AlertConfigCallback
import com.torvirel.cv.alerts.responses.VinObject
import com.torvirel.cv.common.responses.models.CVAlertListData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.owner.adapter.ScheduledStartClickListener
import com.torvirel.cv.consignmentmanagement.owner.adapter.ScheduledViewHolder
import com.torvirel.cv.consignmentmanagement.owner.adapter.ShipmentViewHolder
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel
import com.torvirel.cv.consignmentmanagement.owner.responses.TripEditResponse
import com.torvirel.cv.digilocker.adapter.AdapterActionListener
import com.torvirel.cv.digilocker.adapter.DigiLockerDialogClickListener
import com.torvirel.cv.digilocker.adapter.ItemViewHolder
import com.torvirel.cv.digilocker.model.ConsentUsers
import com.torvirel.cv.expensemanagement.adapter.ExpenseItemViewHolder
import com.torvirel.cv.expensemanagement.models.SalaryExpense
import com.torvirel.cv.fleetannouncement.activity.CVAnnouncementCommentDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.FleetActionFunction
import com.torvirel.cv.fleetannouncement.adapters.AnnouncementViewHolder
import com.torvirel.cv.fleetannouncement.adapters.PollEntryTextWatcher
import com.torvirel.cv.fleetannouncement.adapters.PollEntryViewHolder
import com.torvirel.cv.fleetannouncement.models.PollEntryModel
import com.torvirel.cv.fleetannouncement.models.ReactionCommentDetailsModel
import com.torvirel.cv.languagesetting.adapters.LanguageViewHolder
import com.torvirel.cv.languagesetting.model.LanguageItem
import com.torvirel.cv.myfleet.adapters.VehicleClickListener
import com.torvirel.cv.myfleet.adapters.VehicleListCallback
import com.torvirel.cv.myfleet.adapters.VehicleViewHolder
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistSubmitListener
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistVehicleViewHolder
import com.torvirel.cv.vehiclechecklist.models.VehicleHistoryDataModel
import java.util.regex.Pattern

// One adapter serving several lists; [type] selects how items are created, bound and counted.
class SharedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values 0 to 13 have their own branches. Every other value, including the 14 set by the
     * checklist constructor, falls to the else branches that show checklist history rows.
     */
    val type: Int
    /**
     * Holds the row list for types 3, 4, 13 and the else branch. It holds an Activity or Context
     * for types 2, 5, 6, 7 and 12, and the alarm-time pattern String for type 1. For types 0, 8
     * and 10 it holds a listener, and for type 11 the poll list.
     */
    var source: Any? = null
    /**
     * Holds the row list for types 0, 1, 5, 9, 10 and 12, the already chosen devices for type 3
     * and the address strings for type 6. For type 8 it holds the per-row view types, for types 11
     * and 13 a listener, and in the else branch a Context.
     */
    var items: Any? = null
    /**
     * Holds the theme for type 0, an AlertConfigCallback for type 4 and the TripEditResponse for
     * type 6. For types 7, 8 and 11 it holds the row list, for types 9, 10 and 13 an Activity or
     * Context, and in the else branch a Boolean filter.
     */
    var context: Any? = null
    /**
     * Holds the selected app id for type 0, the start-date pattern for type 1 and the vehicle rows
     * for type 2. Type 6 keeps its time strings here, type 7 the screen name, type 8 the consent
     * text and type 9 a DecimalFormat. Type 10 keeps the author key, type 12 the current language
     * code and type 13 the "total" filter. The type-14 constructor stores its listener here.
     */
    var label: Any? = null

    /**
     * Leaves all four slots null. A caller using this constructor directly must fill the slots its
     * type reads before the list is counted or bound.
     */
    constructor(type: Int) : super() {
        this.type = type
    }

    /**
     * The parameter for source is typed Activity here. Type 1 reads source as a String, so for
     * that type source has to be reassigned after construction.
     */
    constructor(source: Activity?, items: Any?, context: Any?, label: Any?, type: Int) : this(type) {
        this.source = source
        this.items = items
        this.context = context
        this.label = label
    }

    /**
     * Type 14 only sets label. The else branches still read source as the row list, context as a
     * Boolean and items as a Context, so those three slots must be assigned before the list is
     * used.
     */
    constructor(onclickItem: ChecklistSubmitListener) : this(14) {
        label = onclickItem
    }

    /**
     * The same list object goes into both source and context. Binding and counting read it through
     * context, so the caller's list is used directly and is not copied.
     */
    constructor(pollLists: ArrayList<*>, fleetAction: FleetActionFunction?) : this(11) {
        source = pollLists
        items = fleetAction
        ArrayList<Any?>()
        label = "PollEntryAdapter"
        context = pollLists
    }

    /**
     * viewTypes supplies one view type per row and also fixes the row count. consentUsers is read
     * only when rows 0 and 1 are bound.
     */
    constructor(viewClick: AdapterActionListener, viewTypes: IntArray?, consentString: String, consentUsers: List<*>?) : this(8) {
        source = viewClick
        items = viewTypes
        label = consentString
        context = consentUsers
    }

    /**
     * items receives its own copy of the expenses, so later changes to the caller's list are not
     * seen by this adapter. The cast needs a non-null list. The "#.##" format stored in label
     * rounds amounts during binding.
     */
    constructor(expenses: List<*>?, context: Activity) : this(9) {
        source = expenses
        this.context = context
        label = DecimalFormat("#.##")
        val list = ArrayList<Any?>()
        items = list
        list.addAll(expenses as Collection<Any?>)
    }

    /**
     * The label "you" is the lowercase author key that bindComment compares against each comment's
     * author to decide whether the delete icon appears.
     */
    constructor(datamodel: ArrayList<*>, context: CVAnnouncementCommentDetailsActivity, fleetAction: FleetActionFunction?) : this(10) {
        source = fleetAction
        ArrayList<Any?>()
        label = "you"
        items = datamodel
        this.context = context
    }

    /**
     * source starts as an empty list, so the adapter reports zero rows until source is replaced
     * with MyFleetVehicle rows. label is not set here, but bindMyFleetVehicle casts it to String,
     * so it must be assigned before binding.
     */
    constructor(callback: VehicleListCallback?, context: Context?) : this(13) {
        source = ArrayList<Any?>()
        items = callback
        this.context = context
    }

    /**
     * context, which holds the trip rows, stays null here. getItemCount treats a null context as
     * zero rows until it is assigned.
     */
    constructor(context: Context?, resultListener: ResultListener?, screenName: String?) : this(7) {
        source = context
        items = resultListener
        label = screenName
    }

    /**
     * items starts empty and label null. No app is shown as selected until label receives an app
     * id and the rows are rebound.
     */
    constructor(theme: CFTheme?, callback: androidx.navigation.dynamicfeatures.SharedCallback?) : this(0) {
        items = ArrayList<Any?>()
        label = null
        context = theme
        source = callback
    }

    /**
     * The adapter-wide type picks the layout and holder, not viewType. viewType matters only for
     * type 8, where it goes to the inflater as the layout to use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            // This branch returns a bare holder, so type 0 looks up its child views again on every
            // bind.
            0 -> UpiAppRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.cf_dialog_item_upi_app, null))
            1 -> {

                // Branches that fill holder fields here call findViewById once per holder, and
                // their binders then read those fields directly.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_planned_journey, parent, false)
                PlanItemViewHolder(view).apply {
                    subtitle = view.findViewById(R.id.tvPlannedJourneyDate)
                    title = view.findViewById(R.id.tvFromAndToLocation)
                    duration = view.findViewById(R.id.tvHourDuration)
                    distance = view.findViewById(R.id.tvDistaneKm)
                    cost = view.findViewById(R.id.tvAlarmTimePlanned)
                }
            }

            2 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_ra_my_vehicle_list, parent, false)

                MyVehicleViewHolder(this, view)
            }

            3 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_smarthome_devicelist_item, parent, false)
                DeviceItemViewHolder(this, view)
            }

            4 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_alertconfig_owner_vehicle_list_row, parent, false)
                // The holder receives context cast to AlertConfigCallback, so for type 4 context
                // must hold that callback or be null.
                AlertConfigViewHolder(this, view, context as AlertConfigCallback?)
            }

            5 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_layout_manage_alert_list, parent, false)
                AlertSwitchViewHolder(this, view)
            }

            6 -> {
                val view =
                    androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.adapter_trip_summary_cv, parent, false)
                ShipmentViewHolder(view).apply {
                    date = view.findViewById(R.id.ts_date_time)
                    origin = view.findViewById(R.id.ts_address)
                    destination = view.findViewById(R.id.ts_address_details)
                    icon = view.findViewById(R.id.ts_order_down)
                    title = view.findViewById(R.id.ts_order_number)
                    thumbnail = view.findViewById(R.id.ts_order_down_one)
                    status = view.findViewById(R.id.ts_trip_status)
                }
            }

            7 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_cm_adapter_scheduled, parent, false)
                ScheduledViewHolder(view).apply {
                    constDate = view.findViewById(R.id.const_date)
                    constDateEnd = view.findViewById(R.id.const_date_end)
                    tripCode = view.findViewById(R.id.cm_trip_code)
                    pickDropLocation = view.findViewById(R.id.cm_pick_drop_loc)
                    driverName = view.findViewById(R.id.cm_driver_name)
                    vehicleNumber = view.findViewById(R.id.cv_cm_vehicle_number)
                    arrow = view.findViewById(R.id.cm_arrow)
                    driverPic = view.findViewById(R.id.cm_driver_pic)
                    divider = view.findViewById(R.id.const_divide)
                    tripStatusText = view.findViewById(R.id.cm_trip_status)
                    scheduledLayout = view.findViewById(R.id.cm_scheduled_layout)
                    autoManualLayout = view.findViewById(R.id.cm_constraint_auto_manual)
                    autoManualImage = view.findViewById(R.id.cm_auto_manual_img)
                    autoManualText = view.findViewById(R.id.cm_auto_manual_text)
                }
            }

            8 -> {
                // viewType comes from items[position] through getItemViewType, so each type 8 row
                // can inflate a different layout.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", viewType, parent, false)
                ItemViewHolder(
                    view
                )
            }

            9 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", R.layout.item_vehicle_expense, parent, false)
                ExpenseItemViewHolder(view).apply {
                    regNo = view.findViewById(R.id.tv_RegNo)
                    vehicleName = view.findViewById(R.id.tv_vehicle_name)
                    amount = view.findViewById(R.id.tv_amount)
                    expenseItem = view.findViewById(R.id.vehicle_expense_item)
                }
            }

            10 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", R.layout.fleet_announcement_comment_item, parent, false)
                AnnouncementViewHolder(view).apply {
                    commentTitle = view.findViewById(R.id.comment_title)
                    commentDetails = view.findViewById(R.id.comment_details)
                    commentDate = view.findViewById(R.id.comment_date)
                    driverProfileImage = view.findViewById(R.id.driver_profile_image)
                    driverProfileBadge = view.findViewById(R.id.driver_profile_badge)
                    commentDelete = view.findViewById(R.id.ic_comment_delete)
                }
            }

            11 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", R.layout.layout_poll_entry, parent, false)
                PollEntryViewHolder(view)
            }

            12 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_language_settings_list_row, parent, false)
                LanguageViewHolder(this, view)
            }

            13 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_adapter_myfleet, parent, false)
                VehicleViewHolder(view).apply {
                    fleetClick = view.findViewById(R.id.clFleetClick)
                    criticalIssues = view.findViewById(R.id.tvCriticalIssues)
                    regNo = view.findViewById(R.id.tvRegNo)
                    vehName = view.findViewById(R.id.tvVehName)
                    vehicleType = view.findViewById(R.id.tvType)
                    healthStatus = view.findViewById(R.id.tv_health_status)
                    track = view.findViewById(R.id.ivTrack)
                    liveIndicator = view.findViewById(R.id.ivLive)
                }
            }

            else -> {
                // Reached by type 14 and by any other value outside 0 to 13.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", R.layout.owner_checklist_history_item, parent, false)
                ChecklistVehicleViewHolder(view)
            }
        }
    }


    /**
     * Each branch reads the row model from the slot its type uses, fills the holder and attaches
     * listeners that carry this adapter and an integer code. Those codes are passed on unchanged
     * and are not interpreted in this class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                with(holder as UpiAppRowHolder) {
                    val upiApp = itemView.findViewById<RelativeLayout>(R.id.upi_app)
                    val upiAppLogo = itemView.findViewById<ImageView>(R.id.app_img)
                    val upiAppName = itemView.findViewById<TextView>(R.id.app_name)
                    val upiAppCheck = itemView.findViewById<AppCompatRadioButton>(R.id.rb_upi)

                    // Two states map to two tints. A checked radio button takes the theme's
                    // navigation bar colour and an unchecked one takes gray. Both colours and the
                    // name colour come from context, which must hold the CFTheme.
                    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                    val colors = intArrayOf(
                        Color.parseColor((context as CFTheme).navigationBarBackgroundColor),
                        Color.GRAY
                    )
                    upiAppName.setTextColor(Color.parseColor((context as CFTheme).primaryTextColor))
                    upiAppCheck.supportButtonTintList = ColorStateList(states, colors)

                    // A row is checked only when label holds a non-blank app id equal to this
                    // app's id. Both outcomes are assigned, so a recycled holder cannot keep the
                    // previous row's checked state.
                    if (!_COROUTINE.CommonHelpers.isNullOrBlank(label as String?) && (label as String) == (items!! as ArrayList<*>)[position].let { (it as CFUPIApp).appId }) upiAppCheck.isChecked =
                        true else upiAppCheck.isChecked = false

                    upiAppName.text = (items!! as ArrayList<*>)[position].let { (it as CFUPIApp).displayName }

                    // The icon arrives as Base64 text without line breaks. A malformed string
                    // makes decode throw. Bytes that are not an image make decodeByteArray return
                    // null, which clears the logo.
                    val encodeByte = Base64.decode((items!! as ArrayList<*>)[position].let { (it as CFUPIApp).base64Icon }, Base64.NO_WRAP)
                    upiAppLogo.setImageBitmap(BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size))

                    // The click listener receives the radio button itself along with the position
                    // and code 1.
                    upiApp.setOnClickListener(RowClickDispatcher(this@SharedListAdapter, position, 1, upiAppCheck))
                }
            }

            1 -> {
                val vh = holder as PlanItemViewHolder
                // items must be a list of JourneyData. A null entry skips both the texts and the
                // click listener, so the recycled holder keeps what it last showed.
                val journeyData = (items as List<JourneyData?>)[position]
                if (journeyData != null) {
                    try {
                        // label is the pattern for the start date and source the pattern for the
                        // alarm time. Both are passed to DateFormat.format together with a time in
                        // milliseconds. A missing start shows "NA". The title joins source and
                        // destination names with a spaced hyphen.
                        val sdf = this.label as String
                        vh.subtitle.text =
                            if (journeyData.startBy != null) DateFormat.format(sdf, java.lang.Long.valueOf(journeyData.startBy!!)) else "NA"
                        vh.title.text = journeyData.source.name + "   -   " + journeyData.destination.name

                        if (journeyData.tripDuration != null) {
                            // millis
                            val totalS = (journeyData.tripDuration!! / 1000L)
                            val hours = (totalS / 3600).toInt()
                            val minutes = (totalS % 3600 / 60).toInt()

                            vh.duration.text =
                                "$hours hr $minutes min"
                        }
                        vh.distance.text = "(" + journeyData.distance + " Km) drive"
                        val simpleDateFormat = source as String
                        // A null alarmTime throws at this step. The catch below swallows it, so
                        // fields set earlier keep their new values and the cost text keeps its old
                        // one.
                        vh.cost.text =
                            DateFormat.format(simpleDateFormat, java.lang.Long.valueOf(journeyData.alarmTime!!))
                    } catch (e: Exception) {
                    }

                    // This is attached outside the try, so the row stays clickable even when
                    // formatting fails. The listener receives code 15 and the row's JourneyData.
                    vh.itemView.setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener(
                            15, this, journeyData
                        )
                    )
                }
            }

            2 -> {
                val vehicleViewHolder = holder as MyVehicleViewHolder
                // For type 2 the vehicle rows live in label, and source must be an Activity
                // because strings and colours are read from it.
                val myVehicleListData = label as List<RAMyVehicle>
                val vehicleModel: String = myVehicleListData[position].model!!
                // Only the exact model string "Z101" gets its own drawable. Any other model,
                // including a different letter case, gets the generic image.
                if (vehicleModel == "Z101") {
                    vehicleViewHolder.carImageView.setImageResource(R.drawable.car_list_z101)
                } else {
                    vehicleViewHolder.carImageView.setImageResource(R.drawable.car_list_other)
                }
                // Selection shows one of two mutually exclusive views, and both are set each time
                // so a recycled holder is fully updated.
                if (myVehicleListData[position].isVehicleSelected) {
                    vehicleViewHolder.selectedLayout.visibility = View.VISIBLE
                    vehicleViewHolder.selectText.visibility = View.GONE
                } else {
                    vehicleViewHolder.selectedLayout.visibility = View.GONE
                    vehicleViewHolder.selectText.visibility = View.VISIBLE
                }
                // An empty vehicle name leaves the name view as the holder last had it.
                if (!TextUtils.isEmpty(myVehicleListData[position].vehicleName)) {
                    vehicleViewHolder.carNameView.text = myVehicleListData[position].vehicleName

                }
                vehicleViewHolder.regNoView.text = myVehicleListData[position].registrationNumber
                val userType = myVehicleListData[position].userType
                // A null users list counts as zero shared users.
                val size = if (myVehicleListData[position].users != null) myVehicleListData[position].users!!.size else 0
                // userType "1" shows who the vehicle is shared with. Sizes 0, 1 and 2 each set the
                // counter, the avatars and the add-user controls. A larger size matches no branch,
                // so those views keep whatever the holder last showed.
                if (userType == "1") {
                    vehicleViewHolder.sharingWithView.text = (source as Activity).getString(R.string.ra_my_vehicle_sharing_with)
                    if (size == 0) {
                        vehicleViewHolder.sharedUserCountView.text = " 0/2 user(s)"
                        vehicleViewHolder.sharedUserOneView.visibility = View.GONE
                        vehicleViewHolder.sharedUserTwoView.visibility = View.GONE
                        vehicleViewHolder.addUserIcon.visibility = View.VISIBLE
                        vehicleViewHolder.addUserText.visibility = View.VISIBLE
                    } else if (size == 1) {
                        vehicleViewHolder.addUserIcon.visibility = View.VISIBLE
                        vehicleViewHolder.addUserText.visibility = View.VISIBLE
                        vehicleViewHolder.sharedUserTwoView.visibility = View.GONE
                        vehicleViewHolder.sharedUserCountView.text = " 1/2 user(s)"
                        vehicleViewHolder.sharedUserOneView.visibility = View.VISIBLE
                        // loadProfileImage reads the photo from the application-wide userName
                        // field. Each avatar's image is therefore written there and loaded
                        // immediately afterwards, and the two steps must stay paired and in this
                        // order.
                        MahindraApplication.getInstance().userName = myVehicleListData[position].users!![0].image
                        loadProfileImage(vehicleViewHolder.sharedUserOneView)
                    } else if (size == 2) {
                        vehicleViewHolder.sharedUserCountView.text = " 2/2 user(s)"
                        vehicleViewHolder.addUserIcon.visibility = View.GONE
                        vehicleViewHolder.addUserText.visibility = View.GONE
                        vehicleViewHolder.sharedUserOneView.visibility = View.VISIBLE
                        MahindraApplication.getInstance().userName = myVehicleListData[position].users!![0].image
                        loadProfileImage(vehicleViewHolder.sharedUserOneView)
                        vehicleViewHolder.sharedUserTwoView.visibility = View.VISIBLE
                        MahindraApplication.getInstance().userName = myVehicleListData[position].users!![1].image
                        loadProfileImage(vehicleViewHolder.sharedUserTwoView)
                    }
                } else {
                    // Any other userType shows who shared the vehicle, which requires users to
                    // contain at least one entry. Only "2" and "3" get a role text. Any other
                    // value leaves that text unchanged, though it still gets the green colour.
                    vehicleViewHolder.primarySecondaryView.setTextColor((source as Activity).getColor(R.color.color52BE96))
                    if (userType == "2") {
                        vehicleViewHolder.primarySecondaryView.setText(R.string.ra_add_user_secondary)
                    } else if (userType == "3") {
                        vehicleViewHolder.primarySecondaryView.setText(R.string.ra_add_user_chauffeur)
                    }
                    vehicleViewHolder.arrowIcon.visibility = View.GONE
                    vehicleViewHolder.sharingWithView.text = (source as Activity).getString(R.string.ra_my_vehicle_shared_by)
                    vehicleViewHolder.sharedUserCountView.visibility = View.GONE
                    vehicleViewHolder.sharedUserOneView.visibility = View.VISIBLE
                    vehicleViewHolder.sharedUserTwoView.visibility = View.GONE
                    vehicleViewHolder.addUserIcon.visibility = View.GONE
                    vehicleViewHolder.addUserText.visibility = View.GONE
                    MahindraApplication.getInstance().userName = myVehicleListData[position].users!![0].image
                    loadProfileImage(vehicleViewHolder.sharedUserOneView)
                }
                vehicleViewHolder.itemView.setOnClickListener(RowClickDispatcher(this, position, 4, userType))
            }

            3 -> {
                val devHolder = holder as DeviceItemViewHolder
                // source holds every device and items the devices already chosen. Membership is
                // checked with List.contains, so it depends on how SmartHomeConfigurationData
                // defines equality.
                val SMConfigData = (source as List<*>)[position] as SmartHomeConfigurationData
                if (SMConfigData.enabled) {
                    devHolder.deviceName.text = SMConfigData.deviceName

                    devHolder.itemView.isEnabled = true
                    devHolder.itemView.alpha = 1f
                    // Binding writes the checked flag back into the source model, so after a bind
                    // the list reflects what the row shows. Devices found in items stay tappable.
                    // Pre-selected devices are shown checked but disabled at half alpha.
                    if ((items as ArrayList<*>).contains(SMConfigData)) {
                        devHolder.checkIcon.visibility = View.VISIBLE
                        ((source as List<*>)[position] as SmartHomeConfigurationData).checked = true
                        devHolder.checkIcon.setBackgroundResource(R.drawable.ic_check)
                    } else {
                        if (SMConfigData.isSelected) {
                            devHolder.checkIcon.setBackgroundResource(R.drawable.ic_check)
                            ((source as List<*>)[position] as SmartHomeConfigurationData).checked = true
                            devHolder.itemView.isEnabled = false
                            devHolder.itemView.alpha = 0.5f
                        } else {
                            devHolder.checkIcon.setBackgroundResource(R.drawable.ic_uncheck)
                            ((source as List<*>)[position] as SmartHomeConfigurationData).checked = false
                        }
                    }
                } else {
                    // A disabled device only loses its click listener. Its name, check icon, alpha
                    // and enabled state are not reset here.
                    devHolder.itemView.setOnClickListener(null)
                }
            }

            4 -> {
                val viewHolder = holder as AlertConfigViewHolder
                // source holds the VinObject rows. Manager, driver and fuel texts are set only
                // when non-empty, so empty values keep the layout's text or the previous row's
                // text.
                val vinList = source as List<*>
                viewHolder.regNoView.text = (vinList[position] as VinObject).regNumber
                viewHolder.nameView.text = (vinList[position] as VinObject).vehName
                if (!TextUtils.isEmpty((vinList[position] as VinObject).managerName)) {
                    viewHolder.managerView.text = (vinList[position] as VinObject).managerName
                }
                if (!TextUtils.isEmpty((vinList[position] as VinObject).driverName)) {
                    viewHolder.driverView.text = (vinList[position] as VinObject).driverName
                }
                if (!TextUtils.isEmpty((vinList[position] as VinObject).fuelType)) {
                    viewHolder.fuelView.text = (vinList[position] as VinObject).fuelType
                }
                try {
                    val alertId: Int = (vinList[position] as VinObject).alertId
                    viewHolder.valueView.visibility = View.VISIBLE
                    viewHolder.unitView.visibility = View.VISIBLE
                    // Alert 1 shows its threshold with "km/h" and alert 2 with "min". Both make
                    // the value and unit clickable through the holder and choose the switch track
                    // from publishFlag: 1 gives one drawable and any other value the other. Every
                    // other id hides the value and unit.
                    when (alertId) {
                        1 -> {
                            viewHolder.valueView.setOnClickListener(viewHolder)
                            viewHolder.unitView.setOnClickListener(viewHolder)
                            viewHolder.valueView.text =
                                if ((vinList[position] as VinObject).alertThreshold != null) "${(vinList[position] as VinObject).alertThreshold} " else "0 "
                            viewHolder.unitView.text = "km/h"
                            if ((vinList[position] as VinObject).publishFlag.toInt() == 1) {
                                viewHolder.enableSwitch.setTrackResource(R.drawable.switch_states_bg)
                            } else {
                                viewHolder.enableSwitch.setTrackResource(R.drawable.switch_sync_in_progress)
                            }
                        }

                        2 -> {
                            viewHolder.valueView.setOnClickListener(viewHolder)
                            viewHolder.unitView.setOnClickListener(viewHolder)
                            viewHolder.valueView.text =
                                if ((vinList[position] as VinObject).alertThreshold != null) "${(vinList[position] as VinObject).alertThreshold} " else "0 "
                            viewHolder.unitView.text = "min"
                            if ((vinList[position] as VinObject).publishFlag.toInt() == 1) {
                                viewHolder.enableSwitch.setTrackResource(R.drawable.switch_states_bg)
                            } else {
                                viewHolder.enableSwitch.setTrackResource(R.drawable.switch_sync_in_progress)
                            }
                        }

                        else -> {
                            viewHolder.valueView.visibility = View.GONE
                            viewHolder.unitView.visibility = View.GONE
                        }
                    }
                    val alertStatus: Int = (vinList[position] as VinObject).alertStatus
                    // The old listener is removed before isChecked is set. Otherwise the
                    // programmatic change would fire the listener left from the row this holder
                    // bound before. Any non-zero alertStatus counts as on. The new listener
                    // carries this position and code 1.
                    viewHolder.enableSwitch.setOnCheckedChangeListener(null)
                    viewHolder.enableSwitch.isChecked = alertStatus != 0
                    viewHolder.enableSwitch.setOnCheckedChangeListener(FenceCheckedListener(position, 1, this, viewHolder))
                } catch (e: Exception) {
                    e.message
                }
            }

            5 -> {
                val vh = holder as AlertSwitchViewHolder
                // items holds the CVAlertListData rows, and source holds the Activity used for
                // strings.
                val alerts = items as List<*>
                // Cleared for the same reason as in type 4, before the switch is set. Any status
                // other than 0 means on.
                vh.switchView.setOnCheckedChangeListener(null)
                vh.switchView.isChecked = (alerts[position] as CVAlertListData).status.toInt() != 0
                val alertId: Int = (alerts[position] as CVAlertListData).alertId
                val ctx = source as Activity
                // Each listed alert id sets its own icon and name. An id that is not listed keeps
                // the icon, name and switch visibility the recycled holder had.
                when (alertId) {

                    1 -> {
                        vh.iconView.setImageResource(R.drawable.ic_alert_config_overspeed)
                        vh.nameView.text = ctx.getString(R.string.cv_overspeed_alert)
                        vh.switchView.visibility = View.GONE
                    }

                    2 -> {
                        vh.iconView.setImageResource(R.drawable.ic_alert_congif_engine_idle)
                        vh.nameView.text = ctx.getString(R.string.cv_engine_idle)
                        vh.switchView.visibility = View.GONE
                    }

                    107 -> {
                        vh.iconView.setImageResource(R.drawable.cv_ic_harsh_cornering)
                        vh.nameView.text = ctx.getString(R.string.cv_harsh_cornering)
                        vh.switchView.visibility = View.GONE
                    }

                    106 -> {
                        vh.iconView.setImageResource(R.drawable.cv_ic_aggressive_acceleration)
                        vh.nameView.text = ctx.getString(R.string.cv_aggressive_acceleration)
                        vh.switchView.visibility = View.GONE
                    }

                    105 -> {
                        vh.iconView.setImageResource(R.drawable.cv_ic_sudden_braking)
                        vh.nameView.text = ctx.getString(R.string.cv_sudden_braking)
                        vh.switchView.visibility = View.GONE
                    }

                    9 -> {
                        vh.iconView.setImageResource(R.drawable.ic_vehicle_start_history_32)
                        vh.nameView.text = ctx.getString(R.string.cv_vehicle_start)
                        vh.switchView.visibility = View.GONE
                    }

                    10 -> {
                        vh.iconView.setImageResource(R.drawable.ic_vehicle_stop_history_32)
                        vh.nameView.text = ctx.getString(R.string.cv_vehicle_stop)
                        vh.switchView.visibility = View.GONE
                    }

                    // For these three ids the switch is forced on regardless of status. It is
                    // shown to every role except driver and made clickable only for owners. These
                    // ids get no check-change listener below.
                    3, 11, 100 -> {
                        if ((alerts[position] as CVAlertListData).alertId == 11) {
                            vh.iconView.setImageResource(R.drawable.ic_mcm_tamper_history_32)
                            vh.nameView.text = ctx.getString(R.string.cv_device_unplug)
                        } else if ((alerts[position] as CVAlertListData).alertId == 100) {
                            vh.iconView.setImageResource(R.drawable.ic_crash_icon)
                            vh.nameView.text = ctx.getString(R.string.cv_crash_alert)
                        } else {
                            vh.iconView.setImageResource(R.drawable.ic_high_engine_temp_history_32)
                            vh.nameView.text = ctx.getString(R.string.cv_high_eng_temp)
                        }
                        vh.arrowView.visibility = View.GONE
                        // Role comparisons ignore case, so "Driver" and "driver" both hide the
                        // switch.
                        vh.switchView.visibility =
                            if (MahindraApplication.getInstance().getRole().equals("driver", ignoreCase = true)) View.GONE else View.VISIBLE
                        vh.switchView.isChecked = true

                        if (MahindraApplication.getInstance().getRole().equals("owner", ignoreCase = true)) {
                            vh.switchView.setOnClickListener(
                                ClickActionListener(
                                    1, this, vh
                                )
                            )
                        }

                    }

                    // Ids 24 and 25 keep the switch for non-driver roles and rely on the
                    // check-change listener attached below.
                    24 -> {
                        vh.iconView.setImageResource(R.drawable.ic_puc_history_32)
                        vh.nameView.text = ctx.getString(R.string.cv_puc_expiry)
                        vh.switchView.visibility = if (MahindraApplication.getInstance().getRole().equals("driver", ignoreCase = true)) View.GONE else View.VISIBLE
                        vh.arrowView.visibility = View.GONE
                    }

                    25 -> {
                        vh.iconView.setImageResource(R.drawable.ic_insurance_history_32)
                        vh.nameView.text = ctx.getString(R.string.cv_insurance_expiry)
                        vh.switchView.visibility = if (MahindraApplication.getInstance().getRole().equals("driver", ignoreCase = true)) View.GONE else View.VISIBLE
                        vh.arrowView.visibility = View.GONE
                    }

                    4 -> {
                        vh.iconView.setImageResource(R.drawable.ic_low_fuel_history_32)
                        vh.nameView.text = ctx.getString(R.string.cv_low_fuel)
                        vh.switchView.visibility = View.GONE
                    }

                    1668 -> {
                        vh.iconView.setImageResource(R.drawable.ic_low_fast)
                        vh.nameView.text = ctx.getString(R.string.cv_low_fastag_balance)
                        vh.switchView.visibility = View.GONE
                    }

                    15 -> {
                        vh.iconView.setImageResource(R.drawable.ic_time_fence_32)
                        vh.nameView.text = ctx.getString(R.string.menu_timefence)
                        vh.switchView.visibility = View.GONE
                    }

                    14 -> {
                        vh.iconView.setImageResource(R.drawable.ic_geofence_history_32)
                        vh.nameView.text = ctx.getString(R.string.cv_geofence)
                        vh.switchView.visibility = View.GONE
                    }

                    952 -> {
                        vh.iconView.setImageResource(R.drawable.ic_vehicle_checklist_history_32)
                        vh.nameView.text = ctx.getString(R.string.vehicle_checklist)
                        vh.switchView.visibility = View.GONE
                    }

                    109 -> {
                        vh.iconView.setImageResource(R.drawable.cv_ic_ac_status)
                        vh.nameView.text = ctx.getString(R.string.cv_ac_Status)
                        vh.switchView.visibility = View.GONE
                    }
                }


                // This mirrors the three ids handled above. Every other alert gets a check-change
                // listener with code 2, tied to this position.
                if ((alerts[position] as CVAlertListData).alertId.toInt() != 11 &&
                    (alerts[position] as CVAlertListData).alertId.toInt() != 3 &&
                    (alerts[position] as CVAlertListData).alertId.toInt() != 100
                ) {
                    vh.switchView.setOnCheckedChangeListener(null)
                    vh.switchView.setOnCheckedChangeListener(FenceCheckedListener(position, 2, this, vh))
                }

            }

            6 -> {
                with(holder as ShipmentViewHolder) {
                    // items holds the addresses and label the matching times built by setTripData,
                    // so index i in both lists describes the same stop.
                    val viewId = (items as ArrayList<*>)[position] as String?
                    val address = (label as ArrayList<*>)[position] as String?
                    title.text = position.toString()
                    if (!TextUtils.isEmpty(address)) {
                        date.text = CvUtils.formatDateTime(address)
                    }
                    if (!TextUtils.isEmpty(viewId)) {
                        origin.text = viewId

                    }
                    val mContext = source as Context
                    // The two position checks are not exclusive. With a single row, position 0 is
                    // also the last, so the end-row settings run second and replace the start
                    // icon.
                    if (position == 0) {
                        title.background = mContext.getDrawable(R.drawable.ic_start_location_icon)
                        title.text = ""
                        destination.visibility = View.GONE
                        thumbnail.visibility = View.INVISIBLE
                        status.visibility = View.INVISIBLE

                    }
                    if (position == (items as ArrayList<*>).size - 1) {
                        icon.visibility = View.INVISIBLE
                        title.background = mContext.getDrawable(R.drawable.ic_end_location_icon)
                        title.text = ""
                        destination.visibility = View.GONE
                        status.visibility = View.GONE
                    }
                    // Trip statuses 5 and 6 hide the destination and status views on every row,
                    // whatever its position.
                    if ((context as TripEditResponse).tripStatus.toInt() == 5 ||
                        (context as TripEditResponse).tripStatus.toInt() == 6
                    ) {
                        destination.visibility = View.GONE
                        status.visibility = View.GONE
                    }
                }

            }

            7 -> bindScheduledTrip(holder, position)

            8 -> {
                val vh = holder as ItemViewHolder
                // context holds the consent users and label the text for the document row. Only
                // positions 0 and 1 are filled here, so any other row shows its layout as
                // inflated.
                val consentUser = this.context as List<ConsentUsers>?
                if (position == 0) {
                    val charge = vh.itemView.findViewById<ImageView>(R.id.item_navigate_document)
                    val vehicleNo = vh.itemView.findViewById<TextView>(R.id.item_document_consent_info)
                    val checkBox = vh.itemView.findViewById<AppCompatCheckBox>(R.id.cb_vehicle_document_consent)
                    vehicleNo.text = label as String?
                    if (consentUser != null) {
                        // Each user overwrites the checkbox, so the last user in the list decides
                        // its state. Only a status of exactly 1 checks it.
                        for (consent in consentUser) {
                            val consentStatus = consent.consentStatus
                            checkBox.isChecked = consentStatus != null && consentStatus == 1
                        }
                    }


                    checkBox.setOnCheckedChangeListener(com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher(this, 10))
                    charge.setOnClickListener(DigiLockerDialogClickListener(this, 0))
                } else if (position == 1) {
                    // Row 1 fills the manager and driver names and wires the consent icon with
                    // code 1. Row 0 wires the checkbox with code 10 and the document icon with
                    // code 0.
                    val managerImageView = vh.itemView.findViewById<CircularImageView>(R.id.manager_profile)
                    val consentImageView = vh.itemView.findViewById<CircularImageView>(R.id.driver_profile)
                    val manager = vh.itemView.findViewById<TextView>(R.id.manager_name)
                    val driver = vh.itemView.findViewById<TextView>(R.id.driver_name)

                    if (consentUser != null) {
                        for (consent in consentUser) {
                            // Roles are matched case-sensitively on "Driver", and a null role
                            // throws. Every non-driver user fills the manager name, so the last
                            // such user wins.
                            if (consent.consentRole!!.contains("Driver", false)) {
                                driver.text = consent.consentName
                            } else {
                                manager.text = consent.consentName
                            }
                        }
                    }

                    val consentDoc = vh.itemView.findViewById<ImageView>(R.id.item_navigate_consent)
                    consentDoc.setOnClickListener(DigiLockerDialogClickListener(this, 1))
                }
            }

            9 -> {
                val vh = holder as ExpenseItemViewHolder
                // items is this adapter's own copy of the expenses.
                val vExpense = (items as ArrayList<*>)[position] as SalaryExpense
                val regNo = vExpense.name
                vh.regNo.text = regNo
                val mContext = context as Activity
                // When there is no profile name, the localized "driver" and "salary" strings are
                // joined with a space.
                if (!TextUtils.isEmpty(vExpense.profileName)) {
                    vh.vehicleName.text = vExpense.profileName
                } else {
                    vh.vehicleName.text = mContext.resources.getString(R.string.cv_driver) + " " + mContext.resources.getString(R.string.cv_salary)
                }
                // The "#.##" format in label rounds the salary to at most two decimals before
                // formatAmount runs. For example, 1234.567 formats to "1234.57" and parses back to
                // 1234.57. Format and parse use the same DecimalFormat, so the locale's decimal
                // separator round-trips.
                vh.amount.text = java.lang.String.format(mContext.getString(R.string.cv_rupees), CvUtils.formatAmount((label as DecimalFormat).parse((label as DecimalFormat).format(vExpense.salary)).toDouble()))

                // The click listener receives code 13 and the whole expense model.
                vh.expenseItem.setOnClickListener(ClickActionListener(13, this, vExpense))
            }

            10 -> bindComment(holder, position)

            11 -> {
                val pollHolder = holder as PollEntryViewHolder
                // context holds the PollEntryModel rows, the same list that was stored in source.
                val model = (context as List<*>)[position] as PollEntryModel
                // The watcher from this holder's previous bind is removed first. Otherwise typing,
                // or the setText below, would also reach the watcher built for the model this
                // holder showed before.
                if (pollHolder.textWatcher != null) {
                    pollHolder.editText.removeTextChangedListener(pollHolder.textWatcher)
                }
                pollHolder.textWatcher = PollEntryTextWatcher(this, model, pollHolder)
                pollHolder.editText.addTextChangedListener(pollHolder.textWatcher)
                // setText runs after the new watcher is attached, so it fires that watcher with
                // the model's own text. A null pollText is shown as empty.
                pollHolder.editText.setText(model.pollText ?: "")
                // The delete listener receives the model, the holder and code 17.
                pollHolder.deleteIcon.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(this, model, pollHolder, 17))
            }

            12 -> bindLanguage(holder, position)

            13 -> bindMyFleetVehicle(holder, position)

            else -> {
                val vh = holder as ChecklistVehicleViewHolder
                // source holds the history rows, context a Boolean choosing which status to show,
                // and items the Context used for strings and colours.
                val vehicle = (source as List<*>?)?.get(position) as VehicleHistoryDataModel?
                vh.vehicleName.text = vehicle?.vehicleRegistrationNumber
                // Replacing "T" with a space turns a date'T'time string into "date time" before
                // formatting. A null timestamp stays null.
                val timeStamp = vehicle?.timeStamp?.replace("T", " ")
                vh.description.text = CvUtils.formatDateTime(timeStamp)

                // true shows only status-1 rows as acknowledged, and false shows only status-0
                // rows as sent. Every other row is hidden and shrunk to zero size so it leaves no
                // gap. context must be a non-null Boolean, or the cast throws.
                if (context as Boolean) {
                    if (((source as List<*>?)?.get(position) as VehicleHistoryDataModel?)?.status?.toInt() == 1) {
                        vh.itemLayout?.visibility = View.VISIBLE
                        vh.itemView.visibility = View.VISIBLE
                        vh.ackDescription.text = (items as Context?)?.getString(R.string.vc_acknowlwdged_on)
                        // Visible rows get fresh match-parent parameters with a 30-pixel bottom
                        // margin. This also undoes the zero size that a recycled hidden row may
                        // still carry.
                        val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, 0, 0, 30)
                        vh.itemView.layoutParams = params
                        vh.itemLayout.setBackgroundColor((items as Context).getColor(R.color.cv_color_acknowledged))
                    } else {
                        vh.itemLayout?.visibility = View.GONE
                        vh.itemView.visibility = View.GONE
                        // Zero-by-zero layout params plus GONE collapse the row completely, while
                        // the adapter still counts it.
                        vh.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                    }
                } else if (!(context as Boolean)) {
                    if (((source as List<*>?)?.get(position) as VehicleHistoryDataModel?)?.status?.toInt() == 0) {
                        vh.itemLayout?.visibility = View.VISIBLE
                        vh.itemView.visibility = View.VISIBLE
                        vh.ackDescription.text = (items as Context?)?.getString(R.string.vc_sent_on)
                        val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, 0, 0, 30)
                        vh.itemView.layoutParams = params
                        vh.itemLayout.setBackgroundColor((items as Context).getColor(R.color.cv_color_ignored))
                    } else {
                        vh.itemView.visibility = View.GONE
                        vh.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                        vh.itemLayout?.visibility = View.GONE
                    }

                }
                // Set on every row, including hidden ones, with the position and code 19.
                vh.itemLayout.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(
                        this, position, 19
                    )
                )
            }
        }
    }

    /**
     * label must hold the current language code. The comparison ignores case, so an "EN" label
     * selects the "en" row.
     */
    fun updateLanguageCheck(vh: LanguageViewHolder, lLangObjects: LanguageItem) {
        if ((label as String).equals(lLangObjects.languageCode, ignoreCase = true)) {
            vh.selectIcon.visibility = View.VISIBLE
        } else {
            vh.selectIcon.visibility = View.GONE
        }
    }

    /**
     * Returning the position makes each row its own view type for types 6, 7, 10, 11 and 13.
     * RecyclerView then pools holders per position, so a holder made for one position is never
     * bound to another. Type 8 returns its per-row value from items, and all other types share the
     * default view type.
     */
    override fun getItemViewType(position: Int): Int {
        when (type) {
            6, 7 -> return position

            8 -> {
                return (items as IntArray)[position]
            }

            10, 11, 13 -> return position
        }
        return super.getItemViewType(position)
    }

    /**
     * context holds the DataModel rows, source the Context and label the screen name. A
     * "Tripsummary" label, compared without case, enables the auto/manual badge.
     */
    private fun bindScheduledTrip(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ScheduledViewHolder
        val model = (context as List<*>)[position] as DataModel
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            vh.constDate.text = CvUtils.formatDateTime(model.tripScheduledStartTime)
            // The end-date view and divider appear whenever a start time exists. If the end time
            // is empty, the end text keeps its previous value.
            vh.constDateEnd.visibility = View.VISIBLE
            vh.divider.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(model.tripScheduledEndTime)) {
                vh.constDateEnd.text = CvUtils.formatDateTime(model.tripScheduledEndTime)
            }
        }
        // The trip number is shown only when tripDetailsId is set, not based on tripNumber itself.
        if (model.tripDetailsId != null) {
            vh.tripCode.text = model.tripNumber
        }
        if (!TextUtils.isEmpty(model.tripName)) {
            vh.pickDropLocation.text = model.tripName
        }
        if (!TextUtils.isEmpty(model.vehRegNo)) {
            vh.vehicleNumber.text = model.vehRegNo
        }
        val mContext = source as Context
        // Without a driver name, the placeholder picture is set and the name text is left
        // unchanged. A driver image below can still replace that picture.
        if (model.driver != null && !TextUtils.isEmpty(model.driver!!.firstName)) {
            vh.driverName.text = model.driver!!.firstName
        } else {
            vh.driverPic.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_non_profile_pic))
        }
        if (model.driver != null && !TextUtils.isEmpty(model.driver!!.image) && !TextUtils.isEmpty(model.driver!!.image)) {
            // The Base64 image is decoded to bytes here and handed to Glide. Glide skips its
            // memory cache and keeps only the source data on disk. The driver placeholder shows
            // while loading and on error.
            com.bumptech.glide.Glide.with(mContext).load(Base64.decode(model.driver!!.image, Base64.DEFAULT)).skipMemoryCache(true).fitCenter()
                .placeholder(R.drawable.ic_driver_pic).error(R.drawable.ic_driver_pic)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(vh.driverPic)
        }

        // Both listeners carry the model: code 0 is for the arrow and code 1 for the whole
        // scheduled area. Neither is attached when there is no start time.
        if (!TextUtils.isEmpty(model.tripScheduledStartTime)) {
            vh.arrow.setOnClickListener(ScheduledStartClickListener(this, position, model, 0))
            vh.scheduledLayout.setOnClickListener(ScheduledStartClickListener(this, position, model, 1))
        }
        // The status checks run in sequence, and each block changes only what it names. For 8 or 9
        // the status text is made visible, but its text is not set here.
        if (model.tripStatus.toInt() == 8 || model.tripStatus.toInt() == 9) {
            vh.tripStatusText.visibility = View.VISIBLE
            vh.autoManualLayout.visibility = View.INVISIBLE
            if ((label as String).equals("Tripsummary", ignoreCase = true)) {
                vh.autoManualLayout.visibility = View.VISIBLE
            }
        }
        // Status 6 hides the badge on every screen, including "Tripsummary".
        if (model.tripStatus.toInt() == 6) {
            vh.tripStatusText.visibility = View.VISIBLE
            vh.tripStatusText.text = mContext.getString(R.string.cv_expired_trip)
            vh.autoManualLayout.visibility = View.INVISIBLE
        }
        if (model.tripStatus.toInt() == 5 || model.tripStatus.toInt() == 4) {
            vh.tripStatusText.visibility = View.GONE
            if ((label as String).equals("Tripsummary", ignoreCase = true)) {
                vh.autoManualLayout.visibility = View.VISIBLE
            }
        }
        // This runs after the status checks, so on the "Tripsummary" screen the badge image and
        // text follow ecosense while the status blocks decide its visibility.
        if ((label as String).equals("Tripsummary", ignoreCase = true)) {
            if (model.ecosense) {
                vh.autoManualImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_automated_img))
                vh.autoManualText.text = mContext.resources.getString(R.string.cv_automated_txt)
            } else {
                vh.autoManualImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_consignment_img))
                vh.autoManualText.text = mContext.resources.getString(R.string.cv_consignment_txt)
            }
        }
    }

    /**
     * Each type counts the slot its binder reads. Types 6 and 7 report zero for a null list. The
     * other types throw on a null slot through the cast or the !!.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> (items!! as ArrayList<*>).size

            1 -> (items as List<*>).size

            2 -> (label as List<*>).size

            3 -> (source as List<*>).size

            4 -> (source as List<*>).size

            5 -> (items as List<*>).size

            6 -> (items as ArrayList<*>?)?.size ?: 0

            7 -> (context as List<*>?)?.size ?: 0

            8 -> (items as IntArray).size

            9 -> (items as ArrayList<*>).size

            10 -> (items as List<*>).size

            11 -> (context as List<*>).size

            12 -> (items as ArrayList<*>).size

            13 -> (source as List<*>).size

            else -> (source as List<*>?)!!.size
        }
    }

    /**
     * Type 11 uses the position as the item id, and all other types keep the default.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {
            11 -> return position.toLong()

            else -> return super.getItemId(position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (type) {
            0 -> {
                with(holder as UpiAppRowHolder) {
                    val radioButton = itemView.findViewById<AppCompatRadioButton>(R.id.rb_upi)
                }
            }
        }
    }

    /**
     * items holds the comments and context the activity. A missing name, text or date is replaced
     * by the hyphen string; with a null activity that fallback is null too.
     */
    private fun bindComment(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val announcementVh = viewHolder as AnnouncementViewHolder
        val comment = (items as List<*>)[position] as ReactionCommentDetailsModel
        val sActivity = context as CVAnnouncementCommentDetailsActivity?
        var fullName = comment.fullName
        if (fullName == null) {
            fullName = sActivity?.getString(R.string.hyphen_text)
        }
        announcementVh.commentTitle.text = fullName
        var announcementValue = comment.commentValue
        if (announcementValue == null) {
            announcementValue = sActivity?.getString(R.string.hyphen_text)
        }
        announcementVh.commentDetails.text = announcementValue
        // A null result from formatDate is treated the same as a missing date.
        var announcementDate = CvUtils.formatDate(comment.commentDate)
        if (announcementDate == null) {
            announcementDate = sActivity?.getString(R.string.hyphen_text)
        }
        announcementVh.commentDate.text = announcementDate
        val profileImg = comment.imageUrl
        // A load starts only for a non-null URL, and it requires a non-null activity. Without a
        // URL the image keeps what the recycled holder showed.
        if (profileImg != null) {
            com.bumptech.glide.Glide.with(sActivity!!).`as`(Drawable::class.java).load(profileImg).skipMemoryCache(true).fitCenter()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).error(R.drawable.ic_driver_pic).into(announcementVh.driverProfileImage)
        }
        // lowercase() makes the role check ignore case, so "Driver" also shows the badge. A null
        // role hides it.
        if (comment.roleType?.lowercase() == "driver") {
            announcementVh.driverProfileBadge.visibility = View.VISIBLE
        } else {
            announcementVh.driverProfileBadge.visibility = View.GONE
        }
        // The delete icon is only kept when the lowercased author matches the label.
        val commentedBy = comment.commentedBy
        // With the label "you", an author "You" lowercases to a match, while null or empty authors
        // hide the icon.
        if (commentedBy == null || commentedBy.length == 0 || commentedBy.lowercase() != label as String?) {
            if (comment.commentedBy?.lowercase() != label as String?) {
                announcementVh.commentDelete.visibility = View.GONE
                return
            }
        }
        // Reached only when a non-empty author matches label.
        announcementVh.commentDelete.setOnClickListener(com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 13))
        announcementVh.commentDelete.visibility = View.VISIBLE
    }

    /**
     * items holds the LanguageItem rows and source the Context. Only six language codes get an
     * icon and the selection update. Any other code leaves both as the recycled holder had them,
     * and an empty name skips the row entirely.
     */
    private fun bindLanguage(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as LanguageViewHolder
        val model = (items as ArrayList<*>)[position] as LanguageItem
        if (!TextUtils.isEmpty(model.languageName)) {
            vh.languageText.text = model.languageName
            val mContext = source as Context
            if (model.languageCode.equals("en", ignoreCase = true)) {
                vh.languageIcon.background = ContextCompat.getDrawable(mContext, R.drawable.ic_english_icon)
                updateLanguageCheck(vh, model)
            } else if (model.languageCode.equals("hi", ignoreCase = true)) {
                vh.languageIcon.background = ContextCompat.getDrawable(mContext, R.drawable.ic_hindi_icon)
                updateLanguageCheck(vh, model)
            } else if (model.languageCode.equals("te", ignoreCase = true)) {
                vh.languageIcon.background = ContextCompat.getDrawable(mContext, R.drawable.ic_hydbd_icon)
                updateLanguageCheck(vh, model)
            } else if (model.languageCode.equals("ta", ignoreCase = true)) {
                vh.languageIcon.background = ContextCompat.getDrawable(mContext, R.drawable.ic_tamil_icon)
                updateLanguageCheck(vh, model)
            } else if (model.languageCode.equals("kn", ignoreCase = true)) {
                vh.languageIcon.background = ContextCompat.getDrawable(mContext, R.drawable.ic_kannada_icon)
                updateLanguageCheck(vh, model)
            } else if (model.languageCode.equals("ml", ignoreCase = true)) {
                vh.languageIcon.background = ContextCompat.getDrawable(mContext, R.drawable.ic_malayalam_icon)
                updateLanguageCheck(vh, model)
            }
        }
    }

    /**
     * Rebuilds type 6's data from the trip as a start row and an end row, pairing each address
     * with its scheduled time. The trip is kept in context for the status check during binding.
     * notifyDataSetChanged then redraws every row.
     */
    fun setTripData(p: TripEditResponse) {
        context = p
        items = ArrayList<String?>()
        label = ArrayList<String?>()
        // When the start address is null, both lists stay empty and the list shows no rows, even
        // if an end address exists.
        if ((context as TripEditResponse).startLocationAddress != null) {
            (items as ArrayList<String?>).add((context as TripEditResponse).startLocationAddress)
            (label as ArrayList<String?>).add((context as TripEditResponse).tripScheduledStartTime)
            (items as ArrayList<String?>).add((context as TripEditResponse).endLocationAddress)
            (label as ArrayList<String?>).add((context as TripEditResponse).tripScheduledEndTime)
        }
        notifyDataSetChanged()
    }


    /**
     * source holds the MyFleetVehicle rows, context the Context, and label the filter name. The
     * "total" filter keeps the consignment status visible and relaxes the live-indicator rule.
     */
    private fun bindMyFleetVehicle(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VehicleViewHolder
        val model = (source as List<*>)[position] as MyFleetVehicle
        val mContext = context as Context
        // A null or zero count hides the critical-issues line. A count of 3 fills the format
        // string's placeholder with "3".
        if (model.totalCriticalAlertCount != null && model.totalCriticalAlertCount.toInt() > 0) {
            vh.criticalIssues.visibility = View.VISIBLE
            vh.criticalIssues.text = mContext.getString(R.string.cv_critical_issue, model.totalCriticalAlertCount.toString())

        } else {
            vh.criticalIssues.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.registrationNumber)) vh.regNo.text = model.registrationNumber
        if (!TextUtils.isEmpty(model.vehicleName)) vh.vehName.text = model.vehicleName
        // Three consignment statuses each get a text and a colour. Any other value keeps what the
        // holder had.
        if (!TextUtils.isEmpty(model.consignmentStatus)) {
            when (model.consignmentStatus) {
                "NOT_ASSIGNED" -> {
                    vh.vehicleType.text = mContext.getString(R.string.cv_myfleet_not_assigned)
                    vh.vehicleType.setTextColor(ContextCompat.getColor(mContext, R.color.cv_C08B08))
                }

                "NOT_AVAILABLE" -> {
                    vh.vehicleType.text = mContext.getString(R.string.cv_myfleet_idle)
                    vh.vehicleType.setTextColor(ContextCompat.getColor(mContext, R.color.cv_B72525))
                }

                "IN_TRANSIT" -> {
                    vh.vehicleType.text = mContext.getString(R.string.cv_myfleet_intransit)
                    vh.vehicleType.setTextColor(ContextCompat.getColor(mContext, R.color.cv_19725D))
                }
            }
        }

        // The comparison is exact, so only the lowercase "total" shows the status text.
        if ((label as String) == "total") vh.vehicleType.visibility = View.VISIBLE
        else vh.vehicleType.visibility = View.GONE

        // Both listeners receive the model: code 0 for the row area and code 1 for the track icon.
        vh.fleetClick.setOnClickListener(
            VehicleClickListener(
                this, model, 0
            )
        )
        vh.track.setOnClickListener(
            VehicleClickListener(
                this, model, 1
            )
        )

        // Normally the live indicator needs a connection, ignition on and an IN_TRANSIT status,
        // compared without case. Under "total" the next block overrides this and uses only
        // connection and ignition.
        if (model.connected && model.ign && !TextUtils.isEmpty(model.consignmentStatus) && model.consignmentStatus.equals(
                "IN_TRANSIT",
                ignoreCase = true
            )
        ) vh.liveIndicator.visibility = View.VISIBLE
        else vh.liveIndicator.visibility = View.GONE

        if ((label as String) == "total") {
            if (model.connected && model.ign) vh.liveIndicator.visibility = View.VISIBLE
            else vh.liveIndicator.visibility = View.GONE
        }


        // Only "Critical" and "Major" keep the health label, each with its own background. Any
        // other value hides it. This method only ever hides the label, so its visible state comes
        // from the layout.
        if (model.dtcType != null && !model.dtcType.isEmpty()) {
            vh.healthStatus.text = model.dtcType
            when (model.dtcType) {
                "Critical" -> vh.healthStatus.background = android.support.v4.media.session.ScreenHelpers.getDrawable(mContext, R.drawable.vh_health_bg_critical)
                "Major" -> vh.healthStatus.background = android.support.v4.media.session.ScreenHelpers.getDrawable(mContext, R.drawable.vh_health_bg_major)
                else -> vh.healthStatus.visibility = View.GONE
            }
        } else vh.healthStatus.visibility = View.GONE
    }

    companion object {

        /**
         * Shows the Base64 photo stored in the application-wide userName field, so callers must
         * put the photo there first. Malformed Base64 makes decode throw. Bytes that do not form
         * an image leave the view unchanged. A null field shows the default profile icon.
         */
        @JvmStatic
        fun loadProfileImage(dp: CircularImageView) {
            if (MahindraApplication.getInstance().userName != null) {
                val photo: String = MahindraApplication.getInstance().userName!!
                val pattern: Pattern = CommonHelper.notAllSameDigitPattern
                val decodedString: ByteArray = Base64.decode(photo.toByteArray(), Base64.DEFAULT)
                val decodeBitmap: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                if (decodeBitmap != null) {
                    dp.setImageBitmap(decodeBitmap)
                }
            } else {
                dp.setImageResource(R.drawable.ic_profile_default)
            }
        }
    }


}
