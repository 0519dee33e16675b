/*
 * Optional postponement details: each var starts as null and can be set later.
 */
package android.app

data class PostponeAdditionalInfo constructor(

        var lookAfterMember: List<FamilyMemberInfo>? = null,

        var disasterInfo: DisasterInfo? = null,

        var reason: String? = null,

        var incomeInfo: IncomeInfo? = null
)
