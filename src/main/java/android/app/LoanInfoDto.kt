package android.app

import com.google.gson.annotations.SerializedName

/**
 * What a postponement request adds to its reason (its additionalInfo): the family members looked
 * after, the disaster, the other reason's text and the income; each part is absent when the reason
 * needs none.
 */
data class LoanInfoDto(
    @SerializedName("lookAfterMember") val familyMembers: List<FamilyMemberResponse>?,
    @SerializedName("disasterInfo") val disasterInfo: DisasterInfoRequest?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("incomeInfo") val incomeInfo: IncomeInfoRequest?
)
