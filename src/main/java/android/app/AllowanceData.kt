/*
 * Holds allowance rate data: an optional rate code, its list of items, a limit per semester and a
 * limit per year.
 */
package android.app

data class AllowanceData(
    val allowanceRateCode: String?,
    val allowanceRateList: List<AllowanceItem>,
    val instituteLimitBySemester: Double,
    val slfLimitByYear: Double
) {
    override fun toString(): String =
        "AllowanceInfo(allowanceRateCode=$allowanceRateCode, allowanceRateList=$allowanceRateList, " +
            "instituteLimitBySemester=$instituteLimitBySemester, slfLimitByYear=$slfLimitByYear)"
}
