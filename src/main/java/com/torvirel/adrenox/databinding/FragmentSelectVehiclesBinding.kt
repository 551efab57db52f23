/*
 * Binds a vehicle-selection screen (select-all row, search field, count text, vehicle list and
 * submit button) and routes its clicks back into the fragment. Setters store a value, OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under the
 * lock and updates only the views whose bits are set. Both clicks arrive through onIndexSelected:
 * index 1 toggles every vehicle's selection, and index 2 sends the selected vehicles' keys as a
 * fleet-details request and observes the result.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.repo.fleetutilization.FleetDetailsCall
import com.torvirel.cv.common.requests.models.MachineRequest
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.fleetutilization.fragments.VehicleKeyExtractor
import com.torvirel.cv.fleetutilization.model.FleetVehicle

class FragmentSelectVehiclesBinding private constructor(root: View, bindings: Array<Any?>) :
    SelectVehiclesBindingBase(
        null,
        root,
        bindings[10] as AppCompatCheckBox,
        bindings[8] as AppCompatEditText,
        bindings[1] as ConstraintLayout,
        bindings[7] as TitleBarView,
        bindings[3] as AppCompatTextView,
        bindings[2] as RecyclerView
    ), IndexCallback {

    /**
     * Starts with all bits set, but the init block's invalidateAll replaces it with 0x10. Bit 0x1
     * is selectAllChecked, 0x4 is searchEnabled and 0x10 forces every view update.
     */
    var mDirtyFlags: Long = -1L

    val mboundView4: AppCompatButton = bindings[4] as AppCompatButton

    val mCallback10: VehicleClickListener

    val mCallback11: VehicleClickListener

    init {
        this.rootLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView4.setTag(null)
        this.countText.setTag(null)
        this.vehicleList.setTag(null)
        setRootTag(root)
        // mCallback10 reports index 1 and mCallback11 reports index 2 to onIndexSelected, matching
        // the views each one is attached to in executeBindings.
        this.mCallback10 = VehicleClickListener(this, 1, 2)
        this.mCallback11 = VehicleClickListener(this, 2, 2)
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds))

    override fun executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setter running during binding leaves
        // its bit for the next pass instead of losing it.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val SelectAllChecked: Boolean? = selectAllChecked
        val SearchEnabled: Boolean? = searchEnabled
        val vehicleAdapter = vehicleAdapter
        var emptyVisibility = 0
        var listVisibility = 0
        if (dirtyFlags and 0x11L != 0L) {
            val checked = ViewDataBinding.safeUnbox(SelectAllChecked)
            dirtyFlags = dirtyFlags or (if (checked) 0x1040L else 0x820L)
            // 0 is VISIBLE and 8 is GONE. A null value unboxes to false, which hides the list and
            // shows countText.
            listVisibility = if (checked) 0 else 8
            emptyVisibility = if (checked) 8 else 0
        }
        var enabled = false
        var alpha = 0.0f
        // For example, a null searchEnabled unboxes to false, giving a disabled button at 0.3
        // alpha; true gives an enabled button at full alpha.
        if (dirtyFlags and 0x14L != 0L) {
            enabled = ViewDataBinding.safeUnbox(SearchEnabled)
            dirtyFlags = dirtyFlags or (if (enabled) 0x500L else 0x280L)
            alpha = if (enabled) 1.0f else 0.3f
        }
        if (dirtyFlags and 0x10L != 0L) {
            rootLayout.setOnClickListener(mCallback10)
        }
        if (dirtyFlags and 0x14L != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView4.setAlpha(alpha)
            }
            mboundView4.setEnabled(enabled)
            mboundView4.setOnClickListener(mCallback11)
            // setOnClickListener makes the view clickable, so setClickable must come after it for
            // a disabled button to stay unclickable.
            mboundView4.setClickable(enabled)
        }
        if (dirtyFlags and 0x11L != 0L) {
            countText.setVisibility(emptyVisibility)
            vehicleList.setVisibility(listVisibility)
        }
        // The adapter is reattached only on bit 0x8 or a full invalidate, so other rebinds keep
        // the list's current adapter.
        if (dirtyFlags and 0x18L != 0L) {
            vehicleList.setAdapter(vehicleAdapter)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    // 1: select-all row clicked, 2: submit button clicked
    override fun onIndexSelected(index: Int) {
        // Toggles the fragment's select-all box and mirrors its new state into searchEnabled and
        // selectAllChecked. It then sets every vehicle's favourite from this binding's checkbox
        // and hands the full list to the adapter. Nothing happens if fragment is null; without a
        // fragment binding, the vehicles still follow this binding's checkbox.
        if (index == 1) {
            val Fragment = fragment
            if (Fragment != null) {
                val checkBox = selectAllCheckBox
                val fragmentBinding = Fragment.binding
                if (fragmentBinding != null) {
                    val fragmentCheckBox = fragmentBinding.selectAllCheckBox
                    fragmentCheckBox.setChecked(!fragmentCheckBox.isChecked())
                    fragmentBinding.setSearchEnabled(fragmentCheckBox.isChecked())
                    // The list shows while a vehicle is picked, as after a row's click.
                    fragmentBinding.setSelectAllChecked(fragmentCheckBox.isChecked())
                }
                for (vehicle in Fragment.vehicleItems) {
                    vehicle.favourite = checkBox.isChecked()
                }
                val adapter = Fragment.vehicleAdapter
                if (adapter != null) {
                    val vehiclesList = Fragment.vehicleItems
                    // Both lists get the full vehicle list, so any search filter is dropped before
                    // notifyDataSetChanged redraws every row.
                    adapter.vehicles = vehiclesList
                    adapter.filteredVehicles = vehiclesList
                    adapter.notifyDataSetChanged()
                }
            }
        } else if (index == 2) {
            // Collects vehicles whose favourite is true (null counts as unselected), joins their
            // selector values and requests fleet details; without a view model nothing is sent.
            val Fragment = fragment
            if (Fragment != null) {
                val favourites = ArrayList<FleetVehicle>()
                for (vehicle in Fragment.vehicleItems) {
                    if (vehicle.favourite == true) {
                        favourites.add(vehicle)
                    }
                }
                val joined = favourites.joinToString(transform = VehicleKeyExtractor.VIN_SELECTOR)
                // joinToString separates with a comma and a space, and stripping all whitespace
                // turns keys A1 and B2 into A1,B2. No selected vehicles gives an empty string.
                val machines = Regex("\\s").replace(joined, "")
                val viewModel = Fragment.viewModel
                if (viewModel != null) {
                    val request = MachineRequest(machines)
                    val repository = viewModel.repository
                    val result = FleetDetailsCall(repository, request, repository.stateUpdateAdapter as MultiRoleHandler).liveData
                    if (result != null) {
                        // Observing with viewLifecycleOwner ties delivery to the fragment's view,
                        // so results stop once that view is destroyed.
                        result.observe(Fragment.viewLifecycleOwner, Fragment.resultObserver)
                    }
                }
            }
        }
    }

    override fun setSearchEnabled(SearchEnabled: Boolean?) {
        this.searchEnabled = SearchEnabled
        synchronized(this) {
            // The value is stored before the bit is set, so the rebind that follows reads the new
            // value.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        requestRebind()
    }

    override fun setSelectAllChecked(SelectAllChecked: Boolean?) {
        this.selectAllChecked = SelectAllChecked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ver_guideline_start, 5)
            sViewsWithIds.put(R.id.ver_guideline_end, 6)
            sViewsWithIds.put(R.id.title_bar, 7)
            sViewsWithIds.put(R.id.edt_search_vehicles, 8)
            sViewsWithIds.put(R.id.txt_select_all, 9)
            sViewsWithIds.put(R.id.cb_select_all, 10)
        }
    }
}
