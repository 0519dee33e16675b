/*
 * Gson model carrying one nullable string, cntTdrStatus, from the response.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class TdrRegisterResponse(
    @SerializedName("cntTdrStatus") val cntTdrStatus: String?
)
