/*
 * Holds an add-user request in public mutable fields that the constructor fills. The constructor
 * stores mobileNumber under secondaryusermobilenumber and takes its arguments in an order
 * different from the field declarations, so callers must follow the signature.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.request;

public final class RAAddUserRequest {

    public String vehicleid, gender, firtname, lastname, secondaryusermobilenumber, emailid, displayname;
    public int userType;

    public RAAddUserRequest(String displayname, String mobileNumber, String vehicleid,
                            String emailid, String firtname, String lastname, int userType, String gender) {

        this.displayname = displayname;
        this.secondaryusermobilenumber = mobileNumber;
        this.vehicleid = vehicleid;
        this.emailid = emailid;
        this.firtname = firtname;
        this.lastname = lastname;
        this.userType = userType;
        this.gender = gender;
    }
}
