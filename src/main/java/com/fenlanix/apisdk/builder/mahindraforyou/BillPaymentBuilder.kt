/*
 * Collects bill payment values for an order-id request: seven required values fixed at
 * construction, five optional ones added through setters that each return the builder for
 * chaining. build copies all twelve positionally into a GetOrderIdForPreInvoiceRequest, passing
 * null for any optional value never set.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.GetOrderIdForPreInvoiceRequest

class BillPaymentBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val parentGroup: String,
    private val locationCode: String,
    private val amtPaid: Double,
    private val totalBillAmtAfterDisc: Double,
    private val roNo: String
) {

    private var userId: String? = null
    private var authToken: String? = null
    private var emailId: String? = null
    private var requestCode: String? = null
    /**
     * Held as a String, not a Boolean, so whatever text the caller passes goes through unchanged.
     */
    private var isCustomerSatisfied: String? = null

    fun setUserId(userId: String): BillPaymentBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): BillPaymentBuilder {
        this.authToken = authToken
        return this
    }

    fun setEmailId(emailId: String): BillPaymentBuilder {
        this.emailId = emailId
        return this
    }

    fun setRequestCode(requestCode: String): BillPaymentBuilder {
        this.requestCode = requestCode
        return this
    }

    fun setCustomerSatisfied(isCustomerSatisfied: String): BillPaymentBuilder {
        this.isCustomerSatisfied = isCustomerSatisfied
        return this
    }

    /**
     * Optional request fields go before userId and authToken here; since the call is positional,
     * moving a line changes which request field gets the value.
     */
    fun build(): GetOrderIdForPreInvoiceRequest {
        return GetOrderIdForPreInvoiceRequest(
            mobileNumber,
            chassisNumber,
            parentGroup,
            locationCode,
            amtPaid,
            totalBillAmtAfterDisc,
            roNo,
            emailId,
            requestCode,
            isCustomerSatisfied,

            userId,
            authToken
        )
    }
}
