/*
 * Produces a BEVMobileNumberCheckResponse by reading the top-level "data" object from the envelope
 * and binding it through CommonUtils.fromJson, ignoring every other member.
 */
package com.fenlanix.apisdk.response.bev.mobileNumberCheck;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class MobileNumberCheckDeserializer implements JsonDeserializer {
    @Override
    public BEVMobileNumberCheckResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A null element skips the object step and leaves null; a non-object element makes
        // getAsJsonObject throw.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BEVMobileNumberCheckResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVMobileNumberCheckResponse.class, "fromJson(...)");
    }
}
