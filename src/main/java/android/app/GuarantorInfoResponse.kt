/*
 * Gson-mapped model of one guarantor's personal, contact, address and document details taken from
 * a server response.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * The property address is read from the JSON key addressInfo, while every other property uses its
 * own name as the key. All properties are var, so callers may change them after parsing. Only
 * address, birthDate, contactInfo, document, relationship and fieldCorrection are nullable.
 */
data class GuarantorInfoResponse(
    @SerializedName("addressInfo")
    var address: AddressResponse?,
    @SerializedName("ageMonth")
    var ageMonth: Int,
    @SerializedName("ageYear")
    var ageYear: Int,
    @SerializedName("birthDate")
    var birthDate: String?,
    @SerializedName("cid")
    var cid: String,
    @SerializedName("cidDisplay")
    var cidDisplay: String,
    @SerializedName("contactInfo")
    var contactInfo: ContactInfoResponse2?,
    @SerializedName("document")
    var document: List<DocumentResponse>?,
    @SerializedName("firstNameTh")
    var firstNameTh: String,
    @SerializedName("lastNameTh")
    var lastNameTh: String,
    @SerializedName("relationship")
    var relationship: String?,
    @SerializedName("relationshipCode")
    var relationshipCode: String,
    @SerializedName("titleCodeTh")
    var titleCodeTh: String,
    @SerializedName("fieldCorrection")
    var fieldCorrection: Int?
)
