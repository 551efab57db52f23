/*
 * Binds the lead generation form. Init builds an info listener with index 1 and a submit listener
 * with index 2, executeBindings attaches them to pickerIcon and submitButton, and onIndexSelected
 * runs the matching action. Index 1 builds a styled tooltip anchored below pickerIcon and stores
 * it in the icon's tag. Index 2 checks the name, phone and model in a fixed order and shows one
 * alert for the first failure. When every check passes, it shows progress and enqueues a
 * LeadGenerationRequest. All form values and selections are read from the activity, not from this
 * binding.
 */
package com.torvirel.adrenox.databinding

import android.graphics.Typeface
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.leadgeneration.requests.LeadGenerationRequest

class LeadGenerationBindingImpl private constructor(view: android.view.View, os: Array<Any?>) : LeadGenerationBinding(null, view, os[3] as TitleBarView, os[13] as Spinner, os[15] as Spinner, os[9] as AppCompatEditText, os[11] as AppCompatEditText, os[1] as AppCompatImageView, os[2] as AppCompatButton), IndexCallback {

    /**
     * 19 must be one more than the highest index in sViewsWithIds (18), or mapBindings has no slot
     * for the last view.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 19, null, sViewsWithIds))

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val submitListener: VehicleClickListener
    @JvmField
    val infoListener: VehicleClickListener

    init {
        this.pickerIcon.setTag(null)
        this.submitButton.setTag(null)
        (os[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        setRootTag(view)
        // listeners
        this.submitListener = VehicleClickListener(this, 2, 2)
        this.infoListener = VehicleClickListener(this, 1, 2)
        // The first rebind attaches both listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and resetting the flags together under the lock means an invalidateAll that
        // arrives mid-bind is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if (dirtyFlags and 2L != 0L) {
            this.pickerIcon.setOnClickListener(this.infoListener)
            this.submitButton.setOnClickListener(this.submitListener)
        }
    }

    override fun onIndexSelected(index: Int) {
        // Index Selected
        if (index == 1) {
            val activity = this.activity
            if (activity != null) {
                // Shows the info tooltip below the info icon
                val padding = activity.resources.getDimensionPixelSize(R.dimen.es_alert_logs_date_margin_start)
                val defaultTypeface = Typeface.DEFAULT
                val infoText = activity.resources.getString(R.string.cv_lead_generation_info)
                val textColor = ContextCompat.getColor(activity, R.color.cv_333333)
                val textSize = activity.resources.getDimensionPixelSize(R.dimen.dialog_title_text_size).toFloat()
                val backgroundColor = ContextCompat.getColor(activity, R.color.white)
                // ResourcesCompat.getFont can return null, so Typeface.DEFAULT is the fallback.
                val typeface = ResourcesCompat.getFont(activity, R.font.unitext_regular) ?: defaultTypeface
                val toolTip = com.github.welravo.simpletooltip.TooltipStyle(infoText, textColor, textSize,
                        typeface, backgroundColor, padding, padding, padding, padding)
                // If the activity binding or pickerIcon is null, this throws before any tooltip
                // appears, so both must be set before the icon is tapped.
                val anchor = activity.binding?.pickerIcon!!
                val toolTipView = com.github.welravo.simpletooltip.SimpleTooltip(activity, anchor, 80, toolTip)
                toolTipView.popupWindow.showAsDropDown(toolTipView.anchorView)
                // The SimpleTooltip instance is itself the OnPreDrawListener registered on its
                // container's view tree.
                toolTipView.container.viewTreeObserver.addOnPreDrawListener(toolTipView)
                // This replaces the icon's tag, which init had set to null, with the tooltip
                // object.
                activity.binding?.pickerIcon?.setTag(toolTipView)
                // Dismissal is routed back to the activity through a MultiCallback.
                toolTipView.dismissListener = MultiCallback(activity, 9)
            }
        } else if (index == 2) {
            val activity = this.activity
            if (activity != null) {
                // Validates the form before submitting the lead
                if (TextUtils.isEmpty(activity.binding?.nameInput?.text)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "",
                            activity.resources.getString(R.string.cv_lead_generation_name_error), "", false, true,
                            activity.resources.getString(R.string.closetxt), true)
                } else if (activity.binding?.nameInput?.text?.length!! < 3) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "",
                            activity.resources.getString(R.string.cv_name_size_error), "", false, true,
                            activity.resources.getString(R.string.closetxt), true)
                } else if (TextUtils.isEmpty(activity.binding?.phoneInput?.text)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "",
                            activity.resources.getString(R.string.cv_lead_generation_number_error), "", false,
                            true, activity.resources.getString(R.string.closetxt), true)
                } else if (activity.binding?.phoneInput?.text.toString().length != 10) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "",
                            activity.resources.getString(R.string.field_missing), "", false, true,
                            activity.resources.getString(R.string.closetxt), true)
                } else {
                    val model = activity.selectedModel
                    // A non-null empty model shows the vehicle error. A null model matches neither
                    // branch, so nothing further happens and no progress is shown.
                    if (model != null && TextUtils.isEmpty(model)) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "",
                                activity.resources.getString(R.string.cv_lead_generation_vehicle_error),
                                "", false, true, activity.resources.getString(R.string.closetxt), true)
                    } else if (activity.selectedModel != null) {
                        // Progress is shown before the viewModel check below, and if viewModel or
                        // leadData is null, nothing in this method hides it again.
                        activity.showProgress()
                        val name = activity.binding?.nameInput?.text.toString()
                        val phone = activity.binding?.phoneInput?.text.toString()
                        // A null city is sent as an empty string; the model cannot be null here
                        // because this branch requires it.
                        val city = activity.selectedCity ?: ""
                        val selectedModel = activity.selectedModel ?: ""
                        val request = LeadGenerationRequest(name, phone, city, selectedModel)
                        val viewModel = activity.viewModel
                        // The request goes out only when both the view model and its lead data
                        // exist.
                        if (viewModel != null && viewModel.leadData != null) {
                            // The call is enqueued rather than executed, so onIndexSelected
                            // returns before any response; the result is delivered to the
                            // ResponseCallbackDispatcher built with the activity. The access token
                            // is read from the application instance when the request is sent.
                            ServiceFactory.getInstance().apiService
                                    .submitLeadGeneration(MahindraApplication.getInstance().getAccessToken(), request)
                                    .enqueue(ResponseCallbackDispatcher(activity, 13))
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Slots 3 to 18 come from these id entries; slots 0 to 2 have none, and init clears the
         * tags on the root and the two clickable views.
         */
        init {
            sViewsWithIds.put(R.id.cv_lead_generation_title_bar, 3)
            sViewsWithIds.put(R.id.guideline_title_bar, 4)
            sViewsWithIds.put(R.id.guideline_v_5, 5)
            sViewsWithIds.put(R.id.guideline_h_60, 6)
            sViewsWithIds.put(R.id.guideline_v_95, 7)
            sViewsWithIds.put(R.id.lg_name_inputLayout, 8)
            sViewsWithIds.put(R.id.input_lg_name, 9)
            sViewsWithIds.put(R.id.lg_phone_no_inputLayout, 10)
            sViewsWithIds.put(R.id.input_lg_phone_no, 11)
            sViewsWithIds.put(R.id.lg_city_inputLayout, 12)
            sViewsWithIds.put(R.id.input_lg_city, 13)
            sViewsWithIds.put(R.id.lg_interest_model_inputLayout, 14)
            sViewsWithIds.put(R.id.input_lg_interest_model, 15)
            sViewsWithIds.put(R.id.guideline_h_90, 16)
            sViewsWithIds.put(R.id.guideline_v_85, 17)
            sViewsWithIds.put(R.id.guideline_v_15, 18)
        }
    }
}
