package com.fenlanix.apisdk.response.mahindraforyou.updatePrimaryVehicle;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUUpdatePrimaryVehicleResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class UpdatePrimaryVehicleDeserializer implements JsonDeserializer {
    @Override
    public MFUUpdatePrimaryVehicleResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUUpdatePrimaryVehicleResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUUpdatePrimaryVehicleResponse.class, "fromJson(...)");
    }
}
