/*
 * Sends two service requests. fetchRoDetails resets preInvoiceLD, marks it with a NoArgTaggedValue
 * and dispatches an RO number lookup with an ApiResultHandler on code 10. preInvoice builds a bill
 * payment request and routes its result through ResultCallback kind 0 to isPreInvoiceSuccess.
 */
package com.torvirel.cv.m4u.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.cv.m4u.rest.ApiResultHandler
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.fenlanix.apisdk.RequestDispatcher
import com.fenlanix.apisdk.builder.mahindraforyou.RoNumberBuilder
import com.fenlanix.apisdk.builder.mahindraforyou.BillPaymentBuilder
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ResultCallback

suspend fun M4uViewModel.fetchRoDetails(mobileNumber: String, chassisNumber: String, roNumber: String){
    // preInvoiceLD is replaced on every call; anything still observing the old instance gets no
    // result from this request.
    repository.preInvoiceLD = MutableLiveData<Any?>()
    repository.preInvoiceLD.postValue(NoArgTaggedValue())
    val request = RoNumberBuilder(mobileNumber, chassisNumber, roNumber).build()
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    val dispatcher = RequestDispatcher()
    dispatcher.makeRequest(
        request,
        ApiResultHandler(repository, 10)
    )
}

/**
 * Asks for the payment order of the pre-invoice [roNumber] of [tracking]; the payment details
 * arrive on isPreInvoiceSuccess.
 */
fun PaymentViewModel.preInvoice(tracking: ServiceTrackingModel, roNumber: String, amount: Double) {
    // Null tracking fields become empty strings, so a tracking with no mobileNumber still builds a
    // request with mobile ""; amount fills both amount parameters.
    val request = BillPaymentBuilder(
        tracking.mobileNumber ?: "", tracking.chassis ?: "", tracking.parentCode ?: "",
        tracking.locationCode ?: "", amount, amount, roNumber
    ).build()
    request.userId = MahindraApplication.getInstance().userId
    request.authToken = EncryptedPreferences.getString(MahindraApplication.appContext, "M4U_AUTH_TOKEN")
    // Kind 0 posts TaggedIntValue(paymentDetails, 2) on success; unlike fetchRoDetails, no marker
    // is posted first and the holder is not replaced.
    RequestDispatcher().makeRequest(request, ResultCallback(isPreInvoiceSuccess, 0))
}
