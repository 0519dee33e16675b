/*
 * Holds three optional amounts from a withdraw-money info response. Gson fills each one from the
 * JSON key in its SerializedName annotation, and other code can only read them.
 */
package android.app

import com.google.gson.annotations.SerializedName

class WithdrawMoneyInfoResponse {
    @SerializedName("costOfLivingMonth")
    var costOfLivingMonth: Double? = null
        private set

    @SerializedName("sumEducationFee")
    var sumEducationFee: Double? = null
        private set

    @SerializedName("educationFee")
    var educationFee: Double? = null
        private set

    /**
     * Two responses are equal only when all three amounts match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WithdrawMoneyInfoResponse
        if (costOfLivingMonth != other.costOfLivingMonth) return false
        if (sumEducationFee != other.sumEducationFee) return false
        if (educationFee != other.educationFee) return false
        return true
    }

    /**
     * A null amount contributes 0, so a response with all three amounts missing hashes to 0.
     * Present values are mixed in with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = costOfLivingMonth?.hashCode() ?: 0
        result = 31 * result + (sumEducationFee?.hashCode() ?: 0)
        result = 31 * result + (educationFee?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "withdrawMoneyInfoResponse(costOfLivingMonth=$costOfLivingMonth, sumEducationFee=$sumEducationFee, educationFee=$educationFee)"
    }
}
