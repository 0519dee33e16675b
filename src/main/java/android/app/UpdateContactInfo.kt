/*
 * Holds an optional email and phone, a delivery mode and a confirm-email flag.
 */
package android.app

data class UpdateContactInfo(
  val email: String?,
  val telNo: String?,
  val deliveryAs: String,
  val isEnableConfirmEmail: Boolean,
)
