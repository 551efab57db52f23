/*
 * Holds a single order identifier string as an immutable value with data-class equality and copy.
 */
package com.fenlanix.apisdk.response.mahindraforyou.shieldOrderId

data class MFUGetOrderIdForShieldResponse(
    val orderId: String
)
