/*
 * Carries one driver's profile data as a request body, built through four constructors that differ
 * in whether a driverId is given and whether licence fields are included. Every constructor stores
 * the given strings and lists by reference, without copying. Fields a constructor does not take
 * keep their defaults: driverId 0, and dlExpiryDate, dlUpdated, dlPages and profileName null.
 * Setters allow the licence flags, page count, birth date, user type, vehicle ids and profile name
 * to change after construction; name, contacts, email, image and file fields are fixed once built.
 */
package com.torvirel.cv.drivermanagement.requests;

import com.torvirel.cv.common.responses.models.ContactInfo;

import java.util.List;

public final class DriverRequest {
    /**
     * Left at 0 by the two constructors that take no driverId, so an unset id reads the same as id
     * 0.
     */
    int driverId;
    String firstName;
    String contact;
    String secondaryContact;
    List<ContactInfo> emergencyContacts;
    String email;
    String image;
    /**
     * Set only by the two longer constructors; null otherwise.
     */
    String dlExpiryDate;
    String fileName;
    String fileType;
    /**
     * Boxed, so it stays null under the two shorter constructors.
     */
    private Boolean dlUpdated;
    /**
     * Null unless a longer constructor or setDlPages supplies it; readers of getDlPages must
     * handle null.
     */
    private Integer dlPages;
    private boolean profilePicUpdated;
    private String dob;
    private int userType;
    /**
     * Stored as passed, so later changes the caller makes to that list show through getVehicleId.
     */
    private List<Integer> vehicleId;
    private String profileName;

    /**
     * Shortest form: no driverId and no licence data, so driverId stays 0 and dlExpiryDate,
     * dlUpdated, dlPages and profileName stay null.
     */
    public DriverRequest(String firstName,
                         String contact,
                         String secondaryContact,
                         List<ContactInfo> emergencyContacts,
                         String email,
                         String image,
                         String fileName,
                         String fileType,
                         boolean profilePicUpdated,
                         String dob,
                         int userType,
                         List<Integer> vehicleId) {
        this.firstName = firstName;
        this.contact = contact;
        this.secondaryContact = secondaryContact;
        this.emergencyContacts = emergencyContacts;
        this.email = email;
        this.image = image;
        this.fileName = fileName;
        this.fileType = fileType;
        this.profilePicUpdated = profilePicUpdated;
        this.dob = dob;
        this.userType = userType;
        this.vehicleId = vehicleId;
    }

    /**
     * Same as the shortest form plus driverId; licence fields and profileName still stay null.
     */
    public DriverRequest(int driverId,
                         String firstName,
                         String contact,
                         String secondaryContact,
                         List<ContactInfo> emergencyContacts,
                         String email,
                         String image,
                         String fileName,
                         String fileType,
                         boolean profilePicUpdated,
                         String dob,
                         int userType,
                         List<Integer> vehicleId) {
        this.firstName = firstName;
        this.contact = contact;
        this.secondaryContact = secondaryContact;
        this.emergencyContacts = emergencyContacts;
        this.email = email;
        this.image = image;
        this.driverId = driverId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.profilePicUpdated = profilePicUpdated;
        this.dob = dob;
        this.userType = userType;
        this.vehicleId = vehicleId;
    }

    /**
     * Full form without driverId; the primitive dlUpdated is autoboxed into the Boolean field, so
     * isDlUpdated can unbox it afterwards.
     */
    public DriverRequest(String firstName,
                         String contact,
                         String secondaryContact,
                         List<ContactInfo> emergencyContacts,
                         String email,
                         String image,
                         String dlExpiryDate,
                         String fileName,
                         String fileType,
                         boolean dlUpdated,
                         Integer dlPages,
                         boolean profilePicUpdated,
                         String dob,
                         int userType,
                         List<Integer> vehicleId,
                         String profileName) {
        this.firstName = firstName;
        this.contact = contact;
        this.secondaryContact = secondaryContact;
        this.emergencyContacts = emergencyContacts;
        this.email = email;
        this.image = image;
        this.dlExpiryDate = dlExpiryDate;
        this.fileName = fileName;
        this.fileType = fileType;
        this.dlUpdated = dlUpdated;
        this.dlPages = dlPages;
        this.profilePicUpdated = profilePicUpdated;
        this.dob = dob;
        this.userType = userType;
        this.vehicleId = vehicleId;
        this.profileName = profileName;
    }

    /**
     * Full form with driverId; assigns the same fields as the previous constructor plus driverId.
     */
    public DriverRequest(int driverId,
                         String firstName,
                         String contact,
                         String secondaryContact,
                         List<ContactInfo> emergencyContacts,
                         String email,
                         String image,
                         String dlExpiryDate,
                         String fileName,
                         String fileType,
                         boolean dlUpdated,
                         Integer dlPages,
                         boolean profilePicUpdated,
                         String dob,
                         int userType,
                         List<Integer> vehicleId,
                         String profileName) {
        this.firstName = firstName;
        this.contact = contact;
        this.secondaryContact = secondaryContact;
        this.emergencyContacts = emergencyContacts;
        this.email = email;
        this.image = image;
        this.dlExpiryDate = dlExpiryDate;
        this.fileName = fileName;
        this.fileType = fileType;
        this.dlUpdated = dlUpdated;
        this.dlPages = dlPages;
        this.profilePicUpdated = profilePicUpdated;
        this.dob = dob;
        this.userType = userType;
        this.vehicleId = vehicleId;
        this.profileName = profileName;
        this.driverId = driverId;
    }

    public String getContact() {
        return contact;
    }

    public String getDlExpiryDate() {
        return dlExpiryDate;
    }

    public Integer getDlPages() {
        return dlPages;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Returns 0 when the object came from a constructor without driverId.
     */
    public int getDriverId() {
        return driverId;
    }

    public String getEmail() {
        return email;
    }

    public List<ContactInfo> getEmergencyContacts() {
        return emergencyContacts;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Null unless set by a longer constructor or setProfileName.
     */
    public String getProfileName() {
        return profileName;
    }

    public String getSecondaryContact() {
        return secondaryContact;
    }

    public int getUserType() {
        return userType;
    }

    public List<Integer> getVehicleId() {
        return vehicleId;
    }

    /**
     * Unboxes dlUpdated; call only after a licence constructor or setDlUpdated has set it, or
     * NullPointerException is thrown.
     */
    public boolean isDlUpdated() {
        return dlUpdated;
    }

    public boolean isProfilePicUpdated() {
        return profilePicUpdated;
    }

    /**
     * Accepts null, which clears the page count.
     */
    public void setDlPages(Integer dlPages) {
        this.dlPages = dlPages;
    }

    /**
     * Takes a primitive, so after this call dlUpdated is never null again.
     */
    public void setDlUpdated(boolean dlUpdated) {
        this.dlUpdated = dlUpdated;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setProfilePicUpdated(boolean profilePicUpdated) {
        this.profilePicUpdated = profilePicUpdated;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVehicleId(List<Integer> vehicleId) {
        this.vehicleId = vehicleId;
    }
}
