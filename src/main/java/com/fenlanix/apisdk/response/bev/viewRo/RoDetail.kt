/*
 * Bundles a String approval value with nested paperless and open-detail objects.
 */
package com.fenlanix.apisdk.response.bev.viewRo

data class RoDetail(
    val isApproval: String,
    val paperLessRo: PaperLessRo,
    val roOpenDetail: RoOpenDetail
)
