/*
 * Holds one roadside-assistance payment request with customer, vehicle, plan, amount and date
 * fields, all as plain strings with no parsing or checks. userId and authToken are mutable and
 * JVM-transient, so they can be set after construction and are skipped by serializers that honour
 * that modifier.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * The generated equals and hashCode still include userId and authToken, because they are
 * primary-constructor properties.
 */
data class MFUPaymentMetaDetailsForRsaRequest(

	val mobileNumber: String,

	val chassisNumber: String,

	val customerId: String,

	val emailId: String,

	val name: String,

	val rsaPlan: String,

	val rsaAmount: String,

	val rsaAmountWithTax: String,

	val rsaAmountWithoutTax: String,

	val rsaDiscount: String,

	val rsaValidFromDate: String,

	val rsaValidUpToDate: String,

	val registrationNumber: String,

	val saleDate: String,

	val schemeCode: String,

	val schemeName: String,

	val serviceTax: String,

	val vehicleName: String,

	@Transient
	var userId: String? = null,

	@Transient
	var authToken: String? = null
) : ApiRequest {
	/**
	 * Lists all twenty properties in constructor order, with the two transient ones last.
	 */
	override fun toString(): String {
		// String fields are single-quoted, while userId and authToken are not, so a null value
		// prints as bare null.
		return "MFUPaymentMetaDetailsForRsaRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', customerId='$customerId', emailId='$emailId', name='$name', rsaPlan='$rsaPlan', rsaAmount='$rsaAmount', rsaAmountWithTax='$rsaAmountWithTax', rsaAmountWithoutTax='$rsaAmountWithoutTax', rsaDiscount='$rsaDiscount', rsaValidFromDate='$rsaValidFromDate', rsaValidUpToDate='$rsaValidUpToDate', registrationNumber='$registrationNumber', saleDate='$saleDate', schemeCode='$schemeCode', schemeName='$schemeName', serviceTax='$serviceTax', vehicleName='$vehicleName', userId=$userId, authToken=$authToken)"
	}
}
