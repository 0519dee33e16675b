/*
 * Data serialized by Gson under the loanType, accNo, cif and cid keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class TdrRegisterRequest(
    @SerializedName("loanType")
    val loanType: String,
    @SerializedName("accNo")
    val accNo: String,
    @SerializedName("cif")
    val cif: String,
    @SerializedName("cid")
    val cid: String,
)
