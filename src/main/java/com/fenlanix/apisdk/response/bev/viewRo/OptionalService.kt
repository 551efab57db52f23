/*
 * Pairs untyped labour and part detail lists; data-class equality compares both.
 */
package com.fenlanix.apisdk.response.bev.viewRo

data class OptionalService(
    val labourDetails: List<Any>,
    val partDetails: List<Any>
)
