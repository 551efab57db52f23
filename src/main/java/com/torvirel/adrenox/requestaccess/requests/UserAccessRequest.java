/*
 * Request body for user access calls, written by Gson under the keys shown; of the seven fields
 * only user and driverDetails are ever assigned by this class.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.cv.drivermanagement.requests.DriverRequest;

public final class UserAccessRequest {
    @SerializedName("driverDetails")
    private DriverRequest driverDetails;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("password")
    private String password;
    @SerializedName("pin")
    private String pin;
    @SerializedName("user")
    private User user;
    @SerializedName("vehicle")
    private Vehicle vehicle;

    /**
     * Used when driver details travel with the user; displayName, mobileNumber, password, pin and
     * vehicle stay null.
     */
    public UserAccessRequest(User user, DriverRequest driverRequest) {
        this.user = user;
        this.driverDetails = driverRequest;
    }

    /**
     * Sets only user, leaving driverDetails null as well as the other five fields.
     */
    public UserAccessRequest(User user) {
        this.user = user;
    }
}
