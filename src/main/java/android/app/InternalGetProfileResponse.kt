/*
 * Holds a profile record read through Gson, with each JSON key mapped by @SerializedName to a
 * nullable string that is null unless the key supplies a value.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalGetProfileResponse (
    @SerializedName("branchName")
    val branchName: String? = null,
    @SerializedName("branchSeq")
    val branchSeq: String? = null,
    @SerializedName("orgEmpId")
    val orgEmpId: String? = null,
    @SerializedName("orgEmpName")
    val orgEmpName: String? = null,
    @SerializedName("taxNo")
    val taxNo: String? = null,
    @SerializedName("userProfileId")
    val userProfileId: String? = null
)
