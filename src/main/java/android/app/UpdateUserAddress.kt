/*
 * Address update payload. The house-register address is required, while the residence address and
 * work info may be null.
 */
package android.app

data class UpdateUserAddress(
     val houseRegisterAddr: Address2,
    val residenceAddr: Address2?,
    val workInfo: WorkInfo?,
    val residenceAsHouseRegister: Boolean
)
