package com.torvirel.cv.tolldiary.interfaces;

import java.util.LinkedHashMap;

/**
 * The biller's "additionalInfo" object, kept key by key as the server sent it so that it can be
 * passed back unchanged with the payment.
 */
public class AdditionalInfo extends LinkedHashMap<String, Object> {
}
