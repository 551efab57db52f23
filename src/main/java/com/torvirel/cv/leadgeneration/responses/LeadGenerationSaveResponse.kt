/*
 * Parcelable response holding an optional status code, language code and saved lead model.
 * writeToParcel lays the fields out in a fixed order, and LeadGenerationSaveResponseCreator,
 * exposed as CREATOR, reads them back in that order.
 */
package com.torvirel.cv.leadgeneration.responses

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.common.activities.CommonUtils

data class LeadGenerationSaveResponse(var statusCode : Int? = null, var languageCode: String? = null, var dataModel: LGSaveDataModel? = null) : Parcelable
{

    // Nullable values are preceded by a flag: 0 when absent, 1 when present
    override fun writeToParcel(out: Parcel, flags: Int) {
        val statusCode = this.statusCode
        if (statusCode == null) {
            out.writeInt(0)
        } else {
            // The creator reads a flag of 1 followed by the int value, so this helper's output
            // must match that layout.
            CommonUtils.writeIntPair(out, 1, statusCode)
        }
        out.writeString(languageCode)
        val dataModel = this.dataModel
        if (dataModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested model is written inline right after its flag, with no length prefix.
            dataModel.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadGenerationSaveResponse> = LeadGenerationSaveResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
