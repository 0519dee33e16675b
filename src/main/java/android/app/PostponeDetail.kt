/*
 * Describes a loan's postponement state: status flags, approved request count, amount due, an
 * optional active request and optional history. equals and hashCode cover every field, so two
 * details with the same values act as the same key in sets and maps.
 */
package android.app

class PostponeDetail (
    val gracePeriod: Boolean,
    val onSuspendPeriod: Boolean,
    val overDueFlag: Boolean,
    val todayRequested: Boolean,
    val numApprovedRequest: Int,
    val paymentDueAmount: Double,
    val activeRequest: ActiveRequest?,
    val history: List<PostponeHistory>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostponeDetail

        if (gracePeriod != other.gracePeriod) return false
        if (onSuspendPeriod != other.onSuspendPeriod) return false
        if (overDueFlag != other.overDueFlag) return false
        if (todayRequested != other.todayRequested) return false
        if (numApprovedRequest != other.numApprovedRequest) return false
        // Compares the amounts with compareTo rather than ==. This treats 0.0 and -0.0 as
        // different, which keeps equals consistent with Double.hashCode below.
        if (paymentDueAmount.compareTo(other.paymentDueAmount) != 0) return false
        if (activeRequest != other.activeRequest) return false
        if (history != other.history) return false

        return true
    }

    override fun hashCode(): Int {
        // Each Boolean counts as 1 or 0. For example, with all flags false and numApprovedRequest
        // 2, the result is 2 before the amount step and then 62 plus the amount's hash.
        var result = if (gracePeriod) 1 else 0
        result = 31 * result + (if (onSuspendPeriod) 1 else 0)
        result = 31 * result + (if (overDueFlag) 1 else 0)
        result = 31 * result + (if (todayRequested) 1 else 0)
        result = 31 * result + numApprovedRequest
        result = 31 * result + paymentDueAmount.hashCode()
        result = 31 * result + (activeRequest?.hashCode() ?: 0)
        result = 31 * result + (history?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostponeDetail(gracePeriod=$gracePeriod, onSuspendPeriod=$onSuspendPeriod, overDueFlag=$overDueFlag, todayRequested=$todayRequested, numApprovedRequest=$numApprovedRequest, paymentDueAmount=$paymentDueAmount, activeRequest=$activeRequest, history=$history)"
    }
}
