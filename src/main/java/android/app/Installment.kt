/*
 * Groups interest, principal and total amounts with their schedule entries and update time.
 */
package android.app

data class Installment(
    val lastUpdate: String,
    val interest: Double,
    val principal: Double,
    val total: Double,
    val schedule: List<Schedule>
)
