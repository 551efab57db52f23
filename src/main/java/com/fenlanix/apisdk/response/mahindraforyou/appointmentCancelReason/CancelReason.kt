/*
 * Holds one cancellation reason as id, name and value, plus a mutable isChecked flag that starts
 * false.
 */
package com.fenlanix.apisdk.response.mahindraforyou.appointmentCancelReason

data class CancelReason(
    val id: Int,
    val name: String,
    val value: String,
    var isChecked:Boolean = false
){
    override fun toString(): String {
        return "Reasons(id=$id, name=$name, value=$value, isChecked=$isChecked)"
    }
}
