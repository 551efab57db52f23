/*
 * Rebuilds a FleetManagerListDataModel from a Parcel by reading values in a fixed order and
 * passing them positionally to its constructor. Nullable ints and lists are read as a presence
 * flag, where 0 means null, followed by the data. The parcel must have been written in exactly
 * this order and encoding, or every later field shifts.
 */
package com.torvirel.cv.fleetmanagerprofile.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class FleetManagerListDataModelCreator : Parcelable.Creator<FleetManagerListDataModel> {
    override fun createFromParcel(parcel: Parcel): FleetManagerListDataModel {
        // A flag of 0 yields null and reads nothing more, and any other flag is followed by the
        // int itself, so each nullable int takes one or two slots.
        return FleetManagerListDataModel(parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // Any nonzero int reads as true, and this boolean has no null flag, so it
                    // takes a single slot.
                    readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.run {
                    if (readInt() == 0)
                        null
                    else {
                        val n = readInt()
                        // Reads the flag, then a count n, then n contact records through the
                        // parcelize creator. For example, flag 1 and n 2 read two contacts, while
                        // n 0 gives an empty list rather than null.
                        ArrayList<FMEmergencyContacts>(n).also { list ->
                            repeat(n) {
                                list.add(kotlinx.parcelize.parcelableCreator<FMEmergencyContacts>().createFromParcel(this))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run {
                    if (readInt() == 0)
                        null
                    else {
                        val n = readInt()
                        // Same flag-then-count layout as the contacts list, with one plain int
                        // read per element.
                        ArrayList<Int>(n).also { list ->
                            repeat(n) {
                                list.add(readInt())
                            }
                        }
                    }
                })

    }

    /**
     * Returns an array of size nulls, as the Parcelable.Creator contract expects.
     */
    override fun newArray(size: Int): Array<FleetManagerListDataModel?> {
        return arrayOfNulls(size)
    }
}
