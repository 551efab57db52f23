/*
 * One adapter serves four list kinds, chosen by the constructor and kept in viewType. Mode 0 shows
 * dealers for ServiceFragment and mode 1 shows a POI category grid with a FleetActionFunction.
 * Mode 2 shows vehicles for VehicleFragment, and the no-argument constructor gives checklist rows.
 * items and listener are public fields: the fragment constructors start with an empty list, and
 * callers replace items and call refresh. onCreateViewHolder, onBindViewHolder and getItemId all
 * branch on the same mode, and click handlers receive this adapter plus the item or its position.
 */
package com.torvirel.cv.vehicleandservice.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.aead.StatusCallbackDispatcher
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.journeyplanner.models.PoiCategory
import com.torvirel.adrenox.poi.model.DealerModel
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.VehicleList
import com.torvirel.cv.fleetannouncement.activity.FleetActionFunction
import com.torvirel.cv.subscription.activities.SubscriptionClickListener
import com.torvirel.cv.vehicleandservice.fragment.ServiceFragment
import com.torvirel.cv.vehicleandservice.fragment.VehicleFragment
import com.torvirel.cv.vehiclechecklist.adapter.FuelChecklistViewHolder
import com.torvirel.cv.vehiclechecklist.models.VehicleChecklistItemModel
import java.text.DecimalFormat
import java.util.ArrayList

class VehicleAndServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction. 0 means dealer, 1 POI category, 2 vehicle, and any other value
     * checklist.
     */
    private var viewType = 0

    @JvmField
    var items: List<*>? = null
    @JvmField
    var listener: Any? = null

    /**
     * items stays null here, so getItemCount throws until a list is assigned.
     */
    constructor() {
        this.viewType = 3
    }

    /**
     * Starts with an empty list, so the list shows no rows until items is replaced and refresh is
     * called.
     */
    constructor(servicefragment: ServiceFragment?) {
        items = ArrayList<Any?>()
        this.listener = servicefragment
        this.viewType = 0
    }

    constructor(vehiclefragment: VehicleFragment?) {
        items = ArrayList<Any?>()
        this.listener = vehiclefragment
        this.viewType = 2

    }

    constructor(mContext: Context, fleetList: ArrayList<Any>, myFleetFunction: FleetActionFunction) {
        // The caller's list is stored by reference, not copied, so the caller's later edits show
        // after refresh.
        items = fleetList
        listener = myFleetFunction
        viewType = 1
    }




    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // Branches on the mode field; the viewType parameter is ignored, so every row in one
        // adapter shares a layout.
        when (this.viewType) {
            0 -> {
                // findViewById results are stored unchecked, and onBindViewHolder dereferences
                // them with !!, so a missing id fails at bind time.
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_adapter_dealer, parent, false)
                val holder = ServiceItemViewHolder(view)
                holder.titleText = view.findViewById(R.id.tvName)
                holder.subtitleText = view.findViewById(R.id.tvAddress)
                holder.detailText = view.findViewById(R.id.tvDistance)
                holder.vehicleImage = view.findViewById(R.id.ivCall_dealer)
                holder.statusIcon = view.findViewById(R.id.ivTrack)
                return holder
            }
            1 -> {
                val v = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", R.layout.grid_poi_categories_item, parent, false)
                // Both children are required; the first one missing is reported below.
                var missingId = R.id.ivPoiCategoryGridItem
                val categoryIcon = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ivPoiCategoryGridItem, v) as ImageView?
                if (categoryIcon != null) {
                    missingId = R.id.tv_poi_name
                    val categoryName = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_poi_name, v) as TextView?
                    if (categoryName != null) {
                        val layout = v as ConstraintLayout
                        // Root, icon and name go into a binding whose l, j_2 and k fields
                        // onBindViewHolder casts back to those three views.
                        return AdapterBindingViewHolder(this, StatusCallbackDispatcher(layout, categoryIcon, categoryName, 13))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
            }
            2 -> {
                val view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.cv_adapter_vehicle, parent, false)
                val holder = VehicleItemViewHolder(view)
                holder.titleText = view.findViewById(R.id.tvRegNo)
                holder.subtitleText = view.findViewById(R.id.tvVehName)
                // Rows reuse dealer-layout ids: tvName holds the driver name and tvDistance the
                // distance text.
                holder.detailText = view.findViewById(R.id.tvName)
                holder.actionText = view.findViewById(R.id.tvDistance)
                holder.vehicleImage = view.findViewById(R.id.ivCall)
                holder.statusIcon = view.findViewById(R.id.ivTrack)
                return holder
            }
            else -> {
                // Only mode 3, from the no-argument constructor, reaches here among the
                // constructors shown.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(parent, "parent", R.layout.vehicle_checklist_item, parent, false)
                return FuelChecklistViewHolder(view)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {
            0 -> {
                val itemHolder = holder as ServiceItemViewHolder
                val dealerItem = items!![position] as DealerModel
                itemHolder.titleText!!.text = dealerItem.name
                itemHolder.subtitleText!!.text = dealerItem.addr
                // Rounds to one decimal: 3.46 becomes 34.6, rounds to 35 and shows as 3.5. A null
                // distance shows "0".
                val distance = dealerItem.distance
                if (distance != null) {
                    itemHolder.detailText!!.text =
                            MahindraApplication.appContext.getString(
                                    R.string.cv_distance_in_km,
                                    (Math.round(distance * 10.0) / 10.0).toString()
                            )
                } else {
                    itemHolder.detailText!!.text =
                            MahindraApplication.appContext.getString(
                                    R.string.cv_distance_in_km,
                                    "0"
                            )
                }
                // The two listeners differ only in their last argument, 0 on the call icon and 1
                // on the track icon, so one class handles both taps.
                itemHolder.vehicleImage!!.setOnClickListener(
                        DealerClickListener(this, dealerItem, 0)
                )
                itemHolder.statusIcon!!.setOnClickListener(
                        DealerClickListener(this, dealerItem, 1)
                )

            }
            1 -> {
                val adapterBindingViewHolder = holder as AdapterBindingViewHolder

                val selectedPoi = items!![position] as PoiCategory

                // A selected category is drawn at full opacity, any other at half.
                when (selectedPoi.isSelected) {
                    true -> {
                        (adapterBindingViewHolder.binding.l as ConstraintLayout).alpha = 1.0f
                    }
                    false -> {
                        (adapterBindingViewHolder.binding.l as ConstraintLayout).alpha = 0.5f
                    }
                }

                (adapterBindingViewHolder.binding.j_2 as ImageView).setImageResource(selectedPoi.id)

                (adapterBindingViewHolder.binding.k as TextView).apply {
                    // Visibility is reset on every bind because holders are reused across rows.
                    visibility = View.VISIBLE
                    text = selectedPoi.category
                }

                (adapterBindingViewHolder.binding.l as ConstraintLayout).setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                                selectedPoi,
                                adapterBindingViewHolder.adapter,
                                adapterBindingViewHolder,
                                25
                        )
                )
            }
            2 -> {
                val itemHolder = holder as VehicleItemViewHolder
                val dealerItem = items!![position] as VehicleList
                // Starts empty, so a row without a named driver hands an empty number to the call
                // listener.
                var driverContactNo: String? = ""
                // Only the first driverInfo entry is used. The name and call icon show only when
                // its name is non-empty; otherwise INVISIBLE hides them while keeping their space.
                // Both states are set on every bind, since holders are reused.
                if (dealerItem.driverInfo != null && dealerItem.driverInfo!!.size > 0) {
                    if (!dealerItem.driverInfo!![0].driverContactName.isNullOrEmpty()) {
                        itemHolder.vehicleImage!!.visibility = View.VISIBLE
                        itemHolder.detailText!!.visibility = View.VISIBLE
                        itemHolder.detailText!!.text =
                                dealerItem.driverInfo!![0].driverContactName
                        // May still be null even when a name is present.
                        driverContactNo = dealerItem.driverInfo!![0].driverContactNo
                    } else {
                        itemHolder.detailText!!.visibility = View.INVISIBLE
                        itemHolder.vehicleImage!!.visibility = View.INVISIBLE
                    }
                } else {
                    itemHolder.detailText!!.visibility = View.INVISIBLE
                    itemHolder.vehicleImage!!.visibility = View.INVISIBLE
                }
                itemHolder.titleText!!.text = dealerItem.regNo
                itemHolder.subtitleText!!.text = dealerItem.vehDisplayName
                val distance = dealerItem.distance
                var resultData = ""
                // Values of 1 or more use "#.#", so 12.34 shows "12.3 km" and 1.0 shows "1 km".
                // Values between 0 and 1 are truncated to metres, so 0.4567 shows "456 m". Exactly
                // 0 shows "0 km", and negative or NaN values leave the text empty.
                if (distance >= 1) {
                    val df = DecimalFormat("#.#")
                    resultData = android.support.v4.media.session.StringConcat.concat(df.format(distance), " km")
                } else if (distance < 1 && distance > 0.0) {
                    resultData = (distance * 1000).toInt().toString() + " m"
                } else {
                    if (distance == 0.0)
                        resultData = "0 km"
                }
                itemHolder.actionText!!.text = resultData

                // The call icon receives only the contact number (code 5), while the track icon
                // receives the whole VehicleList item (code 6).
                itemHolder.vehicleImage!!.setOnClickListener(
                        SubscriptionClickListener(5, this, driverContactNo)
                )
                itemHolder.statusIcon!!.setOnClickListener(
                        SubscriptionClickListener(6, this, dealerItem)
                )

            }
            else -> {
                val itemViewHolder: FuelChecklistViewHolder =
                        holder as FuelChecklistViewHolder
                // Name and type come from the same element, each cast separately; a null element
                // leaves both texts null.
                val title = items?.get(position)?.let {
                    it as VehicleChecklistItemModel
                    it.name
                }
                val subTitle = items?.get(position)?.let {
                    it as VehicleChecklistItemModel
                    it.type
                }
                itemViewHolder.oemChecklist.text = title
                itemViewHolder.fuelType.text = subTitle
                // Every checklist row shows the same icon.
                itemViewHolder.oemIcon.setImageResource(R.drawable.ic_pm_2_5_icon)

                // The position is captured at bind time, so a row that moves without being rebound
                // reports its old position.
                itemViewHolder.layout.setOnClickListener(
                        com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(
                                this,
                                position,
                                20
                        )
                )
            }

        }
    }

    /** Redraws every row after the items were replaced. */
    fun refresh() {
        // The adapter does not observe items, so changes to the list appear only after this call,
        // which rebinds all holders without item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        // Throws NullPointerException when items is null, which only the no-argument constructor
        // leaves it.
        return items!!.size
    }

    /**
     * Only mode 1 reports its position as the id; the other modes defer to RecyclerView.Adapter,
     * which returns NO_ID.
     */
    override fun getItemId(position: Int): Long {
        when (viewType) {
            1 -> {
                return position.toLong()
            }
            else -> {
                return super.getItemId(position)
            }
        }

    }
}
