/*
 * Holds the registered, residence and working addresses with three optional flags relating them
 * and a deliveryAs string, each field filled from the JSON key in its SerializedName annotation.
 * Setters are private, so values arrive through Gson's reflective field writes and not from
 * calling code. equals, hashCode and toString give value semantics over all seven fields.
 */
package android.app

import com.google.gson.annotations.SerializedName

class AddressesResponse {
    /**
     * This property and the other two addresses are lateinit with no default. Reading any of them
     * before deserialization has set it throws, and so do equals, hashCode and toString.
     */
    @SerializedName("registerAddr")
    lateinit var registerAddr: AddressResponse
        private set

    @SerializedName("residenceAddr")
    lateinit var residenceAddr: AddressResponse
        private set

    @SerializedName("workingAddr")
    lateinit var workingAddr: AddressResponse
        private set

    @SerializedName("residenceAsHouseRegister")
    var residenceAsHouseRegister: Boolean? = null
        private set

    @SerializedName("workingAsHouseRegister")
    var workingAsHouseRegister: Boolean? = null
        private set

    @SerializedName("workingAsResidence")
    var workingAsResidence: Boolean? = null
        private set

    @SerializedName("deliveryAs")
    var deliveryAs: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AddressesResponse
        if (registerAddr != other.registerAddr) return false
        if (residenceAddr != other.residenceAddr) return false
        if (workingAddr != other.workingAddr) return false
        if (residenceAsHouseRegister != other.residenceAsHouseRegister) return false
        if (workingAsHouseRegister != other.workingAsHouseRegister) return false
        if (workingAsResidence != other.workingAsResidence) return false
        if (deliveryAs != other.deliveryAs) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null flag or deliveryAs adds 0,
     * while a Boolean adds its own hashCode, so true and false give different results.
     */
    override fun hashCode(): Int {
        var result = registerAddr.hashCode()
        result = 31 * result + residenceAddr.hashCode()
        result = 31 * result + workingAddr.hashCode()
        result = 31 * result + (residenceAsHouseRegister?.hashCode() ?: 0)
        result = 31 * result + (workingAsHouseRegister?.hashCode() ?: 0)
        result = 31 * result + (workingAsResidence?.hashCode() ?: 0)
        result = 31 * result + (deliveryAs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressesResponse(registerAddr=$registerAddr, residenceAddr=$residenceAddr, workingAddr=$workingAddr, residenceAsHouseRegister=$residenceAsHouseRegister, workingAsHouseRegister=$workingAsHouseRegister, workingAsResidence=$workingAsResidence, deliveryAs=$deliveryAs)"
    }
}
