package com.fenlanix.apisdk.response.mahindraforyou.calculateCost;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads CostCalculatorResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class CalculateCostDeserializer implements JsonDeserializer {
    @Override
    public CostCalculatorResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (CostCalculatorResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, CostCalculatorResponse.class, "fromJson(...)");
    }
}
