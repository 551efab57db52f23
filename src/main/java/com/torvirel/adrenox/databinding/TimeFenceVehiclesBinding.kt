/*
 * Binds the time-fence vehicle picker to its fragment, covering the select-all toggle and the done
 * action. The root layout and the done button get listeners that call onIndexSelected: index 1
 * toggles the fragment's checkbox and switches the eligible vehicles, and index 2 gathers the
 * chosen vehicles, publishes them and navigates back. setLoadingFlag and setEnabledFlag store a
 * value, OR a bit into dirtyFlags and request a rebind. executeBindings then updates only the
 * views whose bits are set, and invalidateAll forces every section to update at once.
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
import com.torvirel.cv.digilocker.adapter.VehicleClickListener

class TimeFenceVehiclesBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : TimeFenceVehicleBinding(
    null,
    view,
    bindings[12] as AppCompatCheckBox,
    bindings[8] as AppCompatEditText,
    bindings[1] as ConstraintLayout,
    bindings[7] as TitleBarView,
    bindings[3] as AppCompatTextView,
    bindings[11] as AppCompatTextView,
    bindings[10] as AppCompatTextView,
    bindings[2] as RecyclerView
), IndexCallback {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds))

    /**
     * Bit 0x1 is loadingFlag, 0x4 is enabledFlag, 0x8 is tested together with 0x10 for the
     * adapter, and 0x10 is a full rebind.
     */
    var dirtyFlags: Long = -1L

    /**
     * Slot 4 is not passed to the base class, so this binding keeps the button itself.
     */
    val doneButton: AppCompatButton

    init {
        rootLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        doneButton = bindings[4] as AppCompatButton
        doneButton.tag = null
        titleText.tag = null
        recyclerView.tag = null
        setRootTag(view)
    }

    /**
     * Index 1 is attached to rootLayout and index 2 to doneButton in executeBindings.
     */
    val checkBoxListener = VehicleClickListener(this, 1, 2)
    val selectAllListener = VehicleClickListener(this, 2, 2)

    /**
     * This must follow the listener fields, because the rebind it requests attaches them.
     */
    init {
        invalidateAll()
    }

    override fun onIndexSelected(index: Int) {
        val fragmentInstance = fragment ?: return
        // The captured checkbox is this binding's own, and its state is read after the toggle
        // below.
        val currentCheckBox = checkBox
        if (index == 1) {
            val binding = fragmentInstance.binding
            if (binding != null) {
                // After the toggle, the checked state shows the deselect text and clears the
                // message and status data; the unchecked state shows the select-all text.
                binding.checkBox.setChecked(!binding.checkBox.isChecked)
                if (binding.checkBox.isChecked) {
                    fragmentInstance.binding?.subtitleText?.text =
                        fragmentInstance.requireActivity().resources.getString(R.string.cv_timefence_deselect)
                    fragmentInstance.viewModel?.messageData?.setValue(null)
                    fragmentInstance.viewModel?.statusData?.setValue(null)
                } else {
                    fragmentInstance.binding?.subtitleText?.text =
                        fragmentInstance.requireActivity().resources.getString(R.string.cv_select_all)
                }
            }
            val sourceVehicles = fragmentInstance.vehicleList
            for (sourceVehicle in sourceVehicles) {
                // Only vehicles whose count is exactly 2 keep their state. With counts null, 1 and
                // 2, the first two follow the checkbox and the third is unchanged.
                if (sourceVehicle.timeFenceCount == null || sourceVehicle.timeFenceCount != 2) {
                    sourceVehicle.enabled = currentCheckBox.isChecked
                }
            }
            fragmentInstance.vehicleAdapter?.updateVehicles(sourceVehicles)

            // vehicleNames is rebuilt with the same eligible vehicles, whatever their enabled
            // state.
            if (fragmentInstance.vehicleNames.isNotEmpty()) {
                fragmentInstance.vehicleNames.clear()
            }
            for (i in sourceVehicles.indices) {
                if (sourceVehicles[i].timeFenceCount == null || sourceVehicles[i].timeFenceCount != 2) {
                    fragmentInstance.vehicleNames.add(sourceVehicles[i])
                }
            }

            // The done button's enabled flag is pushed only when at least one vehicle is eligible.
            if (fragmentInstance.vehicleNames.size > 0) {
                val bindingCurrentValue = fragmentInstance.binding
                if (bindingCurrentValue != null) {
                    bindingCurrentValue.setEnabledFlag(bindingCurrentValue.checkBox?.isChecked)
                }
            }
            return
        } else if (index != 2) return

        // The done path starts from the enabled vehicles, adds vehicles whose registration string
        // is in selectedVehicles, removes duplicates, and filters to enabled vehicles again.
        val enabledVehicles = fragmentInstance.vehicleNames.filter { it.enabled == true }
        fragmentInstance.vehicleNames = ArrayList(enabledVehicles)

        val sourceVehicles = fragmentInstance.vehicleList
        for (i in sourceVehicles.indices) {
            // selectedVehicles is read again on each pass; when it is null, no vehicle is added.
            val selectedValues = fragmentInstance.selectedVehicles.value as ArrayList<String>?
            if (selectedValues != null && selectedValues.contains(sourceVehicles[i].vehicleRegistrationNumber.toString())) {
                fragmentInstance.vehicleNames.add(sourceVehicles[i])
            }
        }
        // Deduplication uses the vehicle type's equals and hashCode, and the HashSet does not keep
        // list order. For example, [A, C, A] becomes {A, C}.
        val uniqueVehicles = HashSet(fragmentInstance.vehicleNames)
        fragmentInstance.vehicleNames.clear()
        fragmentInstance.vehicleNames = ArrayList(uniqueVehicles)
        // Filtering again drops selected vehicles that are not enabled, so only enabled ones are
        // published to balanceData before the back press.
        val filteredVehicles = fragmentInstance.vehicleNames.filter { it.enabled == true }
        fragmentInstance.vehicleNames = ArrayList(filteredVehicles)
        fragmentInstance.viewModel?.balanceData?.setValue(fragmentInstance.vehicleNames)
        fragmentInstance.requireActivity().onBackPressed()
    }

    /**
     * The value is stored before the bit is set, so the rebind it triggers reads the new value.
     */
    override fun setEnabledFlag(enabledFlag: Boolean?) {
        this.enabledFlag = enabledFlag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyChange()
        requestRebind()
    }

    override fun executeBindings() {
        var bindingDirtyFlags: Long
        synchronized(this) {
            bindingDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }

        val loadingFlag = loadingFlag
        val enabledFlag = enabledFlag
        val adapterValue = adapter

        // 0x1 marks loadingFlag, 0x4 marks enabledFlag, 0x10 marks a full rebind
        val loadingFlagDirty = bindingDirtyFlags and 0x11L
        var buttonEnabled = false
        var titleVisibility = 0
        var listVisibility = 0

        // When showList is true, the title is hidden and the list is shown; when false, the
        // reverse.
        if (loadingFlagDirty != 0L) {
            val showList = ViewDataBinding.safeUnbox(loadingFlag)
            if (loadingFlagDirty != 0L) {
                bindingDirtyFlags = if (showList) {
                    bindingDirtyFlags or 0x1040L
                } else {
                    bindingDirtyFlags or 0x820L
                }
            }
            titleVisibility = if (showList) View.GONE else View.VISIBLE
            listVisibility = if (showList) View.VISIBLE else View.GONE
        }

        val enabledFlagDirty = bindingDirtyFlags and 0x14L
        var alpha = 0f
        if (enabledFlagDirty != 0L) {
            buttonEnabled = ViewDataBinding.safeUnbox(enabledFlag)
            if (enabledFlagDirty != 0L) {
                bindingDirtyFlags = if (buttonEnabled) {
                    bindingDirtyFlags or 0x500L
                } else {
                    bindingDirtyFlags or 0x280L
                }
            }
            // A disabled button is dimmed to 0.3 alpha instead of being hidden.
            if (buttonEnabled) {
                alpha = 1.0f
            } else {
                alpha = 0.3f
            }
        }

        val adapterDirty = bindingDirtyFlags and 0x18L

        // The root listener is attached only on a full rebind.
        if (bindingDirtyFlags and 0x10L != 0L) {
            rootLayout.setOnClickListener(checkBoxListener)
        }

        // The done button's enabled and clickable states follow enabledFlag, and its listener is
        // attached again each time this block runs.
        if ((bindingDirtyFlags and 0x14L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                doneButton.alpha = alpha
            }
            doneButton.isEnabled = buttonEnabled
            doneButton.setOnClickListener(selectAllListener)
            doneButton.isClickable = buttonEnabled
        }

        if (bindingDirtyFlags and 0x11L != 0L) {
            titleText.visibility = titleVisibility
            recyclerView.visibility = listVisibility
        }

        // The adapter is assigned on bit 0x8 or on a full rebind.
        if (adapterDirty != 0L) {
            recyclerView.adapter = adapterValue
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Because 0x10 is part of every mask above, this makes every section of executeBindings run on
     * the next rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Setting bit 0x1 makes the next rebind update only the title and list visibility.
     */
    override fun setLoadingFlag(loadingFlag: Boolean?) {
        this.loadingFlag = loadingFlag
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        /**
         * Slots 5 through 12 come from this table, and together with slots 0 through 4 they make
         * up the 13 slots requested in the constructor.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.ver_guideline_start, 5)
            put(R.id.ver_guideline_end, 6)
            put(R.id.title_bar, 7)
            put(R.id.edt_search_vehicles, 8)
            put(R.id.ver_guideline_center, 9)
            put(R.id.txt_vehicle_count, 10)
            put(R.id.txt_select_all, 11)
            put(R.id.cb_select_all, 12)
        }
    }
}
