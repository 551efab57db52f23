/*
 * Handles the tagged results that a pre-invoice screen observes for two requests, and updates the
 * screen from them. Each emission first hides the loader and then branches on the tagged variant.
 * An int-tagged value carries a response: the details response fills the views and two lists,
 * stores statusText and totalAmount, and then calls requestPreInvoiceOrder. The payment metadata
 * response is packed with the fragment's state and sent to the payment gateway screen. That branch
 * reads fragment.statusText, so it holds the joined address only if a details emission was handled
 * earlier.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.leaderboard.adapter.MultiTypeAdapter
import com.torvirel.cv.m4u.models.PaymentMetaDataModel
import com.torvirel.cv.m4u.models.ServiceInvoiceModel
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.getInvoice.GetInvoiceResponse
import com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData.PaymentMetaDetailsResponse
import com.fenlanix.apisdk.utils.ApiType

/**
 * Lets the unchecked casts of the built lists to List<Any> compile without warnings.
 */
@Suppress("UNCHECKED_CAST")
class PreInvoiceResultObserver : Observer<Any> {

    /**
     * Set once per observer and decides which response type the int-tagged value is cast to.
     */
    private val type: Int
    private val fragment: WyhTrackPreInvoiceFragment

    constructor(fragment: WyhTrackPreInvoiceFragment, type: Int) : super() {
        this.type = type
        this.fragment = fragment
    }

    override fun onChanged(resource: Any) {
        // Any emission that is not a TaggedValue makes this cast throw a ClassCastException.
        val taggedValue: TaggedValue = resource as TaggedValue
        // Runs before the branch, so the loader is hidden for every emission, including the
        // no-argument one that then shows retry.
        fragment.hideLoader()
        if (taggedValue is TaggedIntValue) {
            // type 0 carries the pre-invoice details, any other type the payment metadata
            if (type == 0) {
                // A null value passes this nullable cast, and the let below then skips everything,
                // including requestPreInvoiceOrder. A non-null value of another type throws.
                val preInvoiceData: GetInvoiceResponse? = taggedValue.value as GetInvoiceResponse?
                preInvoiceData?.let {
                    // Joins the three address lines with single spaces, for example "Plot 4",
                    // "Main Rd" and "Pune" become "Plot 4 Main Rd Pune". The payment branch later
                    // reuses this text.
                    fragment.statusText =
                        "${it.roBillDetail.address1} ${it.roBillDetail.address2} ${it.roBillDetail.address3}"
                    // Becomes null when the net amount is missing or cannot be parsed, for example
                    // "1250.75" gives 1250.75 but "12a" gives null.
                    fragment.totalAmount = it.roBillDetail.netPreInvNetAmt?.toDoubleOrNull()
                    // Without a binding, no views or adapters are filled, but
                    // requestPreInvoiceOrder below still runs.
                    fragment.binding?.let { dataBinding ->
                        val rupee = fragment.getString(R.string.rupee)
                        dataBinding.netBillAmountText.text =
                            it.roBillDetail.customerId ?: ""
                        dataBinding.deliveryDateText.text = it.roBillDetail.custName ?: ""
                        dataBinding.deliveryDateValueText.text =
                            it.roBillDetail.phoneNo ?: ""
                        dataBinding.netBillText.text =
                            MahindraApplication.getInstance().email ?: ""
                        dataBinding.advisorNameText.text =
                            it.roBillDetail.saName ?: ""

                        // Each amount is parsed as a double and truncated toward zero, so "999.99"
                        // shows as the rupee sign plus 999. Missing or unparsable text shows 0.
                        dataBinding.rqNumberText.text =
                            rupee + ( it.roBillDetail.labAmtTotal?.toDoubleOrNull()?.toInt() ?: 0
                                    )
                        dataBinding.repairTypeText.text =
                                rupee + ( it.roBillDetail.partAmtTotal?.toDoubleOrNull()?.toInt() ?: 0
                                        )
                        dataBinding.dateTimeText.text =
                                rupee + ( it.roBillDetail.netPreInvNetAmt?.toDoubleOrNull()?.toInt() ?: 0
                                )

                        it.roBillDetail.saContactNumber
                            ?: fragment.getString(R.string.hyphen_text)

                        // A new adapter replaces the old one on each details emission, but only
                        // when the labour list is non-null. Otherwise the fragment keeps its
                        // earlier adapter.
                        it.roBillDetail.labourDetails?.let { listLabour ->
                            MultiTypeAdapter<Any>(2).also { adapter ->
                                fragment.labourAdapter = adapter
                                fragment.binding?.labourAdapter = adapter
                            }
                            val listItem =
                                ArrayList<ServiceInvoiceModel>(listLabour.size)
                            listLabour.forEach { item ->
                                listItem.add(
                                    ServiceInvoiceModel(
                                        workItemId = item.labourCode ?: "",
                                        workItemAmount = (item.labourCharges?.toDoubleOrNull()?.toInt() ?: 0).toString(),
                                        workItemName = item.labourDesc ?: ""
                                    )
                                )
                            }
                            // Submits through the fragment field that was just assigned, which is
                            // the same adapter the binding holds.
                            fragment.labourAdapter.submitList(listItem as List<Any>)
                        }

                        it.roBillDetail.partDetails?.let { listPart ->
                            MultiTypeAdapter<Any>(3).also { adapter ->
                                fragment.partsAdapter = adapter
                                fragment.binding?.partsAdapter = adapter
                            }
                            val listItem =
                                ArrayList<ServiceInvoiceModel>(listPart.size)
                            listPart.forEach { item ->
                                listItem.add(
                                    ServiceInvoiceModel(
                                        workItemId = item.partNo ?: fragment.getString(R.string.hyphen_text),
                                        workItemName = item.partDesc ?: "",
                                        workItemAmount = (item.partAmt?.toDoubleOrNull()?.toInt() ?: 0).toString(),
                                        workItemGstAmount = item.tax ?: "0",
                                        workItemQty = item.qty.toInt()
                                    )
                                )
                            }
                            fragment.partsAdapter.submitList(listItem as List<Any>)
                        }

                        dataBinding.kmsText.text = it.roBillDetail.regNo ?: ""
                        dataBinding.advisorCallText.text = it.roBillDetail.mileage ?: ""
                        dataBinding.advisorNumberText.text =
                            it.roBillDetail.serviceType ?: ""
                    }
                    // Called only after a non-null details response, once the views and lists have
                    // been filled.
                    fragment.requestPreInvoiceOrder()
                }
            } else {
                // A null response or null accountDetails ends handling here, and nothing
                // navigates.
                val paymentMetaData: PaymentMetaDetailsResponse? =
                    taggedValue.value as PaymentMetaDetailsResponse?
                paymentMetaData?.accountDetails?.let { accountDetails ->
                    val paymentMetaDataModel = PaymentMetaDataModel(
                        accountDetails.encVal,
                        accountDetails.merchantId,
                        accountDetails.orderId,
                        accountDetails.accessCode,
                        accountDetails.cancelUrl,
                        accountDetails.redirectUrl,
                        accountDetails.subAccountId,
                        accountDetails.url,
                        fragment.serviceTracking?.chassis,
                        fragment.serviceTracking?.regNum,
                        fragment.serviceTracking?.mobileNumber,
                        MahindraApplication.getInstance().userName,
                        MahindraApplication.getInstance().email,
                        fragment.statusText,
                        ApiType.SERVICE_BOOKING
                    )
                    // After a successful navigation, the current destination is no longer this
                    // screen, so a repeated emission fails the check below.
                    val destination = fragment.findNavController().currentDestination
                    // only navigate while the pre-invoice screen is still the current destination
                    if (destination != null && destination.id == R.id.wyhTrackPreInvoiceFragment) {
                        val bundle = Bundle()
                        // The model must be Parcelable and is read back under this exact key.
                        bundle.putParcelable("PaymentMetaDataModel", paymentMetaDataModel)
                        // Passing null NavOptions keeps the action's own navigation settings.
                        fragment.findNavController().navigate(
                            R.id.action_wyhTrackPreInvoiceFragment_to_wyhPaymentGateWayFragment,
                            bundle,
                            null
                        )
                    }
                }
            }

        } else if (taggedValue is TaggedStringValue) {
            // A null label shows no dialog, so only the loader is hidden.
            val errorMsg = taggedValue.label
            errorMsg?.let {
                // requireActivity throws if the fragment is no longer attached when the error
                // arrives.
                MahindraBaseFragment.showErrorDialog(fragment.requireActivity(), errorMsg)
            }
        } else if (taggedValue is NoArgTaggedValue) {
            // A request has started.
            fragment.showRetry()
        }
    }
}
