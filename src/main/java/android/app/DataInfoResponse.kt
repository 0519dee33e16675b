/*
 * Gson model of one response item: a label and link plus person type, contract and disbursement
 * IDs and status codes. The SerializedName keys map JSON names such as "contractID" onto
 * differently cased Kotlin properties.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DataInfoResponse(
    @SerializedName("label")
    var label: String,
    @SerializedName("link")
    var link: String,
    @SerializedName("personTypeCode")
    var personTypeCode: String,
    @SerializedName("contractID")
    var contractId: String,
    @SerializedName("contractStatusCode")
    var contractStatusCode: String,
    @SerializedName("disbursementID")
    var disbursementId: String,
    @SerializedName("disbursementStatusCode")
    var disbursementStatusCode: String
)
