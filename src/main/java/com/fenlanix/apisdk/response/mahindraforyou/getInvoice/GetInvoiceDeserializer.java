package com.fenlanix.apisdk.response.mahindraforyou.getInvoice;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads GetInvoiceResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class GetInvoiceDeserializer implements JsonDeserializer {
    @Override
    public GetInvoiceResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (GetInvoiceResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, GetInvoiceResponse.class, "fromJson(...)");
    }
}
