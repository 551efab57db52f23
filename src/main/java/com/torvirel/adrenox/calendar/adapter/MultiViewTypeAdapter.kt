/*
 * Feeds a RecyclerView with one of many unrelated kinds of row, picked once by the integer
 * viewType given at construction. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder each switch on that value. Row data and a helper object (a context, listener,
 * fragment or inflater) sit in two untyped slots, items and source, and which slot holds the list
 * differs by type, so every branch casts the slots back to what its constructor stored.
 * RecyclerView calls getItemCount, then getItemViewType for each position, then onCreateViewHolder
 * with that per-row type, then onBindViewHolder; only types 2 and 4 use the per-row type to choose
 * a layout. defaultStatusColors carries colours from holder creation to binding for order-history
 * rows, and clearAudienceSelections and filterDeletedOrders rewrite the list and redraw every row.
 */
package com.torvirel.adrenox.calendar.adapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.CalendarActivity
import com.torvirel.adrenox.calendar.model.EventDM
import com.torvirel.adrenox.common.activities.VehicleCheckClickListener
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.common.personalization.adapters.PreferenceSwitchListener
import com.torvirel.adrenox.common.personalization.adapters.PreferenceViewHolder
import com.torvirel.adrenox.common.personalization.model.PreferenceItem
import com.torvirel.adrenox.common.thrillophilia.adapters.PlaceViewHolder as AttractionViewHolder
import com.torvirel.adrenox.common.thrillophilia.adapters.PlaceActionListener
import com.torvirel.adrenox.common.thrillophilia.models.Attractions
import com.torvirel.adrenox.common.thrillophilia.models.Response
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.databinding.ApproveStatusBinding
import com.torvirel.adrenox.databinding.ApproveStatusBindingImpl
import com.torvirel.adrenox.databinding.CalendarEventBinding
import com.torvirel.adrenox.databinding.FleetUtilizationBinding
import com.torvirel.adrenox.databinding.ProgressStatusBindingImpl
import com.torvirel.adrenox.databinding.ProgressStatusBinding
import com.torvirel.adrenox.geofence.adapter.CalendarPlaceViewHolder
import com.torvirel.adrenox.journeyplanner.adapter.WayPointListener
import com.torvirel.adrenox.journeyplanner.adapter.WayPointViewHolder
import com.torvirel.adrenox.journeyplanner.models.Waypoint
import com.torvirel.adrenox.myaccount.adapter.OptionViewHolder
import com.torvirel.adrenox.requestaccess.interfaces.VehicleClickListener
import com.torvirel.adrenox.requestaccess.views.CarListViewHolder
import com.torvirel.adrenox.rewards.adapters.NestedListHolder
import com.torvirel.adrenox.routeandplace.adapter.RouteHeaderViewHolder
import com.torvirel.adrenox.routeandplace.request.MenuItem
import com.torvirel.adrenox.routedeviation.adapters.RouteOptionViewHolder
import com.torvirel.adrenox.routedeviation.model.Datum
import com.torvirel.adrenox.sharemycarrequestaccess.adapter.SharedUserViewHolder
import com.torvirel.adrenox.sharemycarrequestaccess.response.RAMyVehicleListData
import com.torvirel.adrenox.smarthome.adapters.LocationViewHolder
import com.torvirel.adrenox.smarthome.model.geofense.Locations
import com.torvirel.adrenox.tbtnavigation.adapter.PlaceViewHolder
import com.torvirel.adrenox.timefence.adapter.ImageTextViewHolder
import com.torvirel.adrenox.timefence.models.TitleIcon
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.adapters.AlertViewHolder
import com.torvirel.cv.alertreport.adapters.ReportAdapterMarker
import com.torvirel.cv.alertreport.model.AlertDataModel
import com.torvirel.cv.alerts.adapters.AlertItemViewHolder
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.alerttrends.adapters.AlertTypeViewHolder
import com.torvirel.cv.alerttrends.adapters.VehicleSelectViewHolder
import com.torvirel.cv.alerttrends.callbacks.AlertLogCallback
import com.torvirel.cv.alerttrends.models.AlertSummary
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.common.adapter.ExploreViewHolder
import com.torvirel.cv.common.adapter.MyFleetStatsViewHolder
import com.torvirel.cv.alerts.callbacks.GeoFenceVehicleCallback
import com.torvirel.cv.common.responses.models.ExploreModel
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.responses.models.VehicleLocation
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.owner.adapter.ConsignmentClickListener
import com.torvirel.cv.consignmentmanagement.owner.adapter.ConsignmentViewHolder
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel
import com.torvirel.cv.consignmentmanagement.owner.models.Order
import com.torvirel.cv.fleetannouncement.adapters.AudienceViewHolder
import com.torvirel.cv.fleetannouncement.adapters.DriverViewHolder
import com.torvirel.cv.fleetannouncement.models.AudienceList
import com.torvirel.cv.fleetannouncement.models.ReactionCommentDetailsModel
import com.torvirel.cv.fleetutilization.adapter.CalendarViewHolder
import com.torvirel.cv.fleetutilization.fragments.FleetUtilizationFragment
import com.torvirel.cv.fleetutilization.model.ShippedConsignment
import com.torvirel.cv.leaderboard.activities.CVMaxxScoreSummaryActivity
import com.torvirel.cv.leaderboard.adapter.HeaderViewHolder
import com.torvirel.cv.leaderboard.models.MaxxScoreSummaryItem
import com.torvirel.cv.loginsign.adapter.LoginSignViewHolder
import com.torvirel.cv.m4u.adapters.M4uCalendarViewHolder
import com.torvirel.cv.m4u.fragments.WyhTrackServiceDetailsFragment
import com.torvirel.cv.m4u.models.ApproveStatusModel
import com.torvirel.cv.tolldiary.adapter.CalendarDayViewHolder
import com.torvirel.cv.tolldiary.adapter.RechargeItemViewHolder
import com.torvirel.cv.tolldiary.adapter.SingleTextViewHolder
import com.torvirel.cv.tolldiary.model.Biller
import com.torvirel.cv.tolldiary.model.OrderHistoryItem
import com.evtetro.sdk.services.api.autosuggest.model.ELocation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

/**
 * There is no primary constructor, so every secondary constructor assigns the val viewType itself.
 * Several constructors hard-code the type number and decide which slot receives the list, and the
 * type-specific branches below rely on that arrangement.
 */
class MultiViewTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * For most types this is the row list, for example ArrayList<EventDM> for type 0. For types 4,
     * 6, 7, 22 and 26 it holds a listener, activity or fragment instead, while source holds the
     * list. Type 2 keeps the whole Attractions object here and counts its response list.
     */
    @JvmField
    var items: Any? = null

    /**
     * Counterpart of items. For types 4, 5, 6, 7, 8, 13, 17, 22, 25, 26 and 27 it is the row list;
     * for type 7 that list is a TreeMap keyed by date. Type 24 stores the same list in both slots.
     * Otherwise it carries a Context, a listener, a fragment or, for type 21, the LayoutInflater
     * used to create rows.
     */
    @JvmField
    var source: Any? = null

    /**
     * Text colours of a type-28 status view as inflated, captured in onCreateViewHolder before any
     * bind recolours the view. Failure rows set a fixed colour on the view, and holders are
     * recycled, so bindTransactionItem puts these colours back on success rows. While this is
     * still null because no type-28 holder exists yet, the restore is skipped. Each new type-28
     * holder overwrites it.
     */
    private var defaultStatusColors: ColorStateList? = null

    /**
     * Adapter-wide selector, fixed for the adapter's lifetime and separate from the per-row view
     * type that RecyclerView passes to onCreateViewHolder. Values 0 to 28 have their own branches.
     * Any other value, such as the 29 set by the ActivityMethodReference constructor, takes the
     * else branches, which expect items to be a List<MyFleetVehicle>.
     */
    @JvmField
    val viewType: Int

    /**
     * Leaves both slots null, so the caller must fill them before the adapter is attached. Most
     * getItemCount branches cast without a null check, and casting null to a non-null type throws.
     */
    constructor(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Stores both slots exactly as passed. The caller must put each object in the slot the chosen
     * type reads; for type 5, for example, the List<String> goes in source.
     */
    constructor(viewType: Int, items: Any?, source: Any?) {
        this.viewType = viewType
        this.items = items
        this.source = source
    }

    /**
     * The context goes to source and the list to items. This is the arrangement expected by types
     * that read their list from items and a context from source, such as 0 and 28.
     */
    constructor(context: Context?, items: ArrayList<*>?, viewType: Int, isSelected: Boolean) {
        this.viewType = viewType
        source = context
        this.items = items
    }

    /**
     * Fixes type 24 and puts the summary list in both slots; the type-24 branches read it from
     * items. The activity argument is not stored.
     */
    constructor(activity: CVMaxxScoreSummaryActivity?, items: List<*>?) {
        this.viewType = 24
        source = items
        this.items = items
    }

    /**
     * Fixes type 14. The alert list goes to items, where counting and binding read it as
     * AlertDataModel rows, and the ReportAdapterMarker goes to source.
     */
    constructor(onAlertsCheckListener: ReportAdapterMarker, mAlertType: ArrayList<*>) {
        this.viewType = 14
        this.items = mAlertType
        source = onAlertsCheckListener
    }

    /**
     * Fixes type 18, with the explore list in items and the function object in source.
     */
    constructor(listener: Function1<*, *>?, list: ArrayList<*>) {
        this.viewType = 18
        source = listener
        this.items = list
    }

    /**
     * Fixes type 29, which has no branch of its own. Counting, creation and binding therefore fall
     * through to the else branches: items must be a List<MyFleetVehicle>, shown with the toll
     * vehicle layout. The ActivityMethodReference goes to source, and the Context argument is not
     * kept.
     */
    constructor(activity: ActivityMethodReference?, items: List<*>?, presenter: Context) {
        this.viewType = 29
        source = activity
        this.items = items
    }

    /**
     * Fixes type 22 with the slots swapped relative to most types. The ReactionCommentDetailsModel
     * list goes to source and the activity to items, where binding uses it for fallback strings
     * and as the Glide context.
     */
    constructor(activity: FragmentActivity?, datamodel: ArrayList<*>) {
        this.viewType = 22
        ArrayList<Any>()
        source = datamodel
        this.items = activity
    }

    /**
     * Fixes type 23 with the fragment in source and an empty list in items. The adapter therefore
     * reports zero rows until items is replaced with a List<ShippedConsignment>.
     */
    constructor(presenter: FleetUtilizationFragment) {
        this.viewType = 23
        source = presenter
        this.items = ArrayList<Any>()
    }

    /**
     * Fixes type 26 with the step list in source and the fragment in items. Binding reaches that
     * fragment again through the holder's handler to get a context for the circle drawables.
     */
    constructor(approveStatusModelList: ArrayList<*>, presenter: WyhTrackServiceDetailsFragment) {
        this.viewType = 26
        source = approveStatusModelList
        this.items = presenter
    }

    /**
     * Fixes type 15 with the callback in source. items stays null, which getItemCount reads as
     * zero rows until a List<VehicleLocation> is assigned.
     */
    constructor(callback: GeoFenceVehicleCallback?) {
        this.viewType = 15
        source = callback
    }

    constructor(context: Context?, items: ArrayList<*>?, viewType: Int) {
        this.viewType = viewType
        // Type 21 builds a LayoutInflater from the context and keeps it in source, where
        // onCreateViewHolder uses it to inflate audience rows; the list ends up in items. Any
        // other type gets the list in source.
        when (this.viewType) {
            21 -> {
                this.items = ArrayList<Any>()
                val layoutInflater = LayoutInflater.from(context)
                source = layoutInflater
                this.items = items
            }
            else -> {
                source = items
                // The context is stored only when it implements WayPointListener, as type 4
                // expects; otherwise items stays null.
                if (context is WayPointListener) {
                    this.items = context
                }
            }
        }
    }

    /**
     * Fixes type 2 with the Attractions object in items. The context goes to source only if it
     * implements PlaceActionListener; otherwise source stays null.
     */
    constructor(context: Context?, attraction: Attractions?) {
        this.viewType = 2
        this.items = attraction
        if (context is PlaceActionListener) {
            source = context
        }
    }

    /**
     * Binds one type-28 order-history row. It picks a date field, a title, the amount, and a
     * status text and colour from the OrderHistoryItem at position, using source as the Context
     * for strings and colours. A null or empty list, or a null entry at position, leaves the
     * holder untouched.
     */
    private fun bindTransactionItem(holder: RecyclerView.ViewHolder, position: Int) {
        val orderHistoryItemViewHolder = holder as RechargeItemViewHolder

        // Unchecked cast: the element type is not verified, so a list of another class fails only
        // when one of its entries is used.
        val items = this.items as ArrayList<OrderHistoryItem?>?

        if (items != null && items.size > 0) {
            if (items[position] != null) {
                // A transaction with status Success and a non-empty transaction date shows that
                // date. Every other case, including Success without a date, shows the creation
                // time. Both go through CommonHelper.formatIsoDateTime.
                if (!TextUtils.isEmpty(items[position]!!.txnDate) && items[position]!!.getTxnStatus()
                        .equals("Success", ignoreCase = true)
                ) {
                    orderHistoryItemViewHolder.dateView.text =
                        CommonHelper.formatIsoDateTime(items[position]!!.getTxnDate())
                } else {
                    orderHistoryItemViewHolder.dateView.text =
                        CommonHelper.formatIsoDateTime(items[position]!!.getCreatedAt())
                }
                // source must be a Context for this type, as set by the constructors that put the
                // context in source.
                val mContext = source as Context

                // A transaction reference, when the transaction exists and the reference is
                // non-empty, titles the row and is appended directly to its label string.
                // Otherwise the order id follows the order-id label and ": ".
                if (items[position]!!.getTransaction() != null && !TextUtils.isEmpty(
                        items[position]!!.getTransaction().getTxnRefId()
                    )
                ) {
                    orderHistoryItemViewHolder.titleView.text =
                        mContext.getString(R.string.cv_transaction_id) + items[position]!!.getTransaction()
                        .getTxnRefId()
                } else {
                    // trim with it <= ' ' strips leading and trailing spaces and control
                    // characters, so an order id padded with spaces shows without them.
                    orderHistoryItemViewHolder.titleView.text =
                        mContext.getString(R.string.cv_order_id) + ": " + items[position]!!.getOrderId()
                        .trim { it <= ' ' }
                }
                // A null amount leaves whatever text the recycled view last showed.
                if (items[position]!!.getOrderAmount() != null) {
                    orderHistoryItemViewHolder.amountView.text =
                        "" + items[position]!!.getOrderAmount()
                }
                if (!TextUtils.isEmpty(items[position]!!.getTxnStatus())) {
                    // Success needs both the item's status and the nested transaction's status to
                    // read Success, ignoring case. If txnStatus is Success but the transaction or
                    // its status is null, neither test below passes, and the last else shows the
                    // raw text Success in the highlight colour.
                    if (items[position]!!.getTxnStatus().equals("Success", ignoreCase = true) &&
                        items[position]!!.getTransaction() != null &&
                        items[position]!!.getTransaction().getStatus() != null &&
                        items[position]!!.getTransaction().getStatus()
                            .equals("Success", ignoreCase = true)
                    ) {
                        // Restores the captured default colours, because a recycled holder may
                        // still carry the highlight colour set for a failed row.
                        defaultStatusColors?.let { orderHistoryItemViewHolder.statusView.setTextColor(it) }
                        if (items[position]!!.getPaymentMode() != null) {
                            // Example: payment mode " Card " becomes "Via Card". A null mode falls
                            // back to the success string.
                            orderHistoryItemViewHolder.statusView.text =
                                "Via " + items[position]!!.getPaymentMode().trim { it <= ' ' }
                        } else {
                            orderHistoryItemViewHolder.statusView.text =
                                mContext.getString(R.string.success)
                        }
                    } else if (items[position]!!.getTxnStatus()
                            .equals("FAILURE", ignoreCase = true) ||
                        items[position]!!.getTransaction() != null &&
                        items[position]!!.getTransaction().getStatus() != null &&
                        items[position]!!.getTransaction().getStatus()
                            .equals("FAILURE", ignoreCase = true)
                    ) {
                        orderHistoryItemViewHolder.statusView.text =
                            mContext.getString(R.string.cv_transaction_failed)
                        val color: Int = mContext.getResources().getColor(R.color.cv_C67912)
                        orderHistoryItemViewHolder.statusView.setTextColor(color)
                    } else {
                        // Any other non-empty status is shown as its own text, in the same
                        // highlight colour as failures.
                        orderHistoryItemViewHolder.statusView.text = items[position]!!.getTxnStatus()
                        val color: Int = mContext.getResources().getColor(R.color.cv_C67912)
                        orderHistoryItemViewHolder.statusView.setTextColor(color)
                    }
                } else {
                    // An empty or null txnStatus is shown as a failed transaction, because
                    // TextUtils.isEmpty treats null as empty.
                    orderHistoryItemViewHolder.statusView.text =
                        mContext.getString(R.string.cv_transaction_failed)
                    val color: Int = mContext.getResources().getColor(R.color.cv_C67912)
                    orderHistoryItemViewHolder.statusView.setTextColor(color)
                }
            }
        }
    }

    /**
     * Counts rows from whichever slot holds this type's list. The branches for 6, 8, 15, 19, 20,
     * 27 and 28 return 0 for a null list; the rest cast directly and need the slot set. Type 2
     * counts the Attractions response list, and type 7 counts date keys, because each key becomes
     * one section row.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as ArrayList<EventDM>).size
            1 -> (items as List<PreferenceItem>).size
            2 -> (items as Attractions).response.size
            3 -> (items as ArrayList<ELocation>).size
            4 -> (source as List<Waypoint>).size
            5 -> (source as List<String>).size
            6 -> (source as List<Vehicle>?)?.size ?: 0
            7 -> (source as TreeMap<Date, List<Any>>).size
            8 -> if (source == null) 0 else (source as List<MenuItem>).size
            9 -> (items as List<Datum>).size
            10 -> (items as List<RAMyVehicleListData>).size
            11 -> (items as ArrayList<Locations>).size
            12 -> (items as ArrayList<ELocation>).size
            13 -> (source as List<TitleIcon>).size
            14 -> (items as ArrayList<AlertDataModel?>).size
            15 -> (items as List<VehicleLocation>?)?.size ?: 0
            16 -> (items as List<AlertSummary>).size
            17 -> (source as List<MyFleetVehicle>).size
            18 -> (items as ArrayList<ExploreModel>).size
            19 -> (items as List<DataModel>?)?.size ?: 0
            20 -> (items as ArrayList<Order>?)?.size ?: 0
            21 -> (items as ArrayList<AudienceList>).size
            22 -> (source as List<ReactionCommentDetailsModel>).size
            23 -> (items as List<ShippedConsignment>).size
            24 -> (items as List<MaxxScoreSummaryItem>).size
            25 -> (source as List<Vehicle>).size
            26 -> (source as List<ApproveStatusModel>).size
            // Returns the size only when the list is non-null and non-empty. The other two cases
            // give 0, which equals the size of an empty list anyway.
            27 -> if (source != null && (source as List<Biller>?)!!.size > 0) (source as List<Biller>?)!!.size else 0
            28 -> (items as ArrayList<OrderHistoryItem?>?)?.size ?: 0
            else -> (items as List<MyFleetVehicle>).size
        }
    }

    /**
     * Types 22 and 24 report the position as the item id; the rest defer to RecyclerView's
     * default, which returns NO_ID. These ids only take effect if stable ids are enabled on the
     * adapter.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            22 -> position.toLong()
            24 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * Per-row type handed to onCreateViewHolder. Type 2: with exactly four attractions, row 3 gets
     * type 3 (the visit-more layout) and all other rows 0; with five attractions every row is 0.
     * Type 4: row 0 is 1 (start), the last row is 3 (end) and rows between are 2 (middle). Three
     * waypoints give 1, 2, 3, and a single waypoint gives 1 because position 0 is tested first.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            2 -> {
                if (position > 2 && position == 3 && 4 == (this.items as Attractions).response.size) 3 else 0
            }
            4 -> {
                if (position != 0) {
                    val waypoints = this.source as List<Waypoint>
                    if (position == waypoints.size - 1)
                        3
                    else 2
                } else
                    1
            }
            // Types 21, 22 and 24 give each position its own type, so a recycled holder is reused
            // only for the row at the same position. onCreateViewHolder ignores the value for
            // these types.
            22, 21, 24 -> position
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Fills a holder made by onCreateViewHolder for the same adapter type. Each branch casts the
     * holder to that class and the slots to the types its constructor stored, so a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {
            // Type 0: hands the EventDM to the generated binding and ORs a bit into mDirtyFlags
            // while holding the binding's monitor. It then calls notifyChange and invalidateAll so
            // the binding recomputes its expressions.
            0 -> {

                val eventViewHolder = holder as CalendarEventViewHolder

                val binding = eventViewHolder.binding as CalendarEventBinding
                val event = (items as ArrayList<EventDM>)[position]
                binding.eventModel = event
                synchronized(binding) {
                    binding.mDirtyFlags = binding.mDirtyFlags or 2L
                }
                binding.notifyChange()
                binding.invalidateAll()
                // Tags the row SCHEDULED_EVENT when the event type matches, ignoring case, and the
                // event has no eventId. Otherwise it clears the tag, which a recycled view might
                // still carry from an earlier row.
                if ((items as ArrayList<EventDM>)[position].type.equals(
                        "SCHEDULED_EVENT",
                        ignoreCase = true
                    ) && (items as ArrayList<EventDM>)[position].eventId == null
                ) {
                    eventViewHolder.itemView.tag = "SCHEDULED_EVENT"
                } else {
                    eventViewHolder.itemView.tag = null
                }
            }
            // Type 1: the title, icon and switch state come from the PreferenceItem at this
            // position.
            1 -> {
                val context = holder as PreferenceViewHolder
                val prefData = (items as List<PreferenceItem>)[position]
                context.titleText.text = prefData.title
                val mIsSwitchOn = prefData.isEnabled
                val mSwitch = context.toggleSwitch
                mSwitch.isChecked = mIsSwitchOn
                context.iconView.setImageResource(prefData.icon)
                // Drops the old listener, then attaches a PreferenceSwitchListener holding this
                // adapter, the holder, this row's item and its position. A recycled switch
                // therefore does not report toggles against the row it showed before.
                mSwitch.setOnCheckedChangeListener(null)
                (mSwitch.setOnCheckedChangeListener(
                    PreferenceSwitchListener(
                        this,
                        context,
                        prefData,
                        position
                    )
                ))
            }
            // Type 2: the visit-more row (row 3 of exactly four, as getItemViewType decides) gets
            // no data. Other rows show name, rating, save state, thumbnail and a click listener.
            2 -> {
                val commonViewHolder = holder as AttractionViewHolder
                val attraction = items as Attractions
                val response = attraction.response[position] as Response
                if (attraction.response.size != 4 || position != 3) {
                    commonViewHolder.placeName?.text = response.name
                    // A null rating shows "-"; otherwise the value is made into text by
                    // concatenating it with an empty string.
                    val rating = response.rating
                    if (rating != null) {
                        commonViewHolder.rating.text = "" + response.rating
                    } else {
                        commonViewHolder.rating.text = "-"
                    }

                    // The save icon is chosen by CommonHelper.containsResponse for this response.
                    // A holder without the button skips this step.
                    commonViewHolder.saveButton?.let {
                        if (CommonHelper.containsResponse(response)) {
                            it.setImageResource(R.drawable.ic_save_visited_place_selected)
                        } else {
                            it.setImageResource(R.drawable.ic_save_visited_place_normal)
                        }
                    }

                    commonViewHolder.thumbnail?.let {
                        val thumbnailUrl = response.images.thumbnail
                        // Glide loads the thumbnail against the application context, so the
                        // request is not tied to an activity's lifecycle. With no URL, the view's
                        // pending Glide request is cleared first, so a load started for an earlier
                        // row cannot land in this view; then the placeholder is set.
                        if (!thumbnailUrl.isNullOrEmpty())
                            com.bumptech.glide.Glide.with(MahindraApplication.appContext)
                                .load(thumbnailUrl)
                                .skipMemoryCache(false)
                                .fitCenter()
                                .placeholder(R.drawable.visited_place_placeholder)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                                .into(it)
                        else {
                            com.bumptech.glide.Glide.with(MahindraApplication.appContext).clear(it)
                            it.setImageResource(R.drawable.visited_place_placeholder)
                        }
                    }
                    // The SharedClickListener receives the adapter, this Response and the
                    // position.
                    commonViewHolder.itemView.setOnClickListener(
                        SharedClickListener(
                            this,
                            response,
                            position
                        )
                    )

                }
            }
            // Type 3: place name and address come from the ELocation; items must be non-null
            // because of the !!.
            3 -> {
                val placeViewHolder = holder as CalendarPlaceViewHolder
                placeViewHolder.placeView.text =
                    (items as ArrayList<ELocation>?)!![position].placeName
                val address = (items as ArrayList<ELocation>?)!![position].placeAddress
                placeViewHolder.addressView.text = address
            }
            // Type 4: the holder exposes start, end and middle text views. The null checks let the
            // same code write the waypoint name into whichever of them is non-null for the layout
            // chosen by the row type.
            4 -> {
                val wayPointViewHolder = holder as WayPointViewHolder
                val startPointView = wayPointViewHolder.startPointView
                val wayPointList: List<Waypoint>? = source as List<Waypoint>?
                if (startPointView != null)
                    startPointView.text = wayPointList!![position].getName()

                val endPointView = wayPointViewHolder.endPointView
                if (endPointView != null)
                    endPointView.text = wayPointList!![position].getName()

                val middlePointView = wayPointViewHolder.middlePointView
                if (middlePointView != null)
                    middlePointView.text = wayPointList!![position].getName()
            }
            // Type 5: a null entry leaves the option text from the row this view showed before.
            5 -> {
                val holder1 = holder as OptionViewHolder
                val data = (source as List<String?>)[position]
                if (data != null) {
                    holder1.optionText.text = data
                }
            }
            // Type 6: shows the model and registration number. The icon checks the model for "300"
            // before "Z101", so a model containing both gets the first image. A null model leaves
            // the icon unchanged.
            6 -> {
                val routeViewHolder = holder as CarListViewHolder
                routeViewHolder.titleView.text = (source as List<Vehicle>)[position].getModel()
                routeViewHolder.subtitleView.text =
                    (source as List<Vehicle>)[position].getRegistrationNumber()
                if ((source as List<Vehicle>)[position].getModel() != null) {
                    if ((source as List<Vehicle>)[position].getModel().contains("300")) {
                        routeViewHolder.iconView.setImageResource(R.drawable.car_list_xuv300)
                    } else if ((source as List<Vehicle>)[position].getModel().contains("Z101")) {
                        routeViewHolder.iconView.setImageResource(R.drawable.car_list_z101)
                    } else {
                        routeViewHolder.iconView.setImageResource(R.drawable.car_list_default)
                    }
                }
            }
            // Type 7: TreeMap iteration runs in ascending key order, so sections appear oldest
            // date first. The loop walks entries until its counter equals position, which costs
            // one step per earlier section.
            7 -> {
                val historyViewHolder = holder as NestedListHolder
                val data = source as TreeMap<Date, List<Any>>
                var index = 0
                for (entry in data.entries) {
                    if (position == index) {
                        val key = entry.key
                        // Formatting the key as dd/MM/yyyy and parsing it back drops the time of
                        // day, giving midnight of the same day. That Date is then shown as day,
                        // short month and year. Neither format sets a locale or time zone, so both
                        // follow the device defaults.
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        val date: Date? = try {
                            sdf.parse(sdf.format(key))
                        } catch (ex: ParseException) {
                            ex.message
                            null
                        }

                        val format =
                            SimpleDateFormat("dd MMM yyyy")
                        val keyDate = format.format(date)
                        historyViewHolder.label.text = keyDate
                        data.size

                        // A new nested MultiViewAdapter is built on each bind from the Activity in
                        // items and this date's list, and it replaces the inner list's adapter.
                        // The inner layout manager and divider were set up once in
                        // onCreateViewHolder.
                        val mMultiViewAdapter = MultiViewAdapter(
                            items as Activity?,
                            entry.value
                        )
                        historyViewHolder.recyclerView.adapter = mMultiViewAdapter
                        break
                    }
                    index++
                }
            }
            // Type 8: shows the menu name and icon. The click listener receives code 19, the
            // adapter and the MenuItem.
            8 -> {
                val routeViewHolder = holder as RouteHeaderViewHolder
                val menu = (source as List<MenuItem>)[position]
                routeViewHolder.title.text = menu.getName()
                routeViewHolder.icon.setImageResource(menu.getIcon())
                routeViewHolder.itemView.setOnClickListener(
                    SharedClickListener(
                        19,
                        this,
                        menu
                    )
                )
            }
            // Type 9: getTripName and getPointsName are read as @-separated text whose first part
            // is the start and second the end. dropLastWhile removes trailing empty parts the way
            // Java's split does, so "A@B@" gives [A, B], while "A@" gives [A]; a single part
            // leaves both views unchanged.
            9 -> {
                val routeViewHolder = holder as RouteOptionViewHolder
                val data = (items as List<Datum>)[position]
                val addressList = data.getPointsName().split("@").dropLastWhile { it.isEmpty() }.toTypedArray()
                val nameList = data.getTripName().split("@").dropLastWhile { it.isEmpty() }.toTypedArray()

                if (nameList.size > 1) {
                    // An empty first part, as in "@B", clears the start text while B still fills
                    // the end text.
                    if (nameList[0] != "") {
                        routeViewHolder.startNameText.text = nameList[0]
                    } else
                        routeViewHolder.startNameText.text = ""

                    if (nameList[1] != "") {
                        routeViewHolder.endNameText.text = nameList[1]
                    } else
                        routeViewHolder.endNameText.text = ""
                }

                if (addressList.size > 1) {
                    if (addressList[0] != "") {
                        routeViewHolder.startAddressText.text = addressList[0]
                    } else
                        routeViewHolder.startAddressText.text = ""

                    if (addressList[1] != "") {
                        routeViewHolder.endAddressText.text = addressList[1]
                    } else
                        routeViewHolder.endAddressText.text = ""
                }
            }
            // Type 10: the row's Base64 image string is written to selectedUserImage on the
            // application singleton and read back from it. After binding, that shared field
            // therefore holds the image of the last row bound.
            10 -> {
                val sharedUserViewHolder = holder as SharedUserViewHolder

                MahindraApplication.getInstance().selectedUserImage =
                    (items as List<RAMyVehicleListData>)[position].getImage()

                val profileImage = sharedUserViewHolder.profileImage
                if (MahindraApplication.getInstance().selectedUserImage != null) {
                    val image = MahindraApplication.getInstance().selectedUserImage
                    // Base64 flag 0 is DEFAULT decoding. If BitmapFactory cannot decode the bytes
                    // it returns null, and the view keeps its previous image.
                    val imageArr = Base64.decode(image!!.toByteArray(), 0)
                    val imageByt = BitmapFactory.decodeByteArray(imageArr, 0, imageArr.size)
                    if (imageByt != null)
                        profileImage.setImageBitmap(imageByt)
                } else profileImage.setImageResource(R.drawable.ic_profile_default)

                sharedUserViewHolder.nameText.text =
                    (items as List<RAMyVehicleListData>)[position].getDisplayName()
                sharedUserViewHolder.mobileText.text =
                    (items as List<RAMyVehicleListData>)[position].getMobileNumber()
                // User type "2" gets the secondary-user icon and label, and "3" gets the chauffeur
                // ones. Any other type leaves both as the recycled view had them. source must be
                // the Activity used for drawables and strings.
                val isSecondaryUser =
                    (items as List<RAMyVehicleListData>)[position].getUserType() == "2"
                val statusText = sharedUserViewHolder.statusText
                val removeIcon = sharedUserViewHolder.removeIcon
                val activity = source as Activity
                if (isSecondaryUser) {
                    removeIcon.setImageDrawable(
                        activity.getDrawable(
                            R.drawable.ic_ra_share_sec_user_14
                        )
                    )
                    statusText.text = activity.getString(R.string.ra_add_user_secondary)
                } else if ((items as List<RAMyVehicleListData>)[position].getUserType() == "3") {
                    removeIcon.setImageDrawable(
                        activity.getDrawable(
                            R.drawable.ic_ra_share_chauffeur_14
                        )
                    )
                    statusText.text = activity.getString(R.string.ra_add_user_chauffeur)
                }
            }
            // Type 11: the location name comes from the nested location object; items must be
            // non-null.
            11 -> {
                val geoViewHolder =
                    holder as LocationViewHolder
                geoViewHolder.label.text = (items as ArrayList<Locations>?)!![position]
                    .getLocation().getLocationName()
            }
            // Type 12: the same ELocation fields as type 3, written into a different holder class.
            12 -> {
                val placeViewHolder = holder as PlaceViewHolder
                placeViewHolder.placeName.text =
                    (items as ArrayList<ELocation>?)!![position].placeName
                val address = (items as ArrayList<ELocation>?)!![position].placeAddress
                placeViewHolder.address.text = address
            }
            // Type 13: title and icon resource id come from the TitleIcon held in source.
            13 -> {
                val imageTextViewHolder =
                    holder as ImageTextViewHolder
                val titleIcon = (source as List<TitleIcon>)[position]
                imageTextViewHolder.displayText.text = titleIcon.getTitle()
                imageTextViewHolder.imageHolder.setImageResource(titleIcon.getIcons())
            }
            // Type 14: the name and checked flag are read inside a try. Any exception there, such
            // as an entry of the wrong class, ends the bind before the checkbox is touched.
            14 -> {
                val alertViewHolder = holder as AlertViewHolder
                val checked: Boolean
                try {
                    alertViewHolder.nameView.text =
                        ((items as ArrayList<*>)[position] as AlertDataModel).alertName
                    checked = ((items as ArrayList<*>)[position] as AlertDataModel).alertChecked
                } catch (ex: Exception) {
                    return
                }
                val checkBox = alertViewHolder.checkBox
                try {
                    // The checked state is shown by swapping the button drawable. The
                    // RowClickDispatcher receives the adapter, position, holder and code 9.
                    // Exceptions from this block are swallowed.
                    if (checked) {
                        checkBox.setButtonDrawable(R.drawable.ic_check)
                    } else {
                        checkBox.setButtonDrawable(R.drawable.ic_uncheck)
                    }
                    checkBox.setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(
                            this,
                            position,
                            alertViewHolder,
                            9
                        )
                    )
                } catch (ex: Exception) {
                }
            }
            // Type 15: registration number and name come from the nested vehicle. The delete icon
            // gets a ClickActionListener with action 0 and this VehicleLocation.
            15 -> {
                val geoFenceVehicleViewHolder =
                    holder as AlertItemViewHolder
                val vehicleData = (items as List<VehicleLocation>?)!![position]
                geoFenceVehicleViewHolder.regNoView.text =
                    vehicleData.getVehicle().getRegistrationNumber()
                val name = vehicleData.getVehicle().getVehicleName()
                geoFenceVehicleViewHolder.nameView.text = name
                val clickActionListener = ClickActionListener(0, this, vehicleData)
                geoFenceVehicleViewHolder.iconView
                    .setOnClickListener(clickActionListener)
            }
            // Type 16: the alert name, occurrence count and vehicle count are shown as text.
            16 -> {
                val alertTrendsViewHolder =
                    holder as AlertTypeViewHolder
                val alertName = alertTrendsViewHolder.alertTypesText
                alertName.text = (items as List<AlertSummary>)[position].alertName
                val alertCount =
                    (items as List<AlertSummary>)[position].getNoOfAlertOccurances().toString()
                alertTrendsViewHolder.alertCountsText.text = alertCount
                val vehiclecount =
                    (items as List<AlertSummary>)[position].getVehicleCount().toString()
                alertTrendsViewHolder.vehicleCountText.text = vehiclecount

                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on text it cannot read. For example, "#FF0000" tints
                // the indicator opaque red.
                val color = Color.parseColor((items as List<AlertSummary>)[position].getColorCode())
                alertTrendsViewHolder.colorIndicator.setColorFilter(color)

            }
            // Type 17: follows the same pattern as type 14, with the vehicle list in source. The
            // favourite flag picks the check drawable, and VehicleCheckClickListener receives the
            // position, 1, the adapter and the holder.
            17 -> {
                val vehicleSelectViewHolder =
                    holder as VehicleSelectViewHolder
                val fleetObject: MyFleetVehicle
                val favourite: Boolean
                try {
                    vehicleSelectViewHolder.regNoText.text =
                        (source as List<MyFleetVehicle>)[position].getRegistrationNumber()
                    vehicleSelectViewHolder.displayNameText.text =
                        (source as List<MyFleetVehicle>)[position].getVehicleName()
                    fleetObject = (source as List<MyFleetVehicle>)[position]
                    favourite = fleetObject.getFavourite()
                } catch (ex: Exception) {
                    return
                }
                val enableCheckBox = vehicleSelectViewHolder.enableCheckBox
                try {
                    if (favourite) {
                        enableCheckBox.setButtonDrawable(R.drawable.ic_check)
                    } else {
                        enableCheckBox.setButtonDrawable(R.drawable.ic_uncheck)
                    }
                    enableCheckBox.setOnClickListener(
                        VehicleCheckClickListener(
                            position,
                            1,
                            this,
                            vehicleSelectViewHolder
                        )
                    )
                } catch (ex: Exception) {
                }
            }
            // Type 18: each view is null-checked because the holder's fields are nullable. A click
            // on the layout goes to an ItemClickDispatcher with the adapter, position and code 7.
            18 -> {
                val exploreViewHolder = holder as ExploreViewHolder
                val lists = items as ArrayList<ExploreModel>
                val exploreText = exploreViewHolder.exploreText
                if (exploreText != null)
                    exploreText.text = lists[position].exploreName

                val resId = lists[position].image
                val exploreIcon = exploreViewHolder.exploreIcon
                if (exploreIcon != null)
                    exploreIcon.setImageResource(resId)

                val exploreLayout = exploreViewHolder.exploreLayout
                if (exploreLayout != null) {
                    exploreLayout
                        .setOnClickListener(
                            com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 7)
                        )
                }

            }
            // Type 19: trip name, trip number and formatted start time go into the holder, each
            // only when present.
            19 -> {
                val recyclerListItemsViewHolder =
                    holder as MyFleetStatsViewHolder
                val timelineData = (items as List<DataModel>?)!![position]

                if (!TextUtils.isEmpty(timelineData.getTripScheduledStartTime())) {
                    recyclerListItemsViewHolder.subtitleText.text =
                        CvUtils.formatTripStartTime(timelineData.getTripScheduledStartTime())
                }
                if (timelineData.getTripNumber() != null) {
                    recyclerListItemsViewHolder.valueText.text = timelineData.getTripNumber()
                }
                if (!TextUtils.isEmpty(timelineData.getTripName())) {
                    recyclerListItemsViewHolder.titleText.text = timelineData.getTripName()
                }
                // The start time is parsed as yyyy-MM-dd HH:mm:ss, reformatted as dd~MMM in
                // English, then split on ~. A start on the 7th of the third month gives 07~Mar, so
                // the count view shows 07 and the label view shows Mar.
                if (!TextUtils.isEmpty(timelineData.getTripScheduledStartTime())) {

                    val tripScheduledStartTime = timelineData.getTripScheduledStartTime()
                    var monthDate: String? = null
                    val scheduleTimeFormat = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.ENGLISH
                    )
                    val monthDateFormat = SimpleDateFormat(
                        "dd" + "~" + "MMM",
                        Locale.ENGLISH
                    )
                    try {
                        monthDate = monthDateFormat.format(
                            scheduleTimeFormat.parse(
                                tripScheduledStartTime
                            )
                        )
                    } catch (ex: ParseException) {
                        ex.message
                    }
                    val data = monthDate!!.split("~").dropLastWhile { it.isEmpty() }.toTypedArray()
                    recyclerListItemsViewHolder.countText.text = data[0]
                    recyclerListItemsViewHolder.labelText.text = data[1]
                }
                // The container click goes to a RowClickDispatcher with the adapter, position,
                // this DataModel and code 10.
                recyclerListItemsViewHolder.container.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(
                        this,
                        position,
                        timelineData,
                        10
                    )
                )
            }
            // Type 20: the first row hides dateText with INVISIBLE, which keeps its space in the
            // layout; later rows show it.
            20 -> {
                val scheduledViewHolder = holder as ConsignmentViewHolder
                if (position == 0) {
                    scheduledViewHolder.dateText.visibility = View.INVISIBLE
                } else {
                    scheduledViewHolder.dateText.visibility = View.VISIBLE
                }
                val scheduledData = (items as ArrayList<Order>?)!![position]
                if (scheduledData.getOrderId() != null) {
                    // amountText shows the 1-based row number, set only when the order has an id.
                    // After filterDeletedOrders, the remaining orders are numbered again from 1.
                    scheduledViewHolder.amountText.text = (position + 1).toString()
                }
                // An empty order number shows the new-order string instead.
                if (!TextUtils.isEmpty(scheduledData.getOrderNo())) {
                    scheduledViewHolder.titleText.text = scheduledData.getOrderNo()
                } else {
                    scheduledViewHolder.titleText.setText(R.string.cv_new_order)
                }
                // Pickup and drop names are written only when the pickup name is non-null.
                if ((scheduledData.getPickup().getLocationName() != null)) {
                    scheduledViewHolder.subtitleText.text =
                        scheduledData.getPickup().getLocationName()
                    val dropData = scheduledData.getDrop().getLocationName()
                    scheduledViewHolder.detailText.text = dropData
                }

                // The edit image, the remove image and the whole row get ConsignmentClickListener
                // actions 0, 1 and 2 for this position.
                scheduledViewHolder.profileImage.setOnClickListener(
                    ConsignmentClickListener(this, position, 0)
                )

                val orderStatusListener =
                    ConsignmentClickListener(this, position, 1)
                scheduledViewHolder.statusImage.setOnClickListener(orderStatusListener)


                val orderListener = ConsignmentClickListener(this, position, 2)
                scheduledViewHolder.itemLayout.setOnClickListener(orderListener)
            }
            // Type 21: the audience name comes from nameKey. The checkbox's selected and checked
            // states both mirror isAudienceSelected, and its tag holds the position.
            21 -> {
                val audienceViewHolder =
                    holder as AudienceViewHolder
                val mAudience =
                    (items as ArrayList<AudienceList>)[position]
                val audienceName = mAudience.nameKey
                audienceViewHolder.audienceText.text = audienceName
                val isAudienceSelected = mAudience.isAudienceSelected
                val checkBox = audienceViewHolder.audienceCheckBox
                checkBox.isSelected = isAudienceSelected
                checkBox.isChecked = mAudience.isAudienceSelected
                checkBox.tag = position
                // Here RowClickDispatcher takes the holder first, then position, code 12 and the
                // adapter — a different argument order from types 14 and 19.
                checkBox.setOnClickListener(
                    com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher(
                        audienceViewHolder,
                        position,
                        12,
                        this
                    )
                )
            }
            // Type 22: rows come from source, and items supplies the activity used for fallback
            // strings and Glide.
            22 -> {

                val driverViewHolder = holder as DriverViewHolder
                val driverData = (source as List<ReactionCommentDetailsModel>)[position]
                val context = items as FragmentActivity?

                val fullName = driverData.fullName ?: context?.getString(R.string.hyphen_text)
                driverViewHolder.driverName.text = fullName

                val subFullName =
                    driverData.profileName ?: ""

                val driverNameSub = driverViewHolder.fleetName
                val divider = driverViewHolder.verticalDivider
                // The profile name and its divider show only when the name is non-empty and the
                // lowercased role is not "owner". Role Owner hides them and role Driver shows
                // them. A null roleType becomes the text "null", which also shows them.
                if (!TextUtils.isEmpty(subFullName)) {
                    val roleType =
                        driverData.roleType.toString().lowercase(Locale.ROOT)

                    if (roleType != "owner") {
                        driverNameSub.text = driverData.profileName
                        driverNameSub.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                    } else {
                        driverNameSub.visibility = View.GONE
                        divider.visibility = View.GONE
                    }
                } else {
                    driverNameSub.visibility = View.GONE
                    divider.visibility = View.GONE
                }

                // Glide loads the image with the memory cache skipped and source data cached on
                // disk, showing ic_driver_pic on error. A null URL skips the load, leaving the
                // view's earlier image. items must be non-null here because of context!!.
                val imagePath = driverData.imageUrl

                imagePath?.let {
                    com.bumptech.glide.Glide.with(context!!)
                        .`as`(Drawable::class.java)
                        .load(it)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .error(R.drawable.ic_driver_pic)
                        .into(driverViewHolder.profileImage)
                }

                // Role text falls back to the hyphen string. The badge shows only when the role is
                // driver, ignoring case.
                val roleType = driverData.roleType ?: context?.getString(R.string.hyphen_text)
                driverViewHolder.role.text = roleType

                val type = driverData.roleType?.lowercase(Locale.ROOT)
                val isDriver = type == "driver"

                val view = driverViewHolder.profileBadge
                if (isDriver)
                    view.visibility = View.VISIBLE
                else
                    view.visibility = View.GONE
            }
            // Type 23: hands the ShippedConsignment to the binding, ORs a dirty bit under its
            // monitor and requests a full rebind, then sets the category label.
            23 -> {
                val viewHolder = holder as CalendarViewHolder

                val binding = viewHolder.binding as ProgressStatusBindingImpl
                val shippedConsignment = (items as List<ShippedConsignment>)[position]
                binding.mUtilizationModel = shippedConsignment
                synchronized(binding) {
                    binding.mDirtyFlags = binding.mDirtyFlags or 1L
                }
                binding.notifyChange()
                binding.invalidateAll()
                // languageId must be non-null, or the !! throws. After toInt, 9 gives index 8 and
                // the cv_fmcg_type label, while 0 or 21 fall into the empty else.
                val category = shippedConsignment.languageId!!
                // Label strings come from the fragment reached through the holder's listener and
                // its source slot. The cast fails if that object is not a
                // FleetUtilizationFragment.
                val fleetUtilizationFragment = viewHolder.listener.source as FleetUtilizationFragment
                // Indexes 0 to 19 each map to one category label. Any other index leaves the
                // previous label in place.
                // The category id runs from 1 to 20 in this order, as CvUtils.getConsignmentType reads it.
                when (category.toInt() - 1) {
                    0 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_auto_ancillary_type)
                    1 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_industrial_goods_type)
                    2 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_consumer_durables_type)
                    3 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_agri_based_type)
                    4 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_construction_type)
                    5 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_corporate_type)
                    6 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_dairy_milk_type)
                    7 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_fishery_type)
                    8 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_fmcg_type)
                    9 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_fruits_vegetables_type)
                    10 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_furniture_type)
                    11 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_garments_type)
                    12 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.consignment_type_glass_item)
                    13 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_logistics_ecommerce_type)
                    14 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_lpg_type)
                    15 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_municipal_applications_type)
                    16 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_pharma_type)
                    17 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_soft_drink_beverages_type)
                    18 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_spares_auto_ancillary_type)
                    19 -> viewHolder.binding.valueText.text =
                        fleetUtilizationFragment.getString(R.string.cv_others_type)
                    else -> {
                    }
                }

                val name = shippedConsignment.consignmentName
                val runningTimeInHrs = shippedConsignment.runningHours
                val progressPercent = shippedConsignment.progress
            }
            // Type 24: shows the tripEndDate through CommonHelper.formatIsoDateTime, the score as
            // a whole number, and the trip id. Each is written only when non-null, so a null field
            // keeps the recycled text.
            24 -> {

                val headerViewHolder = holder as HeaderViewHolder

                val maxxScoreSummaryItem = (items as List<MaxxScoreSummaryItem>)[position]
                val createdOn = maxxScoreSummaryItem.tripEndDate
                val itemBinding = headerViewHolder.binding
                if (createdOn != null) {
                    (itemBinding.m as TextView).text = CommonHelper.formatIsoDateTime(createdOn.toString())
                }

                val score = maxxScoreSummaryItem.ecoScore
                // toInt drops any fraction of a floating score, so 87.9 shows as 87.
                if (score != null) {
                    (itemBinding.l as TextView).text = score.toInt().toString()
                }

                val tripID = maxxScoreSummaryItem.tripDetailsId
                if (tripID != null) {
                    (itemBinding.n as TextView).text = tripID
                }
            }
            // Type 25: shows registration number and vehicle name. The root layout's click goes to
            // a ClickActionListener with action 18 and this Vehicle.
            25 -> {

                val loginSignViewHolder = holder as LoginSignViewHolder

                val bean: Vehicle = (source as List<Vehicle>)[position]
                loginSignViewHolder.titleView.text = bean.getRegistrationNumber()
                loginSignViewHolder.detailView.text = bean.getVehicleName()

                val itemListener =
                    ClickActionListener(
                        18,
                        this,
                        bean
                    )
                loginSignViewHolder.rootLayout
                    .setOnClickListener(itemListener)

            }
            // Type 26: binds the ApproveStatusModel and requests a full rebind, then numbers the
            // step and sets the connector icons.
            26 -> {

                val approveStatusViewHolder = holder as M4uCalendarViewHolder

                val approveStatusModel = (source as List<ApproveStatusModel>)[position]

                val binding = approveStatusViewHolder.binding as ApproveStatusBindingImpl

                binding.model = approveStatusModel
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 4L
                }
                binding.notifyChange()
                binding.invalidateAll()

                // Step numbers are adapterPosition + 1. The first step hides actionIcon, and the
                // last step, judged against the list reached through the holder's handler, hides
                // statusIcon. With three steps, step 1 hides actionIcon and step 3 hides
                // statusIcon.
                approveStatusViewHolder.binding.detailText.text =
                    (approveStatusViewHolder.adapterPosition + 1).toString()
                if (approveStatusViewHolder.adapterPosition == 0) {
                    approveStatusViewHolder.binding.actionIcon.visibility = View.INVISIBLE
                } else {
                    approveStatusViewHolder.binding.actionIcon.visibility = View.VISIBLE
                }
                if (approveStatusViewHolder.adapterPosition == (approveStatusViewHolder.handler.source as List<*>).size - 1) {
                    approveStatusViewHolder.binding.statusIcon.visibility = View.INVISIBLE
                } else {
                    approveStatusViewHolder.binding.statusIcon.visibility = View.VISIBLE
                }
                // The status enum ordinal picks the background. 0 and 1 set
                // shape_common_grey_circle and shape_common_green_circle with white text. 2 sets
                // circle_text_view_background and leaves the text colour as it was. Other ordinals
                // change nothing.
                when (approveStatusModel.status.ordinal) {
                    0 -> {
                        approveStatusViewHolder.binding.detailText.background =
                            ContextCompat.getDrawable(
                                (approveStatusViewHolder.handler.items as WyhTrackServiceDetailsFragment).requireContext(),
                                R.drawable.shape_common_grey_circle
                            )
                        val stepNumberText = approveStatusViewHolder.binding.detailText
                        stepNumberText.setTextColor(stepNumberText.context.getColor(R.color.white))
                    }
                    1 -> {
                        approveStatusViewHolder.binding.detailText.background =
                            ContextCompat.getDrawable(
                                (approveStatusViewHolder.handler.items as WyhTrackServiceDetailsFragment).requireContext(),
                                R.drawable.shape_common_green_circle
                            )
                        val stepNumberText = approveStatusViewHolder.binding.detailText
                        stepNumberText.setTextColor(stepNumberText.context.getColor(R.color.white))
                    }
                    2 -> {
                        approveStatusViewHolder.binding.detailText.background =
                            ContextCompat.getDrawable(
                                (approveStatusViewHolder.handler.items as WyhTrackServiceDetailsFragment).requireContext(),
                                R.drawable.circle_text_view_background
                            )
                    }
                }


            }
            // Type 27: the guard covers a null list, a position past its end and a null entry. A
            // click on the label goes to an ItemClickDispatcher with code 18.
            27 -> {

                val textViewHolder = holder as SingleTextViewHolder

                if (source != null && (source as List<Biller>)!!.size > position && (source as List<Biller>)!![position] != null) {
                    textViewHolder.label.text = (source as List<Biller>)[position].getName()
                    val listener = com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 18)
                    textViewHolder.label.setOnClickListener(listener)
                }
            }
            // Type 28 rows are bound in bindTransactionItem.
            28 -> bindTransactionItem(holder, position)
            else -> {
                // For types without their own branch, the MyFleetVehicle's registration number and
                // name are written into text views of the holder's binding.
                val dayViewHolder = holder as CalendarDayViewHolder
                val myFleetObject = (items as List<MyFleetVehicle>)[position]

                val binding = dayViewHolder.binding
                (binding.c_2 as AppCompatTextView).text = myFleetObject.getRegistrationNumber()
                (binding.j as AppCompatTextView).text = myFleetObject.getVehicleName()

            }
        }
    }


    /**
     * Switches on the adapter's viewType. The viewType parameter is the per-row value from
     * getItemViewType and is read only by types 2 and 4. Views are inflated with attachToRoot
     * false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            // Type 0: inflates through data binding and gives the binding the CalendarActivity
            // from source, which may be null. It then flags and invalidates the binding and stores
            // it on the holder for onBindViewHolder.
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = androidx.databinding.DataBindingUtil.inflate(
                    inflater,
                    R.layout.events_list_child,
                    parent,
                    false,
                    null
                ) as CalendarEventBinding
                val activity = source as CalendarActivity?
                val bindingImpl = binding as CalendarEventBinding
                bindingImpl.calendarActivity = activity
                synchronized(bindingImpl) {
                    bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
                }
                bindingImpl.notifyChange()
                bindingImpl.invalidateAll()
                val eventViewHolder =
                    CalendarEventViewHolder(binding.root)
                eventViewHolder.binding = binding
                eventViewHolder
            }
            // Type 1: the holder's title, switch and icon fields are filled from the inflated view
            // before the holder is returned.
            1 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.layout_personalization_pref_view,
                    parent,
                    false
                )
                val holder = PreferenceViewHolder(view)
                holder.titleText = view.findViewById(R.id.tv_pref_name)
                holder.toggleSwitch = view.findViewById(R.id.switch_pref)
                holder.iconView = view.findViewById(R.id.iv_pref_icon)
                holder
            }
            // Type 2: row type 0 gets the regular place layout and 3 the visit-more layout.
            // getItemViewType returns nothing else for this adapter type, so the throw is not
            // reached through RecyclerView.
            2 -> {
                val holder = when (viewType) {
                    0 -> {
                        val layout: View = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_most_visited_place, parent, false)
                        AttractionViewHolder(this, layout)
                    }
                    3 -> {
                        val layout: View = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_visit_more_places, parent, false)
                        AttractionViewHolder(this, layout)
                    }
                    else -> {
                        throw RuntimeException("The type has to be ")
                    }
                }
                holder
            }
            3 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.item_common_search_places_item,
                    parent,
                    false
                )
                CalendarPlaceViewHolder(this, view)
            }
            // Type 4: row types 1, 2 and 3 pick the start, middle and end layouts. This matches
            // getItemViewType, which yields only these three values for this type.
            4 -> {
                val viewHolder = if (viewType == 1) {
                    val view = androidx.recyclerview.widget.ListHelpers.inflate(
                        parent,
                        R.layout.item_start_way_point,
                        parent,
                        false
                    )
                    WayPointViewHolder(this, view)
                } else if (viewType == 2) {
                    val view: View = androidx.recyclerview.widget.ListHelpers.inflate(
                        parent,
                        R.layout.item_way_point_middle,
                        parent,
                        false
                    )
                    WayPointViewHolder(this, view)
                } else if (viewType == 3) {
                    val view: View = androidx.recyclerview.widget.ListHelpers.inflate(
                        parent,
                        R.layout.item_end_way_point,
                        parent,
                        false
                    )
                    WayPointViewHolder(this, view)
                } else {
                    throw RuntimeException("The type has to be ")
                }
                viewHolder
            }
            5 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.item_setting_info,
                    parent,
                    false
                )
                OptionViewHolder(this, view)
            }
            // Type 6: the listener comes from items. The row's click is routed to the holder
            // itself, which is therefore a View.OnClickListener.
            6 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.layout_car_list_item,
                    parent,
                    false
                )
                val routeViewHolder =
                    CarListViewHolder(
                        view
                    )
                routeViewHolder.listener = items as VehicleClickListener?
                routeViewHolder.titleView = view.findViewById(R.id.layout_carlist_carmodel)
                routeViewHolder.subtitleView =
                    view.findViewById(R.id.layout_carlist_numberplate)
                routeViewHolder.iconView = view.findViewById(R.id.layout_carlist_image)
                view.setOnClickListener(routeViewHolder)
                routeViewHolder
            }
            // Type 7: the inner list is configured once per holder with a linear layout manager on
            // the Activity in items, a default animator, fixed size, and a divider in the border
            // colour. onBindViewHolder only swaps its adapter.
            7 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.rewards_history_section,
                    parent,
                    false
                )
                val layout: NestedListHolder =
                    NestedListHolder(view)
                layout.label = view.findViewById(R.id.tv_rewards_day)
                layout.recyclerView = view.findViewById(R.id.rewards_section_list)
                layout.recyclerView.layoutManager = LinearLayoutManager(items as Activity)
                layout.recyclerView.itemAnimator = DefaultItemAnimator()
                layout.recyclerView.setHasFixedSize(true)
                val lineColor = (items as Activity).resources.getColor(R.color.recycler_view_border_color)
                val divider = com.google.android.material.datepicker.RowDividerDecoration(items as Activity, lineColor)
                layout.recyclerView.addItemDecoration(divider)

                layout
            }
            // Type 8: the title and icon views are looked up and stored on the holder.
            8 -> {

                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.route_place_option_list_row,
                    parent,
                    false
                )
                val routeViewHolder = RouteHeaderViewHolder(view)
                routeViewHolder.title = view.findViewById(R.id.display_text_name)
                routeViewHolder.icon = view.findViewById(R.id.image_holder)
                routeViewHolder
            }
            9 -> {

                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.route_deviation_option_list_item,
                    parent,
                    false
                )
                RouteOptionViewHolder(this, view)

            }
            // Type 10: stores the five views that the bind branch fills.
            10 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.layout_ra_shared_user_list,
                    parent,
                    false
                )
                val holder = SharedUserViewHolder(view)
                holder.profileImage = view.findViewById(R.id.cv_share_my_car_secondary_user)
                holder.nameText = view.findViewById(R.id.tv_sec_user_name)
                holder.mobileText = view.findViewById(R.id.tv_sec_user_no)
                holder.removeIcon = view.findViewById(R.id.iv_sec_chauffeur)
                holder.statusText = view.findViewById(R.id.tv_sec_user_or_chauffeur)
                holder
            }
            11 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.layout_geo_fense_data,
                    parent,
                    false
                )
                LocationViewHolder(this, view)
            }
            12 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.item_common_search_places_item,
                    parent,
                    false
                )
                PlaceViewHolder(this, view)
            }
            13 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.configure_alertlist_childview,
                    parent,
                    false
                )
                ImageTextViewHolder(this, view)
            }
            14 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent,
                    "parent",
                    R.layout.adapter_alert_selection,
                    parent,
                    false
                )
                AlertViewHolder(view)
            }
            // Type 15: the registration, name and delete-icon views are stored on the holder.
            15 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.layout_cv_geofence_vehicle_list,
                    parent,
                    false
                )
                val viewHolder =
                    AlertItemViewHolder(
                        view
                    )
                viewHolder.regNoView = view.findViewById(R.id.tv_cv_veh_reg_no)
                viewHolder.nameView = view.findViewById(R.id.tv_cv_veh_name)
                viewHolder.iconView = view.findViewById(R.id.ivDelete)
                viewHolder
            }
            16 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.item_alertsummary_list_adapter,
                    parent,
                    false
                )

                // Type 16: source must be an AlertLogCallback or null; it is passed to the holder
                // together with the adapter.
                val mAlertSummaryList = source as AlertLogCallback?
                AlertTypeViewHolder(
                    this,
                    view,
                    mAlertSummaryList
                )
            }
            17 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.cv_alerttrends_vehicle_list_row,
                    parent,
                    false
                )
                VehicleSelectViewHolder(
                    view
                )
            }
            18 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent,
                    "parent",
                    R.layout.adapter_explore_items,
                    parent,
                    false
                )
                ExploreViewHolder(view!!)
            }
            // Type 19: the six views the bind branch uses are stored on the holder, including the
            // container that receives the click.
            19 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.fragment_upcoming_home,
                    parent,
                    false
                )
                val holder =
                    MyFleetStatsViewHolder(view)
                holder.titleText = view.findViewById(R.id.tvTripPlace)
                holder.valueText = view.findViewById(R.id.tvTripId)
                holder.subtitleText = view.findViewById(R.id.tvDate)
                holder.labelText = view.findViewById(R.id.tvTripMonth)
                holder.countText = view.findViewById(R.id.tvTripDate)
                holder.container = view.findViewById(R.id.clLayout)
                holder
            }
            // Type 20: stores the views that bind reads; dateText is the one hidden on the first
            // row.
            20 -> {
                val itemView: View = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.cv_cm_adapter_add_order,
                    parent,
                    false
                )
                val holder = ConsignmentViewHolder(itemView)
                holder.titleText = itemView.findViewById(R.id.cm_oder_id)
                holder.subtitleText = itemView.findViewById(R.id.cm_location_name)
                holder.detailText = itemView.findViewById(R.id.cm_drop_location_name)

                holder.profileImage = itemView.findViewById(R.id.cm_edit_order)
                holder.statusImage = itemView.findViewById(R.id.cm_remove_order)
                holder.dateText = itemView.findViewById(R.id.tv_order_up)
                val textView = itemView.findViewById<TextView>(R.id.tv_order_down)
                holder.amountText = itemView.findViewById(R.id.tv_order_number)
                holder.itemLayout = itemView.findViewById(R.id.cm_scheduled_layout)

                holder
            }
            // Type 21: inflates with the LayoutInflater that the three-argument constructor kept
            // in source. If the adapter was built any other way, source is not an inflater and the
            // cast throws.
            21 -> {
                val view =
                    (source as LayoutInflater).inflate(
                        R.layout.layout_adapter_audience_fleet_announcement,
                        parent,
                        false
                    )
                AudienceViewHolder(view!!)
            }
            22 -> {
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent,
                    "parent",
                    R.layout.fleet_announcement_like_dislike_item,
                    parent,
                    false
                )
                DriverViewHolder(view!!)
            }
            // Type 23: typed data-binding inflation; the holder receives the adapter and the
            // binding.
            23 -> {
                val binding = DataBindingUtil.inflate<ProgressStatusBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_shipped_item,
                    parent,
                    false
                )
                CalendarViewHolder(
                    this,
                    binding
                )
            }
            24 -> {
                val itemView = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent,
                    "parent",
                    R.layout.cv_maxx_score_summary_item,
                    parent,
                    false
                )
                // Every required child view must exist; otherwise the id of the first missing one is reported.
                var missingId = R.id.ic_live
                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ic_live, itemView) as ImageView?) != null) {
                    missingId = R.id.maxx_guide_line_80
                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.maxx_guide_line_80, itemView) as Guideline?) != null) {
                        missingId = R.id.maxx_hor_bottom_margin
                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.maxx_hor_bottom_margin, itemView) as Guideline?) != null) {
                            missingId = R.id.maxx_hor_margin
                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.maxx_hor_margin, itemView) as Guideline?) != null) {
                                missingId = R.id.maxx_left_margin
                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.maxx_left_margin, itemView) as Guideline?) != null) {
                                    missingId = R.id.maxx_right_margin
                                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.maxx_right_margin, itemView) as Guideline?) != null) {
                                        missingId = R.id.maxx_right_margin2
                                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.maxx_right_margin2, itemView) as Guideline?) != null) {
                                            missingId = R.id.maxx_scoreleft_margin
                                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.maxx_scoreleft_margin, itemView) as Guideline?) != null) {
                                                missingId = R.id.maxx_view
                                                val maxxView = android.support.v4.media.session.ScreenHelpers.findChildView<View>(R.id.maxx_view, itemView)
                                                if (maxxView != null) {
                                                    missingId = R.id.tv_circle_maxx_ring
                                                    val scoreText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_circle_maxx_ring, itemView) as TextView?
                                                    if (scoreText != null) {
                                                        missingId = R.id.tv_maxxscore_date_time
                                                        val dateTimeText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_maxxscore_date_time, itemView) as TextView?
                                                        if (dateTimeText != null) {
                                                            missingId = R.id.tv_trip_id
                                                            val tripIdText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_trip_id, itemView) as TextView?
                                                            if (tripIdText != null) {
                                                                missingId = R.id.tv_trip_id_label
                                                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_trip_id_label, itemView) as TextView?) != null) {
                                                                    // The root must be a ConstraintLayout for this cast.
                                                                    // The guidelines and the first image are only
                                                                    // checked for presence. The binding receives the
                                                                    // root, the view found at maxx_view and the three
                                                                    // text views.
                                                                    val layout = itemView as ConstraintLayout
                                                                    val binding = androidx.core.provider.FourViewBinding(
                                                                        layout,
                                                                        maxxView,
                                                                        scoreText,
                                                                        dateTimeText,
                                                                        tripIdText,
                                                                        7
                                                                    )
                                                                    // return exits onCreateViewHolder directly from
                                                                    // inside the nested checks; falling out of them
                                                                    // reaches the throw below.
                                                                    return HeaderViewHolder(binding)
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
                    }
                }
                // getResourceName gives the package:type/entry form of the first id whose check
                // failed.
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
            // Type 25: the registration, name and root layout views are stored; the root receives
            // the click in bind.
            25 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.cv_adapter_vehicle_document_list,
                    parent,
                    false
                )
                val holder = LoginSignViewHolder(view)
                holder.titleView = view.findViewById(R.id.tv_cv_veh_reg_no)
                holder.detailView = view.findViewById(R.id.tv_cv_veh_name)
                holder.rootLayout = view.findViewById(R.id.clVehicleList)
                holder
            }
            // Type 26: data-binding inflation with no component; the holder receives the adapter
            // and the binding.
            26 -> {

                val inflater = LayoutInflater.from(parent.context)
                val itemBinding = androidx.databinding.DataBindingUtil.inflate(
                    inflater,
                    R.layout.service_track_approve_status_adapter,
                    parent,
                    false,
                    null
                ) as ApproveStatusBinding

                M4uCalendarViewHolder(this, itemBinding)

            }
            // Type 27: a holder with a single label view.
            27 -> {

                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.cv_item_bank_handle,
                    parent,
                    false
                )
                val holder = SingleTextViewHolder(view)
                holder.label = view.findViewById(R.id.tv_bank_name)
                holder
            }
            28 -> {

                val view = androidx.recyclerview.widget.ListHelpers.inflate(
                    parent,
                    R.layout.cv_item_recent_toll_recharge,
                    parent,
                    false
                )
                val holder = RechargeItemViewHolder(view)
                holder.dateView = view.findViewById(R.id.tv_trans_date)
                holder.titleView = view.findViewById(R.id.tv_trans_id)
                holder.amountView = view.findViewById(R.id.tv_amount)
                holder.statusView = view.findViewById(R.id.tv_payment_mode)
                // Captures the status view's colours before any bind can recolour it, for
                // bindTransactionItem to restore on success rows.
                defaultStatusColors = holder.statusView.textColors
                holder
            }
            else -> {
                // Other types: the toll vehicle row, checked the same way as type 24. On success
                // the holder gets a SharedHolder built from the root layout twice and the two text
                // views found.
                val itemView = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent,
                    "parent",
                    R.layout.adapter_toll_vehicle_item,
                    parent,
                    false
                )
                val layout = itemView as ConstraintLayout
                // Every required child view must exist; otherwise the id of the first missing one is reported.
                var missingId = R.id.v_guideline_85
                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_85, itemView) as Guideline?) != null) {
                    missingId = R.id.v_guideline_95
                    if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_95, itemView) as Guideline?) != null) {
                        missingId = R.id.v_guideline_bottom
                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_bottom, itemView) as Guideline?) != null) {
                            missingId = R.id.v_guideline_start
                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_start, itemView) as Guideline?) != null) {
                                missingId = R.id.v_guideline_top
                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_top, itemView) as Guideline?) != null) {
                                    missingId = R.id.vehicle_name
                                    val vehicleName = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.vehicle_name, itemView) as AppCompatTextView?
                                    if (vehicleName != null) {
                                        missingId = R.id.vehicle_regist_no
                                        val vehicleRegNo = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.vehicle_regist_no, itemView) as AppCompatTextView?
                                        if (vehicleRegNo != null) {
                                            missingId = R.id.vehicle_toll_balance
                                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.vehicle_toll_balance, itemView) as AppCompatTextView?) != null) {
                                                val binding = androidx.appcompat.view.SharedHolder(
                                                    layout,
                                                    layout,
                                                    vehicleName,
                                                    vehicleRegNo
                                                )
                                                // Returns straight from onCreateViewHolder; a
                                                // missing view falls through to the throw.
                                                return CalendarDayViewHolder(
                                                    this,
                                                    binding
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Snapshots the audience list, clears the original in place, and refills it with a new
     * AudienceList(false, name) for each old entry, keeping order. The same ArrayList object is
     * reused, so other code holding that reference sees the new entries. items must be an
     * ArrayList<AudienceList>.
     */
    fun clearAudienceSelections() {
        val audienceArrayList = ArrayList<AudienceList>()
        audienceArrayList.addAll(items as ArrayList<AudienceList>)
        (items as ArrayList<AudienceList>).clear()
        for (audienceList in audienceArrayList) {
            (items as ArrayList<AudienceList>).add(
                AudienceList(false, audienceList.name)
            )
        }
        // notifyDataSetChanged redraws every row, since every entry was replaced.
        notifyDataSetChanged()
    }

    /**
     * Replaces items with a new list of the orders whose getIsDeleted is false, in their original
     * order; the argument list is only read. The argument must be an ArrayList, because the cast
     * throws for null or another List class. Orders flagged false, true, false leave two rows,
     * numbered 1 and 2 by the type-20 bind.
     */
    fun filterDeletedOrders(list: List<Order>?) {
        val orderArrayList = ArrayList<Order>()
        var index = 0
        val orderList = list as ArrayList<Order>
        while (orderList.size > index) {
            if (!orderList[index].getIsDeleted()) orderArrayList.add(orderList[index])
            index++
        }
        items = orderArrayList
        notifyDataSetChanged()
    }
}
