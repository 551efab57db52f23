/*
 * Turns the Gson tree into a BEVShieldSchemesResponse by taking only the top-level "data" object
 * and handing it, with the target class, to CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.shieldScheme;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class ShieldSchemeDeserializer implements JsonDeserializer {
    @Override
    public BEVShieldSchemesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // When "data" is absent, null reaches fromJson; when it is not an object, the cast inside
        // getAsJsonObject throws first.
        return (BEVShieldSchemesResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVShieldSchemesResponse.class, "fromJson(...)");
    }
}
