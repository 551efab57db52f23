/*
 * Binds the time-fence main screen: an add button and a list whose adapter is the dialog property.
 * invalidateAll sets bit 0x4, and executeBindings copies and clears the flags under the lock. It
 * then attaches the click listener on bit 0x4 and the adapter on 0x2 or 0x4. The button's click
 * reaches onIndexSelected, which resets the fragment's selection state and navigates to the add
 * screen.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener

class FragmentTimeFenceMainBinding private constructor(root: View, bindings: Array<Any?>) :
    TimeFenceMainBindingBase(
        null,
        root,
        bindings[2] as AppCompatButton,
        bindings[5] as ConstraintLayout,
        bindings[4] as TitleBarView,
        bindings[1] as RecyclerView
    ), IndexCallback {

    /**
     * Starts all-ones, but the init block's invalidateAll replaces it with 0x4 before any bind.
     */
    var mDirtyFlags: Long = -1L

    val mCallback7: VehicleClickListener

    init {
        this.button.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(root)
        this.mCallback7 = VehicleClickListener(this, 1, 2)
        invalidateAll()
    }

    /**
     * The private constructor reads slots 0, 1, 2, 4 and 5 of the 12-slot array that mapBindings
     * returns.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val Dialog = dialog
        val dirtyFlags2 = dirtyFlags and 0x6L
        if (dirtyFlags and 0x4L != 0L) {
            button.setOnClickListener(mCallback7)
        }
        if (dirtyFlags2 != 0L) {
            // dialog is used as the list adapter.
            recyclerView.setAdapter(Dialog)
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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    // add button clicked: clear the selected time fence and open the add screen
    override fun onIndexSelected(index: Int) {
        // The index is ignored, since this binding has only one callback. Nothing happens without
        // a fragment. Without a view model, the live data is still cleared and navigation still
        // runs. statusData is set to null before navigate, so the value is already cleared when
        // the add screen opens.
        val Fragment = fragment
        if (Fragment != null) {
            Fragment.clearLiveData()
            val viewModel = Fragment.viewModel
            if (viewModel != null) {
                val selectedTimeFence = viewModel.statusData
                if (selectedTimeFence != null) {
                    selectedTimeFence.setValue(null)
                }
            }
            Fragment.findNavController().navigate(R.id.action_timeFenceMainFragment_to_addTimeFenceFragment, null, null)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline_h25, 3)
            sViewsWithIds.put(R.id.tf_title_bar, 4)
            sViewsWithIds.put(R.id.place_holder, 5)
            sViewsWithIds.put(R.id.image_holder_add, 6)
            sViewsWithIds.put(R.id.inst_text, 7)
            sViewsWithIds.put(R.id.inst_text1, 8)
            sViewsWithIds.put(R.id.guideline_h95, 9)
            sViewsWithIds.put(R.id.guideline_v95, 10)
            sViewsWithIds.put(R.id.guideline_v5, 11)
        }
    }
}
