/*
 * Carries a status code, response messages and a non-null list of vehicle subscription plans.
 */
package com.torvirel.cv.subscription.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.subscription.models.VehicleSubscriptionPlanModel

data class VehicleSubscriptionPlanResponse(var statusCode : Int, var responseMessage : List<ResponseMessage>, var dataModel : List<VehicleSubscriptionPlanModel>)
