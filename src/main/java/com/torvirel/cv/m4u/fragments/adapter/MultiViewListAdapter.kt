/*
 * Binds one of three row kinds in a RecyclerView list, and which kind is fixed by the constructor
 * chosen, not by item position. Mode 0 shows service appointments, mode 1 shows checklist items
 * with accept and reject boxes and a remarks field, and any other mode (2) shows dealers with
 * their distance from a searched point. Both onCreateViewHolder and onBindViewHolder branch on the
 * stored viewType field. Each branch casts every item to the single type that mode expects. The
 * submitted list must therefore hold only that type.
 */
package com.torvirel.cv.m4u.fragments.adapter

import android.location.Location
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.datastore.core.LambdaDispatcher
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.databinding.AbstractSummaryTextBinding
import com.torvirel.adrenox.databinding.ServiceTrackBinding
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.leaderboard.adapter.ItemDiffCallback
import com.torvirel.cv.m4u.adapters.M4uTrackViewHolder
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistDocumentViewHolder
import com.torvirel.cv.vehiclechecklist.adapter.ChecklistStatusClickListener
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.Dealers
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.Appointments
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every item is typed Any because one adapter class serves three unrelated item types, so
 * correctness rests on pairing the constructor with the matching list.
 */
class MultiViewListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

   /**
    * Set once per instance: 0, 1 or 2. Both adapter callbacks read this field instead of the
    * per-row viewType parameter, so all rows share one layout.
    */
   val viewType:Int
   /**
    * Typed Any because mode 2 stores a Location here, while modes 0 and 1 store an
    * ActivityMethodReference.
    */
   val location:Any
   /**
    * ActivityMethodReference and LambdaDispatcher are both assigned here, so each must be a
    * Function1.
    */
   val callback: Function1<*, *>

    /**
     * Selects appointment mode (0) and passes 6 to ItemDiffCallback.
     */
    constructor(
        callback: ActivityMethodReference,
        location: ActivityMethodReference
    ) : super(ItemDiffCallback(6))
    {
        this.viewType = 0
        this.callback = callback
        this.location = location
    }

    /**
     * Mode 2 expects Dealers items; binding reads the searched point as a Location.
     */
    constructor(
        location: Location,
        callback: LambdaDispatcher
    ) : super(ItemDiffCallback(3)) {
       this.viewType = 2
        this.location = location
        this.callback = callback
    }

    /**
     * Selects checklist mode (1). The Byte argument only gives this constructor a signature
     * distinct from the two-reference one above. Its value is never stored.
     */
    constructor(callback: ActivityMethodReference, location: ActivityMethodReference, marker: Byte) : super(ItemDiffCallback(14))
    {
        this.viewType = 1
        this.callback = callback
        this.location = location
    }

    /**
     * The viewType parameter is ignored. A single adapter never mixes holder types, so every
     * holder it creates matches the mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val binding = ServiceTrackBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ServiceItemViewHolder(
                    this,
                    binding
                )
            }
            1 ->{
                // Inflates the checklist row without attaching it to parent; RecyclerView attaches
                // it later.
                val view = com.google.android.gms.internal.vision.ViewHelpers.inflate(
                    parent,
                    "parent",
                    R.layout.vc_driver_checklist_item,
                    parent,
                    false
                )
                // Look up each child view; the id of the first missing one is reported
                var missingId = R.id.cl_remarks
                // Each lookup below runs only if the previous view was found. missingId is updated
                // just before each lookup, so the first null leaves it naming that view. For
                // example, a layout without tv_remarks fails with tv_remarks in the message.
                val remarksLayout = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cl_remarks, view) as ConstraintLayout?
                if (remarksLayout != null) {
                    missingId = R.id.et_reject_remarks
                    val remarksInput = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.et_reject_remarks, view) as EditText?
                    if (remarksInput != null) {
                        missingId = R.id.tv_checklist_item_description
                        val descriptionText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_checklist_item_description, view) as TextView?
                        if (descriptionText != null) {
                            missingId = R.id.tv_checklist_item_name
                            val nameText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_checklist_item_name, view) as TextView?
                            if (nameText != null) {
                                missingId = R.id.tv_remarks
                                // tv_remarks and the three guidelines are only required to exist.
                                // They are not passed into the holder's binding.
                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_remarks, view) as TextView?) != null) {
                                    missingId = R.id.tv_serial_number
                                    val serialNumberText = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_serial_number, view) as TextView?
                                    if (serialNumberText != null) {
                                        missingId = R.id.v_guideline_1
                                        if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_1, view) as Guideline?) != null) {
                                            missingId = R.id.v_guideline_31
                                            if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_31, view) as Guideline?) != null) {
                                                missingId = R.id.v_guideline_99
                                                if ((android.support.v4.media.session.ScreenHelpers.findChildView(R.id.v_guideline_99, view) as Guideline?) != null) {
                                                    missingId = R.id.vc_driver_accept_checkbox
                                                    val acceptBox = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.vc_driver_accept_checkbox, view) as CheckBox?
                                                    if (acceptBox != null) {
                                                        missingId = R.id.vc_driver_reject_checkbox
                                                        val rejectBox = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.vc_driver_reject_checkbox, view) as CheckBox?
                                                        if (rejectBox != null) {
                                                            // The root must itself be a ConstraintLayout, or the
                                                            // cast throws ClassCastException before any holder
                                                            // is built.
                                                            val binding = DocumentDao(
                                                                view as ConstraintLayout,
                                                                remarksLayout,
                                                                remarksInput,
                                                                descriptionText,
                                                                nameText,
                                                                serialNumberText,
                                                                acceptBox,
                                                                rejectBox
                                                            )
                                                            return ChecklistDocumentViewHolder(this, binding)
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
                // getResourceName gives the full package:type/name form of the id, which makes the
                // failing layout easy to find.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Mode 2, and any other value, uses the summary text layout for dealer rows.
                val itemBinding = AbstractSummaryTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return M4uTrackViewHolder(this, itemBinding)
            }
        }

    }

    /**
     * Like creation, binding switches on the adapter's mode. A wrong item type fails its cast with
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                val holders = holder as ServiceItemViewHolder
                val data = getItem(position) as Appointments

                holders.binding.regNumberText.text = data.registrationNumber
                holders.binding.rqNumberText.text = data.appointmentId.toString()

                // A null date becomes "--". Parsing "--" throws, so the catch below turns it into
                // null, and the row shows "--" for that half.
                val date = data.appointmentDate1 ?: "--"
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                // Reformats yyyy-MM-dd into day, short month name and year. Any parse failure
                // falls back to null instead of crashing the bind.
                val formattedDate = try {
                    val dateObj = inputDateFormat.parse(date)
                    outputDateFormat.format(dateObj!!)
                } catch (e: Exception) {
                    null
                }
                val time = data.appointmentTime1 ?: "--"

                val inputTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                val outputTimeFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                // Converts 24-hour to 12-hour time with an English AM/PM marker, for example
                // 14:30:00 becomes 02:30 PM.
                val formattedTime = try {
                    val timeObj = inputTimeFormat.parse(time)
                    outputTimeFormat.format(timeObj!!)
                } catch (e: Exception) {
                    null
                }
                // Each half falls back on its own, so a valid date with a missing time renders as
                // the date followed by "--".
                val formattedDateTime = "${formattedDate ?: "--"} ${formattedTime ?: "--"}"
                holders.binding.dateTimerText.text = formattedDateTime
            }
            1 ->{
                val holders = holder as ChecklistDocumentViewHolder
                // A null item leaves the recycled row's views as they were.
                val data = getItem(position) as OemcheckListItem?
                if (data != null) {
                    val dao = holders.binding
                    // The holder keeps the row's views in the order onCreateViewHolder handed them on
                    val binding = object {
                        val remarksInput = dao.__preparedStmtOfDocumentTable
                        val descriptionView = dao.__preparedStmtOfUpdateCalendarEventState
                        val nameView = dao.__preparedStmtOfUpdateCalendarEvent
                        val serialNumberView = dao.__preparedStmtOfDeleteByDocumentType
                        val acceptCheckBox = dao.__preparedStmtOfUpdateCalendarEventLocation
                        val rejectCheckBox = dao.__preparedStmtOfUpdate
                    }
                    (binding.serialNumberView as TextView).text = data.id.toString()
                    (binding.nameView as TextView).text = data.name
                    (binding.descriptionView as TextView).text = data.referenceData
                    // Each click listener gets the same holder, item and adapter. The final
                    // argument is 0 for the accept box and 1 for the reject box.
                    // setOnClickListener replaces any listener from an earlier bind.
                    val adapter = holders.adapter
                    (binding.acceptCheckBox as CheckBox).setOnClickListener(
                        ChecklistStatusClickListener(holders, data, adapter, 0)
                    )
                    (binding.rejectCheckBox as CheckBox).setOnClickListener(
                        ChecklistStatusClickListener(holders, data, adapter, 1)
                    )
                    // Rows are recycled, so a watcher from an earlier bind could still be
                    // attached. It is kept in the view's tag under the et_reject_remarks key and
                    // removed first. Without this, typing would also reach watchers holding
                    // earlier items.
                    val remarksEdit = binding.remarksInput as EditText
                    (remarksEdit.getTag(R.id.et_reject_remarks) as? TextWatcher)?.let { remarksEdit.removeTextChangedListener(it) }
                    val remarksWatcher = com.cashfree.pg.ui.hidden.checkout.adapter.SearchFieldWatcher(7, holders, data)
                    remarksEdit.addTextChangedListener(remarksWatcher)
                    // Saves the new watcher so the next bind of this view can detach it.
                    remarksEdit.setTag(R.id.et_reject_remarks, remarksWatcher)
                }
            }
            else -> {
                val holders = holder as M4uTrackViewHolder
                // Dealer name and address are uppercased with Kotlin's locale-independent
                // uppercase(). A null value leaves that line untouched.
                val data = getItem(position) as Dealers

                val showName = data.dealerName
                if (showName != null) {
                    holders.binding.secondLine.text = showName.uppercase()
                }
                    data.address?.let { holders.binding.firstLine.text = it.uppercase() }

                    // Distance is computed only when both coordinate strings are non-empty.
                    // Otherwise thirdLine is not written.
                    if(data.latitude.isNotEmpty() && data.longitude.isNotEmpty()) {
                        val searchedLocationLat = (holders.listener.location as Location).latitude
                        val searchedLocationLng = (holders.listener.location as Location).longitude
                        val oemDealerLatitude = data.latitude?.toDoubleOrNull()
                        val oemDealerLongitude = data.longitude?.toDoubleOrNull()
                        // The start point is the searched location. The end point is the dealer's
                        // parsed coordinates.
                        val startPlaceLocs = Location("startPlaceLoc")
                        val endPlaceLocs = Location("startPlaceLoc")

                        startPlaceLocs.latitude = searchedLocationLat
                        startPlaceLocs.longitude = searchedLocationLng
                        if (oemDealerLatitude != null && oemDealerLongitude != null) {
                            endPlaceLocs.latitude = oemDealerLatitude
                            endPlaceLocs.longitude = oemDealerLongitude
                        } else {
                            holders.binding.thirdLine.text = ""
                            // Returns from the whole bind after clearing the distance text.
                            // Nothing follows in this branch, so no other field is skipped.
                            return
                        }
                        // distanceTo returns meters as a Float. For example, 850 gives "850.0 m"
                        // and 1523 gives 1.523 km, shown as "1.5 km". String.format uses the
                        // default locale, so the decimal separator may be a comma.
                        val distances= startPlaceLocs.distanceTo(endPlaceLocs)
                        val finalValue = if(distances<1000) //if distance is less than 1km, the format is 0.0 to 999.9 meters
                            "${String.format("%.1f",distances)} m"
                        else if(distances>=1000) //from 1km on, the distance is shown in km
                            "${String.format("%.1f",(distances/1000))} km"
                        else "0.0"
                        // The distance is written only after both coordinates parsed; the failure
                        // path above sets the text to empty instead.
                        holders.binding.thirdLine.text = finalValue
                    }
            }
        }
    }
}
