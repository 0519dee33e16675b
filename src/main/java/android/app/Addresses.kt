/*
 * Holds three nullable addresses, three nullable flags relating them, and a delivery choice.
 */
package android.app

data class Addresses(
  val registerAddr: Address?,
  val residenceAddr: Address?,
  val workingAddr: Address?,
  val residenceAsHouseRegister: Boolean?,
  val workingAsHouseRegister: Boolean?,
  val workingAsResidence: Boolean?,
  val deliveryAs: String?
)
