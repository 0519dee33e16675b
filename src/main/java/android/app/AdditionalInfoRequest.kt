/*
 * Holds optional occupation, income and job details plus nested company, own-business and
 * agricultural parts, each serialized by Gson under the key in its annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AdditionalInfoRequest(
	@SerializedName("occupationOther")
	val occupationOther: String?,

	@SerializedName("annualIncome")
	val annualIncome: Double?,

	@SerializedName("jobPosition")
	val jobPosition: String?,

	@SerializedName("jobDescription")
	val jobDescription: String?,

	@SerializedName("companyInfo")
	val companyInfo: CompanyInfoRequest?,

	@SerializedName("ownBusinessInfo")
	val ownBusinessInfo: OwnBusinessInfoRequest?,

	@SerializedName("agriculturalInfo")
	val agriculturalInfo: AgriculturalInfoRequest?,
)
