/*
 * Carries one vehicle's wallet details as nullable fields that all default to null, so any subset
 * can be built or parsed.
 */
package com.torvirel.cv.digilocker.model

data class DigiWalletVehicleDetails(
    val registrationNumber: String? = null,
    val modelName: String? = null,
    val expiredCount: Int? = null,
    val vehicleId: String? = null,
    val requestSentSince: Int? = null,
    val requestStatus: Int? = null

) {
    /**
     * Replaces the generated toString and prints every field, showing null ones as the text null.
     */
    override fun toString(): String {
        return "ListDigiWalletVehicleDetails(" +
                "registrationNumber=$registrationNumber, " +
                "modelName=$modelName, " +
                "expiredCount=$expiredCount, " +
                "vehicleId=$vehicleId, " +
                "requestSentSince=$requestSentSince, " +
                "requestStatus=$requestStatus)"
    }
}
