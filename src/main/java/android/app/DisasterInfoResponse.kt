/*
 * A Gson-deserialised pair of disaster type and optional impact, with hand-written value equality,
 * hashing and string form.
 */
package android.app

import com.google.gson.annotations.SerializedName

class DisasterInfoResponse(
    @SerializedName("disasterType")
    val disasterType: String,

    @SerializedName("disasterImpact")
    val disasterImpact: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisasterInfoResponse) return false
        if (disasterType != other.disasterType) return false
        if (disasterImpact != other.disasterImpact) return false
        return true
    }

    override fun hashCode(): Int {
        var result = disasterType.hashCode()
        // A null impact hashes as 0, which matches equals treating two null impacts as equal. For
        // example, ("flood", null) gives "flood".hashCode() * 31.
        result = 31 * result + (disasterImpact?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DisasterInfoResponse(disasterType=$disasterType, disasterImpact=$disasterImpact)"
    }
}
