/*
 * Handles LiveData results for WyhBreakDownHelpFragment. Index 0 expects an
 * MFUSosReasonMasterResponse and any other index a RaiseSosResponse. Each emission is cast to
 * TaggedValue and the loader is hidden first. The subtype then picks the branch: TaggedIntValue
 * carries the payload, TaggedStringValue carries an error label shown through
 * MahindraBaseFragment.showError, and NoArgTaggedValue goes to fragment.handleNoArg.
 */
package com.torvirel.cv.m4u.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.adapters.RsaPlanAdapter
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.raiseSos.RaiseSosResponse
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.MFUSosReasonMasterResponse

class BreakDownHelpObserver(
    private val fragment: WyhBreakDownHelpFragment,
    private val index: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // An emission that is not a TaggedValue throws ClassCastException here.
        val state: TaggedValue = value as TaggedValue
        when (index) {
            0 -> {
                // The loader is hidden before the branch, so it clears on success, error and
                // no-arg results alike.
                fragment.hideLoader()
                when (state) {
                    is TaggedIntValue -> {
                        // A null payload passes this nullable cast and leaves the list unchanged,
                        // while a payload of another type throws.
                        val data: MFUSosReasonMasterResponse? = state.value as MFUSosReasonMasterResponse?
                        data?.let {
                            it.toString()
                            fragment.binding?.headerText?.visibility = View.VISIBLE
                            // Every success emission builds a new adapter around sosReason, with
                            // onClickReason as its click callback, and replaces the previous one.
                            val salesAdapter = RsaPlanAdapter(fragment::onClickReason, fragment, it.sosReason)
                            fragment.binding?.breakdownList?.adapter = salesAdapter
                        }
                    }
                    is TaggedStringValue -> {
                        // An error hides the header that a success made visible, and the current
                        // adapter stays.
                        fragment.binding?.headerText?.visibility = View.GONE
                        state.label?.let { MahindraBaseFragment.showError(fragment.requireActivity(), it) }
                    }
                    is NoArgTaggedValue -> fragment.handleNoArg()
                }
            }
            else -> {
                fragment.hideLoader()
                when (state) {
                    is TaggedIntValue -> {
                        // A null payload shows no alert. Otherwise the response message is shown
                        // with the fragment's OK string as the button text.
                        val resetPassword: RaiseSosResponse? = state.value as RaiseSosResponse?
                        resetPassword?.let { android.support.v4.media.session.ScreenHelpers.showCommonAlert(fragment.requireActivity(), it.message, "LeadGeneraion", "", false, true, fragment.resources.getString(R.string.ok), true) }
                    }
                    is TaggedStringValue -> {
                        state.label?.let { MahindraBaseFragment.showError(fragment.requireActivity(), it) }
                    }
                    is NoArgTaggedValue -> fragment.handleNoArg()
                }
            }
        }
    }
}
