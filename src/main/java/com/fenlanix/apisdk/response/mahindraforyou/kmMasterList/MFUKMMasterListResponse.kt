/*
 * Gson reads the JSON "data" array into masterKM as MasterKM items, and @Keep preserves the class
 * when code is shrunk.
 */
package com.fenlanix.apisdk.response.mahindraforyou.kmMasterList

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MFUKMMasterListResponse(
    @SerializedName("data")
    val masterKM: List<MasterKM>
)
