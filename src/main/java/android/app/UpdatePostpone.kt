/*
 * Postpone update data; all four fields, docSubmitDue included, are non-null.
 */
package android.app

data class UpdatePostpone(

		val requestNo : String,

		val requestReason : RequestReason,

		val requestStatus : LoanStatus,

		val docSubmitDue : String
)
