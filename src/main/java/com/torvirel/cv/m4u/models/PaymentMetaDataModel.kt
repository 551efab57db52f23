package com.torvirel.cv.m4u.models

import android.os.Parcelable
import com.fenlanix.apisdk.utils.ApiType
import kotlinx.parcelize.Parcelize

/**
 * What the payment gateway screen needs: the gateway's encrypted request and account values, the
 * vehicle and customer it is for, and the module the payment belongs to.
 */
@Parcelize
data class PaymentMetaDataModel(
    val encVal: String?,
    val merchantId: String?,
    val orderId: String?,
    val accessCode: String?,
    val cancelUrl: String?,
    val redirectUrl: String?,
    val subAccountId: String?,
    val url: String?,
    val chassisNumber: String?,
    val registrationNumber: String?,
    val mobileNumber: String?,
    val userName: String?,
    val emailId: String?,
    val placedAt: String?,
    val module: ApiType
) : Parcelable
