/*
 * Holds yearly and per-semester fee limits plus the year's remaining amount.
 */
package android.app

data class EducationFeeInfo(
    val slfLimitByYear: Double,
    val instituteLimitBySemester: Double,
    val remainingAmountOfYear: Double,
)
