/*
 * Holds one service-tracking record and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel writes the sixteen string properties in declared order, then
 * an int flag with the ServiceStatus name, then the response object through writeValue.
 * CREATOR.createFromParcel reads them back in exactly that order and rebuilds the object through
 * the primary constructor. The two sides share no state, so they stay compatible only while their
 * field order matches.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.m4u.utils.ServiceStatus
import com.fenlanix.apisdk.response.mahindraforyou.viewRo.MfuViewRoResponse

/**
 * All eighteen properties are nullable vars defaulting to null, and equals, hashCode and copy
 * cover every one of them, the response object included.
 */
data class ServiceTrackingModel(
    var roNumber: String? = null,
    var mobileNumber: String? = null,
    var regNum: String? = null,
    var appointmentId: String? = null,
    var appointmentDateTime: String? = null,
    var roDate: String? = null,
    var serviceKms: String? = null,
    var serviceType: String? = null,
    var dealerName: String? = null,
    var dealerAddress: String? = null,
    var parentCode: String? = null,
    var locationCode: String? = null,
    var chassis: String? = null,
    var roStatus: String? = null,
    var dmsBookingId: String? = null,
    var modelOfVehicle: String? = null,
    var serviceStatus: ServiceStatus? = null,
    var mfuViewRoResponse: MfuViewRoResponse? = null
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Adding or reordering a property needs the same change here, in createFromParcel and in
        // the constructor call, or every later read picks up the wrong value.
        out.writeString(roNumber)
        out.writeString(mobileNumber)
        out.writeString(regNum)
        out.writeString(appointmentId)
        out.writeString(appointmentDateTime)
        out.writeString(roDate)
        out.writeString(serviceKms)
        out.writeString(serviceType)
        out.writeString(dealerName)
        out.writeString(dealerAddress)
        out.writeString(parentCode)
        out.writeString(locationCode)
        out.writeString(chassis)
        out.writeString(roStatus)
        out.writeString(dmsBookingId)
        out.writeString(modelOfVehicle)
        // A leading flag marks whether the status is present
        if (serviceStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(serviceStatus!!.name)
        }
        out.writeValue(mfuViewRoResponse)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ServiceTrackingModel> {
        override fun createFromParcel(parcel: Parcel): ServiceTrackingModel {
            val roNumber = parcel.readString()
            val mobileNumber = parcel.readString()
            val regNum = parcel.readString()
            val appointmentId = parcel.readString()
            val appointmentDateTime = parcel.readString()
            val roDate = parcel.readString()
            val serviceKms = parcel.readString()
            val serviceType = parcel.readString()
            val dealerName = parcel.readString()
            val dealerAddress = parcel.readString()
            val parentCode = parcel.readString()
            val locationCode = parcel.readString()
            val chassis = parcel.readString()
            val roStatus = parcel.readString()
            val dmsBookingId = parcel.readString()
            val modelOfVehicle = parcel.readString()
            var serviceStatus: ServiceStatus? = if (parcel.readInt() == 0) {
                null
            } else {
                // The !! holds because a nonzero flag is always followed by a name; valueOf throws
                // IllegalArgumentException if that name matches no ServiceStatus constant.
                ServiceStatus.valueOf(parcel.readString()!!)
            }
            // The class loader lets readValue resolve the class that writeValue recorded, and the
            // nullable cast covers a null response written on the other side.
            val mfuViewRoResponse = parcel.readValue(
                ServiceTrackingModel::class.java.classLoader
            ) as MfuViewRoResponse?

            return ServiceTrackingModel(
                roNumber,
                mobileNumber,
                regNum,
                appointmentId,
                appointmentDateTime,
                roDate,
                serviceKms,
                serviceType,
                dealerName,
                dealerAddress,
                parentCode,
                locationCode,
                chassis,
                roStatus,
                dmsBookingId,
                modelOfVehicle,
                serviceStatus,
                mfuViewRoResponse
            )
        }

        override fun newArray(size: Int): Array<ServiceTrackingModel?> {
            return arrayOfNulls(size)
        }
    }
}
