/*
 * Carries one account's profile, credentials, tokens and vehicle list. Gson fills it from the JSON
 * keys named in each SerializedName, and it moves between Android components as a Parcelable.
 * writeToParcel and the User(Parcel) constructor must handle the same fields in the same order,
 * because a parcel is a plain sequence of values with no names. The nested Vehicle list and
 * DriverDataModel are written and rebuilt through their own Parcelable code. confirmpassword is
 * the one field left out of the parcel, so a User rebuilt from a parcel always has it null.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torvirel.cv.common.responses.DriverDataModel;

import java.util.List;

public class User implements Parcelable {
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;
    @SerializedName("pin")
    private String pin;
    /**
     * Only a setter exists for confirmpassword, and neither parcel method touches it, so it
     * survives only in Gson output.
     */
    @SerializedName("confirmPassword")
    private String confirmpassword;

    /**
     * Gson matches the annotation string, not the field name: the JSON key "mobileNumber" fills
     * mobilenumber, and "firstName" fills firstname.
     */
    @SerializedName("mobileNumber")
    private String mobilenumber;

    @SerializedName("firstName")
    private String firstname;

    @SerializedName("jwt")
    private String jwt;
    @SerializedName("lastName")
    private String lastname;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("accountType")
    private String accountType;
    @SerializedName("language")
    private String language;

    @SerializedName("currentAddress")
    private String currentaddress;


    @SerializedName("location")
    private String location;

    @SerializedName("permanentAddress")
    private String permanentaddress;


    /**
     * Without an annotation, Gson uses the field name "driverDataModel" itself as the JSON key. In
     * the parcel this object is written last and read last.
     */
    private DriverDataModel driverDataModel;


    public DriverDataModel getDriverDataModel() {
        return driverDataModel;
    }

    public void setDriverDataModel(DriverDataModel driverDataModel) {
        this.driverDataModel = driverDataModel;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    @SerializedName("driver")
    private String driver;

    /**
     * driverId is a boxed Integer, so a missing JSON key gives null rather than 0. The parcel
     * keeps that difference with a presence byte ahead of the number.
     */
    @SerializedName("driverId")
    private Integer driverId;

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    @SerializedName("userToken")
    private String usertoken;

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    /**
     * role is boxed like driverId, so null means no role was sent and is parcelled with the same
     * presence byte.
     */
    @SerializedName("role")
    private Integer role;

    public boolean isIsprimaryUser() {
        return isprimaryUser;
    }

    public void setIsprimaryUser(boolean isprimaryUser) {
        this.isprimaryUser = isprimaryUser;
    }

    /**
     * isprimaryUser is a primitive, so a missing key leaves it false. In the parcel it travels as
     * one byte, 1 or 0.
     */
    @SerializedName("isprimaryUser")
    private boolean isprimaryUser;

    public String getPermanentaddress() {
        return permanentaddress;
    }

    public void setPermanentaddress(String permanentaddress) {
        this.permanentaddress = permanentaddress;
    }

    public String getCurrentaddress() {
        return currentaddress;
    }

    public void setCurrentaddress(String currentaddress) {
        this.currentaddress = currentaddress;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getBase64imgformat() {
        return base64imgformat;
    }

    public void setBase64imgformat(String base64imgformat) {
        this.base64imgformat = base64imgformat;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    @SerializedName("displayName")
    private String displayname;

    /**
     * The JSON key "image" fills base64imgformat, which getBase64imgformat returns.
     */
    @SerializedName("image")
    private String base64imgformat;

    /**
     * fileType and fileName have setters but no getters, so their values leave the object only
     * through Gson and the parcel.
     */
    @SerializedName("fileType")
    private String fileType;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("flag")
    private boolean flag;

    @SerializedName("message")
    private String message;


    /**
     * vehicleList stays null until Gson, the setter or the parcel constructor supplies a list.
     */
    @SerializedName("vehicleList")
    private List<Vehicle> vehicleList = null;
    @SerializedName("imageUrl")
    private String imageUrl;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one method without the other shifts every later read onto the wrong value.
     */
    public User(Parcel in) {
        email = in.readString();
        password = in.readString();
        pin = in.readString();
        mobilenumber = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        currentaddress = in.readString();
        location = in.readString();
        permanentaddress = in.readString();
        usertoken = in.readString();
        // A boolean comes back from its single byte: any non-zero byte means true.
        isprimaryUser = in.readByte() != 0;
        displayname = in.readString();
        customerName = in.readString();
        // Each element is rebuilt through Vehicle.CREATOR. A stored count of -1, which
        // writeTypedList writes for a null list, makes this return null instead of an empty list.
        vehicleList = in.createTypedArrayList(Vehicle.CREATOR);
        // Presence byte first: 0 means the value was null and no int follows; otherwise the next
        // int is the value.
        if (in.readByte() == 0) {
            driverId = null;
        } else {
            driverId = in.readInt();
        }
        if (in.readByte() == 0) {
            role = null;
        } else {
            role = in.readInt();
        }
        base64imgformat = in.readString();
        fileType = in.readString();
        fileName = in.readString();
        flag = in.readByte() != 0;
        message = in.readString();
        jwt = in.readString();
        driver = in.readString();
        imageUrl = in.readString();
        language = in.readString();
        accountType = in.readString();
        // The DriverDataModel class loader lets the parcel find the nested class by name; a null
        // written by writeToParcel comes back as null.
        driverDataModel = in.readParcelable(DriverDataModel.class.getClassLoader());
    }

    /**
     * Android locates the static field named CREATOR to rebuild a User from a parcel, so it must
     * keep this name and stay public static final.
     */
    public static final Creator<User> CREATOR = new UserCreator();

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLastname() {
        return lastname;
    }
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }
    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * password has no getter here, so its value leaves the object only through Gson and the parcel.
     */
    public void setConfirmpassword(String confirmpassword) {
        this.confirmpassword = confirmpassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<Vehicle> vehicleList) {
        this.vehicleList = vehicleList;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the User(Parcel) constructor; both lists must
        // change together.
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(pin);
        dest.writeString(mobilenumber);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(currentaddress);
        dest.writeString(location);
        dest.writeString(permanentaddress);
        dest.writeString(usertoken);
        dest.writeByte((byte) (isprimaryUser ? 1 : 0));
        dest.writeString(displayname);
        dest.writeString(customerName);
        // writeTypedList writes the element count and then each Vehicle's own writeToParcel
        // output, or -1 alone for a null list.
        dest.writeTypedList(vehicleList);
        // Nullable ints become a flag byte plus an optional int: driverId 42 writes 1 then 42,
        // while null writes only 0 and the reader skips the int.
        if (driverId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(driverId);
        }
        if (role == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(role);
        }
        dest.writeString(base64imgformat);
        dest.writeString(fileType);
        dest.writeString(fileName);
        // flag uses the same one-byte encoding as isprimaryUser, read back with != 0.
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeString(message);
        dest.writeString(jwt);
        dest.writeString(driver);
        dest.writeString(imageUrl);
        dest.writeString(language);
        dest.writeString(accountType);
        // writeParcelable stores the class name before the contents, which is why the reader needs
        // a class loader; a null driverDataModel writes only a null marker.
        dest.writeParcelable(driverDataModel, flags);
    }
}
