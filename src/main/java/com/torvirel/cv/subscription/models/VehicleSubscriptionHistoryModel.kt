/*
 * Holds one vehicle subscription history record: its period, prices, packages, and payment and
 * invoice details. Construction must always pass txnStatus and validity, since they have no
 * defaults.
 */
package com.torvirel.cv.subscription.models

import com.torvirel.adrenox.servicelistmanager.models.PackageModel

data class VehicleSubscriptionHistoryModel(
    var vehicleId: Int? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val price: Int? = null,
    val currentPrice: Int? = null,
    val packageModel: List<PackageModel>? = null,
    val active: Int=0,
    val txnStatus: Boolean,
    val paymentMode: String? = null,
    val parentNodeCode: String? = null,
    val parentNodeName: String? = null,
    val parentNodeId: Long? = null,
    val orderId: String? = null,
    val txnDate: String?=null,
    private val requestedOn: Long? = null,
    val validity: Double,
    val txnId: String?=null,
    val invoiceStatus: Int?=null,
    val invoiceurl: String?=null,
)
