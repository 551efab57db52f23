/*
 * Carries one vehicle record, with its customer, dealer, insurance, warranty and shield data,
 * between Android components as a Parcel. writeToParcel flattens every property in constructor
 * order. Strings go in directly, booleans go in as 1 or 0 ints, and each nested list goes in as a
 * count followed by its items, which write themselves through their own writeToParcel. The CREATOR
 * companion rebuilds the object by reading the same values back in the same order and passing them
 * positionally to the constructor. The two methods share nothing but the Parcel's read position,
 * so any property that is added, removed or reordered must change in both.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except the address list is non-null, and the parcel code relies on that.
 * writeString never receives a null here, which is what lets the !! on each readString in
 * createFromParcel hold for data written by writeToParcel. custmrAddressDetails defaults to null
 * so callers can leave it out, and it is the only property whose absence is recorded in the
 * parcel.
 */
data class OwnedVehicleDataModel(val birthDate: String,
                            val chassisNumber: String,
                            val colour: String,
                            val comnctnInd: String,
                            val contctEmail: String,
                            val corporateCategoryCode: String,
                            val corporateCategoryDescription: String,
                            val custMobile: String,
                            val custmrAddressDetails: List<CustomerAddressDataModel>? = null,
                            val customerAge: String,
                            val customerId: String,
                            val customerName: String,
                            val dealerCity: String,
                            val dealerCode: String,
                            val dealerLocation: String,
                            val dealerName: String,
                            val dealerState: String,
                            val desc: String,
                            val drivingLicenceNumber: String,
                            val empDlrName: String,
                            val empMobileNumber: String,
                            val empName: String,
                            val emp_desig: String,
                            val emp_dlr_name: String,
                            val engineNumber: String,
                            val fuel: String,
                            val gender: String,
                            val insrncRenwlDate: String,
                            val insuranceCompany: String,
                            val policyExpiryDate: String,
                            val policyNumber: String,
                            val policyPdfUrl: String,
                            val policyStartDate: String,
                            val policyStatus: String,
                            val policyType: String,
                            val productType: String,
                            val renewalLink: String,
                            val insuranceExpirydt: String,
                            val insuranceIssueDate: String,
                            val insuranceissuedt: String,
                            val isApplicableForDigitalKYC: String,
                            val isOwned: Boolean,
                            val isSOSButtonVisible: Boolean,
                            val isSuccessful: String,
                            val martlInd: String,
                            val messagecode: String,
                            val mgcId: String,
                            val model: String,
                            val oemModl: String,
                            val orgnlWarntyExpryDate: String,
                            val orgnlWarntyExpryKm: String,
                            val orgnlWarntyStartDate: String,
                            val ownerMobile: String,
                            val purchaseDate: String,
                            val purchasedt: String,
                            val regNo: String,
                            val responseSuccessful: Boolean,
                            val serviceDealerState: String,
                            val shieldDetails: List<ShieldDetailDataModel>,
                            val transmission: String,
                            val userType: String,
                            val variant: String,
                            val vin: String,
                            val votrId: String) : Parcelable {

    // The returned value is a bitmask whose only defined bit marks file descriptors, and none of
    // the values written here is one.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this creator by the name CREATOR when unparcelling, so the companion must
    // keep that name and implement Parcelable.Creator.
    companion object CREATOR : Parcelable.Creator<OwnedVehicleDataModel> {
        override fun createFromParcel(parcel: Parcel): OwnedVehicleDataModel {
            // Arguments are positional, so each read must line up with the write at the same step
            // in writeToParcel. For the address list, the first int read is the presence flag. A
            // nonzero flag is followed by a second readInt for the length, and
            // CustomerAddressDataModel's creator then reads each item from the current position.
            // The shield list has no flag, only the size. Booleans come back as readInt() != 0, so
            // any nonzero int reads as true.
            return OwnedVehicleDataModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else
                        parcel.readInt().let { len ->
                            mutableListOf<CustomerAddressDataModel>().also { list ->
                                for(i in 0 until len) list.add(CustomerAddressDataModel.CREATOR.createFromParcel(parcel))
                            }
                        },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        mutableListOf<ShieldDetailDataModel>().also { list ->
                            for(i in 0 until size) list.add(ShieldDetailDataModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        /**
         * Parcel helpers call this when they need a typed array for several of these objects; the
         * slots start null and are filled afterwards.
         */
        override fun newArray(size: Int): Array<OwnedVehicleDataModel?> {
            return arrayOfNulls(size)
        }
    }

    // Writes happen in exactly the order createFromParcel reads them. A Parcel keeps no field
    // names, so swapping two writeString calls would silently put each value into the other's
    // property rather than failing.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.birthDate)
        out.writeString(this.chassisNumber)
        out.writeString(this.colour)
        out.writeString(this.comnctnInd)
        out.writeString(this.contctEmail)
        out.writeString(this.corporateCategoryCode)
        out.writeString(this.corporateCategoryDescription)
        out.writeString(this.custMobile)
        // 0 marks a missing address list; otherwise 1, the size and the items follow
        if(this.custmrAddressDetails == null)
            out.writeInt(0)
        else {
            // A non-null but empty list writes 1 then 0, so it is read back as an empty list, not
            // null. A list of two addresses writes 1, then 2, then both items, and the reader
            // loops twice.
            out.writeInt(1)
            out.writeInt(this.custmrAddressDetails.size)
            for(item in this.custmrAddressDetails)
                // Each item appends its own fields right after the size, so the list's items sit
                // between custMobile and customerAge in the stream; flags are passed through
                // unchanged.
                item.writeToParcel(out, flags)
        }
        out.writeString(this.customerAge)
        out.writeString(this.customerId)
        out.writeString(this.customerName)
        out.writeString(this.dealerCity)
        out.writeString(this.dealerCode)
        out.writeString(this.dealerLocation)
        out.writeString(this.dealerName)
        out.writeString(this.dealerState)
        out.writeString(this.desc)
        out.writeString(this.drivingLicenceNumber)
        out.writeString(this.empDlrName)
        out.writeString(this.empMobileNumber)
        out.writeString(this.empName)
        out.writeString(this.emp_desig)
        out.writeString(this.emp_dlr_name)
        out.writeString(this.engineNumber)
        out.writeString(this.fuel)
        out.writeString(this.gender)
        out.writeString(this.insrncRenwlDate)
        out.writeString(this.insuranceCompany)
        out.writeString(this.policyExpiryDate)
        out.writeString(this.policyNumber)
        out.writeString(this.policyPdfUrl)
        out.writeString(this.policyStartDate)
        out.writeString(this.policyStatus)
        out.writeString(this.policyType)
        out.writeString(this.productType)
        out.writeString(this.renewalLink)
        out.writeString(this.insuranceExpirydt)
        out.writeString(this.insuranceIssueDate)
        out.writeString(this.insuranceissuedt)
        out.writeString(this.isApplicableForDigitalKYC)
        // Each boolean is stored as 1 or 0 and decoded with != 0 at the matching read.
        out.writeInt(if(this.isOwned) 1 else 0)
        out.writeInt(if(this.isSOSButtonVisible) 1 else 0)
        out.writeString(this.isSuccessful)
        out.writeString(this.martlInd)
        out.writeString(this.messagecode)
        out.writeString(this.mgcId)
        out.writeString(this.model)
        out.writeString(this.oemModl)
        out.writeString(this.orgnlWarntyExpryDate)
        out.writeString(this.orgnlWarntyExpryKm)
        out.writeString(this.orgnlWarntyStartDate)
        out.writeString(this.ownerMobile)
        out.writeString(this.purchaseDate)
        out.writeString(this.purchasedt)
        out.writeString(this.regNo)
        // responseSuccessful is a Boolean stored as an int, unlike isSuccessful above, which is a
        // String and is written as one.
        out.writeInt(if(this.responseSuccessful) 1 else 0)
        out.writeString(this.serviceDealerState)
        // shieldDetails is never null, so only its size is written, with no presence flag. An
        // empty list writes 0, and the reader's loop runs zero times.
        out.writeInt(this.shieldDetails.size)
        for(item in this.shieldDetails)
            item.writeToParcel(out, flags)
        out.writeString(this.transmission)
        out.writeString(this.userType)
        out.writeString(this.variant)
        out.writeString(this.vin)
        // votrId is the last value in the stream, so a new property appended after it must also be
        // read last in createFromParcel.
        out.writeString(this.votrId)
    }

}
