/*
 * Groups the register, residence and working addresses with flags marking which ones reuse another
 * address, plus the delivery choice.
 */
package android.app

data class SaveLoanAppAddresses(
    val registerAddr: RegisterAddress,
    val residenceAddr: Address?,
    val workingAddr: Address?,
    val residenceAsHouseRegister: Boolean,
    val workingAsHouseRegister: Boolean,
    val workingAsResidence: Boolean,
    val deliveryAs: String
)
