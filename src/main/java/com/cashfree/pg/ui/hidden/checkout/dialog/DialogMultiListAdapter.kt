/*
 * One RecyclerView adapter serves six different lists, and the integer adapterType, fixed at
 * construction, picks which one. Type 0 is payment options with radio buttons, 1 is smart-home
 * configurations with switches, 2 is a tick list of devices, 3 is alert groups, 4 is driver
 * licence rows, and any other value is time-fence entries. The five untyped fields mean different
 * things for each type, so getItemCount, onBindViewHolder and onCreateViewHolder all branch on
 * adapterType in the same way and cast the fields to match. Row clicks are passed to listener
 * objects that receive this adapter, the bound data or the position.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.utils.DialogDismissClickListener
import com.torvirel.adrenox.databinding.TimeFenceListBinding
import com.torvirel.adrenox.databinding.TimeFenceItemBindingImpl
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.adrenox.smarthome.adapters.DeviceSwitchListener
import com.torvirel.adrenox.smarthome.adapters.HomeConfigViewHolder
import com.torvirel.adrenox.smarthome.adapters.VendorDeviceViewHolder
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity
import com.torvirel.cv.alerts.adapters.AlertGroupViewHolder
import com.torvirel.cv.alerts.model.AlertStatusModel
import com.torvirel.cv.alerts.responses.VinObject
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.digilocker.adapter.DriverDlClickListener
import com.torvirel.cv.digilocker.adapter.DriverDlViewHolder
import com.torvirel.cv.digilocker.fragment.DriverDlFragment
import com.torvirel.cv.digilocker.model.DLDriverDataModel
import com.torvirel.cv.subscription.activities.SubscriptionClickListener
import com.torvirel.cv.timefence.adapters.TimeFenceViewHolder
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment
import com.torvirel.cv.timefence.model.TimeFenceDataModelList
import com.torvirel.cv.timefence.model.TimeFenceVehicleDetails

/**
 * RecyclerView adapter shared by several lists; [adapterType] selects which list it serves
 * and how the generic fields are used.
 */
class DialogMultiListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by a constructor; 0 to 4 select their own branch and every other value, including
     * the 5 set by the time-fence constructor, falls to the time-fence branch.
     */
    @JvmField
    val adapterType: Int

    /**
     * Type 0 keeps its option list here, type 1 its configurations, type 2 the already-chosen
     * configurations checked with contains, and type 3 the third activity argument; types 4 and 5
     * get an empty list.
     */
    @JvmField
    var items: Any? = null

    /**
     * Type 0 keeps the theme handed to each new holder, type 4 an AdapterFilter built on this
     * adapter, and the time-fence branch the fragment, copied here in onCreateViewHolder.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Type 1 reads this as an Activity and type 4 as a Context for strings and colours; the
     * time-fence rows read it back through their holder's adapter as the fragment that supplies
     * vehicle labels.
     */
    @JvmField
    var host: Any? = null

    /**
     * For type 0 this is the selected option's nick compared during bind, so null leaves every
     * radio unchecked; the time-fence branch counts and binds from this list.
     */
    @JvmField
    var selection: Any? = null

    /**
     * Type 0 collects every bound holder in a set, and types 2, 3 and 4 keep their row list here;
     * for the time-fence type this is the fragment passed as callBack.
     */
    @JvmField
    var secondaryItems: Any? = null

    /**
     * Only adapterType is set here. Types 1 and 2 have no dedicated constructor, so their fields
     * stay null until the caller assigns them, and getItemCount reports 0 for them meanwhile.
     */
    constructor(adapterType: Int) : super() {
        this.adapterType = adapterType
    }

    /**
     * Both fragment arguments are kept, one as host for labels and one in secondaryItems, and
     * selection starts empty, so the list shows no rows until entries are placed in selection.
     */
    constructor(presenter: TimeFenceMainFragment, callBack: TimeFenceMainFragment) : super() {
        adapterType = 5
        host = presenter
        secondaryItems = callBack
        selection = ArrayList<Any?>()
        items = ArrayList<Any?>()
    }

    /**
     * The rows come from list, stored in secondaryItems, which getItemCount and bind read without
     * a null check. The activity arguments are spread over selection, host and items.
     */
    constructor(
        activity: CVOwnerAlertConfigActivity?,
        list: ArrayList<*>,
        listener: CVOwnerAlertConfigActivity?,
        callback: CVOwnerAlertConfigActivity?
    ) : super() {
        adapterType = 3
        host = listener
        items = callback
        secondaryItems = list
        selection = activity
    }

    /**
     * Rows are read from secondaryItems, which this constructor leaves null, so the count is 0
     * until a list is assigned there.
     */
    constructor(activity: FragmentActivity?, fragment: DriverDlFragment?) : super() {
        adapterType = 4
        items = ArrayList<Any?>()
        extra = AdapterFilter(this, 7)
        host = activity
        selection = fragment
    }

    /**
     * The HashSet starts empty and fills during bind with each holder shown; the theme waits in
     * extra until holders are created.
     */
    constructor(theme: CFTheme?, listener: androidx.navigation.dynamicfeatures.SharedCallback?) : super() {
        adapterType = 0
        items = ArrayList<Any?>()
        secondaryItems = HashSet<Any?>()
        extra = theme
        host = listener
    }

    /**
     * Types 1, 2 and 4 return 0 for a null list. Types 0 and 3 and the time-fence branch cast
     * without a null check, relying on their constructors having set the list.
     */
    override fun getItemCount(): Int {
        return when (adapterType) {
            0 -> (items as ArrayList<*>).size
            1 -> {
                val list = items as List<*>?
                list?.size ?: 0
            }
            2 -> {
                val list = secondaryItems as List<*>?
                list?.size ?: 0
            }
            3 -> (secondaryItems as List<*>).size
            4 -> {
                val list = secondaryItems as List<*>?
                list?.size ?: 0
            }
            else -> (selection as List<*>).size
        }
    }

    /**
     * Only the alert-group type uses the position as a stable id; the others keep RecyclerView's
     * default.
     */
    override fun getItemId(position: Int): Long {
        return when (adapterType) {
            3 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                val viewHolder = holder as NetBankingAppViewHolder
                val options = items as ArrayList<*>
                // The logo path combines the option's nick with a fixed size segment; the same URL
                // is loaded below and handed to the click listener.
                val iconUrl = androidx.recyclerview.widget.ListHelpers.logoPath((options[position] as PaymentOption).nick, "128/")
                val option = options[position] as PaymentOption
                viewHolder.appName.text = option.display
                viewHolder.appImage.loadUrl(iconUrl, R.drawable.cf_ic_bank_placeholder)
                val selectedNick = selection as String?
                val optionButton: CompoundButton = viewHolder.radioButton
                // Both checked states are set on every bind because holders are reused; otherwise
                // a recycled row would keep the radio state of the option it showed before.
                if (selectedNick != null && selectedNick == (options[position] as PaymentOption).nick) {
                    optionButton.isChecked = true
                } else {
                    optionButton.isChecked = false
                }
                // Each click listener captures this row's position, holder and icon URL; the
                // holder is then added to the set in secondaryItems, where a reused holder is
                // stored only once.
                viewHolder.container.setOnClickListener(OptionClickListener(this, position, viewHolder, iconUrl))
                (secondaryItems as HashSet<Any?>).add(viewHolder)
            }
            1 -> {
                // host must be an Activity here and enabled must be non-null, because the !! reads
                // below throw NullPointerException otherwise.
                val configViewHolder = holder as HomeConfigViewHolder
                val data = (items as List<*>)[position] as SmartHomeConfigurationData
                configViewHolder.homeNameText.text = data.smartHomeName
                val geoFenceName = data.geofenceName
                val tvGeofenceName: TextView = configViewHolder.homeText
                tvGeofenceName.text = geoFenceName
                val size = data.configuredDevices.size
                val activity: Context = host as Activity
                // With three configured devices this yields "3 " followed by the devices string; a
                // disabled configuration instead shows the fixed "Devices Disabled" text.
                val devices = size.toString() + " " + activity.getString(R.string.devices)
                val devicesCount: TextView = configViewHolder.devicesText
                devicesCount.text = devices
                devicesCount.text = if (data.enabled!!)
                    data.configuredDevices.size.toString() + " " + activity.getString(R.string.devices)
                else "Devices Disabled"
                // The geofence name is shown only for enabled configurations.
                tvGeofenceName.visibility = if (data.enabled!!) View.VISIBLE else View.GONE
                val isEnable: Boolean = data.enabled!!
                val switchEnableStatus: SwitchCompat = configViewHolder.enableSwitch
                // The switch is reset on every bind for recycled rows, and the model's enabled
                // flag is written back to the same value.
                if (isEnable) {
                    switchEnableStatus.isChecked = true
                    data.enabled = true
                } else {
                    switchEnableStatus.isChecked = false
                    data.enabled = false
                }
                // A fresh listener bound to this row's data and position replaces the one from any
                // earlier bind.
                switchEnableStatus.setOnCheckedChangeListener(
                    DeviceSwitchListener(this, configViewHolder, data, position)
                )
            }
            2 -> {
                val deviceViewHolder = holder as VendorDeviceViewHolder
                // secondaryItems holds every device row, while items holds the configurations
                // already chosen; membership is tested with contains, so it depends on the model's
                // equals.
                val list = secondaryItems as List<*>
                val item = list[position] as SmartHomeConfigurationData
                deviceViewHolder.tvDeviceName.text = item.name
                val contains = (items as ArrayList<*>).contains(item)
                val viewTicked: View = deviceViewHolder.viewTicked
                // Enabled and full opacity are restored first, so a recycled row that was greyed
                // out earlier comes back usable.
                deviceViewHolder.itemView.isEnabled = true
                deviceViewHolder.itemView.alpha = 1f
                // Three cases: a device found in items is ticked and usable; one not in items but
                // flagged isSelected is ticked, disabled and drawn at half opacity; any other is
                // unticked. setChecked keeps each model's checked flag equal to the tick shown.
                if (contains) {
                    viewTicked.setBackgroundResource(R.drawable.ic_check)
                    (list[position] as SmartHomeConfigurationData).setChecked(true)
                } else if (item.isSelected) {
                    viewTicked.setBackgroundResource(R.drawable.ic_check)
                    (list[position] as SmartHomeConfigurationData).setChecked(true)
                    deviceViewHolder.itemView.isEnabled = false
                    deviceViewHolder.itemView.alpha = 0.5f
                } else {
                    viewTicked.setBackgroundResource(R.drawable.ic_uncheck)
                    (list[position] as SmartHomeConfigurationData).setChecked(false)
                }
            }
            3 -> {
                val viewHolder = holder as AlertGroupViewHolder
                // Each group must have at least one entry in items, since the manager name is read
                // from its first VinObject.
                val groupItem = (secondaryItems as List<*>)[position] as AlertStatusModel
                val binding = viewHolder.layout
                val fleetName = binding.n as TextView
                val managerProfileName = (groupItem.items[0] as VinObject).managerProfileName
                // When that entry has no manager profile name, the row falls back to the signed-in
                // user's email from the application instance.
                fleetName.text = managerProfileName ?: MahindraApplication.getInstance().userEmail
                (binding.j as ConstraintLayout).setOnClickListener(ClickDispatcher(viewHolder.dataSource, groupItem, viewHolder, 10))
            }
            4 -> {
                val driverDlViewHolder = holder as DriverDlViewHolder
                // host must be a Context; it supplies the strings and colours for every label
                // below.
                val data = (secondaryItems as List<*>)[position] as DLDriverDataModel
                driverDlViewHolder.driverName.text = data.driverName
                val dlNumber = data.dlNumber
                val activity = host as Context
                val dlNumberTv: TextView = driverDlViewHolder.dlNumberTv
                val ivCall: ImageView = driverDlViewHolder.ivCall
                val requestOptionTv: TextView = driverDlViewHolder.tvRequestOption
                // Both the call icon and the request option are hidden first, and the licence
                // number, expiry date and request status steps then turn them on in that order.
                ivCall.visibility = View.GONE
                requestOptionTv.visibility = View.GONE
                // With a number present, the label keeps one colour span and the appended number
                // another; both spans cover their whole text.
                if (dlNumber != null) {
                    val dlNumberLabel = SpannableString(activity.resources.getString(R.string.cv_dl_no))
                    dlNumberLabel.setSpan(
                        ForegroundColorSpan(activity.getColor(R.color.cv_8A8A8A)),
                        0,
                        dlNumberLabel.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    dlNumberTv.text = dlNumberLabel
                    val dlNumberValue = SpannableString(dlNumber)
                    dlNumberValue.setSpan(
                        ForegroundColorSpan(activity.getColor(R.color.cv_4B4B4B)),
                        0,
                        dlNumberValue.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    dlNumberTv.append(dlNumberValue)
                    ivCall.visibility = View.VISIBLE
                } else {
                    // A missing number shows the label followed by " ---" and reveals the request
                    // option.
                    dlNumberTv.text = activity.resources.getString(R.string.cv_dl_no) + " ---"
                    requestOptionTv.visibility = View.VISIBLE
                }
                // This repeats the same pattern for the expiry date, formatted with
                // CvUtils.formatIsoDate. For example, with a number but no date, the call icon and
                // the request option both end up visible here.
                val validDate = data.expiryDate
                val validDateTv: TextView = driverDlViewHolder.tvValidDateTv
                if (validDate != null) {
                    val validTill = SpannableString(activity.resources.getString(R.string.dl_valid_till))
                    validTill.setSpan(
                        ForegroundColorSpan(activity.getColor(R.color.cv_8A8A8A)),
                        0,
                        validTill.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    validDateTv.text = validTill
                    val validTillValue = SpannableString(CvUtils.formatIsoDate(validDate))
                    validTillValue.setSpan(
                        ForegroundColorSpan(activity.getColor(R.color.cv_4B4B4B)),
                        0,
                        validTillValue.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    validDateTv.append(validTillValue)
                    ivCall.visibility = View.VISIBLE
                } else {
                    validDateTv.text = activity.resources.getString(R.string.dl_valid_till) + " ---"
                    requestOptionTv.visibility = View.VISIBLE
                }

                // A non-null status overrides the visibility set above; a null status or one
                // outside 0 to 3 leaves it unchanged. In the example above, status 1 then hides
                // the request option again.
                val requestStatus = data.requestStatus
                if (requestStatus != null) {
                    val tvRejected: View = driverDlViewHolder.tvRejected
                    // Status 0 shows the rejected mark and offers a fresh licence request, with
                    // the call icon hidden.
                    if (requestStatus == 0) {
                        ivCall.visibility = View.GONE
                        tvRejected.visibility = View.VISIBLE
                        requestOptionTv.visibility = View.VISIBLE
                        requestOptionTv.text = activity.resources.getString(R.string.dl_request_for_license)
                        requestOptionTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.cv_379E0B))
                    } else if (requestStatus == 1) {
                        ivCall.visibility = View.VISIBLE
                        tvRejected.visibility = View.GONE
                        requestOptionTv.visibility = View.GONE
                    } else if (requestStatus == 2) {
                        // Status 2 shows how long ago the request was sent, but only when
                        // requestSentSince is non-null and non-empty; otherwise the button keeps
                        // whatever text it already had.
                        requestOptionTv.visibility = View.VISIBLE
                        ivCall.visibility = View.GONE
                        tvRejected.visibility = View.GONE
                        if (data.requestSentSince != null && !TextUtils.isEmpty(data.requestSentSince.toString())) {
                            requestOptionTv.text = String.format(
                                activity.resources.getString(R.string.dl_request_sent_day),
                                data.requestSentSince.toString()
                            )
                        }
                        requestOptionTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.cv_DD9F08))
                    } else if (requestStatus == 3) {
                        // Status 3 offers the same request action as status 0 but leaves the
                        // rejected mark hidden.
                        requestOptionTv.visibility = View.VISIBLE
                        requestOptionTv.text = activity.resources.getString(R.string.dl_request_for_license)
                        requestOptionTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.cv_379E0B))
                        ivCall.visibility = View.GONE
                        tvRejected.visibility = View.GONE
                    }
                }
                // The same listener class handles both clicks, with 0 for the whole row and 1 for
                // the request option.
                driverDlViewHolder.itemView.setOnClickListener(DriverDlClickListener(this, data, 0))
                requestOptionTv.setOnClickListener(DriverDlClickListener(this, data, 1))
            }
            else -> {
                val timeFenceViewHolder = holder as TimeFenceViewHolder
                // Rows for this branch come from selection, which the time-fence constructor
                // fills.
                val timeFenceDataModelList = (selection as List<*>)[position] as TimeFenceDataModelList
                val bindingImpl = timeFenceViewHolder.binding as TimeFenceItemBindingImpl
                // After the variable is assigned, a dirty bit is set under the binding's own lock
                // and change listeners are notified.
                bindingImpl.timeFenceList = timeFenceDataModelList
                synchronized(bindingImpl) {
                    bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
                }
                bindingImpl.notifyChange()
                // executePendingBindings applies the data now instead of on the next frame, so the
                // row is up to date before the listeners and vehicle text below are set.
                bindingImpl.executePendingBindings()
                timeFenceDataModelList.timeStart
                timeFenceDataModelList.timeEnd
                val adapterLayout: View = timeFenceViewHolder.binding.enabledSwitch
                val owner = timeFenceViewHolder.adapter
                // The enabled switch, the days text and the cl1 view each get their own dispatcher
                // and code: 22, a dismiss listener with 1, and a subscription listener with 2.
                adapterLayout.setOnClickListener(
                    ClickDispatcher(timeFenceDataModelList, owner, timeFenceViewHolder, 22)
                )
                timeFenceViewHolder.binding.daysText.setOnClickListener(DialogDismissClickListener(1))
                val carLl: View = timeFenceViewHolder.binding.root.findViewById(R.id.cl1)
                val carOwner = timeFenceViewHolder.adapter
                carLl.setOnClickListener(SubscriptionClickListener(2, carOwner, timeFenceDataModelList))
                val vehicleDetails: List<TimeFenceVehicleDetails>? = timeFenceDataModelList.timeFenceVehicleDetails
                // A list of exactly one vehicle gives " 1 " followed by the singular label, taken
                // from the fragment stored as the adapter's host.
                if (vehicleDetails != null && vehicleDetails.size == 1) {
                    val tripVehicles: TextView = timeFenceViewHolder.binding.daysText
                    val count = timeFenceDataModelList.timeFenceVehicleDetails?.size
                    val label = (timeFenceViewHolder.adapter.host as TimeFenceMainFragment)
                        .getString(R.string.cv_vehicle_one)
                    tripVehicles.text = " $count $label"
                } else {
                    // A null vehicle list reaches count!! and throws NullPointerException. Three
                    // vehicles give " 3 " followed by the plural label.
                    val count = timeFenceDataModelList.timeFenceVehicleDetails?.size
                    if (count!! > 0) {
                        val tripVehicles: TextView = timeFenceViewHolder.binding.daysText
                        val vehicleCount = timeFenceDataModelList.timeFenceVehicleDetails?.size
                        val label = (timeFenceViewHolder.adapter.host as TimeFenceMainFragment)
                            .getString(R.string.cv_alerttrends_vehicles)
                        tripVehicles.text = " $vehicleCount $label"
                    } else {
                        val vehicleCount = timeFenceDataModelList.timeFenceVehicleDetails?.size
                        // An empty list replaces the days text with the add-vehicles prompt.
                        if (vehicleCount!! == 0) {
                            timeFenceViewHolder.binding.daysText.text =
                                (timeFenceViewHolder.adapter.host as TimeFenceMainFragment)
                                    .getString(R.string.cv_geo_add_vehicles)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            0 -> {
                // Each holder receives the theme from extra, which is set only by the theme
                // constructor.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cf_dialog_item_nb_app, null)
                NetBankingAppViewHolder(view, extra as CFTheme?)
            }
            1 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.home_devices_list_row, parent, false)
                HomeConfigViewHolder(this, view)
            }
            2 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent, R.layout.smart_home_configuration_list, parent, false
                )
                VendorDeviceViewHolder(this, view)
            }
            3 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent, "parent", R.layout.adapter_cv_alert_config_subfleet, parent, false
                )
                // Id of the first required child view that could not be found
                var missingId = R.id.divider
                // The required children are looked up in a fixed order, and missingId advances
                // before each lookup. If, say, the divider and both guidelines are found but
                // iv_fleet_expend is not, missingId still names iv_fleet_expend when the chain
                // stops.
                val divider = android.support.v4.media.session.ScreenHelpers.findChildView<View>(R.id.divider, view)
                if (divider != null) {
                    missingId = R.id.guideline_v_5
                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline_v_5, view) as Guideline?) != null) {
                        missingId = R.id.guideline_v_95
                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline_v_95, view) as Guideline?) != null) {
                            missingId = R.id.iv_fleet_expend
                            val fleetExpand =
                                android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_fleet_expend, view) as ImageView?
                            if (fleetExpand != null) {
                                missingId = R.id.rv_section_vehicle_list
                                val vehicleList =
                                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.rv_section_vehicle_list, view) as RecyclerView?
                                if (vehicleList != null) {
                                    missingId = R.id.section_constraint_layout_vl
                                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(
                                            R.id.section_constraint_layout_vl, view
                                        ) as ConstraintLayout?) != null
                                    ) {
                                        missingId = R.id.tv_fleet_name
                                        val fleetName =
                                            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_fleet_name, view) as TextView?
                                        if (fleetName != null) {
                                            // The root must be a ConstraintLayout. The guidelines
                                            // and the inner ConstraintLayout are only checked for
                                            // presence; just the four found views are passed on.
                                            val binding = androidx.core.provider.FourViewBinding(
                                                view as ConstraintLayout,
                                                divider, fleetExpand, vehicleList, fleetName, 4
                                            )
                                            return AlertGroupViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null, and the message names that
                // view's resource.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            4 -> {
                val itemView = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.driver_dl_adapter, parent, false)
                val driverDlViewHolder = DriverDlViewHolder(itemView)
                // The holder's view fields are filled here once, so onBindViewHolder can use them
                // without looking them up again.
                driverDlViewHolder.driverName = itemView.findViewById(R.id.dl_name_tv)
                driverDlViewHolder.dlNumberTv = itemView.findViewById(R.id.dl_number_tv)
                driverDlViewHolder.tvValidDateTv = itemView.findViewById(R.id.tv_vehicle_valid_date)
                driverDlViewHolder.ivCall = itemView.findViewById(R.id.ivCall)
                itemView.findViewById<ImageView>(R.id.ic_driver_image)
                driverDlViewHolder.tvRejected = itemView.findViewById(R.id.tv_rejected)
                driverDlViewHolder.tvRequestOption = itemView.findViewById(R.id.tv_request_option)
                driverDlViewHolder
            }
            else -> {
                // Layout inflation goes through DataBindingUtil, giving the binding that
                // onBindViewHolder later casts to its implementation class.
                val binding: TimeFenceListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_timefence_add,
                    parent,
                    false
                )
                // The callBack fragment is copied into extra each time a holder is created, with a
                // cast that allows null.
                extra = secondaryItems as TimeFenceMainFragment?
                TimeFenceViewHolder(this, binding)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (adapterType) {
            0 -> holder as NetBankingAppViewHolder
            else -> return
        }
    }
}
