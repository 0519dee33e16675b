/*
 * Holds a borrower's personal, marital, contact and address details as Gson reads them from JSON,
 * each field bound to the key named in its @SerializedName. The nested contact, occupation,
 * spouse, address and prohibition objects are nullable, as is fieldCorrection, so code reading
 * them must handle a missing value.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Fields such as age and noOfSibling are plain Int, so unlike fieldCorrection they cannot express
 * a missing value.
 */
data class BorrowerInfoResponse(
    @SerializedName("titleCodeTh") var titleCodeTh: String,
    @SerializedName("titleName") var titleName: String,
    @SerializedName("firstNameTh") var firstNameTh: String,
    @SerializedName("lastNameTh") var lastNameTh: String,
    @SerializedName("birthDate") var birthDate: String,
    @SerializedName("unknownDobFlag") var unknownDobFlag: Int,
    @SerializedName("cid") var cid: String,
    @SerializedName("cidDisplay") var cidDisplay: String,
    @SerializedName("age") var age: Int,
    @SerializedName("contactInfo") var contactInfo: ContactInfoResponse2?,
    @SerializedName("occupationInfo") var occupationInfo: OccupationInfoResponse?,
    @SerializedName("noOfSibling") var noOfSibling: Int,
    @SerializedName("borrowerMaritalStatusCode") var borrowerMaritalStatusCode: String,
    @SerializedName("borrowerMaritalStatusName") var borrowerMaritalStatusName: String,
    @SerializedName("spouseInfo") var spouseInfo: SpouseInfoResponse?,
    @SerializedName("addresses") var addresses: AddressesResponse?,
    @SerializedName("fieldCorrection") var fieldCorrection: Int?,
    @SerializedName("prohibition") var prohibition: ProhibitionResponse?
)
