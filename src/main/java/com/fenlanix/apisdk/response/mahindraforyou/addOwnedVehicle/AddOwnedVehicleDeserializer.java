package com.fenlanix.apisdk.response.mahindraforyou.addOwnedVehicle;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads AddOwnedVehicleResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class AddOwnedVehicleDeserializer implements JsonDeserializer {
    @Override
    public AddOwnedVehicleResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (AddOwnedVehicleResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, AddOwnedVehicleResponse.class, "fromJson(...)");
    }
}
