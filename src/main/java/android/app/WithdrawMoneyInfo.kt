/*
 * Groups three nullable Double amounts: a monthly living cost and two education fee values.
 */
package android.app

data class withdrawMoneyInfo(
    val costOfLivingMonth: Double?,
    val sumEducationFee: Double?,
    val educationFee: Double?,
)
