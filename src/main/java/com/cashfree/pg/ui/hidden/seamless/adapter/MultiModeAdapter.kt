/*
 * Binds one RecyclerView in one of three modes, fixed by the constructor used: a list of UPI apps
 * (viewMode 0), a list of POI outlets or dealers (viewMode 1), and an alert history made of day
 * headers, grouped rows and alert rows (viewMode 2). Every override branches on viewMode, and each
 * branch reads the fields its own constructor set. dealerShowMode is the one field that two modes
 * read. The other modes' fields stay null unless set from outside, so their !! reads throw in the
 * wrong mode. Mode 0 has rows only after primaryList is filled and buildRows has rebuilt rowList.
 * In mode 1, dealerShowMode chooses the list that is counted and bound. In mode 2, each row's type
 * is its view type, and header rows write cv_header, which grouped rows fall back on when no
 * header lies above them.
 */
package com.cashfree.pg.ui.hidden.seamless.adapter

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.SlotHolder
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher
import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher
import com.cashfree.pg.ui.hidden.seamless.dialog.SeamlessDialog
import com.google.gson.internal.bind.x
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository
import com.torvirel.adrenox.common.utils.AppConstants
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.poi.model.DealerModel
import com.torvirel.adrenox.poi.model.PoiOutlet
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.models.AlertItem
import com.torvirel.cv.common.views.VerticalTextView
import com.torvirel.cv.fleetannouncement.activity.FleetActionFunction
import com.torvirel.cv.vehicleandservice.adapter.BindingItemViewHolder
import com.torvirel.cv.vehicleandservice.adapter.DealerClickListener2
import com.torvirel.cv.vehiclehealthstatus.adapter.SectionHeaderViewHolder
import com.torvirel.cv.vehiclehealthstatus.adapter.VehicleAlertViewHolder
import com.torvirel.cv.vehiclehealthstatus.adapter.VehicleHistoryViewHolder
import common.ui.row.types.RowTypes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holders are typed as the base RecyclerView.ViewHolder because each mode creates different holder
 * classes. onBindViewHolder and onViewRecycled cast back to the class that the same mode's
 * onCreateViewHolder built, so a holder from another mode would throw ClassCastException.
 */
class MultiModeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to 0, 1 or 2 by exactly one constructor and, being a val, never changed afterwards. Any
     * value other than 0 and 1 runs the alert history branches, which is how mode 2 is reached in
     * the when expressions.
     */
    val viewMode: Int

    // UPI app list mode
    var theme: CFTheme? = null
    /**
     * Callback given to UpiAppHolder for mode-0 view types other than 1 and 2. It has the same
     * type as seamlessDialog but is passed separately, so it may be a different instance.
     */
    var enabledListener: SeamlessDialog? = null
    /**
     * Only buildRows reads it, and only on the branch that lists every app, where it must be
     * non-null.
     */
    var seamlessDialog: SeamlessDialog? = null
    /**
     * Apps in the order buildRows will show them. buildRows reads it through !!, so it throws in
     * the modes that leave this null.
     */
    var primaryList: ArrayList<CFUPIApp>? = null
    /**
     * Rows shown in mode 0. Each UpiAppPosition pairs an app, or null for non-app rows, with a row
     * code that getItemViewType and onBindViewHolder both pass through RowTypes.viewTypeOf.
     * buildRows replaces the whole list rather than editing it in place.
     */
    var rowList: ArrayList<UpiAppPosition>? = null
    /**
     * Built once in the mode-0 constructor from this adapter and 9, then handed to every
     * UpiAppHolder created for view type 1, so all app rows share one instance.
     */
    var onItemClick: androidx.navigation.dynamicfeatures.SharedCallback? = null

    // POI / dealer list mode
    var context: Context? = null
    /**
     * Counted and bound when dealerShowMode is false. The type allows null elements, but
     * onBindViewHolder reads them with !!, so a null entry throws when its row binds.
     */
    var Poilist: List<PoiOutlet?>? = null
    /**
     * Counted and bound when dealerShowMode is true, with the same rule on null entries as
     * Poilist.
     */
    var dealerlist: List<DealerModel?>? = null
    /**
     * In mode 1 it picks dealerlist over Poilist for both getItemCount and onBindViewHolder. The
     * mode-0 constructor sets it to false, and buildRows reads it there as the choice between a
     * capped list of apps and a full one.
     */
    var dealerShowMode: Boolean = false
    var dealerClickListener: FleetActionFunction? = null
    var show_record_clickListener: FleetActionFunction? = null
    var fuelTypeClickListener: FleetActionFunction? = null

    // Alert history mode
    var cvOwnerAlertRow: List<AlertItem?>? = null
    /** Set while a row click expands or collapses rows, so a second click waits. */
    var isUpdating: Boolean = false
    /**
     * Mode 2 loads strings, colors and drawables through it with !!, so it must be set whenever
     * alert history rows bind.
     */
    var activity: Activity? = null
    var progressDialogCallback: ProgressDialogCallback? = null
    var appUpdateRepository: Any? = null
    var sharedInstance: Any? = null
    /**
     * Starts null. headerTextFor returns it unchanged when no header row lies above a grouped row,
     * so that text is null until some header row has been bound. Its value follows whichever
     * header bound last, not the list order.
     */
    var cv_header: String? = null

    /**
     * Mode 1. The lists are stored by reference, so later edits the caller makes to them are what
     * gets counted and bound once the RecyclerView is told of the change.
     */
    constructor(
        context: Context?, poiOutlets: List<PoiOutlet?>, dealerList: List<DealerModel?>,
        showDealer: Boolean, dealerClickListener: FleetActionFunction?,
        show_record_clickListener: FleetActionFunction?,
        fuelTypeClickListener: FleetActionFunction?,
    ) {
        viewMode = 1
        this.dealerClickListener = dealerClickListener
        this.show_record_clickListener = show_record_clickListener
        this.fuelTypeClickListener = fuelTypeClickListener
        Poilist = poiOutlets
        this.context = context
        dealerlist = dealerList
        dealerShowMode = showDealer
    }

    /**
     * Mode 2. The caller's ArrayList is stored by reference, not copied, so the caller and this
     * adapter see the same alert rows.
     */
    constructor(context: Activity, cvOwnerAlertRowModels: ArrayList<AlertItem?>) {
        viewMode = 2
        this.activity = context
        this.cvOwnerAlertRow = cvOwnerAlertRowModels
        progressDialogCallback = ProgressDialogCallback.getInstance()
        appUpdateRepository = AppUpdateRepository.getInstance()
        sharedInstance = x.d()
    }

    /**
     * Mode 0. Both lists start empty, so getItemCount returns 0 until the caller fills primaryList
     * and calls buildRows. The theme given here reaches every UpiAppHolder this adapter creates.
     */
    constructor(theme: CFTheme?, enabledListener: SeamlessDialog?, seamlessDialog: SeamlessDialog?) {
        viewMode = 0
        dealerShowMode = false
        primaryList = ArrayList()
        rowList = ArrayList()
        onItemClick = androidx.navigation.dynamicfeatures.SharedCallback(this, 9)
        this.theme = theme
        this.enabledListener = enabledListener
        this.seamlessDialog = seamlessDialog
    }

    /**
     * Rebuilds rowList from primaryList into a fresh list and always ends it with one null-app row
     * of code 3. With more than five apps, dealerShowMode false keeps the first five as code 1
     * rows and adds one null-app row of code 2, while true keeps all of them; with five or fewer,
     * all are kept. For example, 7 apps with false give 5 + 1 + 1 = 7 rows, 7 apps with true give
     * 8 rows, 3 apps give 4 rows, and an empty list gives the single code 3 row.
     */
    fun buildRows() {
        // A new list rather than clear(), so a caller still holding the old rowList reference
        // keeps the old rows.
        rowList = ArrayList()
        // Six apps is the smallest count that takes this branch. Exactly five apps fall to the
        // else branch and are all shown, with no code 2 row.
        if (primaryList!!.size > 5) {
            if (!dealerShowMode) {
                // Indices 0 to 4 inclusive, five apps in all. The size check above guarantees at
                // least six, so every index exists.
                for (i in 0..4) {
                    rowList!!.add(UpiAppPosition(primaryList!![i], 1))
                }
                // The code 2 row carries no app, and onBindViewHolder binds it with a null app as
                // well.
                rowList!!.add(UpiAppPosition(null, 2))
            } else {
                // The same list object as primaryList, not a copy, so the loop walks primaryList
                // itself.
                val availableApps: MutableList<CFUPIApp> = primaryList!!
                for (app in availableApps) {
                    // Stretch the dialog content to almost the full screen height when all apps are shown
                    val dialogView = seamlessDialog!!.requireView()
                    val layoutParams = dialogView.layoutParams
                    // Screen height in pixels minus 200: on a display 2000 pixels tall the dialog
                    // view becomes 1800 pixels tall. Each app repeats the assignment with the same
                    // value, so the result does not depend on the app count; it happens only when
                    // there are more than five apps and dealerShowMode is true.
                    layoutParams.height = dialogView.context.resources.displayMetrics.heightPixels - 200
                    dialogView.layoutParams = layoutParams
                    rowList!!.add(UpiAppPosition(app, 1))
                }
            }
        } else {
            for (app in primaryList!!) {
                rowList!!.add(UpiAppPosition(app, 1))
            }
        }
        // Appended on every branch, so rowList is never empty after buildRows and always ends with
        // the code 3 row.
        rowList!!.add(UpiAppPosition(null, 3))
    }

    /**
     * The value tells onCreateViewHolder which holder class to build. RecyclerView only reuses a
     * recycled holder for rows with the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewMode) {
            0 -> {
                // The stored row code is not itself the view type. RowTypes.viewTypeOf converts
                // it, and onBindViewHolder makes the same conversion, so both sides agree on each
                // row.
                RowTypes.viewTypeOf(rowList!![position].position)
            }

            1 -> {
                // Every position is its own view type. A holder made for one POI or dealer row is
                // only handed back to that same position, and onCreateViewHolder runs once for
                // each distinct position shown.
                position
            }

            else -> {
                // The alert row's own type becomes the view type. A null element throws here
                // through !!.
                cvOwnerAlertRow!![position]!!.type
            }
        }
    }


    /**
     * Builds a holder for viewType within the current mode. Mode 1 ignores viewType because every
     * row there uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewMode) {
            0 -> {
                when (viewType) {
                    2 -> {
                        // Inflated with a null root, so LayoutInflater drops the root layout
                        // params from the XML. The params of fl_parent are then set in code below.
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.cf_dialog_item_upi_seamless_logo, null)
                        val emptyUpiAppHolder = EmptyUpiAppHolder(view)
                        val flParent = emptyUpiAppHolder.itemView.findViewById<FrameLayout>(R.id.fl_parent)
                        // Full width, with height wrapped to content, applied to the fl_parent
                        // child found in the inflated view.
                        flParent.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        emptyUpiAppHolder
                    }

                    1 -> {
                        // App rows get onItemClick, the single callback built in the mode-0
                        // constructor.
                        UpiAppHolder(parent.context, theme, onItemClick)
                    }

                    else -> {
                        // Any mode-0 view type other than 1 and 2 gets a holder whose callback is
                        // enabledListener instead of onItemClick.
                        UpiAppHolder(parent.context, theme, enabledListener)
                    }
                }
            }

            1 -> {
                val view1 = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent,
                    "parent",
                    R.layout.cv_poi_dealer_item,
                    parent,
                    false
                )
                // Bind the item's views, reporting the first one that is missing
                var missingId = R.id.h_guideline_90
                // The five guidelines are checked for presence only and are not passed on. A
                // missing guideline still throws, just like a missing text or image view.
                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.h_guideline_90, view1) as Guideline?) != null) {
                    missingId = R.id.ivCall_dealer
                    val ivCallDealer = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ivCall_dealer, view1) as ImageView?
                    if (ivCallDealer != null) {
                        missingId = R.id.ivTrack
                        val ivTrack = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ivTrack, view1) as ImageView?
                        if (ivTrack != null) {
                            missingId = R.id.tvAddress
                            val tvAddress = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvAddress, view1) as TextView?
                            if (tvAddress != null) {
                                missingId = R.id.tv_dealer_name
                                val tvDealerName =
                                    android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_dealer_name, view1) as VerticalTextView?
                                if (tvDealerName != null) {
                                    missingId = R.id.tvDistance
                                    val tvDistance =
                                        android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvDistance, view1) as TextView?
                                    if (tvDistance != null) {
                                        missingId = R.id.tvName
                                        val tvName =
                                            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvName, view1) as TextView?
                                        if (tvName != null) {
                                            missingId = R.id.v_guideline_1
                                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_1, view1) as Guideline?) != null) {
                                                missingId = R.id.v_guideline_50
                                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_50, view1) as Guideline?) != null) {
                                                    missingId = R.id.v_guideline_75
                                                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_75, view1) as Guideline?) != null) {
                                                        missingId = R.id.v_guideline_85
                                                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_85, view1) as Guideline?) != null) {
                                                            // Reached only when all eleven views were found. The
                                                            // root must be a ConstraintLayout, or this cast
                                                            // throws ClassCastException.
                                                            val layout = view1 as ConstraintLayout
                                                            // The binding keeps the root and the six views that
                                                            // onBindViewHolder later reads back by casting each
                                                            // field to its view class.
                                                            val binding = SlotHolder(
                                                                layout,
                                                                ivCallDealer,
                                                                ivTrack,
                                                                tvAddress,
                                                                tvDealerName,
                                                                tvDistance,
                                                                tvName
                                                            )
                                                            // Returns from onCreateViewHolder itself, so the
                                                            // throw below runs only when some lookup returned
                                                            // null.
                                                            return BindingItemViewHolder(this@MultiModeAdapter, binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the stored ID into its full resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view1.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Mode 2 uses the alert row type directly. Type 2 builds a
                // VehicleHistoryViewHolder, type 3 builds a VehicleAlertViewHolder that also gets
                // this adapter, and type 1 builds a SectionHeaderViewHolder.
                when (viewType) {
                    2 -> {
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.layout_cv_history_all_reg_no, parent, false)
                            .let { VehicleHistoryViewHolder(it) }
                    }

                    3 -> {
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.layout_section_alerts, parent, false)
                            .let { VehicleAlertViewHolder(this@MultiModeAdapter, it) }
                    }

                    1 -> {
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_all_alerts, parent, false)
                            .let { SectionHeaderViewHolder(it) }
                    }

                    else -> {
                        // Unknown row types still get a header holder, so creation never fails for
                        // them. onBindViewHolder binds nothing for these rows, and the layout
                        // keeps its inflated state.
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_all_alerts, parent, false)
                            .let { SectionHeaderViewHolder(it) }
                    }
                }
            }
        }
    }


    /**
     * Each mode counts its own list. Because of the !!, the relevant list must be non-null
     * whenever the RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        if (viewMode == 0) {
            return rowList!!.size
        } else if (viewMode == 1) {
            // Matches the list onBindViewHolder indexes for the same dealerShowMode. Positions
            // stay in range only while the flag does not change between the count and the bind.
            return if (dealerShowMode) dealerlist!!.size else Poilist!!.size
        } else return cvOwnerAlertRow!!.size
    }

    /**
     * Mode 1 uses the position as the ID, so an ID follows the slot, not the POI or dealer in it.
     * Other modes keep the base adapter's default, RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return if (viewMode == 1) {
            position.toLong()
        } else {
            super.getItemId(position)
        }
    }

    /**
     * Fills a holder created by onCreateViewHolder in the same mode. Each branch casts the holder
     * to the class that mode built and reads the row at position from that mode's list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewMode) {
            0 -> {
                // Every mode-0 holder, app or not, is treated as a BaseUpiAppHolder. bindApp
                // receives the holder's own itemView plus the app or null.
                val noCrashHolder = holder as BaseUpiAppHolder
                val item = rowList!![position]
                // Only view types 0, 1 and 2 bind. Type 0 gets the row's app, types 1 and 2 get
                // null, and any other view type leaves the holder as created.
                when (RowTypes.viewTypeOf(item.position)) {
                    0 -> noCrashHolder.bindApp(noCrashHolder.itemView, item.app)
                    1 -> noCrashHolder.bindApp(noCrashHolder.itemView, null)
                    2 -> noCrashHolder.bindApp(noCrashHolder.itemView, null)
                }
            }

            1 -> {
                val mode = dealerShowMode
                val itemViewHolder = holder as BindingItemViewHolder
                val item = itemViewHolder.binding
                val adapter = itemViewHolder.adapter
                // Dealer rows make the type label and the call icon visible. POI rows hide the
                // label and leave the call icon as it was.
                if (mode) {
                    // Indexed by position in dealerlist, the list getItemCount counted for this
                    // flag. A null element throws at the !! below.
                    val dealerModel = dealerlist!![position]

                    val nameText = item.o_2 as TextView
                    val root = item.c_2 as ConstraintLayout
                    // A null name or address shows the hyphen string instead of being left blank.
                    nameText.text = dealerModel!!.name ?: root.context.getString(R.string.hyphen_text)
                    (item.l as TextView).text =
                        dealerModel.addr ?: root.context.getString(R.string.hyphen_text)

                    val dealerTypeText = item.m as VerticalTextView
                    dealerTypeText.visibility = View.VISIBLE
                    val callDealerIcon = item.j_2 as ImageView
                    callDealerIcon.visibility = View.VISIBLE

                    // The default tint, used for ordinary dealers. The mshoppe flag swaps both the
                    // label text and this tint.
                    var color: Int = R.color.cv_E31837
                    if (dealerModel.mshoppe) {
                        dealerTypeText.text = root.context.getString(R.string.cv_mshoppe)
                        color = R.color.cv_777676
                    } else {
                        dealerTypeText.text = root.context.getString(R.string.cv_dealer)
                    }
                    // The tint is applied with SRC_ATOP through BlendModeColorFilter, a class
                    // added in API level 29, so this line needs that level at run time. The color
                    // is resolved through the context held by the holder's adapter; if that
                    // context is null, the cast to Context throws.
                    dealerTypeText.background
                        .colorFilter = BlendModeColorFilter(
                        ContextCompat.getColor(
                            adapter.context as Context,
                            color,
                        ),
                        BlendMode.SRC_ATOP,
                    )
                    // The distance is turned into a string only to test for emptiness. The value
                    // shown is computed from the distance itself below.
                    val distanceValue = dealerModel.distance.toString()

                    val distanceText = item.n as TextView
                    if (distanceValue.length == 0) {
                        distanceText.text = root.context.getString(R.string.hyphen_text)
                    } else {
                        // Keeps one decimal place: the distance is scaled by ten, passed to
                        // ScreenHelpers.round, then divided by 10.0. For 3.46, round receives
                        // 34.6, and a result of 35 gives 3.5, which is then put into the
                        // cv_distance_in_km format string.
                        val formattedDistance =
                            (android.support.v4.media.session.ScreenHelpers.round(dealerModel.distance.toDouble() * 10.0) / 10.0)
                                .toString()
                        distanceText.text =
                            String.format(
                                root.context.getString(R.string.cv_distance_in_km),
                                formattedDistance,
                            )
                    }

                    // Both icons get DealerClickListener2 with the same adapter, dealer and
                    // holder. The last argument is the only difference: 0 for the call icon and 1
                    // for the track icon.
                    callDealerIcon.setOnClickListener(
                        DealerClickListener2(adapter, dealerModel, itemViewHolder, 0),
                    )
                    (item.k as ImageView).setOnClickListener(
                        DealerClickListener2(adapter, dealerModel, itemViewHolder, 1),
                    )
                } else {

                    // Indexed in Poilist, which getItemCount counted when dealerShowMode is false.
                    // A null element throws at the !! below.
                    val poiModel =
                        Poilist!![position]
                    val nameText = item.o_2 as TextView
                    val root = item.c_2 as ConstraintLayout
                    nameText.text =
                        poiModel!!.name ?: root.context.getString(R.string.hyphen_text)

                    // The address view first gets the hyphen text and is overwritten only when a
                    // non-null address is present. This way, an address from a previous bind does
                    // not remain on the view.
                    val poiLocation = poiModel.location
                    (item.l as TextView).text = root.context.getString(R.string.hyphen_text)
                    if (poiLocation != null) {
                        // The address is written only when both location and address are non-null.
                        // Otherwise the text view shows the hyphen text.
                        val address = poiLocation.address
                        if (address != null) {
                            (item.l as TextView).text = address
                        }
                    }

                    val distance = poiModel.distance
                    val distanceText = item.n as TextView
                    if (distance == null || distance.length == 0) {
                        distanceText.text =
                            root.context.getString(R.string.hyphen_text)
                    } else {
                        // The same one-decimal rounding as the dealer branch: scale by ten, round,
                        // then divide by 10.0.
                        val formattedDistance =
                            (android.support.v4.media.session.ScreenHelpers.round(poiModel.distance.toDouble() * 10.0) / 10.0)
                                .toString()
                        distanceText.text = String.format(
                            root.context.getString(R.string.cv_distance_in_km),
                            formattedDistance
                        )
                    }


                    (item.k as ImageView).setOnClickListener(
                        ClickDispatcher(
                            adapter, poiModel,
                            itemViewHolder, 24
                        )
                    )
                    (item.m as VerticalTextView).visibility = View.GONE
                }
            }

            else -> {
                var alert_header_timestamp: Long
                var alert_list = cvOwnerAlertRow
                // The row at position picks the branch by its type, the same value getItemViewType
                // returned. The holder cast in each branch therefore matches the class
                // onCreateViewHolder built for it.
                val item = alert_list!![position]

                // Types 1, 2 and 3 bind. Any other type binds nothing, and the
                // SectionHeaderViewHolder created for it keeps its inflated content.
                when (item!!.type) {
                    1 -> {
                        // Header rows set the day text, record it in cv_header, and hide
                        // sectionLayout on every bind.
                        val sectionHolder = holder as SectionHeaderViewHolder
                        // Today, yesterday, or the day as "dd MMM yyyy"; the time of day is ignored.
                        sectionHolder.dayText.text = dayHeaderText(item.dateModel.date)
                        // cv_header holds the text of whichever header was bound most recently.
                        // Type-2 rows read it only when no header precedes them.
                        cv_header = sectionHolder.dayText.text.toString()
                        sectionHolder.sectionLayout.visibility = View.GONE

                    }

                    3 -> {
                        // Alert rows are bound in order: name, time, optional tyre detail, then an
                        // icon and action views chosen by alert type, with the click wiring last.
                        val alertHolder = holder as VehicleAlertViewHolder
                        val alert_header_name = item.infoModel.alertName
                        alertHolder.alertName.text = alert_header_name
                        // alertDate must be non-null; the !! throws for an alert without a time.
                        alert_header_timestamp = item.infoModel.alertDate!!
                        // English month names and a 12-hour clock with an AM/PM marker. With no
                        // time zone set, SimpleDateFormat uses the device's default zone.
                        val simpleDateFormat =
                            SimpleDateFormat("dd MMM yyyy, hh:mm:ss a", Locale.ENGLISH)
                        val dateStr: String =
                            simpleDateFormat.format(Date(alert_header_timestamp))
                        alertHolder.alertTime.text = dateStr
                        val alert_id = item.infoModel.alertType
                        // A missing model is treated as P113, which matters only for the low-fuel
                        // branch below.
                        var model = item.infoModel.model
                        if (model == null) {
                            model = "P113"
                        }
                        // Only alert types 5, 6 and 7 can show the tyre detail. For these, the
                        // value is rounded to a whole number and looked up through
                        // CommonHelper.getTyreDescription, and an empty description hides the
                        // view. Every other type hides the view here, so a reused holder does not
                        // keep an earlier row's detail text.
                        if ((alert_id != null && alert_id == 5) || (alert_id != null && alert_id == 6)
                            || (alert_id != null && alert_id == 7)
                        ) {
                            if (item.infoModel.alertValue != null) {
                                val tyrePressureDetail =
                                    CommonHelper.getTyreDescription(
                                        Math.round(
                                            item.infoModel.alertValue.toFloat()
                                        )
                                    )
                                if (tyrePressureDetail.length > 0) {
                                    // Applies the holder's stored size in pixels and its stored
                                    // colors. The 1669 branch below sets its own size and color on
                                    // this same view, so these values are set again each time they
                                    // are needed.
                                    alertHolder.tyrePressureDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, alertHolder.tyreDetailTextSize)
                                    alertHolder.tyrePressureDetail.setTextColor(alertHolder.tyreDetailTextColors)
                                    alertHolder.tyrePressureDetail.visibility = View.VISIBLE
                                    alertHolder.tyrePressureDetail.text = tyrePressureDetail
                                } else {
                                    alertHolder.tyrePressureDetail.visibility = View.GONE
                                }
                            } else {
                                alertHolder.tyrePressureDetail.visibility = View.GONE
                            }
                        } else {
                            alertHolder.tyrePressureDetail.visibility = View.GONE
                        }
                        // A null alert type throws here through !!, before any click listener is
                        // set. Types 5, 6, 7 and 1669 have no branch of their own, so they reach
                        // else and have no action views shown at this point.
                        when (alert_id!!) {
                            1 -> {
                                // Branches that go through showAlertRow pass it the icon view, a
                                // drawable, the activity, a string and the name view. All of them
                                // except 14 and 11 then show only the call pair, with the phone
                                // icon and the call text, and hide the renew pair.
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_alert_config_overspeed, (activity!!),
                                    R.string.cv_over_speed_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            // Low fuel sets its name and icon directly instead of through
                            // showAlertRow, and shows both action pairs. The call pair becomes a
                            // search action whose text depends on the model, and the renew pair
                            // carries the call action.
                            4 -> {
                                val res = activity!!.resources
                                alertHolder.alertName.text =
                                    res.getString(R.string.cv_low_fuel_alert)
                                alertHolder.renewIcon.visibility = View.VISIBLE
                                alertHolder.renewText.visibility = View.VISIBLE
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.alertIcon.setImageResource(R.drawable.ic_low_fuel_history_32)
                                alertHolder.callIcon.setImageResource(R.drawable.ic_search_history_red_20)
                                // Models other than P113, P150 and P151 get the P113 text.
                                if (model == "P113") {
                                    alertHolder.callText.setText(R.string.alert_dialog_search_fuel_station_button)
                                } else if (model == "P150" || model == "P151") {
                                    alertHolder.callText.setText(R.string.cv_gas_station_txt)
                                } else {
                                    alertHolder.callText.setText(R.string.alert_dialog_search_fuel_station_button)
                                }
                                alertHolder.renewIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.renewText.setText(R.string.alert_dialog_call_button)
                            }

                            // High engine temperature follows the low-fuel pattern: the renew pair
                            // is the call action, and the call pair carries the service-center
                            // search text.
                            3 -> {
                                alertHolder.alertName.text =
                                    activity!!.resources.getString(R.string.cv_high_engine_temp_alert)
                                alertHolder.renewIcon.visibility = View.VISIBLE
                                alertHolder.renewText.visibility = View.VISIBLE
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.alertIcon.setImageResource(R.drawable.ic_high_engine_temp_history_32)
                                alertHolder.renewIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.renewText.setText(R.string.alert_dialog_call_button)
                                alertHolder.callIcon.setImageResource(R.drawable.ic_search_history_red_20)
                                alertHolder.callText.setText(R.string.alert_dialog_search_service_center_button)
                            }
                            105 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.cv_ic_sudden_braking,
                                    (activity as Activity?)!!,
                                    R.string.cv_sudden_braking,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            106 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.cv_ic_aggressive_acceleration,
                                    (activity as Activity?)!!,
                                    R.string.cv_aggressive_acceleration,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            107 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.cv_ic_harsh_cornering,
                                    (activity as Activity?)!!,
                                    R.string.cv_harsh_cornering,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            108 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.ic_filperage_alert_32,
                                    (activity as Activity?)!!,
                                    R.string.cv_fuel_pilferage_alert,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            109 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.cv_ic_ac_status,
                                    (activity as Activity?)!!,
                                    R.string.cv_ac_status_alert,
                                    alertHolder.alertName
                                )
                                // Any value other than exactly 1f, including null, selects the off
                                // text. Either way, the name from showAlertRow is replaced.
                                if (item.infoModel.alertValue == 1f) {
                                    alertHolder.alertName.text =
                                        activity!!.resources.getString(R.string.cv_ac_on)
                                } else {
                                    alertHolder.alertName.text =
                                        activity!!.resources.getString(R.string.cv_ac_off)
                                }
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            9 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_vehicle_start_history_32, (activity!!),
                                    R.string.cv_vehicle_start_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            10 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_vehicle_stop_history_32, (activity!!),
                                    R.string.cv_vehicle_stop_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            14 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_geofence_history_32, (activity!!),
                                    R.string.cv_geo_fence_alert, alertHolder.alertName
                                )
                                // Types 14 and 11 show both pairs. The call action moves to the
                                // renew pair, and the live-track action sits on the call pair.
                                alertHolder.renewIcon.visibility = View.VISIBLE
                                alertHolder.renewText.visibility = View.VISIBLE
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.renewIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.renewText.setText(R.string.alert_dialog_call_button)
                                alertHolder.callIcon.setImageResource(R.drawable.ic_track_my_car_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_live_track_button)
                            }

                            11 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_mcm_tamper_history_32, (activity!!),
                                    R.string.cv_device_unplugged_alert, alertHolder.alertName
                                )
                                alertHolder.renewIcon.visibility = View.VISIBLE
                                alertHolder.renewText.visibility = View.VISIBLE
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.renewIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.renewText.setText(R.string.alert_dialog_call_button)
                                alertHolder.callIcon.setImageResource(R.drawable.ic_track_my_car_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_live_track_button)
                            }

                            1450 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_cv_route_deviation, (activity!!),
                                    R.string.cv_route_rejoined_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            // 1400 and 1600 bind the same way, with the same drawable and string.
                            // 1450 uses the same drawable with a different string.
                            1400 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_cv_route_deviation, (activity!!),
                                    R.string.cv_route_deviated_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            1600 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_cv_route_deviation, (activity!!),
                                    R.string.cv_route_deviated_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            1668 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_cv_toll_icon_32, (activity!!),
                                    R.string.cv_low_fastag_balance, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            216 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_cv_time_fence, (activity!!),
                                    R.string.cv_time_fence_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }
                            217 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.cv_service_icon, (activity!!),
                                    R.string.cv_service_reminder, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            2 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.ic_alert_congif_engine_idle,
                                    (activity as Activity?)!!,
                                    R.string.cv_engine_idel_alert,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }
                            305 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.ic_sos_history_32,
                                    (activity as Activity?)!!,
                                    R.string.sos_alert,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }
                            306 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.ic_ecall_history_32,
                                    (activity as Activity?)!!,
                                    R.string.ecall_alert,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }
                            307 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon,
                                    R.drawable.ic_rsa_history_32,
                                    (activity as Activity?)!!,
                                    R.string.cv_roadside_assist_alert,
                                    alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }
                            100 -> {
                                com.google.android.gms.internal.vision.ViewHelpers.showAlertRow(
                                    alertHolder.alertIcon, R.drawable.ic_crash_icon, (activity!!),
                                    R.string.cv_crash_alert, alertHolder.alertName
                                )
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_phonebook_history_20)
                                alertHolder.callText.setText(R.string.alert_dialog_call_button)
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }

                            else -> {
                                // Unlisted types hide all four action views. 1669 rows come
                                // through here and may turn the call pair back on just below.
                                alertHolder.callIcon.visibility = View.GONE
                                alertHolder.callText.visibility = View.GONE
                                alertHolder.renewIcon.visibility = View.GONE
                                alertHolder.renewText.visibility = View.GONE
                            }
                        }

                        // This check runs after the when, so it overrides what the else branch
                        // set. A value of 1.0 shows the critical name, icon and contact text, and
                        // 2.0 shows the major ones. Any other value keeps the alert's own name and
                        // leaves every action view hidden.
                        if (alert_id != null && alert_id!! == 1669) {
                            if (item.infoModel.alertValue == 1.0f) {
                                alertHolder.alertName.text = item.infoModel.alertName
                                alertHolder.alertName.text =
                                    activity!!.resources.getString(R.string.vh_alert_critical_title)
                                alertHolder.alertIcon.setImageResource(R.drawable.vehilce_health_critical_icon)
                                alertHolder.tyrePressureDetail.visibility = View.VISIBLE
                                // A plain float passed to textSize is in scale-independent pixels,
                                // unlike the pixel size used for tyre alerts above.
                                alertHolder.tyrePressureDetail.textSize = 10f
                                alertHolder.tyrePressureDetail.setTextColor(
                                    activity!!.resources.getColor(
                                        R.color.cv_title_background
                                    )
                                )
                                alertHolder.tyrePressureDetail.text =
                                    activity!!.resources.getString(R.string.cv_vh_contact_dealer)
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_track_my_car_history_20)
                                alertHolder.callText.setText((activity!!.resources.getText(R.string.cv_dealer)))
                            } else if (item.infoModel.alertValue == 2.0f) {

                                // The major case mirrors the critical one, with the major title,
                                // icon and contact text. The call pair shows the dealer text in
                                // both cases.
                                alertHolder.alertName.text = item.infoModel.alertName
                                alertHolder.alertName.text =
                                    activity!!.resources.getString(R.string.cv_alert_major_text)
                                alertHolder.alertIcon.setImageResource(R.drawable.vehilce_health_major_icon)
                                alertHolder.tyrePressureDetail.visibility = View.VISIBLE
                                alertHolder.tyrePressureDetail.textSize = 10f
                                alertHolder.tyrePressureDetail.setTextColor(
                                    activity!!.resources.getColor(
                                        R.color.cv_title_background
                                    )
                                )
                                alertHolder.tyrePressureDetail.text =
                                    activity!!.resources.getString(R.string.cv_vh_contact_dealer_major)
                                alertHolder.callIcon.visibility = View.VISIBLE
                                alertHolder.callText.visibility = View.VISIBLE
                                alertHolder.callIcon.setImageResource(R.drawable.ic_track_my_car_history_20)
                                alertHolder.callText.setText(activity!!.resources.getText(R.string.cv_dealer))
                            }
                        }

                        // The holder keeps the row so its click handling reads the current item.
                        // All seven views below share one listener, the holder itself, set after
                        // every view update for this row.
                        alertHolder.cvOwnerAlertRowModel = item
                        alertHolder.alertName.setOnClickListener(alertHolder)
                        alertHolder.tyrePressureDetail.setOnClickListener(alertHolder)
                        alertHolder.alertTime.setOnClickListener(alertHolder)
                        alertHolder.callIcon.setOnClickListener(alertHolder)
                        alertHolder.callText.setOnClickListener(alertHolder)
                        alertHolder.renewIcon.setOnClickListener(alertHolder)
                        alertHolder.renewText.setOnClickListener(alertHolder)
                    }

                    2 -> {
                        // Grouped rows show the nearest header's day text, a calendar icon, the
                        // number of alerts in the group and an arrow for the expanded state. Taps
                        // go to RowClickDispatcher.
                        val historyViewHolder = holder as VehicleHistoryViewHolder
                        // Shows the text of the nearest header above this row.
                        historyViewHolder.regNoText.text = headerTextFor(position)
                        // The counts, model, variant and divider from the shared layout are hidden
                        // on every bind. INVISIBLE keeps their space in the layout, while GONE
                        // removes it.
                        historyViewHolder.criticalCountText.visibility = View.GONE
                        historyViewHolder.majorCountText.visibility = View.GONE
                        historyViewHolder.modelNameText.visibility = View.INVISIBLE
                        historyViewHolder.variantText.visibility = View.INVISIBLE
                        historyViewHolder.divider.visibility = View.INVISIBLE
                        // Passing a color resource to getDrawable yields a drawable of that color.
                        historyViewHolder.registrationParent.background =
                            activity!!.getDrawable(R.color.cv_card_background)
                        historyViewHolder.regNoText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_calendar,
                            0,
                            0,
                            0
                        )
                        // The padding argument is in pixels, so the gap between icon and text does
                        // not scale with screen density.
                        historyViewHolder.regNoText.setCompoundDrawablePadding(15)
                        // A null infoModelList counts as 0. For example, a group holding three
                        // alerts shows 3.
                        val header_count = (item.regNumberModel.infoModelList?.size ?: 0).toString()
                        historyViewHolder.alertCountText.text = header_count
                        historyViewHolder.alertCountText.setTextColor(
                            activity!!.getColor(
                                R.color.cv_333333
                            )
                        )
                        historyViewHolder.alertCountText.background =
                            activity!!.getDrawable(R.drawable.shape_common_white_circle)
                        // The arrow reflects the isExpanded state stored on the row, so a rebind
                        // after that flag changes flips the arrow.
                        if (item.isExpanded) {
                            historyViewHolder.expandArrow.setImageResource(R.drawable.ic_up_arrow_red_16)
                        } else {
                            historyViewHolder.expandArrow.setImageResource(R.drawable.ic_down_arrow_red_16)
                        }
                        // The click carries the position and row as they were at this bind, plus
                        // this adapter and 19.
                        historyViewHolder.rootView.setOnClickListener(
                            RowClickDispatcher(
                                this,
                                position,
                                19,
                                item
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Finds the day header for a grouped row by walking upward from the row before position to
     * index 0, then formatting the first type-1 row it finds. For example, with rows header,
     * group, alert, group, position 3 checks 2 (alert), then 1 (group), then 0 (header), and
     * returns that header's text. With no header above, it returns cv_header, which may be null.
     */
    private fun headerTextFor(position: Int): String? {
        var index = position - 1
        while (index >= 0) {
            val row = cvOwnerAlertRow!![index]
            // Null rows are skipped, since a null type never equals 1.
            if (row?.type == 1) {
                return dayHeaderText(row.dateModel.date)
            }
            index--
        }
        return cv_header
    }

    /** The header text of a day: today, yesterday, or "dd MMM yyyy" (dates compare as dd/MM/yyyy). */
    private fun dayHeaderText(date: Date): String {
        // Dates are compared as dd/MM/yyyy strings, so two times on the same calendar day match
        // whatever their hours.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        // cal starts at the current time and moves back one day, giving yesterday's date for the
        // second comparison. Calendar rolls the month and year back as needed.
        cal.add(Calendar.DATE, -1)
        // The date is compared with today first, so a date equal to today never reaches the
        // yesterday check. Any other date gets the dd MMM yyyy form with English month
        // abbreviations.
        return when (format.format(date)) {
            format.format(Date()) -> activity!!.getString(R.string.alert_date_today)
            format.format(cal.time) -> activity!!.getString(R.string.alert_date_yesterday)
            else -> SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date)
        }
    }

    /**
     * In mode 0, the holder is cast to BaseUpiAppHolder and nothing else happens. Other modes do
     * nothing on recycle.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (viewMode) {
            0 -> {
                // The cast is the only step, so a mode-0 holder of another class would throw
                // ClassCastException here.
                val noCrashHolder = holder as BaseUpiAppHolder
            }

            else -> {}
        }
    }
}
