/*
 * One item of the "data" list, carrying only an integer code that Gson matches by property name.
 */
package com.fenlanix.apisdk.response.mahindraforyou.kmMasterList

data class MasterKM(
    val code: Int
)
