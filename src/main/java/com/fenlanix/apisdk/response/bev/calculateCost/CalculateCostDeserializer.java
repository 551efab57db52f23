/*
 * Maps the response envelope to a BEVCostCalculatorResponse by reading only its top-level "data"
 * object and binding that through CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.calculateCost;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class CalculateCostDeserializer implements JsonDeserializer {
    @Override
    public BEVCostCalculatorResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A null element skips the object step, so null reaches fromJson; a non-object element
        // throws here instead.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BEVCostCalculatorResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVCostCalculatorResponse.class, "fromJson(...)");
    }
}
