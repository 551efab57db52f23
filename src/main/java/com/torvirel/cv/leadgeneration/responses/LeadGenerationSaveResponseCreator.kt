/*
 * Rebuilds a LeadGenerationSaveResponse from a parcel in the exact order its writeToParcel used.
 */
package com.torvirel.cv.leadgeneration.responses

import android.os.Parcel
import android.os.Parcelable

class LeadGenerationSaveResponseCreator: Parcelable.Creator<LeadGenerationSaveResponse> {

    override fun createFromParcel(parcel: Parcel): LeadGenerationSaveResponse {
        // Kotlin evaluates the arguments in the order written, so the reads follow the parcel
        // layout. A null status code reads as 0, then the string, then the model flag.
        return LeadGenerationSaveResponse(
            statusCode = if (parcel.readInt() == 0) null else parcel.readInt(),
            languageCode = parcel.readString(),
            dataModel = if (parcel.readInt() != 0) LGSaveDataModel.CREATOR.createFromParcel(parcel) else null
        )
    }

    override fun newArray(size: Int): Array<LeadGenerationSaveResponse?> {
        return arrayOfNulls(size)
    }
}
