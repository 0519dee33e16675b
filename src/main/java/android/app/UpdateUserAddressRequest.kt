/*
 * Gson body for a user-address update: the house-registration address is required, while the
 * residence address and work info may be null, beside a boolean flag.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UpdateUserAddressRequest(
    @SerializedName("houseRegisterAddr")
    val houseRegisterAddr: AddressInfoRequest2,
    @SerializedName("residenceAddr")
    val residenceAddr: AddressInfoRequest2?,
    @SerializedName("residenceAsHouseRegister")
    val residenceAsHouseRegister: Boolean,
    @SerializedName("workInfo")
    val workInfo: WorkInfoRequest2?
)
