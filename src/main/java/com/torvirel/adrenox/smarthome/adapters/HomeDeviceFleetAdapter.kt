/*
 * Shows one of three kinds of list row in a RecyclerView. The kind is fixed by the adapter's
 * viewType when it is built, not by the type asked for at each position. Modes 0 and 1 list
 * SmartHomeConfigurationData devices, each with an on/off button. Each bind writes the button
 * state back into the model's checked field and into onEntryAction (mode 0) or onExitAction (mode
 * 1), depending on whether source names a new or an edited configuration. Mode 2 shows MyFleetData
 * counts from items, with achievement data read from source as a second list indexed by the same
 * position. onCreateViewHolder builds the holder for the mode, and onBindViewHolder casts items
 * and source to the types that mode expects, then attaches click listeners that receive this
 * adapter.
 */
package com.torvirel.adrenox.smarthome.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.vision.ViewHelpers
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.cv.common.adapter.FleetManagerClickListener
import com.torvirel.cv.common.adapter.FleetSummaryClickListener
import com.torvirel.cv.common.adapter.FleetViewHolder
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.fleetmanagerprofile.model.MyAchievementListModel
import kotlin.math.abs

/**
 * One instance serves a single mode for its whole life, because viewType is a val that is read on
 * every create, count and bind.
 */
class HomeDeviceFleetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Row kind: 0 = device entry actions, 1 = device exit actions, 2 = fleet summary
    val viewType: Int
    /**
     * Row models: SmartHomeConfigurationData in modes 0 and 1, MyFleetData in mode 2. A null list
     * gives zero rows.
     */
    @JvmField var items: List<Any>? = null
    /**
     * Dereferenced with !! throughout modes 0 and 1 and in several mode 2 branches, so it must be
     * set before the first bind. Holder creation uses parent.context instead.
     */
    @JvmField var mContext: Context? = null
    /**
     * Set only by the secondary constructor.
     */
    @JvmField var listener: CvListMarker? = null
    /**
     * In modes 0 and 1 this must be a String key, "new_home_configuration" or
     * "edit_home_configuration". Any other string matches no branch, so the recycled row keeps its
     * old labels, although its listeners are still replaced. In mode 2 it is a list of
     * MyAchievementListModel entries that line up with items by position.
     */
    @JvmField var source: Any? = null
    /**
     * Chooses the vehicle image in mode 2: 0 for map view, 1 for in transit, 2 for not available.
     * Any other value leaves whatever image the recycled holder already shows.
     */
    @JvmField var imageType = 0

    /**
     * Sets only the mode, so items, mContext and source must be assigned through their fields
     * before the list is shown.
     */
    constructor(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Always selects mode 2, the fleet summary. The source list given here is what the fleet bind
     * later casts back to List.
     */
    constructor(mContext: Context, items: List<Any>?, source: ArrayList<*>?, onClickFleet: CvListMarker, imageType: Int) : this(2) {
        this.mContext = mContext
        this.items = items
        this.source = source
        this.listener = onClickFleet
        this.imageType = imageType
    }


    /**
     * Every mode counts the same way: one row per item, and zero when items is null.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                (items?.size ?: 0)
            }
            1 -> {
                (items?.size ?: 0)
            }
            else -> {
                (items?.size ?: 0)
            }
        }
    }

    /**
     * Each row is bound by mode, and a row's model is never re-queried from outside. The model
     * objects in items are changed in place during binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The cast holds because onCreateViewHolder builds a ConfigViewHolder whenever
                // this adapter's viewType is 0.
                val configViewHolder = holder as ConfigViewHolder
                val modelData: SmartHomeConfigurationData = items!![position] as SmartHomeConfigurationData

                // Throws if source is null or not a String, so modes 0 and 1 need source set to
                // one of the two keys.
                when (source as String) {
                    "new_home_configuration" -> {

                        configViewHolder.iconView.visibility = View.GONE
                        // The title prefers productName and falls back to deviceName. If both are
                        // null or empty, the title is not set, and a recycled row shows the
                        // previous device's name.
                        val name: String? = modelData.productName
                        val textView_name: TextView =configViewHolder.titleText
                        if(name != null && !name.isEmpty()) {
                            textView_name.text = modelData.productName
                        }
                        else if (modelData.deviceName != null && !modelData.deviceName!!.isEmpty())
                            textView_name.text = modelData.deviceName

                        val description: String? = modelData.manufacturerName
                        val textView_desc: TextView = configViewHolder.subtitleText
                        textView_desc.text = description

                        modelData.checked = modelData.checked
                        // checked true means the device is styled as Off and false means On. For
                        // example, checked=true gives the off drawable, the off colour and the off
                        // label, and stores the off_small string as onEntryAction.
                        val drawable = if (modelData.checked) R.drawable.rounded_off_button else R.drawable.rounded_on_button
                        val button: Button = configViewHolder.actionButton
                        button.setBackgroundResource(drawable)
                        button.setTextColor(if (modelData.checked) ContextCompat.getColor(mContext!!, R.color.colorButtonOff) else ContextCompat.getColor(mContext!!, R.color.colorButtonOn))
                        button.setText(if (modelData.checked) mContext!!.getString(R.string.off) else mContext!!.getString(R.string.on))
                        modelData.onEntryAction = if (modelData.checked) mContext!!.getString(R.string.off_small) else mContext!!.getString(R.string.on_small)
                    }

                    "edit_home_configuration" -> {
                        configViewHolder.iconView.visibility = View.GONE

                        // If either action is empty, both are reset to off_small. For example, an
                        // entry of on_small with an empty exit ends with both set to off_small, so
                        // a stored entry choice is lost when the exit action is missing.
                        if (TextUtils.isEmpty(modelData.onEntryAction) || TextUtils.isEmpty(modelData.onExitAction)) {
                            modelData.onEntryAction = mContext!!.getString(R.string.off_small)
                            modelData.onExitAction = mContext!!.getString(R.string.off_small)
                        }

                        // The fallback is written into the model itself, so deviceName stays
                        // filled after this bind for anyone reading the model later.
                        if (TextUtils.isEmpty(modelData.deviceName))
                            modelData.deviceName = modelData.productName
                        else
                            modelData.deviceName = modelData.deviceName

                        // deviceDescription falls back to manufacturerName in the same way and is
                        // also stored. The subtitle below still shows manufacturerName directly.
                        if (TextUtils.isEmpty(modelData.deviceDescription))
                            modelData.deviceDescription = modelData.manufacturerName
                        else
                            modelData.deviceDescription = modelData.deviceDescription

                        val name: String? = modelData.deviceName
                        val textView_name: TextView =configViewHolder.titleText
                        textView_name.text = name

                        val description: String? = modelData.manufacturerName
                        val textView_desc: TextView = configViewHolder.subtitleText
                        textView_desc.text = description

                        // State is derived by comparing against the localized off_small string.
                        // Stored actions only count as off if they came from that same resource.
                        modelData.checked = modelData.onEntryAction == mContext!!.getString(R.string.off_small)
                        val drawable = if (modelData.onEntryAction == mContext!!.getString(R.string.off_small)) R.drawable.rounded_off_button else R.drawable.rounded_on_button
                        val button: Button = configViewHolder.actionButton
                        button.setBackgroundResource(drawable)
                        button.setTextColor(if (modelData.onEntryAction == mContext!!.getString(R.string.off_small)) ContextCompat.getColor(mContext!!, R.color.colorButtonOff) else ContextCompat.getColor(mContext!!, R.color.colorButtonOn))
                        button.setText(if (modelData.onEntryAction == mContext!!.getString(R.string.off_small)) mContext!!.getString(R.string.off) else mContext!!.getString(R.string.on))
                        // Normalizes onEntryAction to exactly off_small or on_small. Any value
                        // other than off_small, such as a foreign-language word, becomes on_small.
                        modelData.onEntryAction = if (modelData.onEntryAction == mContext!!.getString(R.string.off_small)) mContext!!.getString(R.string.off_small) else mContext!!.getString(R.string.on_small)
                        // Applies the same state again as a single branch, so that checked, the
                        // button background, colour and label, and onEntryAction all agree before
                        // the listeners are attached.
                        if (modelData.onEntryAction == mContext!!.getString(R.string.off_small)) {
                            modelData.checked = true
                            button.setBackgroundResource(R.drawable.rounded_off_button)
                            button.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorButtonOff))
                            button.text = mContext!!.getString(R.string.off)
                            modelData.onEntryAction = mContext!!.getString(R.string.off_small)
                        } else {
                            modelData.checked = false
                            button.setBackgroundResource(R.drawable.rounded_on_button)
                            button.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorButtonOn))
                            button.setText(mContext!!.getString(R.string.on))
                            modelData.onEntryAction = mContext!!.getString(R.string.on_small)
                        }
                    }
                }

                // Listeners are replaced on every bind so that a recycled holder acts on the model
                // of its current position. The two listeners use the same class with the holder
                // and model arguments in opposite order.
                configViewHolder.actionButton.setOnClickListener(DeviceActionClickListener(this, modelData, configViewHolder))
                configViewHolder.iconView.setOnClickListener(DeviceActionClickListener(this, configViewHolder, modelData))
            }
            1 -> {
                // Mode 1 mirrors mode 0 but reads and writes onExitAction instead of
                // onEntryAction.
                val actionViewHolder = holder as ActionViewHolder
                val modelData: SmartHomeConfigurationData = items!![position] as SmartHomeConfigurationData

                when (source as String) {
                    "new_home_configuration" -> {

                        // The icon is hidden in both source branches, so it cannot be tapped while
                        // shown in this adapter.
                        actionViewHolder.iconView.visibility = View.GONE
                        val name: String? =modelData.productName
                        val textView_name: TextView =actionViewHolder.titleText
                        if(name != null && !name.isEmpty() ) {
                            textView_name.text = modelData.productName
                        }
                        else if (modelData.deviceName != null && !modelData.deviceName!!.isEmpty())
                            textView_name.text = modelData.deviceName

                        val description: String? = modelData.manufacturerName
                        val textView_desc: TextView = actionViewHolder.subtitleText
                        textView_desc.text = description

                        modelData.checked = modelData.checked
                        val drawable = if (modelData.checked) R.drawable.rounded_off_button else R.drawable.rounded_on_button
                        val button: Button = actionViewHolder.actionButton
                        button.setBackgroundResource(drawable)
                        button.setTextColor(if (modelData.checked) ContextCompat.getColor(mContext!!, R.color.colorButtonOff) else ContextCompat.getColor(mContext!!, R.color.colorButtonOn))
                        button.setText(if (modelData.checked) mContext!!.getString(R.string.off) else mContext!!.getString(R.string.on))
                        // Writes the exit action from checked: checked=true stores off_small,
                        // false stores on_small.
                        modelData.onExitAction = if (modelData.checked) mContext!!.getString(R.string.off_small) else mContext!!.getString(R.string.on_small)
                    }

                    "edit_home_configuration" -> {
                        actionViewHolder.iconView.visibility = View.GONE
                        // The title falls back to productName when deviceName is empty. This is
                        // computed before the same fallback is stored in the model below, and
                        // gives the same text.
                        val name: String? = if (TextUtils.isEmpty(modelData.deviceName)) modelData.productName else modelData.deviceName
                        val textView_name: TextView = actionViewHolder.titleText
                        textView_name.text = name

                        val description: String? = modelData.manufacturerName
                        val textView_desc: TextView = actionViewHolder.subtitleText
                        textView_desc.text = description

                        // Unlike mode 0, an empty exit or entry action is not reset here, so an
                        // empty onExitAction is treated as On by the comparisons below.
                        if (TextUtils.isEmpty(modelData.deviceName))
                            modelData.deviceName = modelData.productName
                        else
                            modelData.deviceName = modelData.deviceName

                        if (TextUtils.isEmpty(modelData.deviceDescription))
                            modelData.deviceDescription = modelData.manufacturerName
                        else
                            modelData.deviceDescription = modelData.deviceDescription

                        // checked is true only when onExitAction equals the off_small string. Any
                        // other value, including empty, is styled and stored as On.
                        modelData.checked = modelData.onExitAction == mContext!!.getString(R.string.off_small)
                        val drawable = if (modelData.onExitAction == mContext!!.getString(R.string.off_small)) R.drawable.rounded_off_button else R.drawable.rounded_on_button
                        val button: Button = actionViewHolder.actionButton
                        button.setBackgroundResource(drawable)
                        button.setTextColor(if (modelData.onExitAction == mContext!!.getString(R.string.off_small)) ContextCompat.getColor(mContext!!, R.color.colorButtonOff) else ContextCompat.getColor(mContext!!, R.color.colorButtonOn))
                        button.setText(if (modelData.onExitAction == mContext!!.getString(R.string.off_small)) mContext!!.getString(R.string.off) else mContext!!.getString(R.string.on))
                        modelData.onExitAction = if (modelData.onExitAction == mContext!!.getString(R.string.off_small)) mContext!!.getString(R.string.off_small) else mContext!!.getString(R.string.on_small)
                        // Reapplies the resolved state in one branch so that the model and the
                        // button end in the same state.
                        if (modelData.onExitAction == mContext!!.getString(R.string.off_small)) {
                            modelData.checked = true
                            button.setBackgroundResource(R.drawable.rounded_off_button)
                            button.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorButtonOff))
                            button.text = mContext!!.getString(R.string.off)
                            modelData.onExitAction = mContext!!.getString(R.string.off_small)
                        } else {
                            modelData.checked = false
                            button.setBackgroundResource(R.drawable.rounded_on_button)
                            button.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorButtonOn))
                            button.setText(mContext!!.getString(R.string.on))
                            modelData.onExitAction = mContext!!.getString(R.string.on_small)
                        }
                    }
                }

                // The last argument tells the listener which view was tapped: 0 for the on/off
                // button and 1 for the icon.
                actionViewHolder.actionButton.setOnClickListener(DeviceToggleClickListener(this, actionViewHolder, modelData, 0))
                actionViewHolder.iconView.setOnClickListener(DeviceToggleClickListener(this, actionViewHolder, modelData, 1))

            }
            else -> {
                // The cast holds because onCreateViewHolder returns a FleetViewHolder for any mode
                // other than 0 or 1.
                val fleetViewHolder = holder as FleetViewHolder
                val dataModel = items
                val distanceCoveredTitle = fleetViewHolder.distanceCoveredTitle
                val notAvailableTitle = fleetViewHolder.notAvailableTitleText
                val availableTitle = fleetViewHolder.availableTitleText
                val inTransitTitle = fleetViewHolder.intransitTitleText
                val viewOnMapText = fleetViewHolder.viewOnMapText
                val mTotalCount = fleetViewHolder.myFleetSubText

                // Failures and early exits here still fall through to the click listener setup below
                try {
                    // The label lets return@fleetBinding leave only this block, so the name text
                    // and click setup after the try still run.
                    run fleetBinding@{
                        when (imageType) {
                            0 -> {
                                fleetViewHolder.vehicleImage.setImageResource(R.drawable.ic_map_view)
                            }
                            1 -> {
                                fleetViewHolder.vehicleImage.setImageResource(R.drawable.ic_intransit)
                            }
                            2 -> {
                                fleetViewHolder.vehicleImage.setImageResource(R.drawable.ic_fleet_not_available)
                            }
                        }

                        if (dataModel != null) {
                            // A non-null entry that is not MyFleetData throws ClassCastException.
                            // The empty catch swallows it, and the row is left partly bound.
                            val vehicleList = (dataModel[position] as MyFleetData?)?.vehicleList
                            val vehicleCount = fleetViewHolder.myFleetSubVehicleText
                            val fleetCountLayout =fleetViewHolder.fleetCountLayout
                            val fleetCreateLayout = fleetViewHolder.fleetCreateLayout

                            // The create-fleet layout appears only when vehicleList is null and
                            // mobileNumber is empty. With vehicleList null but a mobile number
                            // present, the row falls through to show counts.
                            if (vehicleList == null) {
                                val mobileNumber = (dataModel[position] as MyFleetData?)?.mobileNumber
                                when {
                                    TextUtils.isEmpty(mobileNumber) -> {
                                        fleetCreateLayout.visibility = View.VISIBLE
                                        fleetCountLayout.visibility = View.GONE
                                        viewOnMapText.visibility = View.GONE
                                        mTotalCount.visibility = View.GONE
                                        vehicleCount.visibility = View.INVISIBLE
                                        return@fleetBinding
                                    }
                                }
                            }

                            // Each visibility is reset here because a recycled holder may last
                            // have shown the create-fleet layout.
                            fleetCreateLayout.visibility = View.GONE
                            fleetCountLayout.visibility = View.VISIBLE
                            viewOnMapText.visibility = View.VISIBLE
                            mTotalCount.visibility = View.VISIBLE
                            vehicleCount.visibility = View.VISIBLE
                            val totalCount = (dataModel[position] as MyFleetData?)?.totalCount

                            // A null count renders as the text "null", because toString on a null
                            // Kotlin value returns that text.
                            mTotalCount.text = totalCount.toString()

                            val intransitCount = (dataModel[position] as MyFleetData?)?.inTransitCount

                            inTransitTitle.text = intransitCount.toString()

                            // The "available" figure comes from notAssignedCount, and the "not
                            // available" figure below comes from idleCount.
                            val availableCount = (dataModel[position] as MyFleetData?)?.notAssignedCount

                            availableTitle.text = availableCount.toString()

                            val noTrackingCount = (dataModel[position] as MyFleetData?)?.idleCount

                            notAvailableTitle.text = noTrackingCount.toString()

                            val mLastUpdatedTime = (dataModel[position] as MyFleetData?)?.lastUpdatedTime

                            // The last-updated line is written only when a time is present.
                            // Otherwise a recycled row keeps the previous fleet's time.
                            if (!TextUtils.isEmpty(mLastUpdatedTime)) {
                                val dateTime = (dataModel[position] as MyFleetData?)?.lastUpdatedTime

                                val lastUpdatedText = fleetViewHolder.lastUpdatedText

                                lastUpdatedText.text = String.format(mContext!!.getString(R.string.last_updated), CommonHelper.formatIstDateTime(dateTime))
                            }

                            // Mode 2 expects source to be a List. A different type throws, and the
                            // catch leaves the distance fields unbound.
                            val listData = source as List<*>?

                            if (listData != null) {
                                val list: List<*> = listData
                                // An empty achievement list stops the bind here, so the distance
                                // title, trips and distance keep whatever the holder showed
                                // before.
                                if (list.isEmpty()) {
                                    return@fleetBinding
                                }
                                distanceCoveredTitle.text = mContext!!.resources.getString(R.string.distance_covered)
                                val size = list.size
                                val tripsCompletedText = fleetViewHolder.tripsCompletedText
                                val distanceCoveredText = fleetViewHolder.distanceCoveredText

                                // Achievements are matched to fleets by index. With 2
                                // achievements, the row at position 3 shows hyphens for trips and
                                // distance.
                                if (size <= position) {
                                    tripsCompletedText.text = mContext!!.getString(R.string.hyphen_text)
                                    distanceCoveredText.text = String.format(mContext!!.getString(R.string.cv_vehicle_kms), mContext!!.getString(R.string.hyphen_text))
                                } else {
                                    val myAchievementListData = list[position] as MyAchievementListModel?

                                    if (myAchievementListData?.myfleetachievement != null) {
                                        val trips = (list[position] as MyAchievementListModel?)?.myfleetachievement?.totalNumberOfTrips

                                        tripsCompletedText.text = trips.toString()

                                        val totaldistance = (list[position] as MyAchievementListModel?)?.myfleetachievement?.totaldistance

                                        // The distance is shown as an absolute double. For
                                        // example, a totaldistance of -12 displays as 12.0, and a
                                        // null distance displays as null.
                                        val num = totaldistance?.let { abs(it.toDouble()) }

                                        distanceCoveredText.text = String.format(mContext!!.getString(R.string.cv_vehicle_kms), num.toString())
                                    }
                                }

                                // Only the first row, and only while UserRoleHelpers.isOwner() holds, shows the rank;
                                // this overwrites the distance title and text set above
                                if (position == 0 && UserRoleHelpers.isOwner()
                                ) {
                                    fleetViewHolder.distanceCoveredImage.setImageResource(R.drawable.ic_home_ranking)
                                    distanceCoveredTitle.text = mContext!!.getString(R.string.cv_national_rank_home)
                                    // The rank reuses the same achievement entry at index 0. If it
                                    // is null, or has no stateRank, the title reads as the rank
                                    // label but the distance text stays.
                                    val achievementListData = list[position] as MyAchievementListModel?
                                    if (achievementListData != null) {
                                        val achievements = achievementListData.myachievement
                                        if (achievements != null) {
                                            val stateRankInt = achievements.stateRank
                                            if (stateRankInt != null) {
                                                val stateRank = stateRankInt.toInt()
                                                // The rank number is followed by its ordinal suffix
                                                // in a smaller HTML span. The text size is set to 16
                                                // only on this path.
                                                distanceCoveredText.text = HtmlCompat.fromHtml(stateRank.toString() +
                                                        "<small>" +
                                                        com.bumptech.glide.AppHelpers.ordinalSuffix(stateRank) +
                                                        "</small>", 0)
                                                distanceCoveredText.textSize = 16f
                                            }
                                        }
                                    }
                                }

                            }
                        } else {
                            // Zeros are shown for every count when items is null. Because the
                            // count is then zero, this path is reached only if items changes after
                            // the row count is taken.
                            mTotalCount.text = "0"
                            inTransitTitle.text = "0"
                            availableTitle.text = "0"
                            notAvailableTitle.text = "0"
                        }
                    }
                } catch (e: Exception) {
                }

                // The third argument identifies the tapped figure: 0 total, 1 in transit, 2
                // available, 3 not available, 4 view on map. These are attached after the try, so
                // they are set even when binding failed.
                mTotalCount.setOnClickListener(FleetSummaryClickListener(this, position, 0))
                inTransitTitle.setOnClickListener(FleetSummaryClickListener(this, position, 1))
                availableTitle.setOnClickListener(FleetSummaryClickListener(this, position, 2))
                notAvailableTitle.setOnClickListener(FleetSummaryClickListener(this, position, 3))
                // The FleetManagerClickListener code is 0 for the create-fleet button and 1 for
                // the fleet name below.
                fleetViewHolder.fleetCreationButton.setOnClickListener(FleetManagerClickListener(this, 0))
                // This cast runs outside the try, so a non-MyFleetData item fails here without
                // being caught. An empty display name falls back to the new sub-fleet string.
                if (!TextUtils.isEmpty(items?.get(position)?.let { (it as MyFleetData).displayName })) {
                    fleetViewHolder.myFleetText.text = items?.get(position)?.let { (it as MyFleetData).displayName }
                } else {
                    fleetViewHolder.myFleetText.text = mContext!!.resources.getString(R.string.cv_new_sub_fleet)

                }
                fleetViewHolder.myFleetText.setOnClickListener(FleetManagerClickListener(this, 1))
                viewOnMapText.setOnClickListener(FleetSummaryClickListener(this, position, 4))
            }

        }
    }

    /**
     * Builds one holder kind per adapter mode and fills the device holders' view fields here.
     * Those fields must be set before onBindViewHolder reads them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row kind comes from the adapter's own mode, not from the requested view type
        when (this.viewType) {
            0 -> {
                // Modes 0 and 1 inflate the same row layout and wire the same four views. They
                // differ only in the holder class, which decides which bind path can cast it.
                val convertView = LayoutInflater.from(parent.context).inflate(R.layout.smart_home_device_list_row, parent, false)!!
                val configViewHolder = ConfigViewHolder(convertView)
                configViewHolder.subtitleText =  convertView.findViewById<View>(R.id.textView_manufacture) as TextView
                configViewHolder.titleText = convertView.findViewById<View>(R.id.tv_message) as TextView
                configViewHolder.actionButton =  convertView.findViewById<View>(R.id.button_on_off) as Button
                // The image_delete view becomes iconView, which both device bind paths hide.
                configViewHolder.iconView = convertView.findViewById<View>(R.id.image_delete) as ImageView
                return configViewHolder
            }

            1 -> {
                val convertView = LayoutInflater.from(parent.context).inflate(R.layout.smart_home_device_list_row, parent, false)!!
                val actionViewHolder = ActionViewHolder(convertView)
                actionViewHolder.subtitleText = convertView.findViewById<View>(R.id.textView_manufacture) as TextView
                actionViewHolder.titleText = convertView.findViewById<View>(R.id.tv_message) as TextView
                actionViewHolder.actionButton = convertView.findViewById<View>(R.id.button_on_off) as Button
                actionViewHolder.iconView = convertView.findViewById<View>(R.id.image_delete) as ImageView
                return actionViewHolder
            }

            else -> {
                // The fleet row is inflated through ViewHelpers.inflate, and FleetViewHolder is
                // given the view without any fields being set here.
                val convertView = ViewHelpers.inflate(parent, "parent", R.layout.adapter_cv_owner_fleet_details, parent, false)
                return FleetViewHolder(convertView)
            }
        }
    }

}
