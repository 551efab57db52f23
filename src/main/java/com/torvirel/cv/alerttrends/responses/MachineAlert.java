/*
 * Holds one vehicle's record from a JSON response, made up of a nested Alerts object plus model,
 * vehicleId, machine and registrationNo, and makes it parcelable for passing between Android
 * components. Gson creates it with the no-argument constructor and fills each field by its
 * SerializedName key, including the nested object. writeToParcel and the Parcel constructor move
 * the five values in one shared order.
 */
package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class MachineAlert implements Parcelable {

    /**
     * The nested Alerts object is built by Gson from the "alerts" key. When parcelled, it travels
     * through writeValue and readValue like the other fields.
     */
    @SerializedName("alerts")
    private Alerts alerts;
    @SerializedName("model")
    private String model;
    /**
     * vehicleId is an Integer, so it stays null when the key is absent. Callers that unbox it need
     * a null check.
     */
    @SerializedName("vehicleId")
    private Integer vehicleId;
    @SerializedName("machine")
    private String machine;
    @SerializedName("registrationNo")
    private String registrationNo;

    /**
     * Reads alerts, model, vehicleId, machine and registrationNo, in that order, matching
     * writeToParcel. The Alerts class loader is passed so readValue can resolve a class type
     * stored at that position. A mismatched order makes the casts throw, because the positions
     * hold different types.
     */
    public MachineAlert(Parcel in) {
        alerts = (Alerts) in.readValue(Alerts.class.getClassLoader());
        model = (String) in.readValue(String.class.getClassLoader());
        vehicleId = (Integer) in.readValue(Integer.class.getClassLoader());
        machine = (String) in.readValue(String.class.getClassLoader());
        registrationNo = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public MachineAlert() {
    }

    /**
     *
     * @return
     * The alerts
     */
    public Alerts getAlerts() {
        return alerts;
    }

    /**
     *
     * @param alerts
     * The alerts
     */
    public void setAlerts(Alerts alerts) {
        this.alerts = alerts;
    }

    /**
     *
     * @return
     * The model
     */
    public String getModel() {
        return model;
    }

    /**
     *
     * @param model
     * The model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     *
     * @return
     * The vehicleId
     */
    public Integer getVehicleId() {
        return vehicleId;
    }

    /**
     *
     * @param vehicleId
     * The vehicleId
     */
    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     *
     * @return
     * The machine
     */
    public String getMachine() {
        return machine;
    }

    /**
     *
     * @param machine
     * The machine
     */
    public void setMachine(String machine) {
        this.machine = machine;
    }

    /**
     *
     * @return
     * The registrationNo
     */
    public String getRegistrationNo() {
        return registrationNo;
    }

    /**
     *
     * @param registrationNo
     * The registrationNo
     */
    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    /**
     * Zero states that no file descriptors are part of the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five values in the order the Parcel constructor reads them. A new field must be
     * added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(alerts);
        dest.writeValue(model);
        dest.writeValue(vehicleId);
        dest.writeValue(machine);
        dest.writeValue(registrationNo);
    }

    /**
     * Android resolves this static field by name to rebuild instances. newArray allocates slots
     * that start as null.
     */
    public static final Parcelable.Creator<MachineAlert> CREATOR = new Parcelable.Creator<MachineAlert>() {
        @Override
        public MachineAlert createFromParcel(Parcel in) {
            return new MachineAlert(in);
        }

        @Override
        public MachineAlert[] newArray(int size) {
            return new MachineAlert[size];
        }
    };
}
