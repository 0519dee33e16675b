/*
 * Holds one statement history entry with eight nullable read-only fields. It is a plain class, so
 * it has no copy or componentN functions. Equality, hashing and text form are written by hand over
 * all eight fields, in declaration order.
 */
package android.app

/**
 * amount and principal are typed Number, so any boxed numeric type can be stored.
 */
class ListHistory(val statementDTM: String?, val refID: String?, val statementType: String?, val amount: Number?, val principal: Number?, val statementCaption: String?, val academicYear: String?, val semester: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListHistory) return false

        if (statementDTM != other.statementDTM) return false
        if (refID != other.refID) return false
        if (statementType != other.statementType) return false
        // Compared with the boxed type's equals, so an Int 5 and a Long 5L count as different
        // amounts.
        if (amount != other.amount) return false
        if (principal != other.principal) return false
        if (statementCaption != other.statementCaption) return false
        if (academicYear != other.academicYear) return false
        if (semester != other.semester) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. Each later field multiplies the running total by 31 before
        // adding its own hash, so an entry with all fields null hashes to 0.
        var result = statementDTM?.hashCode() ?: 0
        result = 31 * result + (refID?.hashCode() ?: 0)
        result = 31 * result + (statementType?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (principal?.hashCode() ?: 0)
        result = 31 * result + (statementCaption?.hashCode() ?: 0)
        result = 31 * result + (academicYear?.hashCode() ?: 0)
        result = 31 * result + (semester?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Fields are printed in declaration order, and null values appear as "null".
        val sb = StringBuilder()
        sb.append("ListHistory")
        sb.append("(statementDTM=").append(statementDTM)
        sb.append(", refID=").append(refID)
        sb.append(", statementType=").append(statementType)
        sb.append(", amount=").append(amount)
        sb.append(", principal=").append(principal)
        sb.append(", statementCaption=").append(statementCaption)
        sb.append(", academicYear=").append(academicYear)
        sb.append(", semester=").append(semester)
        sb.append(")")
        return sb.toString()
    }

}
