package android.app

import com.google.gson.annotations.SerializedName

/**
 * Request object สำหรับที่อยู่
 */
data class LoanAppAddressesRequest(
    @SerializedName("registerAddr")
    val registerAddr: RegisterAddressLOSInfoRequest,

    @SerializedName("residenceAddr")
    val residenceAddr: AddressInfoRequest?,

    @SerializedName("workingAddr")
    val workingAddr: AddressInfoRequest?,

    @SerializedName("residenceAsHouseRegister")
    val residenceAsHouseRegister: Boolean,

    @SerializedName("workingAsHouseRegister")
    val workingAsHouseRegister: Boolean,

    @SerializedName("workingAsResidence")
    val workingAsResidence: Boolean,

    @SerializedName("deliveryAs")
    val deliveryAs: String
)
