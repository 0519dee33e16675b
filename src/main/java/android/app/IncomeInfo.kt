/*
 * Mutable holder of income and deduction amounts plus a certificate date string. Every property
 * starts as null and is set directly by callers. toString, hashCode and equals all read the
 * current property values, so an instance's hash changes whenever any property is reassigned.
 */
package android.app

import java.util.Objects

class IncomeInfo {
    var income: Double? = null
    var incomeCertificateDate: String? = null
    var withholdingTax: Double? = null
    var providentFund: Double? = null
    var retirementFund: Double? = null
    var socialSecurityFund: Double? = null
    var paymentDueAmount: Double? = null

    public override fun toString(): String {
        val sb = StringBuilder("IncomeInfo(income=")
        sb.append(income).append(", incomeCertificateDate=")
        sb.append(incomeCertificateDate).append(", withholdingTax=")
        sb.append(withholdingTax).append(", providentFund=")
        sb.append(providentFund).append(", retirementFund=")
        sb.append(retirementFund).append(", socialSecurityFund=")
        sb.append(socialSecurityFund).append(", paymentDueAmount=")
        sb.append(paymentDueAmount).append(')')
        return sb.toString()
    }

    /**
     * Because every property is a var, an instance used as a HashMap key or HashSet element must
     * not be changed afterwards. Otherwise a lookup computes a different hash and misses the
     * entry.
     */
    public override fun hashCode(): Int {
        var result: Int = Objects.hashCode(income)
        result = result * 31 + Objects.hashCode(incomeCertificateDate)
        result = result * 31 + Objects.hashCode(withholdingTax)
        result = result * 31 + Objects.hashCode(providentFund)
        result = result * 31 + Objects.hashCode(retirementFund)
        result = result * 31 + Objects.hashCode(socialSecurityFund)
        result = result * 31 + Objects.hashCode(paymentDueAmount)
        return result
    }

    /**
     * Amounts compare through Double.equals via Objects.equals, so 0.0 and -0.0 count as different
     * while NaN equals NaN. A null amount only equals another null.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IncomeInfo) {
            return false
        }
        if (!Objects.equals(income, other.income)) {
            return false
        }
        if (!Objects.equals(incomeCertificateDate, other.incomeCertificateDate)) {
            return false
        }
        if (!Objects.equals(withholdingTax, other.withholdingTax)) {
            return false
        }
        if (!Objects.equals(providentFund, other.providentFund)) {
            return false
        }
        if (!Objects.equals(retirementFund, other.retirementFund)) {
            return false
        }
        if (!Objects.equals(socialSecurityFund, other.socialSecurityFund)) {
            return false
        }
        if (!Objects.equals(paymentDueAmount, other.paymentDueAmount)) {
            return false
        }
        return true
    }
}
