package com.fenlanix.apisdk.response.bev.updatePrimaryVehicle;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads UpdatePrimaryVehicleResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class UpdatePrimaryVehicleDeserializer implements JsonDeserializer {
    @Override
    public UpdatePrimaryVehicleResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (UpdatePrimaryVehicleResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, UpdatePrimaryVehicleResponse.class, "fromJson(...)");
    }
}
