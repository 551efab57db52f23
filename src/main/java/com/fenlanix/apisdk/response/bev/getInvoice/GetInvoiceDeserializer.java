/*
 * Turns the Gson tree into a BEVGetInvoiceResponse by pulling out the top-level "data" object and
 * passing it, with the target class, to CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.getInvoice;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class GetInvoiceDeserializer implements JsonDeserializer {
    @Override
    public BEVGetInvoiceResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // If "data" is missing, null is passed on; if it is not an object, getAsJsonObject throws.
        return (BEVGetInvoiceResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVGetInvoiceResponse.class, "fromJson(...)");
    }
}
