package com.fenlanix.apisdk.response.mahindraforyou.preInvoiceOrderId;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads GetOrderIdForPreInvoiceResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class PreInvoiceOrderIdDeserializer implements JsonDeserializer {
    @Override
    public GetOrderIdForPreInvoiceResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (GetOrderIdForPreInvoiceResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, GetOrderIdForPreInvoiceResponse.class, "fromJson(...)");
    }
}
