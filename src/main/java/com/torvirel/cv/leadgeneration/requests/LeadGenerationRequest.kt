/*
 * Mutable holder for the person, contact, address and vehicle model of a lead.
 */
package com.torvirel.cv.leadgeneration.requests

class LeadGenerationRequest(var personName: String, var contactDetail: String, var address: String, var vehicleModel: String)
