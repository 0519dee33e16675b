/*
 * Request body with a loan type and account number, serialized by Gson under "accNo".
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckWaitAndPermissionRequest(
    @SerializedName("loanType")
    val loanType: String,
    @SerializedName("accNo")
    val accNo: String
)
