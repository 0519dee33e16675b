/*
 * Holds a suspension request's number, reasons, status, optional card expiry and extra details.
 */
package android.app

data class CreateSuspension(
  val requestNo: String,
  val requestReason: String,
  val requestReasonDisplay: String?,
  val requestStatus: LoanStatus,
  val reason: String,
  val subReason: String?,
  val disabilityCardExpire: String?,
  val additionalInfo: SuspensionAdditionInfo?,
)
