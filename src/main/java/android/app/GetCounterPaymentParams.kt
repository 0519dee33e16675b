/*
 * Bundles a loan type, account number and counter payment request as BaseParams, with value
 * equality over those three fields.
 */
package android.app

class GetCounterPaymentParams(
    val loanType: String,
    val acctNo: String,
    val counterPayment: CounterPaymentRequest
) : BaseParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GetCounterPaymentParams
        if (loanType != other.loanType) return false
        if (acctNo != other.acctNo) return false
        if (counterPayment != other.counterPayment) return false
        return true
    }

    /**
     * Combines the three hashes with multiplier 31, in the same field order that equals compares.
     * Params that are equal by equals therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = loanType.hashCode()
        result = 31 * result + acctNo.hashCode()
        result = 31 * result + counterPayment.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetCounterPaymentParams(loanType=$loanType, acctNo=$acctNo, counterPayment=$counterPayment)"
    }
}
