/*
 * Gson model of a user's addresses: houseRegisterAddr is typed non-null, while deliveryAddr,
 * residenceAddr and workInfo may be null, next to a deliveryAs string and a
 * residenceAsHouseRegister flag.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UserAddressesResponse(
    @SerializedName("deliveryAddr")
    val deliveryAddr: AddressInfoResponse?,

    @SerializedName("deliveryAs")
    val deliveryAs: String,

    @SerializedName("houseRegisterAddr")
    val houseRegisterAddr: AddressInfoResponse,

    @SerializedName("residenceAddr")
    val residenceAddr: AddressInfoResponse?,

    @SerializedName("residenceAsHouseRegister")
    val residenceAsHouseRegister: Boolean,

    @SerializedName("workInfo")
    val workInfo: WorkInfoResponse2?
)
