/*
 * Gson-annotated data class whose @SerializedName keys each equal the property name.
 * disbursementID and disburseAmount are non-null strings, while the other six fields are nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SaveDisbursementRequest(
    @SerializedName("disbursementID")
    val disbursementID: String,
    @SerializedName("disburseAmount")
    val disburseAmount: String,
    @SerializedName("allowanceRateCode")
    val allowanceRateCode: String?,
    @SerializedName("signType")
    val signType: String?,
    @SerializedName("receivingAccountInfo")
    val receivingAccountInfo: RequestReceivingAccountInfo?,
    @SerializedName("humancapConsentFlag")
    val humancapConsentFlag: String?,
    @SerializedName("humancapConsentDesc")
    val humancapConsentDesc: String?,
    @SerializedName("reqOverConsentDesc")
    val reqOverConsentDesc: String?,
)
