/*
 * Deserializes a BEVRSASchemesResponse by extracting the top-level "data" object and binding it
 * through CommonUtils.fromJson, so other envelope fields are ignored.
 */
package com.fenlanix.apisdk.response.bev.rsaScheme;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class RsaSchemeDeserializer implements JsonDeserializer {
    @Override
    public BEVRSASchemesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element gives a null object; an element that is not a JSON object throws here.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BEVRSASchemesResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVRSASchemesResponse.class, "fromJson(...)");
    }
}
