/*
 * Immutable parameter holder that pairs a loan type and account number with an ATM payment object.
 * It has value equality over those three properties. Equality and hashing look only at these three
 * values and do not consult anything inherited from PlaceholderBase.
 */
package android.app

import java.util.Objects

public class GetAtmPaymentParams : PlaceholderBase {
    val loanType: String
    val acctNo: String
    val atmPayment: GetAtmPayment

    public constructor(loanType: String, acctNo: String, atmPayment: GetAtmPayment) : super() {
        this.loanType = loanType
        this.acctNo = acctNo
        this.atmPayment = atmPayment
    }

    public override fun toString(): String {
        val sb = StringBuilder("GetAtmPaymentParams(loanType=")
        sb.append(loanType).append(", acctNo=")
        sb.append(acctNo).append(", atmPayment=")
        sb.append(atmPayment).append(')')
        return sb.toString()
    }

    /**
     * Multiplier-31 hash in the same field order as equals. atmPayment contributes through its own
     * hashCode, so equal payments must hash alike for equal params to hash alike.
     */
    public override fun hashCode(): Int {
        var result: Int = Objects.hashCode(loanType)
        result = result * 31 + Objects.hashCode(acctNo)
        result = result * 31 + Objects.hashCode(atmPayment)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetAtmPaymentParams) {
            return false
        }
        if (!Objects.equals(loanType, other.loanType)) {
            return false
        }
        if (!Objects.equals(acctNo, other.acctNo)) {
            return false
        }
        if (!Objects.equals(atmPayment, other.atmPayment)) {
            return false
        }
        return true
    }
}
