/*
 * Holds one driver's profile, trip figures, licence links, emergency contacts and mapped vehicle,
 * filled from JSON by @SerializedName keys and carried between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel form a matched pair: both walk the fields in one fixed
 * order that differs from the declaration order, and each nullable Integer or Double is framed by
 * a presence byte. Emergency contacts are nested through EmergencyContactData's own CREATOR. A
 * field added or moved must change in both methods at the same position, or every later read
 * shifts.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverDataModel implements Parcelable {

    /**
     * Used by the framework to rebuild a driver from a parcel or to allocate an array of them.
     */
    public static final Creator<DriverDataModel> CREATOR = new Creator<DriverDataModel>() {
        @Override
        public DriverDataModel createFromParcel(Parcel in) {
            return new DriverDataModel(in);
        }

        @Override
        public DriverDataModel[] newArray(int size) {
            return new DriverDataModel[size];
        }
    };

    @SerializedName("contact")
    private String contact;
    @SerializedName("driverId")
    private Integer driverId;
    /**
     * Primitive, so it reads 0.0 rather than null when not set, and is parcelled without a
     * presence byte.
     */
    @SerializedName("distanceCovered")
    private double distanceCovered;
    @SerializedName("mappedWithOwner")
    private boolean mappedWithOwner;
    @SerializedName("numberOfTrips")
    private Integer numberOfTrips;
    @SerializedName("status")
    private Integer status;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("dob")
    private String dob;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("dlExpiryDate")
    private String dlExpiryDate;
    @SerializedName("dlLink")
    private String dlLink;
    @SerializedName("dlLinkPageTwo")
    private String dlLinkPageTwo;
    /**
     * Boxed and may be null after JSON parsing, but after a parcel round trip it is always true or
     * false.
     */
    @SerializedName("isOwner")
    private Boolean isOwner;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("secondaryContact")
    private String secondaryContact;
    /**
     * A null list survives the parcel as null, because writeTypedList marks it with length -1 and
     * createTypedArrayList returns null for that.
     */
    @SerializedName("emergencyContacts")
    private List<EmergencyContactData> emergencyContacts = null;
    @SerializedName("email")
    private String email;
    @SerializedName("image")
    private String image;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * The mappped fields keep their JSON keys' spelling exactly; changing the spelling in a key
     * would stop them being filled.
     */
    @SerializedName("mapppedVehicleId")
    private Integer mapppedVehicleId;
    @SerializedName("mapppedVehicleName")
    private String mapppedVehicleName;
    @SerializedName("mapppedVehicleRegNumber")
    private String mapppedVehicleRegNumber;
    @SerializedName("mapppedVehicleFuelType")
    private String mapppedVehicleFuelType;
    @SerializedName("stateRank")
    private int stateRank;
    /**
     * Nullable, so it is framed by a presence byte in the parcel like the Integer fields.
     */
    @SerializedName("averageMaxScore")
    private Double averageMaxScore;

    @SerializedName("month")
    private String month;

    @SerializedName("docConsentReqBy")
    private String docConsentReqBy;

    /**
     * Reads fields in the exact sequence writeToParcel writes them, which is not the declaration
     * order: contact, declared first, comes after isOwner in the stream.
     */
    public DriverDataModel(Parcel in) {
        // A 0 byte means the writer saw null and wrote no int; for driverId 42 the stream holds
        // byte 1 then int 42, so this branch reads 42.
        if (in.readByte() == 0) {
            driverId = null;
        } else {
            driverId = in.readInt();
        }
        distanceCovered = in.readDouble();
        // One byte, 1 for true and 0 for false.
        mappedWithOwner = in.readByte() != 0;
        if (in.readByte() == 0) {
            numberOfTrips = null;
        } else {
            numberOfTrips = in.readInt();
        }
        firstName = in.readString();
        middleName = in.readString();
        dob = in.readString();
        lastName = in.readString();
        dlExpiryDate = in.readString();
        dlLink = in.readString();
        dlLinkPageTwo = in.readString();
        // Read as a full int to match writeInt on the write side; only 1 gives true.
        isOwner = in.readInt() == 1;
        contact = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        secondaryContact = in.readString();
        // Rebuilds each contact with EmergencyContactData.CREATOR; the stream holds the list
        // length followed by the contacts.
        emergencyContacts = in.createTypedArrayList(EmergencyContactData.CREATOR);
        email = in.readString();
        image = in.readString();
        imageUrl = in.readString();
        if (in.readByte() == 0) {
            mapppedVehicleId = null;
        } else {
            mapppedVehicleId = in.readInt();
        }
        mapppedVehicleName = in.readString();
        mapppedVehicleRegNumber = in.readString();
        mapppedVehicleFuelType = in.readString();
        // stateRank is a primitive int, so it has no presence byte and always takes one int in the
        // stream.
        stateRank = in.readInt();
        // Same presence-byte framing as the Integer fields, but followed by a double.
        if (in.readByte() == 0) {
            averageMaxScore = null;
        } else {
            averageMaxScore = in.readDouble();
        }
        // month and docConsentReqBy are the last two entries in the stream, read after
        // averageMaxScore.
        month = in.readString();
        docConsentReqBy = in.readString();
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public double getDistanceCovered() {
        return distanceCovered;
    }

    public void setDistanceCovered(double distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    public boolean isMappedWithOwner() {
        return mappedWithOwner;
    }

    public void setMappedWithOwner(boolean mappedWithOwner) {
        this.mappedWithOwner = mappedWithOwner;
    }

    public Integer getNumberOfTrips() {
        return numberOfTrips;
    }

    public void setNumberOfTrips(Integer numberOfTrips) {
        this.numberOfTrips = numberOfTrips;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDlExpiryDate() {
        return dlExpiryDate;
    }

    public void setDlExpiryDate(String dlExpiryDate) {
        this.dlExpiryDate = dlExpiryDate;
    }

    public String getDlLinkPageTwo() {
        return dlLinkPageTwo;
    }

    public String getDlLink() {
        return dlLink;
    }

    public void setDlLink(String dlLink) {
        this.dlLink = dlLink;
    }

    public void setDlLinkPageTwo(String dlLinkPageTwo) {
        this.dlLinkPageTwo = dlLinkPageTwo;
    }

    /**
     * Returns the boxed flag, so an instance built from JSON can give null here.
     */
    public Boolean getOwner() {
        return isOwner;
    }

    public void setOwner(Boolean owner) {
        isOwner = owner;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSecondaryContact() {
        return secondaryContact;
    }

    public void setSecondaryContact(String secondaryContact) {
        this.secondaryContact = secondaryContact;
    }

    /**
     * Returns the stored list itself; changes a caller makes to it change this model.
     */
    public List<EmergencyContactData> getEmergencyContacts() {
        return emergencyContacts;
    }

    public void setEmergencyContacts(List<EmergencyContactData> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getMapppedVehicleId() {
        return mapppedVehicleId;
    }

    public void setMapppedVehicleId(Integer mapppedVehicleId) {
        this.mapppedVehicleId = mapppedVehicleId;
    }

    public String getMapppedVehicleName() {
        return mapppedVehicleName;
    }

    public void setMapppedVehicleName(String mapppedVehicleName) {
        this.mapppedVehicleName = mapppedVehicleName;
    }

    public String getMapppedVehicleRegNumber() {
        return mapppedVehicleRegNumber;
    }

    public void setMapppedVehicleRegNumber(String mapppedVehicleRegNumber) {
        this.mapppedVehicleRegNumber = mapppedVehicleRegNumber;
    }

    public String getMapppedVehicleFuelType() {
        return mapppedVehicleFuelType;
    }

    public void setMapppedVehicleFuelType(String mapppedVehicleFuelType) {
        this.mapppedVehicleFuelType = mapppedVehicleFuelType;
    }

    public int getStateRank() {
        return stateRank;
    }

    public void setStateRank(int stateRank) {
        this.stateRank = stateRank;
    }

    public Double getAverageMaxScore() {
        return averageMaxScore;
    }

    public void setAverageMaxScore(Double averageMaxScore) {
        this.averageMaxScore = averageMaxScore;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDocConsentReqBy() {
        return docConsentReqBy;
    }

    public void setDocConsentReqBy(String docConsentReqBy) {
        this.docConsentReqBy = docConsentReqBy;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (driverId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(driverId);
        }
        dest.writeDouble(distanceCovered);
        // Encoded as one byte, 1 or 0, read back by comparing with 0.
        dest.writeByte((byte) (mappedWithOwner ? 1 : 0));
        if (numberOfTrips == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numberOfTrips);
        }
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(dob);
        dest.writeString(lastName);
        dest.writeString(dlExpiryDate);
        dest.writeString(dlLink);
        dest.writeString(dlLinkPageTwo);
        // a missing isOwner is written as false, matching how it is read back
        dest.writeInt(Boolean.TRUE.equals(isOwner) ? 1 : 0);
        dest.writeString(contact);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(secondaryContact);
        // A null list is written as length -1 and read back as null; each contact is written
        // through its own writeToParcel.
        dest.writeTypedList(emergencyContacts);
        dest.writeString(email);
        dest.writeString(image);
        dest.writeString(imageUrl);
        if (mapppedVehicleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mapppedVehicleId);
        }
        dest.writeString(mapppedVehicleName);
        dest.writeString(mapppedVehicleRegNumber);
        dest.writeString(mapppedVehicleFuelType);
        dest.writeInt(stateRank);
        if (averageMaxScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(averageMaxScore);
        }
        dest.writeString(month);
        dest.writeString(docConsentReqBy);
    }
}
