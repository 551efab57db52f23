/*
 * Describes a single toll plaza as read from JSON: identity and location, highway and operator
 * details, contacts for staff and nearby services, fee dates and a nested list of TollFare rows.
 * Gson fills each field by its snake_case @SerializedName key, and any key missing from the
 * payload leaves its field at null, since every field is a reference type. Callers read and
 * replace values through getters and setters that store and return references unchanged, with no
 * validation or copying.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Final, so it cannot be subclassed; with no constructor declared it keeps the implicit no-arg
 * one, which Gson runs before setting fields.
 */
public final class TollPlaza {
    @SerializedName("concessionaire_or_omt_contractor_name")
    private String concessionaireOrOmtContractorName;
    @SerializedName("concessions")
    private String concessions;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: null, a String, a Double for
     * any number, a List, or a LinkedTreeMap for an object; callers must check the runtime type
     * before casting.
     */
    @SerializedName("created_at")
    private Object createdAt;
    /**
     * Object as well, with the same runtime-type rules as createdAt.
     */
    @SerializedName("created_by")
    private Object createdBy;
    /**
     * Double, so integral and fractional JSON numbers both fit; it stays null when the key is
     * missing unless setDistance fills it afterwards.
     */
    @SerializedName("distance")
    private Double distance;
    @SerializedName("emergency_services")
    private String emergencyServices;
    /**
     * Element type is Object, so each entry is whatever Gson makes of it, such as a String, Double
     * or LinkedTreeMap; the explicit null matches the default and is kept when the key is absent.
     */
    @SerializedName("facilities")
    private List<Object> facilities = null;
    /**
     * Both fee dates are kept as raw strings, so any date comparison needs parsing in a format
     * this class does not fix.
     */
    @SerializedName("fee_effective_date")
    private String feeEffectiveDate;
    @SerializedName("fee_revision_date")
    private String feeRevisionDate;
    /**
     * Nested fare rows, each deserialized as a TollFare; null, not empty, when fees is missing, so
     * iterate only after a null check.
     */
    @SerializedName("fees")
    private List<TollFare> fees = null;
    /**
     * Contact numbers throughout are strings, which keeps leading zeros, plus signs and separators
     * that a numeric type would lose.
     */
    @SerializedName("helpline_no")
    private String helplineNo;
    @SerializedName("highway_admin")
    private String highwayAdmin;
    @SerializedName("highway_admin_alternate_contact")
    private String highwayAdminAlternateContact;
    @SerializedName("highway_admin_contact")
    private String highwayAdminContact;
    @SerializedName("highway_no")
    private String highwayNo;
    /**
     * Integer key of the plaza; boxed, so it may be null, and a non-integral JSON number such as
     * 3.5 makes Gson fail the whole parse.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("incharge_contact")
    private String inchargeContact;
    @SerializedName("incharge_name")
    private String inchargeName;
    /**
     * Kept as a boxed Integer rather than a boolean, and this class attaches no meaning to its
     * values; a comparison like getIsActive() == 1 unboxes and throws when it is null.
     */
    @SerializedName("is_active")
    private Integer isActive;
    @SerializedName("kms_milestone")
    private String kmsMilestone;
    /**
     * Coordinates are boxed Doubles; either may be null, so check both before building a location
     * or computing a distance from them.
     */
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("name")
    private String name;
    @SerializedName("nearby_facilities")
    private String nearbyFacilities;
    @SerializedName("nearest_hospital")
    private String nearestHospital;
    @SerializedName("nearest_police_station")
    private String nearestPoliceStation;
    @SerializedName("nearest_police_station_contact")
    private String nearestPoliceStationContact;
    @SerializedName("project_implementation_unit")
    private String projectImplementationUnit;
    @SerializedName("regional_office")
    private String regionalOffice;
    @SerializedName("representative_of_concessionaire")
    private String representativeOfConcessionaire;
    /**
     * Unlike the other contact fields this one is Object, so it may arrive as a string, a number
     * (stored as a Double) or null, and needs a type check before use.
     */
    @SerializedName("representative_of_concessionaire_alternate_contact")
    private Object representativeOfConcessionaireAlternateContact;
    @SerializedName("representative_of_concessionaire_contact")
    private String representativeOfConcessionaireContact;
    @SerializedName("representative_of_consultant")
    private String representativeOfConsultant;
    @SerializedName("state")
    private String state;
    /**
     * Free text read from its own key; nothing in this class ties it to isActive.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("stretch")
    private String stretch;
    /**
     * Length is a string, so summing or comparing lengths needs parsing, which throws on null or
     * non-numeric text.
     */
    @SerializedName("tollable_length_kms")
    private String tollableLengthKms;
    @SerializedName("type")
    private String type;
    /**
     * Object, with the same runtime-type rules as createdAt.
     */
    @SerializedName("updated_at")
    private Object updatedAt;

    public String getName() {
        return name;
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * Overwrites the value read from JSON, if there was one.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getConcessionaireOrOmtContractorName() {
        return concessionaireOrOmtContractorName;
    }

    public void setConcessionaireOrOmtContractorName(String concessionaireOrOmtContractorName) {
        this.concessionaireOrOmtContractorName = concessionaireOrOmtContractorName;
    }

    public String getConcessions() {
        return concessions;
    }

    public void setConcessions(String concessions) {
        this.concessions = concessions;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public String getEmergencyServices() {
        return emergencyServices;
    }

    public void setEmergencyServices(String emergencyServices) {
        this.emergencyServices = emergencyServices;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Object> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<Object> facilities) {
        this.facilities = facilities;
    }

    public String getFeeEffectiveDate() {
        return feeEffectiveDate;
    }

    public void setFeeEffectiveDate(String feeEffectiveDate) {
        this.feeEffectiveDate = feeEffectiveDate;
    }

    public String getFeeRevisionDate() {
        return feeRevisionDate;
    }

    public void setFeeRevisionDate(String feeRevisionDate) {
        this.feeRevisionDate = feeRevisionDate;
    }

    /**
     * Returns the live list; adding or removing fares through it changes this plaza, and the
     * result can be null.
     */
    public List<TollFare> getFees() {
        return fees;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list still reach this
     * object.
     */
    public void setFees(List<TollFare> fees) {
        this.fees = fees;
    }

    public String getHelplineNo() {
        return helplineNo;
    }

    public void setHelplineNo(String helplineNo) {
        this.helplineNo = helplineNo;
    }

    public String getHighwayAdmin() {
        return highwayAdmin;
    }

    public void setHighwayAdmin(String highwayAdmin) {
        this.highwayAdmin = highwayAdmin;
    }

    public String getHighwayAdminAlternateContact() {
        return highwayAdminAlternateContact;
    }

    public void setHighwayAdminAlternateContact(String highwayAdminAlternateContact) {
        this.highwayAdminAlternateContact = highwayAdminAlternateContact;
    }

    public String getHighwayAdminContact() {
        return highwayAdminContact;
    }

    public void setHighwayAdminContact(String highwayAdminContact) {
        this.highwayAdminContact = highwayAdminContact;
    }

    public String getHighwayNo() {
        return highwayNo;
    }

    public void setHighwayNo(String highwayNo) {
        this.highwayNo = highwayNo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInchargeContact() {
        return inchargeContact;
    }

    public void setInchargeContact(String inchargeContact) {
        this.inchargeContact = inchargeContact;
    }

    public String getInchargeName() {
        return inchargeName;
    }

    public void setInchargeName(String inchargeName) {
        this.inchargeName = inchargeName;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getKmsMilestone() {
        return kmsMilestone;
    }

    public void setKmsMilestone(String kmsMilestone) {
        this.kmsMilestone = kmsMilestone;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNearbyFacilities() {
        return nearbyFacilities;
    }

    public void setNearbyFacilities(String nearbyFacilities) {
        this.nearbyFacilities = nearbyFacilities;
    }

    public String getNearestHospital() {
        return nearestHospital;
    }

    public void setNearestHospital(String nearestHospital) {
        this.nearestHospital = nearestHospital;
    }

    public String getNearestPoliceStation() {
        return nearestPoliceStation;
    }

    public void setNearestPoliceStation(String nearestPoliceStation) {
        this.nearestPoliceStation = nearestPoliceStation;
    }

    public String getNearestPoliceStationContact() {
        return nearestPoliceStationContact;
    }

    public void setNearestPoliceStationContact(String nearestPoliceStationContact) {
        this.nearestPoliceStationContact = nearestPoliceStationContact;
    }

    public String getProjectImplementationUnit() {
        return projectImplementationUnit;
    }

    public void setProjectImplementationUnit(String projectImplementationUnit) {
        this.projectImplementationUnit = projectImplementationUnit;
    }

    public String getRegionalOffice() {
        return regionalOffice;
    }

    public void setRegionalOffice(String regionalOffice) {
        this.regionalOffice = regionalOffice;
    }

    public String getRepresentativeOfConcessionaire() {
        return representativeOfConcessionaire;
    }

    public void setRepresentativeOfConcessionaire(String representativeOfConcessionaire) {
        this.representativeOfConcessionaire = representativeOfConcessionaire;
    }

    public Object getRepresentativeOfConcessionaireAlternateContact() {
        return representativeOfConcessionaireAlternateContact;
    }

    public void setRepresentativeOfConcessionaireAlternateContact(Object representativeOfConcessionaireAlternateContact) {
        this.representativeOfConcessionaireAlternateContact = representativeOfConcessionaireAlternateContact;
    }

    public String getRepresentativeOfConcessionaireContact() {
        return representativeOfConcessionaireContact;
    }

    public void setRepresentativeOfConcessionaireContact(String representativeOfConcessionaireContact) {
        this.representativeOfConcessionaireContact = representativeOfConcessionaireContact;
    }

    public String getRepresentativeOfConsultant() {
        return representativeOfConsultant;
    }

    public void setRepresentativeOfConsultant(String representativeOfConsultant) {
        this.representativeOfConsultant = representativeOfConsultant;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStretch() {
        return stretch;
    }

    public void setStretch(String stretch) {
        this.stretch = stretch;
    }

    public String getTollableLengthKms() {
        return tollableLengthKms;
    }

    public void setTollableLengthKms(String tollableLengthKms) {
        this.tollableLengthKms = tollableLengthKms;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns whatever Gson stored, so the caller receives one of the runtime types described for
     * createdAt.
     */
    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }
}
