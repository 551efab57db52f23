/*
 * Binds one service-history card: executeBindings reads six text fields from serviceHistory and
 * writes them into text views. Null fields become the hyphen string resource, and the date is
 * reparsed from dd-MMM-yyyy into dd MMM yyyy. The public constructor maps a 27-slot view array,
 * and the private one casts those slots into the base binding, clears view tags and calls
 * invalidateAll, so the first bind fills every field.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvirel.bluesensepluscv.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ItemServiceHistoryBinding(
    bindingComponent: Any?,
    root: View,
    cardLayout: ConstraintLayout,
    invoiceView: View,
    serviceDateText: AppCompatTextView,
    dealerAddressText: AppCompatTextView,
    dividerService: View,
    dividerService1: View,
    mileageText: AppCompatTextView,
    repairOrderText: AppCompatTextView,
    advisorCallIcon: AppCompatImageView,
    advisorNameText: AppCompatTextView,
    advisorNumberText: AppCompatTextView,
    billAmountText: AppCompatTextView,
    serviceTypeText: AppCompatTextView,
    viewInvoiceButton: AppCompatButton
) : ServiceHistoryBaseBinding(
    bindingComponent,
    root,
    cardLayout,
    invoiceView,
    serviceDateText,
    dealerAddressText,
    dividerService,
    dividerService1,
    mileageText,
    repairOrderText,
    advisorCallIcon,
    advisorNameText,
    advisorNumberText,
    billAmountText,
    serviceTypeText,
    viewInvoiceButton
) {
    /**
     * Bit 0x4 is the full invalidate; executeBindings refreshes all text when any bit under mask
     * 0x5 is set.
     */
    var mDirtyFlags: Long = 0L

    constructor(view: View) : this(view, mapBindings(null, view, 27, null, sViewsWithIds))

    /**
     * Slots 0 to 6 come from the layout's tagged views and the rest from sViewsWithIds, so the
     * indices here must stay in step with that map.
     */
    private constructor(view: View, bindings: Array<Any?>) : this(
        null, view, bindings[0] as ConstraintLayout, bindings[15] as View, bindings[1] as AppCompatTextView,
        bindings[2] as AppCompatTextView, bindings[22] as View, bindings[25] as View, bindings[5] as AppCompatTextView,
        bindings[6] as AppCompatTextView, bindings[21] as AppCompatImageView, bindings[24] as AppCompatTextView,
        bindings[4] as AppCompatTextView, bindings[3] as AppCompatTextView, bindings[18] as AppCompatTextView,
        bindings[26] as AppCompatButton
    ) {
        // Tags are cleared once mapBindings has used them to place each view in its slot;
        // setRootTag then links the root view to this binding.
        rootLayout.tag = null
        serviceTypeText.tag = null
        serviceDateText.tag = null
        statusText.tag = null
        amountText.tag = null
        descriptionText.tag = null
        locationText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val serviceHistory = this.serviceHistory
        var mileage: String? = null
        var serviceDate: String? = null
        var saContactNum: String? = null
        var saName: String? = null
        var repairOrderId: String? = null
        var dealerAddress: String? = null
        var hasMileage = false
        var hasSaContactNum = false
        var hasSaName = false
        var hasRepairOrderId = false
        var hasDealerAddress = false
        // With serviceHistory null every field stays null, so all five texts below become the
        // hyphen and the date view gets null text.
        if (dirtyFlags and 0x5L != 0L) {
            if (serviceHistory != null) {
                mileage = serviceHistory.mileage
                serviceDate = serviceHistory.serviceDate
                saContactNum = serviceHistory.saContactNum
                saName = serviceHistory.saName
                repairOrderId = serviceHistory.repairOrderId
                dealerAddress = serviceHistory.dealerAddress
            }
            hasMileage = mileage != null
            hasSaContactNum = saContactNum != null
            hasSaName = saName != null
            hasRepairOrderId = repairOrderId != null
            hasDealerAddress = dealerAddress != null
            // These bits only record which branch each field took; the fallback step below reads
            // the has* booleans, not these bits.
            dirtyFlags = dirtyFlags or (if (hasMileage) 0x100L else 0x80L)
            dirtyFlags = dirtyFlags or (if (hasSaContactNum) 0x10L else 0x8L)
            dirtyFlags = dirtyFlags or (if (hasSaName) 0x400L else 0x200L)
            dirtyFlags = dirtyFlags or (if (hasRepairOrderId) 0x1000L else 0x800L)
            dirtyFlags = dirtyFlags or (if (hasDealerAddress) 0x40L else 0x20L)
        }
        // missing values are shown as a hyphen
        if (dirtyFlags and 0x5L != 0L) {
            if (!hasSaContactNum) {
                // The view only supplies Resources to read the string, so every fallback gets the
                // same hyphen text.
                saContactNum = locationText.getResources().getString(R.string.hyphen_text)
            }
            if (!hasDealerAddress) {
                dealerAddress = serviceDateText.getResources().getString(R.string.hyphen_text)
            }
            if (!hasMileage) {
                mileage = statusText.getResources().getString(R.string.hyphen_text)
            }
            if (!hasSaName) {
                saName = descriptionText.getResources().getString(R.string.hyphen_text)
            }
            if (!hasRepairOrderId) {
                repairOrderId = amountText.getResources().getString(R.string.hyphen_text)
            }
        }
        if (dirtyFlags and 0x5L != 0L) {
            // The values go, in order, to amountText (repair order id), serviceTypeText (date),
            // descriptionText (advisor name), locationText (advisor number), serviceDateText
            // (dealer address) and statusText (mileage).
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(amountText, repairOrderId)
            val dateView: TextView? = serviceTypeText
            if (dateView != null) {
                var formattedDate: String? = null
                // Locale.ENGLISH fixes the month abbreviations, so the same text parses and prints
                // identically whatever the device locale.
                val locale = Locale.ENGLISH
                val inputFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy", locale)
                val outputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", locale)
                try {
                    // A null date leaves formattedDate null, so the view is cleared rather than
                    // showing a hyphen.
                    if (serviceDate != null) {
                        formattedDate = outputFormat.format(inputFormat.parse(serviceDate))
                    }
                } catch (e: ParseException) {
                    e.message
                }
                dateView.setText(formattedDate)
            }
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(descriptionText, saName)
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(locationText, saContactNum)
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(serviceDateText, dealerAddress)
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(statusText, mileage)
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
            // Replaces all pending bits with 0x4, which executeBindings treats like a
            // serviceHistory change.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cv_left_start, 7)
            sViewsWithIds.put(R.id.cv_right_end, 8)
            sViewsWithIds.put(R.id.cv_guideline_v_50, 9)
            sViewsWithIds.put(R.id.cv_guideline_v_70, 10)
            sViewsWithIds.put(R.id.cv_top, 11)
            sViewsWithIds.put(R.id.cv_guideline_v_15, 12)
            sViewsWithIds.put(R.id.cv_guideline_v_85, 13)
            sViewsWithIds.put(R.id.cv_bottom_90, 14)
            sViewsWithIds.put(R.id.invoice_view, 15)
            sViewsWithIds.put(R.id.wyh_service_kms_title, 16)
            sViewsWithIds.put(R.id.wyh_service_type_title, 17)
            sViewsWithIds.put(R.id.wyh_service_type, 18)
            sViewsWithIds.put(R.id.wyh_service_center_title, 19)
            sViewsWithIds.put(R.id.wyh_service_advisor_title, 20)
            sViewsWithIds.put(R.id.wyh_service_advisor_number_call, 21)
            sViewsWithIds.put(R.id.wyh_divider_service, 22)
            sViewsWithIds.put(R.id.wyh_service_bill_text, 23)
            sViewsWithIds.put(R.id.wyh_service_bill_amount, 24)
            sViewsWithIds.put(R.id.wyh_divider_service_1, 25)
            sViewsWithIds.put(R.id.wyh_service_view_invoice, 26)
        }
    }
}
