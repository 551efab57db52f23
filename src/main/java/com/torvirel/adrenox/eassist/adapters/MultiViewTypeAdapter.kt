/*
 * Binds one of six row kinds to a RecyclerView, chosen once by the constructor's viewType and
 * applied to every row: emergency contacts, plain point names, editable waypoints, consignment
 * labels, OEM checklist rows, and owner checklist rows for any other value. Callers assign items,
 * whose element type must match the mode, before the adapter is laid out. In modes 1 and 2,
 * getItemViewType marks each row as start, middle or end, and onCreateViewHolder inflates the
 * matching layout. Mode 2 also keeps one name watcher per text field so that edits are reported
 * back through the adapter.
 */
package com.torvirel.adrenox.eassist.adapters

import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.eassist.model.EAssistData
import com.torvirel.adrenox.journeyplanner.models.Waypoint
import com.torvirel.adrenox.routeandplace.adapter.PointNamesViewHolder
import com.torvirel.adrenox.tbtnavigation.adapter.WaypointNameWatcher
import com.torvirel.adrenox.tbtnavigation.adapter.WaypointViewHolder
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.consignmentmanagement.owner.adapter.SelectableViewHolder
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistItemViewHolder
import com.torvirel.cv.vehiclechecklist.adapter.OemChecklistViewHolder
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem
import com.torvirel.cv.vehiclechecklist.models.VehicleCheckListItem
import java.util.WeakHashMap

/**
 * viewType is fixed for the adapter's life. Methods switch on it rather than on the row type
 * RecyclerView passes in, except onCreateViewHolder in modes 1 and 2.
 */
class MultiViewTypeAdapter(private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain field for Java callers. Every mode dereferences it with !!, so it must be
     * non-null whenever the adapter is counted or bound.
     */
    @JvmField
    var items: List<Any>? = null

    /**
     * Remembers the watcher each field currently carries so that a rebind can remove it. Keys are
     * held weakly, so entries for collected views drop out.
     */
    private val nameWatchers = WeakHashMap<TextView, TextWatcher>()

    /**
     * Removing the watcher from the map and from the field together keeps the two in step. A field
     * with no recorded watcher is left unchanged.
     */
    private fun detachNameWatcher(field: TextView) {
        nameWatchers.remove(field)?.let { field.removeTextChangedListener(it) }
    }

    private fun attachNameWatcher(field: TextView, watcher: TextWatcher) {
        field.addTextChangedListener(watcher)
        nameWatchers[field] = watcher
    }

    /**
     * Example with four items: positions 0, 1, 2 and 3 give 1, 2, 2 and 3. With one item, position
     * 0 gives TYPE_START because that test comes first. Other modes get the base value 0, which
     * their onCreateViewHolder branches ignore.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        1 -> if (position == 0) TYPE_START else if (position == items!!.size - 1) TYPE_END else TYPE_MIDDLE
        2 -> if (position == 0) TYPE_START else if (position == items!!.size - 1) TYPE_END else TYPE_MIDDLE
        else -> super.getItemViewType(position)
    }

    /**
     * Every mode returns the full list size, and a null items throws here.
     */
    override fun getItemCount(): Int =
        when (viewType) {
            0 -> items!!.size
            1 -> items!!.size
            2 -> items!!.size
            3 -> items!!.size
            4 -> items!!.size
            else -> items!!.size
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {

            // A null element is skipped, so the recycled row keeps its old text. The contact's
            // emergencyIdentity must be non-null.
            0 -> {
                val viewHolder = holder as SimpleContactViewHolder
                val contact = items!![position] as EAssistData?
                if (contact != null) {
                    viewHolder.titleText!!.text = contact.emergencyContactName
                    val mobileNo = contact.emergencyIdentity!!.emergencyContactMobile
                    viewHolder.subtitleText!!.text = mobileNo
                }
            }

            // Whichever of the three name views the holder has gets the same string for this
            // position.
            1 -> {
                val viewHolder = holder as PointNamesViewHolder
                val item = items

                if (viewHolder.startPointName != null) viewHolder.startPointName!!.text = item!![position] as String?

                if (viewHolder.endPointName != null) viewHolder.endPointName!!.text = item!![position] as String?

                if (viewHolder.middlePointName != null) viewHolder.middlePointName!!.text = item!![position] as String?
            }

            2 -> {

                (holder as WaypointViewHolder?)!!.let {
                    val item = items

                    // The previous watcher is removed and text is set before the new watcher is
                    // added, so this bind's own setText reaches no watcher. The third argument is
                    // 0 for start, 1 for end and 2 for middle. A rebound view keeps only the
                    // watcher from its latest bind.
                    if (it.startPointName != null && it.startAddress != null){
                        detachNameWatcher(it.startPointName!!)
                        it.startPointName!!.setText((item!![position] as Waypoint?)!!.name)
                        it.startAddress!!.text = (item!![position] as Waypoint?)!!.address
                        attachNameWatcher(it.startPointName!!, WaypointNameWatcher(this, position, 0))
                    }

                    if (it.endPointName != null && it.endAddress != null) {
                        detachNameWatcher(it.endPointName!!)
                        it.endPointName!!.setText((item!![position] as Waypoint?)!!.name)
                        it.endAddress!!.text = (item!![position] as Waypoint?)!!.address
                        attachNameWatcher(it.endPointName!!, WaypointNameWatcher(this, position, 1))
                    }

                    if (it.middlePointName != null && it.middleAddress != null){
                        detachNameWatcher(it.middlePointName!!)
                        it.middlePointName!!.setText((item!![position] as Waypoint?)!!.name)
                        it.middleAddress!!.text = (item!![position] as Waypoint?)!!.address
                        attachNameWatcher(it.middlePointName!!, WaypointNameWatcher(this, position, 2))
                    }
                }
            }

            //Consignment available
            TYPE_CONSIGNMENT_AVAILABLE -> {
                // This branch matches when viewType is 3. A null or empty string leaves the label
                // and checkbox as they were, so a recycled holder keeps its earlier content.
                val viewHolder = holder as SelectableViewHolder
                val strData = items!![position] as String?
                if (!TextUtils.isEmpty(strData)) {
                    viewHolder.label.text = strData
                    viewHolder.checkBox.setButtonDrawable(R.drawable.ic_check)
                }

            }

            //OEM checklist list
            4 -> {
                // The row number is one-based with a trailing dot, so position 0 shows "1.". The
                // description joins referenceData and unit with a space. Through Kotlin's nullable
                // String plus, a null element or field appears as the word null.
                val holderOEM = holder as OemChecklistViewHolder
                val num = (position + 1).toString() + "."
                holderOEM.number.text = num
                holderOEM.name.text = (items?.get(position) as OemcheckListItem?)?.name
                holderOEM.description.text =
                    (items?.get(position) as OemcheckListItem?)?.referenceData.plus(" ").plus((items?.get(position) as OemcheckListItem?)?.unit)
            }

            //Owner checklist details
            else -> {
                val holderOem = holder as ChecklistItemViewHolder

                // Only a status of exactly 1 shows the checked icon. Null or any other value shows
                // the unchecked one. Both branches set the icon, so a recycled holder never keeps
                // a stale one.
                if ((items?.get(position) as VehicleCheckListItem?)?.status != null && (items?.get(position) as VehicleCheckListItem?)?.status == 1) {
                    holderOem.statusIcon.setImageResource(R.drawable.check_ckecked)
                } else {
                    holderOem.statusIcon.setImageResource(R.drawable.check_unchecked)
                }

                holderOem.name.text = (items?.get(position) as VehicleCheckListItem?)?.name
                holderOem.description.text =
                    (items?.get(position) as VehicleCheckListItem?)?.referenceData.plus(" ").plus((items?.get(position) as VehicleCheckListItem?)?.unit)
                // Unlike the OEM row, this number has no trailing dot: position 0 shows "1".
                val num = (position + 1).toString()
                holderOem.serialNumber.text = num

                //show remarks only when there are any
                val remarksLayout = holderOem.remarksLayout

                // Null or empty remarks hide the layout with GONE, which also removes its space
                // from the row. Setting visibility on every bind resets recycled holders.
                if ((items?.get(position) as VehicleCheckListItem?)?.remarks?.isNotEmpty() == true) {
                    remarksLayout.visibility = View.VISIBLE
                    holderOem.rejectRemarks.text = ((items?.get(position) as VehicleCheckListItem?)?.remarks)
                } else remarksLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The type parameter is read only in modes 1 and 2, where it is the value from
     * getItemViewType. Any other value there throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The text views are looked up and stored on the holder here, because onBindViewHolder
            // reads them with !!.
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_emergency_contact_list, parent, false)
                val vh = SimpleContactViewHolder(view)
                vh.titleText = view.findViewById(R.id.tv_ea_name)
                vh.subtitleText = view.findViewById(R.id.tv_ea_cno)
                vh
            }
            // Start, middle and end rows get separate layouts, all bound through the same holder
            // class.
            1 -> when (type) {
                1 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_start_way_point_saveroute, parent, false)
                    PointNamesViewHolder(view)
                }
                2 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_way_point_middle_saveroute, parent, false)
                    PointNamesViewHolder(view)
                }
                3 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_end_way_point_saveroute, parent, false)
                    PointNamesViewHolder(view)
                }
                else -> throw RuntimeException("The type has to be ")
            }

            // Same start, middle and end split as mode 1, but these holders carry the name fields
            // that receive the watchers.
            2 -> when (type) {
                1 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_saveroute_start_way_point, parent, false)
                    WaypointViewHolder(view)
                }
                2 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_saveroute_way_point_middle, parent, false)
                    WaypointViewHolder(view)
                }
                3 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_saveroute_end_way_point, parent, false)
                    WaypointViewHolder(view)
                }
                else -> throw RuntimeException("The type has to be ")
            }

            // As in mode 0, the checkbox and label are found and assigned after construction,
            // since bind uses them directly.
            TYPE_CONSIGNMENT_AVAILABLE -> {
                val mSelectableItemHolder: SelectableViewHolder
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_pick_drop_confirm, parent, false)

                mSelectableItemHolder = SelectableViewHolder(view)
                mSelectableItemHolder.checkBox = view.findViewById(R.id.consignment_enable_disable_chk)
                mSelectableItemHolder.label = view.findViewById(R.id.cv_consignment_name)

                mSelectableItemHolder
            }

            //OEM checklists
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.vc_oem_checklist_item, parent, false)
                OemChecklistViewHolder(view)
            }


            else -> {

                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.owner_checklist_details_item, parent, false)
                ChecklistItemViewHolder(view)

            }
        }

    }

    /**
     * TYPE_START, TYPE_MIDDLE and TYPE_END are the row types shared by getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_START = 1
        private const val TYPE_MIDDLE = 2
        private const val TYPE_END = 3
        /**
         * Compared with the constructor's viewType, not with a row type, so it selects the
         * consignment mode when viewType is 3. It has the same value as TYPE_END.
         */
        private const val TYPE_CONSIGNMENT_AVAILABLE = 3
    }
}
