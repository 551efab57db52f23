/*
 * Plain data record of one vehicle model, with all four string fields required.
 */
package com.torvirel.cv.leadgeneration.responses

data class VehicleModelItem(var encryptedId :String, var modelName: String, var modelDescription: String, var modelCode :String) {

    /**
     * The printed label is LeadGenerationResponse, not VehicleModelItem.
     */
    override fun toString(): String {
        return "LeadGenerationResponse(encryptedId=$encryptedId, modelName=$modelName, modelDescription=$modelDescription, modelCode=$modelCode)"
    }
}
