/*
 * Gson model of a receiving bank account: a bank code and an account number, either of which may
 * be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RequestReceivingAccountInfo(

    @SerializedName("borrowerAccBankCode")
    val borrowerAccBankCode: String?,
    @SerializedName("borrowerAccNo")
    val borrowerAccNo: String?
)
