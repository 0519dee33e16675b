/*
 * Immutable request body that groups father and mother details, an optional legal representative,
 * the parents' marital status code and name, and a representative string. Each is mapped to a JSON
 * key by Gson. Father, mother and representative are non-null in Kotlin's types, while the
 * representative info and both marital status values may be null. equals and hashCode compare the
 * nested request objects through those objects' own equals and hashCode.
 */
package android.app

import com.google.gson.annotations.SerializedName
import java.util.Objects

public class LoanAppParentInfoRequest {
    @SerializedName("fatherInfo")
    private val fatherInfo: LoanParentInfoRequest

    @SerializedName("motherInfo")
    private val motherInfo: LoanParentInfoRequest

    /**
     * Nullable, unlike fatherInfo and motherInfo. A null value compares equal only to another null
     * and adds 0 to the hash.
     */
    @SerializedName("legalRepresentativeInfo")
    private val legalRepresentativeInfo: LoanRepresentativeInfoRequest?

    @SerializedName("parentMaritalStatusCode")
    private val parentMaritalStatusCode: String?

    @SerializedName("parentMaritalStatusName")
    private val parentMaritalStatusName: String?

    @SerializedName("representative")
    private val representative: String

    /**
     * The nested parent and representative objects are stored by reference. If those objects are
     * mutable, later changes to them show up in this request and in its equality.
     */
    public constructor(
        fatherInfo: LoanParentInfoRequest,
        motherInfo: LoanParentInfoRequest,
        legalRepresentativeInfo: LoanRepresentativeInfoRequest?,
        parentMaritalStatusCode: String?,
        parentMaritalStatusName: String?,
        representative: String
    ) {
        this.fatherInfo = fatherInfo
        this.motherInfo = motherInfo
        this.legalRepresentativeInfo = legalRepresentativeInfo
        this.parentMaritalStatusCode = parentMaritalStatusCode
        this.parentMaritalStatusName = parentMaritalStatusName
        this.representative = representative
    }

    /**
     * Nested objects appear through their own toString, so the output is only as readable as those
     * classes make it. A null legalRepresentativeInfo prints as null.
     */
    public override fun toString(): String {
        val sb = StringBuilder("LoanAppParentInfoRequest(fatherInfo=")
        sb.append(fatherInfo).append(", motherInfo=")
        sb.append(motherInfo).append(", legalRepresentativeInfo=")
        sb.append(legalRepresentativeInfo).append(", parentMaritalStatusCode=")
        sb.append(parentMaritalStatusCode).append(", parentMaritalStatusName=")
        sb.append(parentMaritalStatusName).append(", representative=")
        sb.append(representative).append(')')
        return sb.toString()
    }

    /**
     * Uses the same field order as equals and toString. fatherInfo and motherInfo must provide a
     * hashCode consistent with their equals for equal requests to hash alike.
     */
    public override fun hashCode(): Int {
        var result: Int = Objects.hashCode(fatherInfo)
        result = result * 31 + Objects.hashCode(motherInfo)
        result = result * 31 + Objects.hashCode(legalRepresentativeInfo)
        result = result * 31 + Objects.hashCode(parentMaritalStatusCode)
        result = result * 31 + Objects.hashCode(parentMaritalStatusName)
        result = result * 31 + Objects.hashCode(representative)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoanAppParentInfoRequest) {
            return false
        }
        if (!Objects.equals(fatherInfo, other.fatherInfo)) {
            return false
        }
        if (!Objects.equals(motherInfo, other.motherInfo)) {
            return false
        }
        if (!Objects.equals(legalRepresentativeInfo, other.legalRepresentativeInfo)) {
            return false
        }
        if (!Objects.equals(parentMaritalStatusCode, other.parentMaritalStatusCode)) {
            return false
        }
        if (!Objects.equals(parentMaritalStatusName, other.parentMaritalStatusName)) {
            return false
        }
        if (!Objects.equals(representative, other.representative)) {
            return false
        }
        return true
    }
}
