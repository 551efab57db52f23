/*
 * Carries seven nullable integer status fields across Android Parcels. writeToParcel emits the
 * fields in constructor order, each as a single 0 when null or as the flag 1 plus its value
 * through CommonUtils.writeIntPair. CREATOR.createFromParcel reads them back in that same order.
 * The parcel carries no field names, so any added, removed or reordered field must change
 * identically in both methods.
 */
package com.torvirel.cv.vehiclehealthstatus.models

import android.os.Parcel
import android.os.Parcelable

import com.torvirel.cv.common.activities.CommonUtils

data class CanData(
    val stsBattLmp: Int? = null,
    val stsCELmp: Int? = null,
    val stsDoor: Int? = null,
    val stsEngOil: Int? = null,
    val stsEngTemp: Int? = null,
    val stsFuelLvl: Int? = null,
    val stsMIL: Int? = null
) : Parcelable {

    /**
     * Each field takes the same branch, so the parcel's size varies with how many fields are null:
     * a null adds one int, and a set field adds whatever writeIntPair writes for the flag and
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stsBattLmp == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeIntPair(parcel, 1, stsBattLmp)
        }
        if (stsCELmp == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeIntPair(parcel, 1, stsCELmp)
        }
        if (stsDoor == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeIntPair(parcel, 1, stsDoor)
        }
        if (stsEngOil == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeIntPair(parcel, 1, stsEngOil)
        }
        if (stsEngTemp == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeIntPair(parcel, 1, stsEngTemp)
        }
        if (stsFuelLvl == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeIntPair(parcel, 1, stsFuelLvl)
        }
        if (stsMIL == null) {
            parcel.writeInt(0)
        } else {
            CommonUtils.writeIntPair(parcel, 1, stsMIL)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanData> {
        // Each value is preceded by a presence flag: 0 means null
        override fun createFromParcel(parcel: Parcel): CanData {
            // Arguments are positional, so the reads run from stsBattLmp to stsMIL; for a CanData
            // with only stsBattLmp = 2, the reader expects the ints 1, 2 followed by six 0 flags.
            return CanData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CanData?> {
            return arrayOfNulls(size)
        }
    }

}
