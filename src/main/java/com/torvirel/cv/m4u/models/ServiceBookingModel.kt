/*
 * Carries the state of one service booking through Android's Parcelable mechanism so it can be
 * passed between components. writeToParcel writes each property in a fixed sequence, and the
 * secondary constructor reads them back in that same sequence, so the two must always change
 * together. Nested models are written with their own writeToParcel and rebuilt through their
 * CREATOR objects. SDK response objects and scheduled jobs go through writeValue and readValue.
 * CREATOR gives Android the entry points for rebuilding single instances and arrays.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable

import com.fenlanix.apisdk.response.bev.serviceStatus.RoBillDetail
import com.fenlanix.apisdk.response.bev.viewRo.BevViewRoResponse
import com.fenlanix.apisdk.utils.BookingType

/**
 * Most properties are mutable and nullable so the booking can be filled in step by step. modelDesc
 * and mobileNumber are the only non-null strings, and bookingType defaults to REGULAR.
 */
data class ServiceBookingModel(
    val modelDesc: String,
    val bookingType: BookingType = BookingType.REGULAR,
    var mobileNumber: String,
    var chassisNumber: String? = null,
    var serviceType: ServiceType? = null,
    var dealer: DealerModel? = null,
    var selectedDate: WeekDay? = null,
    var slotList: ArrayList<SlotModel>? = null,
    var slot: String? = null,
    var notes: List<String>? = null,
    var serviceDescriptions: ArrayList<String>? = null,
    var scheduledJobs: ArrayList<Any>? = null,
    var pickUpAddress: String? = null,
    var dropAddress: String? = null,
    var isEditService: Boolean = false,
    var appointmentTime: String? = null,
    var appointmentId: Int? =null,
    var dmsBookingId: String? =null,
    var roBillDetail: RoBillDetail? = null,
    var viewRoDetail: BevViewRoResponse? = null,
    var preInvoiceRoDetail: com.fenlanix.apisdk.response.bev.getInvoice.RoBillDetail? = null,
    var odoReading: String?,
    var bookingCancel: String?,
    var locationCode: String?,
    var parentGroup: String?,
    var state: String?,
    var city: String?,
    var jobDescription: String?,
    var dealerName: String?,
    var dealerAddress: String?,
    var reScheduleFrom: String?,
    var pickUpLocation: String?,
    var confirmBooking: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, and one misplaced read shifts
     * every later value. The !! on the first and third strings assumes modelDesc and mobileNumber
     * were written non-null. BookingType.valueOf throws if the stored name no longer matches a
     * constant. The unchecked cast is for scheduledJobs, which is read as ArrayList<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BookingType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ServiceType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DealerModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WeekDay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size follows the presence flag. A list of two slots reads back as 1, then 2,
            // then two SlotModel records.
            val size = parcel.readInt()
            ArrayList<SlotModel>(size).apply {
                repeat(size) { add(SlotModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Any?>(size).apply {
                // Each job was written with writeValue, so readValue needs a class loader to
                // resolve its type.
                repeat(size) { add(parcel.readValue(ServiceBookingModel::class.java.classLoader)) }
            } as ArrayList<Any>
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readValue(ServiceBookingModel::class.java.classLoader) as RoBillDetail?,
        parcel.readValue(ServiceBookingModel::class.java.classLoader) as BevViewRoResponse?,
        parcel.readValue(ServiceBookingModel::class.java.classLoader) as com.fenlanix.apisdk.response.bev.getInvoice.RoBillDetail?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    // Nullable objects and lists are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelDesc)
        // The enum is stored by name, so the constructor's valueOf works only while the constant
        // keeps that name.
        parcel.writeString(bookingType.name)
        parcel.writeString(mobileNumber)
        parcel.writeString(chassisNumber)
        // The property is copied to a local so the null check and the write see the same value of
        // the var property.
        val serviceType = this.serviceType
        if (serviceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceType.writeToParcel(parcel, flags)
        }
        val dealer = this.dealer
        if (dealer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dealer.writeToParcel(parcel, flags)
        }
        val selectedDate = this.selectedDate
        if (selectedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedDate.writeToParcel(parcel, flags)
        }
        val slotList = this.slotList
        if (slotList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the items so the reader knows how many SlotModel records
            // to consume.
            parcel.writeInt(slotList.size)
            for (slotModel in slotList) {
                slotModel.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(slot)
        // No presence flag is needed here, because writeStringList and createStringArrayList carry
        // null on their own.
        parcel.writeStringList(notes)
        parcel.writeStringList(serviceDescriptions)
        val scheduledJobs = this.scheduledJobs
        if (scheduledJobs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scheduledJobs.size)
            for (job in scheduledJobs) {
                parcel.writeValue(job)
            }
        }
        parcel.writeString(pickUpAddress)
        parcel.writeString(dropAddress)
        // The Boolean is written as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (isEditService) 1 else 0)
        parcel.writeString(appointmentTime)
        // An Int? needs a flag because writeInt cannot express null. Null writes just 0, and an id
        // of 5 writes 1 then 5.
        val appointmentId = this.appointmentId
        if (appointmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appointmentId)
        }
        parcel.writeString(dmsBookingId)
        // writeValue tags each value with its type, so these three SDK objects need no separate
        // flag. They read back through readValue with a cast.
        parcel.writeValue(roBillDetail)
        parcel.writeValue(viewRoDetail)
        parcel.writeValue(preInvoiceRoDetail)
        parcel.writeString(odoReading)
        parcel.writeString(bookingCancel)
        parcel.writeString(locationCode)
        parcel.writeString(parentGroup)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(jobDescription)
        parcel.writeString(dealerName)
        parcel.writeString(dealerAddress)
        parcel.writeString(reScheduleFrom)
        parcel.writeString(pickUpLocation)
        parcel.writeString(confirmBooking)
    }

    /**
     * No special contents, such as file descriptors, are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static field it expects on Parcelable
     * classes.
     */
    companion object CREATOR : Parcelable.Creator<ServiceBookingModel> {
        override fun createFromParcel(parcel: Parcel): ServiceBookingModel {
            return ServiceBookingModel(parcel)
        }

        /**
         * Creates an array of the requested size. Its entries stay null until filled.
         */
        override fun newArray(size: Int): Array<ServiceBookingModel?> {
            return arrayOfNulls(size)
        }
    }
}
