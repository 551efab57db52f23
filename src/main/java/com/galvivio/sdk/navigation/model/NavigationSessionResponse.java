/*
 * Gson-mapped session reply whose link value is read from either the JSON key link or sessionLink.
 */
package com.galvivio.sdk.navigation.model;

import com.google.gson.annotations.SerializedName;

public class NavigationSessionResponse {

    @SerializedName("passport")
    public String passport;

    /**
     * A missing key leaves this primitive at 0.0.
     */
    @SerializedName("expiresAfter")
    public double expiresAfter;

    @SerializedName(value = "link", alternate = {"sessionLink"})
    public String passportLink;

}
