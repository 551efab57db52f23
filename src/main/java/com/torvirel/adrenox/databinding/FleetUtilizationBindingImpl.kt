/*
 * Binds the fleet utilization screen's views to five values and routes four click sources back to
 * the owning fragment. The constructor maps the layout into a 43-slot array and keeps views by
 * slot index. Its init block ends with invalidateAll, which marks a full rebind. Setters such as
 * setShowList OR one bit into dirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock, computes values only for groups whose bit or the full-rebind
 * bit is set, and writes them to the views; clicks arrive in onIndexSelected with ids 1 to 4.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.adrenox.pickupreminder.utils.BindingUtils
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.repo.fleetutilization.FleetReportCall
import com.torvirel.cv.common.rest.ApiStatus
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.digilocker.adapter.VehicleClickListener

/**
 * Superclass views come from fixed slots of the mapped array, so each index must match the layout;
 * a view of another type fails its cast while the binding is built.
 */
class FleetUtilizationBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : FleetUtilizationBinding(
    null,
    view,
    bindings[9] as AppCompatTextView,
    bindings[8] as AppCompatTextView,
    bindings[1] as AppCompatEditText,
    bindings[2] as AppCompatEditText,
    bindings[3] as AppCompatEditText,
    bindings[29] as BarChart,
    bindings[11] as RecyclerView,
    bindings[16] as TitleBarView,
    bindings[10] as AppCompatTextView,
    bindings[30] as AppCompatTextView,
    bindings[12] as AppCompatTextView
), IndexCallback {

    /**
     * Bit flags: 2 showList, 4 adapter, 8 showVehicleCount, 0x10 isFiltered, 0x20 model,
     * 0x40 full rebind. Every mask below is one field bit plus 0x40, e.g. 0x42 = 2 | 64.
     */
    var dirtyFlags = -1L

    val searchButton: AppCompatButton
    val vehicleCountLayout: ConstraintLayout
    val vehicleCountText: AppCompatTextView
    val vehicleLabelText: AppCompatTextView
    val toDateClickListener: VehicleClickListener
    val vehiclesClickListener: VehicleClickListener
    val searchClickListener: VehicleClickListener
    val fromDateClickListener: VehicleClickListener

    /**
     * mapBindings walks the view tree into an array of 43 slots, and each view whose id is in
     * sViewsWithIds lands at the slot given there, from 13 to 42.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 43, null, sViewsWithIds))

    init {
        // Views that are only bound by id; the casts check their types.
        bindings[36] as AppCompatImageView
        bindings[41] as AppCompatImageView
        bindings[42] as AppCompatTextView
        bindings[38] as AppCompatTextView
        bindings[34] as ConstraintLayout
        bindings[24] as LinearLayout
        bindings[39] as ConstraintLayout
        bindings[31] as LinearLayout
        bindings[13] as ConstraintLayout
        bindings[17] as ConstraintLayout
        bindings[25] as LinearLayout
        bindings[27] as LinearLayout
        bindings[26] as LinearLayout
        bindings[37] as AppCompatTextView
        bindings[28] as AppCompatTextView
        bindings[20] as Guideline
        bindings[21] as Guideline
        bindings[22] as Guideline
        bindings[23] as Guideline
        bindings[32] as Guideline
        bindings[33] as Guideline
        bindings[35] as Guideline
        bindings[15] as Guideline
        bindings[19] as Guideline
        bindings[40] as Guideline
        bindings[14] as Guideline
        bindings[18] as Guideline

        // Tags are cleared on each view this binding writes to, after it has been taken from the
        // mapped array.
        averageFuelText.tag = null
        distanceCoveredText.tag = null
        fromDateInput.tag = null
        toDateInput.tag = null
        vehicleSelectText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Slots 4 to 7 are kept as fields here because executeBindings writes to them directly.
        searchButton = bindings[4] as AppCompatButton
        searchButton.tag = null
        vehicleCountLayout = bindings[5] as ConstraintLayout
        vehicleCountLayout.tag = null
        vehicleCountText = bindings[6] as AppCompatTextView
        vehicleCountText.tag = null
        vehicleLabelText = bindings[7] as AppCompatTextView
        vehicleLabelText.tag = null
        recyclerView.tag = null
        listTitleText.tag = null
        placeholderText.tag = null
        setRootTag(view)
        // Each listener carries this binding as its callback and a source id that onIndexSelected
        // switches on: 1 from date, 2 to date, 3 vehicles, 4 search. The second argument is 2 for
        // all four.
        toDateClickListener = VehicleClickListener(this, 2, 2)
        vehiclesClickListener = VehicleClickListener(this, 3, 2)
        searchClickListener = VehicleClickListener(this, 4, 2)
        fromDateClickListener = VehicleClickListener(this, 1, 2)
        // Sets dirtyFlags to the full-rebind bit, replacing the initial -1, and schedules the
        // first executeBindings so every group is computed and every listener attached.
        invalidateAll()
    }

    public override fun executeBindings() {
        // Flags are read and zeroed in one locked step, so a setter that runs during the rest of
        // this pass sets a fresh bit and causes another pass rather than being lost.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val showListValue = showList
        val adapterValue = adapter
        val showVehicleCountValue = showVehicleCount
        val searchEnabledValue = isFiltered
        val data = model

        // safeUnbox turns null into false, so a null or false showList hides both the list and its
        // title (GONE), and only true shows them. The VISIBLE of the else branch is never written,
        // because the apply step uses the same 0x42 mask.
        val listFlags = dirty and 0x42L
        var placeholderVisibility = View.GONE
        val listVisibility: Int
        if (listFlags != 0L) {
            val show = ViewDataBinding.safeUnbox(showListValue)
            if (listFlags != 0L) {
                dirty = dirty or if (show) 262144L else 131072L
            }
            listVisibility = if (!show) View.GONE else View.VISIBLE
        } else {
            listVisibility = View.VISIBLE
        }

        // Count layout and placeholder are opposites. showVehicleCount true shows the layout and
        // leaves the placeholder GONE; false or null hides the layout and shows the placeholder.
        val countFlags = dirty and 0x48L
        var plural = true
        val countLayoutVisibility: Int
        if (countFlags != 0L) {
            val show = ViewDataBinding.safeUnbox(showVehicleCountValue)
            if (countFlags != 0L) {
                dirty = dirty or if (show) 4096L else 2048L
            }
            countLayoutVisibility = if (show) View.VISIBLE else View.GONE
            val hide = !show
            if ((dirty and 0x48L) != 0L) {
                dirty = dirty or if (hide) 16384L else 8192L
            }
            if (hide) {
                placeholderVisibility = View.VISIBLE
            }
        } else {
            countLayoutVisibility = View.VISIBLE
            placeholderVisibility = View.VISIBLE
        }

        // isFiltered drives the search button. True gives alpha 1.0 and makes it enabled and
        // clickable; false or null gives alpha 0.3 and disables it. The 0.0 and false of the else
        // branch are never applied.
        val searchFlags = dirty and 0x50L
        val searchEnabled: Boolean
        val searchAlpha: Float
        if (searchFlags != 0L) {
            searchEnabled = ViewDataBinding.safeUnbox(searchEnabledValue)
            if (searchFlags != 0L) {
                dirty = dirty or if (searchEnabled) 66560L else 33280L
            }
            searchAlpha = if (searchEnabled) 1.0f else 0.3f
        } else {
            searchAlpha = 0.0f
            searchEnabled = false
        }

        // With no model, all three fields stay null and the count is treated as 0. A total of 0 or
        // 1 keeps the singular cv_vehicle label: total 1 shows "1" with cv_vehicle, while 3 shows
        // "3" with cv_vehicles.
        val dataFlags = dirty and 0x60L
        var totalVehicles: Int? = null
        val vehicleLabel: String?
        val vehicleCount: String?
        val distanceCovered: Double?
        val averageFuelEconomy: Double?
        if (dataFlags != 0L) {
            if (data != null) {
                distanceCovered = data.distanceCovered
                averageFuelEconomy = data.averageFuelEconomy
                totalVehicles = data.totalVehicles
            } else {
                distanceCovered = null
                averageFuelEconomy = null
            }
            val total = totalVehicles ?: 0
            if (total <= 1) {
                plural = false
            }
            vehicleCount = total.toString()
            if (dataFlags != 0L) {
                dirty = dirty or if (plural) 256L else 128L
            }
            vehicleLabel = vehicleLabelText.resources.getString(
                if (plural) R.string.cv_vehicles else R.string.cv_vehicle
            )
        } else {
            averageFuelEconomy = null
            distanceCovered = null
            vehicleCount = null
            vehicleLabel = null
        }

        // Fuel economy and distance, which may be null, go through BindingUtils.setupRound. Count
        // and label text go through setTextIfChanged.
        if ((dirty and 0x60L) != 0L) {
            BindingUtils.setupRound(averageFuelText, averageFuelEconomy)
            BindingUtils.setupRound(distanceCoveredText, distanceCovered)
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(vehicleCountText, vehicleCount)
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(vehicleLabelText, vehicleLabel)
        }
        // The date and vehicle listeners are attached only on a full rebind, because they are
        // fixed at construction.
        if ((dirty and 0x40L) != 0L) {
            fromDateInput.setOnClickListener(fromDateClickListener)
            toDateInput.setOnClickListener(toDateClickListener)
            vehicleSelectText.setOnClickListener(vehiclesClickListener)
        }
        // The search listener is reattached on each search update. Clicks stay blocked while
        // isEnabled and isClickable are false.
        if ((dirty and 0x50L) != 0L) {
            // Alpha is set only when the build SDK is 11 or higher; enabled and clickable state is
            // set on any SDK.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                searchButton.alpha = searchAlpha
            }
            searchButton.isEnabled = searchEnabled
            val view: View = searchButton
            view.setOnClickListener(searchClickListener)
            view.isClickable = searchEnabled
        }
        if ((dirty and 0x48L) != 0L) {
            vehicleCountLayout.visibility = countLayoutVisibility
            placeholderText.visibility = placeholderVisibility
        }
        if ((dirty and 0x42L) != 0L) {
            recyclerView.visibility = listVisibility
            listTitleText.visibility = listVisibility
        }
        // The adapter is handed to the RecyclerView as it is, null included, whenever its bit or
        // the full-rebind bit is set.
        if ((dirty and 0x44L) != 0L) {
            recyclerView.adapter = adapterValue
        }
    }

    /**
     * Any set bit, the full-rebind bit included, means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces any pending bits with 0x40, which every apply mask includes, so the next pass
     * recomputes and writes all groups.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Dispatches clicks by source id. 1 opens the from-date picker, 2 the to-date picker, 3 the
     * vehicle selection screen, and 4 runs the search. Any other id, or a null fragment, does
     * nothing.
     */
    override fun onIndexSelected(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        val fragment = this.fragment
                        // Search needs a vehicle selection, so the click is ignored while
                        // selectedVehicleNames is null.
                        if (fragment != null && fragment.selectedVehicleNames != null) {
                            val fromText = fragment.binding?.fromDateInput?.text
                            // Date fields hold "day month year" separated by spaces
                            val fromParts = fromText.toString().split(" ")
                            val toText = fragment.binding?.toDateInput?.text
                            val toParts = toText.toString().split(" ")
                            // Each date text must split into at least three parts: an integer day,
                            // a month name that monthIndex accepts and an integer year. Other text
                            // makes toInt or the indexing throw. The start comes from
                            // dayStartTimestamp on the from date, the end from dayEndTimestamp on
                            // the to date.
                            val startDate = com.bumptech.glide.AppHelpers.dayStartTimestamp(
                                fromParts[0].toInt(),
                                _COROUTINE.CommonHelpers.monthIndex(fromParts[1]), fromParts[2].toInt()
                            )
                            val endDate = com.bumptech.glide.AppHelpers.dayEndTimestamp(
                                toParts[0].toInt(),
                                _COROUTINE.CommonHelpers.monthIndex(toParts[1]), toParts[2].toInt()
                            )
                            // For the order check, each date is rebuilt as year-month-day from the
                            // parsed integers, so any leading zeros of day and year are dropped
                            // before formatDateOnly.
                            val fromFormatted = CommonHelper.formatDateOnly(
                                "${fromParts[2].toInt()}-${_COROUTINE.CommonHelpers.monthIndex(fromParts[1])}-${fromParts[0].toInt()}"
                            )
                            val toFormatted = CommonHelper.formatDateOnly(
                                "${toParts[2].toInt()}-${_COROUTINE.CommonHelpers.monthIndex(toParts[1])}-${toParts[0].toInt()}"
                            )
                            // A from date after the to date shows cv_start_end_time and sends no
                            // request. If either formatted string is null or empty, the check is
                            // skipped and the request goes ahead.
                            if (!fromFormatted.isNullOrEmpty() && !toFormatted.isNullOrEmpty()
                                && FuelDiaryUtils.isAfterDate(fromFormatted, toFormatted)
                            ) {
                                android.support.v4.media.session.ScreenHelpers.showMessage(
                                    fragment.activity,
                                    fragment.getString(R.string.cv_start_end_time), true, 6
                                )
                            } else {
                                val viewModel = fragment.viewModel
                                if (viewModel != null) {
                                    // The ?: fallback applies only if selectedVehicleNames has
                                    // turned null since the check above.
                                    val vehicleIds = fragment.selectedVehicleNames ?: ""
                                    val status = ApiStatus.SUCCESS
                                    val repository = viewModel.repository
                                    // Each accepted search builds a new FleetReportCall with the
                                    // selected ids and both timestamps. The cast of
                                    // stateUpdateAdapter to MultiRoleHandler throws if it holds
                                    // another type.
                                    val reportData = FleetReportCall(
                                        repository,
                                        vehicleIds, startDate, endDate, repository.stateUpdateAdapter as MultiRoleHandler
                                    ).liveData
                                    // Results reach fragment.countObserver, bound to the view
                                    // lifecycle, and every search adds an observation of a fresh
                                    // LiveData.
                                    reportData?.observe(fragment.viewLifecycleOwner, fragment.countObserver)
                                }
                            }
                        }
                    }
                } else {
                    val fragment = this.fragment
                    if (fragment != null) {
                        // Navigation uses the action from this screen to the vehicle selection
                        // screen, with no arguments or options.
                        fragment.findNavController()
                            .navigate(R.id.action_fleetUtilizationFragment_to_selectVehiclesFragment, null, null)
                    }
                }
            } else {
                val fragment = this.fragment
                if (fragment != null) {
                    // The to-date picker opens only once minDateMillis is set; before that, the
                    // click does nothing.
                    if (fragment.minDateMillis != null) {
                        fragment.showDatePicker(toDateInput)
                    }
                }
            }
        } else {
            val fragment = this.fragment
            if (fragment != null) {
                fragment.showDatePicker(fromDateInput)
            }
        }
    }

    /**
     * Stores the value, marks bit 2 and notifies observers. requestRebind then schedules a pass
     * that recomputes only list and title visibility.
     */
    override fun setShowList(showList: Boolean?) {
        this.showList = showList
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Same pattern with bit 8, so the next pass recomputes only the count layout and placeholder
     * visibility.
     */
    override fun setShowVehicleCount(showVehicleCount: Boolean?) {
        this.showVehicleCount = showVehicleCount
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        /**
         * Maps layout ids to slots in the binding array. The superclass arguments and the init
         * block read those slots by the same numbers, so a layout change needs all three kept in
         * step.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.lyt_left_view, 13)
            sViewsWithIds.put(R.id.ver_guideline_start, 14)
            sViewsWithIds.put(R.id.ver_guideline_end, 15)
            sViewsWithIds.put(R.id.title_bar, 16)
            sViewsWithIds.put(R.id.lyt_search, 17)
            sViewsWithIds.put(R.id.ver_guideline_start_1, 18)
            sViewsWithIds.put(R.id.ver_guideline_end_1, 19)
            sViewsWithIds.put(R.id.ver_guideline_1, 20)
            sViewsWithIds.put(R.id.ver_guideline_2, 21)
            sViewsWithIds.put(R.id.ver_guideline_3, 22)
            sViewsWithIds.put(R.id.ver_guideline_4, 23)
            sViewsWithIds.put(R.id.lyt_from, 24)
            sViewsWithIds.put(R.id.lyt_to, 25)
            sViewsWithIds.put(R.id.lyt_vehicles_spinner, 26)
            sViewsWithIds.put(R.id.lyt_vehicles, 27)
            sViewsWithIds.put(R.id.txt_hours, 28)
            sViewsWithIds.put(R.id.fleet_utilization_chart, 29)
            sViewsWithIds.put(R.id.txt_last_updated_time, 30)
            sViewsWithIds.put(R.id.lyt_graph_indication, 31)
            sViewsWithIds.put(R.id.ver_guideline_5, 32)
            sViewsWithIds.put(R.id.ver_guideline_6, 33)
            sViewsWithIds.put(R.id.lyt_distance_covered, 34)
            sViewsWithIds.put(R.id.ver_guideline_distance, 35)
            sViewsWithIds.put(R.id.img_distance_covered, 36)
            sViewsWithIds.put(R.id.tvDistance, 37)
            sViewsWithIds.put(R.id.label_kms, 38)
            sViewsWithIds.put(R.id.lyt_fuel_economy, 39)
            sViewsWithIds.put(R.id.ver_guideline_fuel, 40)
            sViewsWithIds.put(R.id.img_fuel_economy, 41)
            sViewsWithIds.put(R.id.label_kml, 42)
        }
    }
}
