package android.app

import com.google.gson.annotations.SerializedName

/**
 * totalSemesterAllowance is nullable; both rate fields are declared non-null.
 */
data class AllowanceRateCodeItemResponse(
    @SerializedName("rateCode")           var rateCode: String,
    @SerializedName("rateDisplay")        var rateDisplay: String,
    @SerializedName("totalSemesterAllowance") var totalSemesterAllowance: Double?,
    /** The rate's monthly amount and the most the term pays at it, which step 1 shows. */
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("maxAmount") var maxAmount: Double? = null
)
