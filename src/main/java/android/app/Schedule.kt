/*
 * One schedule row: order, a day-month-year date, amounts and an optional pay status.
 */
package android.app

data class Schedule(val order: Int, val day: Int,val month: Int,val year: Int,val principalRatio: Double, val principal: Double, val interest :Double, val total: Double, val payStatus: String?)
