/*
 * Holds extra occupation, income and business details that Gson reads from JSON, binding each
 * property to the key named in its annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null.
 */
data class AdditionalInfoResponse(
    @SerializedName("occupationOther")
    var occupationOther: String? = null,
    @SerializedName("annualIncome")
    var annualIncome: Double? = null,
    @SerializedName("jobPosition")
    var jobPosition: String? = null,
    @SerializedName("jobDescription")
    var jobDescription: String? = null,
    @SerializedName("companyInfo")
    var companyInfo: CompanyInfo? = null,
    @SerializedName("agriculturalInfo")
    var agriculturalInfo: AgriculturalInfo? = null,
    @SerializedName("ownBusinessInfo")
    var ownBusinessInfo: OwnBusinessInfo? = null
)
