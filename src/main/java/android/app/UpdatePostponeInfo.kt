/*
 * Plain holder for a postpone request's number, reason, status and document due value.
 */
package android.app

data class UpdatePostponeInfo(
  val requestNo: String,
  val requestReason: String,
  val requestStatus: String,
  val docSubmitDue: String
)
