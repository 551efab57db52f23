/*
 * Holds the five user profile fields, in the same shape as the update response but as a separate
 * type.
 */
package com.fenlanix.apisdk.response.mahindraforyou.userProfile

data class UserProfileResponse(
    val address: String,
    val email: String,
    val mobileNumber: String,
    val name: String,
    val ownedVehicle: Boolean
) {
    /**
     * The printed label carries the MFU prefix rather than the class name.
     */
    override fun toString(): String {
        return "MFUUserProfileResponse(address=$address, email=$email, mobileNumber=$mobileNumber, name=$name, ownedVehicle=$ownedVehicle)"
    }
}
