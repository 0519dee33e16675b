/*
 * Gson-mapped payload describing one disbursement link: a label and link plus the person type,
 * contract and disbursement identifiers with their status codes. Every field is a nullable
 * read-only string that defaults to null when the JSON key is absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DisbursementInfo2(
    @SerializedName("label") val label: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("personTypeCode") val personTypeCode: String? = null,
    @SerializedName("contractId") val contractId: String? = null,
    @SerializedName("contractStatusCode") val contractStatusCode: String? = null,
    @SerializedName("disbursementId") val disbursementId: String? = null,
    @SerializedName("disbursementStatusCode") val disbursementStatusCode: String? = null
) {
    /**
     * Replaces the data-class default so the output is prefixed "Data(" instead of the class name;
     * a null field prints as "null".
     */
    override fun toString(): String =
        "Data(label=$label, link=$link, personTypeCode=$personTypeCode, contractId=$contractId, " +
            "contractStatusCode=$contractStatusCode, disbursementId=$disbursementId, " +
            "disbursementStatusCode=$disbursementStatusCode)"
}
