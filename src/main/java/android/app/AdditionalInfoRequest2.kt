/*
 * Holds the optional family, disaster, reason and income parts of a request, each mapped to a JSON
 * key by Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AdditionalInfoRequest2(

	@field:SerializedName("lookAfterMember")
	val lookAfterMember: List<FamilyMemberInfoRequest>?,

	@field:SerializedName("disasterInfo")
	val disasterInfo: DisasterInfoRequest?,

	@field:SerializedName("reason")
	val reason: String?,

	@field:SerializedName("incomeInfo")
	val incomeInfo: IncomeInfoRequest?
) {
	/**
	 * Labels its output AdditionalInfoRequest, not the class name.
	 */
	override fun toString(): String =
		"AdditionalInfoRequest(lookAfterMember=$lookAfterMember, disasterInfo=$disasterInfo, reason=$reason, incomeInfo=$incomeInfo)"
}
