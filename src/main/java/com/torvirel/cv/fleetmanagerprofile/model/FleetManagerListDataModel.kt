/*
 * Holds one fleet manager's profile and assigned vehicles and flattens it into an Android Parcel
 * so it can pass between components. writeToParcel appends every field in one fixed order, putting
 * a presence marker before nullable numbers and lists. The CREATOR field supplies the object
 * Android uses to rebuild instances, so any reader must consume values in exactly this order.
 */
package com.torvirel.cv.fleetmanagerprofile.model

import android.os.Parcel
import android.os.Parcelable

data class FleetManagerListDataModel(
    var managerId: Int? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var mappedWithOwner: Boolean,
    var dob: String? = null,
    var contact: String? = null,
    var status: Int? = null,
    var secondaryContact: String? = null,
    var emergencyContacts: List<FMEmergencyContacts>? = null,
    var email: String? = null,
    var imageUrl: String? = null,
    var profileName: String? = null,
    var numberOfVehilce: Int? = null,
    var listVehicleId: List<Int>? = null
) : Parcelable {

    /**
     * Returning 0 declares that the flattened contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 0 for null, 1 when a value follows
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (managerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(managerId!!.toInt())
        }

        out.writeString(firstName)
        out.writeString(middleName)
        out.writeString(lastName)
        // This Boolean is non-null, so it is written as 1 or 0 with no presence marker.
        out.writeInt(if (mappedWithOwner) 1 else 0)
        out.writeString(dob)
        out.writeString(contact)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status!!.toInt())
        }
        out.writeString(secondaryContact)
        if (emergencyContacts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each contact appends its own fields right after this count with no separator, so its
            // layout must match whatever reads it back.
            out.writeInt(emergencyContacts!!.size)
            for (contacts in emergencyContacts!!) {
                contacts.writeToParcel(out, flags)
            }
        }


        out.writeString(email)
        out.writeString(imageUrl)
        out.writeString(profileName)
        if (numberOfVehilce == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(numberOfVehilce!!.toInt())
        }


        // For example, [4, 9] writes 1, 2, 4, 9, while null writes only 0.
        if (listVehicleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(listVehicleId!!.size)
            for (value in listVehicleId!!) {
                out.writeInt(value.toInt())
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FleetManagerListDataModel> = FleetManagerListDataModelCreator()
    }
}
