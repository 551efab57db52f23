package com.fenlanix.apisdk.response.mahindraforyou.verifyVinOrChassis;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MfuVerifyVinOrChassisResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class VerifyVinOrChassisAdapter implements JsonDeserializer {
    @Override
    public MfuVerifyVinOrChassisResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MfuVerifyVinOrChassisResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MfuVerifyVinOrChassisResponse.class, "fromJson(...)");
    }
}
