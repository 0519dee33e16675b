/*
 * Request body for a loan contract's guarantor, written by Gson under each field's serialized
 * name.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Fields are private, so values enter only through the constructor; under Gson's default settings,
 * null fields are left out of the JSON.
 */
data class LoanContractGuarantorRequest(
    @SerializedName("relationshipCode")
    private val relationshipCode: String?,
    @SerializedName("relationship")
    private val relationship: String?,
    @SerializedName("cid")
    private val cid: String?,
    @SerializedName("titleCodeTh")
    private val titleCodeTh: String?,
    @SerializedName("firstNameTh")
    private val firstNameTh: String?,
    @SerializedName("lastNameTh")
    private val lastNameTh: String?,
    @SerializedName("contactInfo")
    private val contactInfo: ContactInfoRequest?,
    @SerializedName("address")
    private val address: AddressInfoRequest?
)
