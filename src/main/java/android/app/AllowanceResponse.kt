package android.app

import com.google.gson.annotations.SerializedName

/**
 * Allowance rate response data.
 */
data class AllowanceResponse(
    @SerializedName("allowanceRateCode") val allowanceRateCode: String?,
    @SerializedName("allowanceRateList") val allowanceRateList: List<AllowanceRateCodeItemResponse>,
    @SerializedName("instituteLimitBySemester") val instituteLimitBySemester: Double,
    @SerializedName("slfLimitByYear") val slfLimitByYear: Double
)
