package android.app

import com.google.gson.annotations.SerializedName

/**
 * totalSemesterAllowance is nullable; both rate fields are declared non-null.
 */
data class AllowanceRateCodeItemResponse(
    @SerializedName("rateCode")           var rateCode: String,
    @SerializedName("rateDisplay")        var rateDisplay: String,
    @SerializedName("totalSemesterAllowance") var totalSemesterAllowance: Double?
)
