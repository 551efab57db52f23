/*
 * Holds the five profile fields returned after an update, with data-class equality, copy and
 * destructuring built from them.
 */
package com.fenlanix.apisdk.response.mahindraforyou.updateProfileDetails

data class UpdateUserProfileDetailsResponse(
    val address: String,
    val email: String,
    val mobileNumber: String,
    val name: String,
    val ownedVehicle: Boolean
) {
    /**
     * Replaces the generated string form so the label carries the MFU prefix instead of the class
     * name.
     */
    override fun toString(): String {
        return "MFUUpdateUserProfileDetailsResponse(address=$address, email=$email, mobileNumber=$mobileNumber, name=$name, ownedVehicle=$ownedVehicle)"
    }
}
