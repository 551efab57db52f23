/*
 * Turns repair-order and invoice-email results into screen updates for a
 * WyhServiceHistoryViewInvoiceFragment. Each instance serves one result stream, and kind routes
 * every delivered TaggedValue to one of two handlers. Both handlers hide the loading indicator
 * first and then branch on the value's subtype. A TaggedIntValue carries the response, a
 * TaggedStringValue carries an error label and a NoArgTaggedValue means an empty result. The
 * repair-order path fills the fragment's bound views and both list adapters, while the email path
 * shows an alert and schedules a delayed follow-up task.
 */
package com.torvirel.cv.m4u.fragments

import androidx.lifecycle.Observer
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.models.ServiceInvoiceModel
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.applicableRo.ApplicableRoResponse
import com.fenlanix.apisdk.response.mahindraforyou.sendInvoice.SendInvoiceResponse
import java.text.ParseException
import java.util.Timer

/**
 * Observes invoice results for [fragment].
 * 0 = applicable repair-order result; any other kind = sent-invoice result.
 */
class InvoiceResultObserver(
    private val fragment: WyhServiceHistoryViewInvoiceFragment,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Every delivered value must be a non-null TaggedValue; any other value, null included, makes
     * the cast throw before a handler runs.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handleApplicableRo(value as TaggedValue)
            else -> handleSendInvoice(value as TaggedValue)
        }
    }

    private fun handleApplicableRo(taggedValue: TaggedValue) {
        // Loading is hidden before branching, so success, error and empty results all clear it.
        fragment.hideLoading()
        when (taggedValue) {
            is TaggedIntValue -> {
                val data = taggedValue.value as ApplicableRoResponse?
                val roInfo = data?.roInfo
                // A null response, or one without roInfo, changes nothing beyond hiding loading.
                // Each binding write below is also skipped while binding is null.
                if (data != null && roInfo != null) {
                    // The repair-order info is stored on the fragment as well as shown.
                    fragment.applicableRoResponse = roInfo
                    fragment.binding?.roNoText?.text = roInfo.roNo
                    fragment.binding?.mileageText?.text = roInfo.mileage
                    // The service type is shown as words from a helper rather than as the raw
                    // value.
                    fragment.binding?.serviceTypeText?.text = com.bumptech.glide.AppHelpers.serviceTypeWords(roInfo.serviceType)
                    fragment.binding?.noteText?.text = roInfo.saName
                    fragment.binding?.roDateText?.text = roInfo.roDate
                    fragment.binding?.roBillNoText?.text = roInfo.roBillNo

                    // The bill date comes in one of two shapes, told apart by a hyphen. Text such
                    // as "05-Mar-24" is read as dd-MMM-yy and shown as "05 Mar 2024".
                    // SimpleDateFormat places a two-digit year within 80 years before and 20 years
                    // after the present.
                    if (roInfo.roBillDate.contains("-")) {
                        fragment.binding?.roBillDateText?.text = try {
                            java.text.SimpleDateFormat("dd-MMM-yy", java.util.Locale.ENGLISH)
                                .parse(roInfo.roBillDate)?.let {
                                    java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(it)
                                }
                        } catch (e: ParseException) {
                            // On ParseException the view gets null text, so an unreadable date
                            // shows as blank, not as the raw string.
                            e.message
                            null
                        }
                    } else {
                        // Other text, such as "05/03/2024", is read day-first as dd/MM/yyyy and
                        // also shown as "05 Mar 2024". A parse failure here blanks the view in the
                        // same way.
                        fragment.binding?.roBillDateText?.text = try {
                            java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH)
                                .parse(roInfo.roBillDate)?.let {
                                    java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(it)
                                }
                        } catch (e: ParseException) {
                            e.message
                            null
                        }
                    }

                    fragment.binding?.customerIdText?.text = roInfo.customerId
                    fragment.binding?.custNameText?.text = roInfo.custName
                    // The three address lines are joined with single spaces, so an empty line
                    // still adds its separating space.
                    fragment.binding?.addressText?.text = roInfo.address1 + " " + roInfo.address2 + " " + roInfo.address3
                    // The mobile field shows the number held by the application instance, while
                    // the phone field comes from roInfo.
                    fragment.binding?.mobileText?.text = MahindraApplication.getInstance().mobileNumber
                    fragment.binding?.phoneText?.text = roInfo.phoneNo
                    // Registration, VIN and model come from the fragment's vehicle and stay blank
                    // when vehicle is null.
                    fragment.binding?.regNumberText?.text = fragment.vehicle?.registrationNumber
                    // Only the last eight VIN characters are shown. A 17-character VIN shows
                    // characters 10–17, and a shorter VIN is shown whole.
                    fragment.binding?.vinText?.text = fragment.vehicle?.vinPlainText?.takeLast(8)
                    fragment.binding?.modelText?.text = fragment.vehicle?.modelName

                    // The status and date views get the round-off and net bill amounts, each
                    // prefixed with the rupee string and a space.
                    fragment.binding?.statusText?.text = fragment.resources.getString(R.string.rupee) + " " + roInfo.roundOffAmt
                    fragment.binding?.dateText?.text = fragment.resources.getString(R.string.rupee) + " " + roInfo.netBillAmt

                    // Labour rows have no quantity (null) and use the labour charges in both
                    // amount slots. A missing code, charge or description shows the hyphen string.
                    // A null labour list submits null to the adapter.
                    fragment.labourListAdapter.submitList(roInfo.labourDetails?.let { labour ->
                        ArrayList(labour.map { labourItem ->
                            ServiceInvoiceModel(
                                labourItem.labCode ?: fragment.getString(R.string.hyphen_text),
                                labourItem.labourCharges ?: fragment.getString(R.string.hyphen_text),
                                labourItem.labDesc ?: fragment.getString(R.string.hyphen_text),
                                null,
                                labourItem.labourCharges ?: fragment.getString(R.string.hyphen_text)
                            )
                        })
                    } as List<Any>?)

                    // Part rows use rate, description, tax and the quantity passed through
                    // toInt(), with the same hyphen fallback for missing text. A null parts list
                    // also submits null.
                    fragment.partsListAdapter.submitList(roInfo.partDetails?.let { parts ->
                        ArrayList(parts.map { part ->
                            ServiceInvoiceModel(
                                part.partNo ?: fragment.getString(R.string.hyphen_text),
                                part.rate ?: fragment.getString(R.string.hyphen_text),
                                part.partDesc ?: fragment.getString(R.string.hyphen_text),
                                part.qty.toInt(),
                                part.tax ?: fragment.getString(R.string.hyphen_text)
                            )
                        })
                    } as List<Any>?)

                    // The part and labour totals get the same rupee prefix as the amounts above.
                    fragment.binding?.partAmtText?.text = fragment.resources.getString(R.string.rupee) + " " + roInfo.partAmtTotal
                    fragment.binding?.amountText?.text = fragment.resources.getString(R.string.rupee) + " " + roInfo.labAmtTotal
                }
            }
            is TaggedStringValue -> taggedValue.label?.let { MahindraBaseFragment.showError(fragment.requireActivity(), it) }
            is NoArgTaggedValue -> fragment.showEmptyState()
        }
    }

    /**
     * Shows the response message in an alert, with a fixed success text when the message is null,
     * then runs a follow-up task after a delay. Error labels and empty results are handled as in
     * the repair-order path.
     */
    private fun handleSendInvoice(taggedValue: TaggedValue) {
        fragment.hideLoading()
        when (taggedValue) {
            is TaggedIntValue -> {
                val data = taggedValue.value as SendInvoiceResponse?
                if (data != null) {
                    val message = data.message
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        fragment.requireActivity(),
                        "",
                        message ?: "Sent invoice to email successfully",
                        "",
                        true,
                        false,
                        "",
                        true
                    )
                    // A new Timer runs DelayedActionTask once, 2100 ms (2.1 s) later, on the
                    // timer's own background thread, and the timer itself is handed to the task.
                    val timer = Timer()
                    timer.schedule(DelayedActionTask(fragment, timer, 26), 2100L)
                }
            }
            is TaggedStringValue -> taggedValue.label?.let { MahindraBaseFragment.showError(fragment.requireActivity(), it) }
            is NoArgTaggedValue -> fragment.showEmptyState()
        }
    }
}
