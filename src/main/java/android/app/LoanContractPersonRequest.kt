/*
 * Request body for a paged person search, written by Gson under the @SerializedName keys. Only
 * pageable is required, and every filter may be null, including both the single contractStatusCode
 * and the contractStatusCodes list.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoanContractPersonRequest(
    @SerializedName("pageable")
    val pageable: PageableRequest,
    @SerializedName("academicYear")
    val academicYear: String?,
    @SerializedName("cid")
    val cid: String?,
    @SerializedName("firstNameTh")
    val firstNameTh: String?,
    @SerializedName("lastNameTh")
    val lastNameTh: String?,
    @SerializedName("personTypeCode")
    val personTypeCode: String?,
    @SerializedName("contractStatusCode")
    val contractStatusCode: String?,
    @SerializedName("contractStatusCodes")
    val contractStatusCodes: List<String>?,
)
