/*
 * Handles LiveData results for WyhCostCalculatorFragment. Index 0 expects the kilometre master
 * list, and any other index expects a CostCalculatorResponse. Each emission hides the loader, then
 * branches on the TaggedValue subtype. The master list fills the fragment's items and
 * pendingItems. The cost result goes to displayCost, and on error displayCost receives null.
 */
package com.torvirel.cv.m4u.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.calculateCost.CostCalculatorResponse
import com.fenlanix.apisdk.response.mahindraforyou.kmMasterList.MFUKMMasterListResponse

class CostCalculatorObserver(
    private val fragment: WyhCostCalculatorFragment,
    private val index: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {

        val state: TaggedValue = value as TaggedValue
        when (index) {
            0 -> {
                fragment.hideLoader()
                when (state) {
                    is TaggedIntValue -> {
                        val serviceCenterResponse: MFUKMMasterListResponse? = state.value as MFUKMMasterListResponse?
                        serviceCenterResponse?.let {
                            // items is replaced, but pendingItems is only appended to, so a
                            // repeated emission adds its labels again.
                            fragment.items = it.masterKM
                            it.masterKM?.forEach {
                                // Each label is the code, a space, and then the home_km string.
                                // For example, code 5000 gives "5000 " followed by that string.
                                fragment.pendingItems.add(it.code.toString() + " " + fragment.requireActivity().resources.getString(R.string.home_km))
                            }
                        }
                    }
                    is TaggedStringValue -> {
                        // A null label shows nothing.
                        state.label?.let {
                            error ->
                            MahindraBaseFragment.showError(fragment.requireActivity(),error)
                        }
                    }
                    is NoArgTaggedValue -> fragment.handleNoArg()
                }
            }
            else -> {
                fragment.hideLoader()
                when (state) {
                    is TaggedIntValue -> {
                        val serviceCenterResponse: CostCalculatorResponse? = state.value as CostCalculatorResponse?
                        serviceCenterResponse?.let {
                            fragment.displayCost(it)
                        }
                    }
                    is TaggedStringValue -> {
                        val error = state.label
                        // All three error steps depend on a non-null label. With a null label,
                        // displayCost(null) is not called either.
                        error?.let {
                            MahindraBaseFragment.showError(fragment.requireActivity(),error)
                            // The view is cast to ConstraintLayout and then hidden. A null binding
                            // skips the hiding step.
                            val state = fragment.binding?.a as ConstraintLayout?
                            state?.visibility = View.GONE
                            fragment.displayCost(null)
                        }
                    }
                    is NoArgTaggedValue -> fragment.handleNoArg()
                }
            }

        }

    }
}
