/*
 * Holds a loan type and account number as a value, with equality, hashing and text form built from
 * those two fields only.
 */
package android.app

class AdjustmentHistoryParam(
  val loanType: String,
  val acctNo: String
) : KTBResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdjustmentHistoryParam) return false

        if (loanType != other.loanType) return false
        if (acctNo != other.acctNo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loanType.hashCode()
        // Uses the usual 31-multiplier combination, so equal pairs hash equally.
        result = 31 * result + acctNo.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdjustmentHistoryParam(loanType=$loanType, acctNo=$acctNo)"
    }

}
