/*
 * Holds the customer, vehicle, scheme, RSA plan pricing and validity values of one payment as an
 * immutable record that can be passed between Android components.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMetaDataRSA(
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

    ) : Parcelable
