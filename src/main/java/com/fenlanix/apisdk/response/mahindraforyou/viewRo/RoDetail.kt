/*
 * Bundles a String approval flag with PaperLessRo and RoOpenDetail data.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class RoDetail(
    val isApproval: String,
    val paperLessRo: PaperLessRo,
    val roOpenDetail: RoOpenDetail
) : java.io.Serializable
