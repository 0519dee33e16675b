/*
 * Holds two strings as a BaseParam, with hand-written value equality, hashing and text form over
 * both fields.
 */
package android.app

data class CancelDisbursementParam(
    val disbursementId: String,
    val actionToken: String
) : BaseParam() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelDisbursementParam) return false

        if (disbursementId != other.disbursementId) return false
        if (actionToken != other.actionToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = disbursementId.hashCode()
        // Combines both hashes with the usual 31 multiplier, so objects equal by equals always
        // hash alike.
        result = 31 * result + actionToken.hashCode()
        return result
    }

    override fun toString(): String {
        // Both values are printed as plain text.
        return "CancelDisbursementParam(disbursementId=$disbursementId, actionToken=$actionToken)"
    }


}
