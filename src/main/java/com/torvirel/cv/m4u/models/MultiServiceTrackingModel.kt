/*
 * Bundles thirteen nullable text fields with a required ServiceStatus and flattens them into an
 * Android Parcel so the record can be passed between components. writeToParcel emits the strings
 * and then the status, and createFromParcel reads them back purely by position, so any added,
 * removed or reordered field must change both methods in step.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.m4u.utils.ServiceStatus

/**
 * Every property is mutable, and only trackStatus lacks a default, so it must be given on
 * construction.
 */
data class MultiServiceTrackingModel(
    var roNumber: String? = null,
    var regNum: String? = null,
    var roDate: String? = null,
    var serviceKms: String? = null,
    var serviceType: String? = null,
    var dealerName: String? = null,
    var dealerAddress: String? = null,
    var parentCode: String? = null,
    var locationCode: String? = null,
    var chassis: String? = null,
    var roStatus: String? = null,
    var appointmentId: String? = null,
    var appointmentDateTime: String?= null,
    var trackStatus : ServiceStatus
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(roNumber)
            writeString(regNum)
            writeString(roDate)
            writeString(serviceKms)
            writeString(serviceType)
            writeString(dealerName)
            writeString(dealerAddress)
            writeString(parentCode)
            writeString(locationCode)
            writeString(chassis)
            writeString(roStatus)
            writeString(appointmentId)
            writeString(appointmentDateTime)
            // The status is stored by constant name rather than ordinal, so reordering
            // ServiceStatus constants does not change what is read back.
            writeString(trackStatus.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<MultiServiceTrackingModel> {
        override fun createFromParcel(parcel: Parcel): MultiServiceTrackingModel {
            return with(parcel){
                // The thirteen readString calls fill the constructor positions in write order, and
                // the last value must be a non-null ServiceStatus name, or !! or valueOf throws.
                MultiServiceTrackingModel(readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    ServiceStatus.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<MultiServiceTrackingModel?> {
            return arrayOfNulls(size)
        }
    }

}
