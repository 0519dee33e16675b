/*
 * Builds the JSON body for a loan applicant's personal details, with each property bound by Gson
 * to its SerializedName key.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so other code can set values only through the constructor, while Gson
 * still reads them by reflection. Contact, occupation, spouse and prohibition details, the sibling
 * count and the marital status may be null.
 */
data class LoanAppPersonalInfoRequest constructor(
    @SerializedName("titleCodeTh")
    private val titleCodeTh: String,
    @SerializedName("firstNameTh")
    private val firstNameTh: String,
    @SerializedName("lastNameTh")
    private val lastNameTh: String,
    @SerializedName("birthDate")
    private val birthDate: String,
    @SerializedName("unknownDobFlag")
    private val unknownDobFlag: Int,
    @SerializedName("cid")
    private val cid: String,
    @SerializedName("contactInfo")
    private val contactInfo: ContactInfoRequest?,
    @SerializedName("occupationInfo")
    private val occupationInfo: OccupationInfoRequest?,
    @SerializedName("noOfSibling")
    private val noOfSibling: Int?,
    @SerializedName("borrowerMaritalStatusCode")
    private val borrowerMaritalStatusCode: String?,
    @SerializedName("borrowerMaritalStatusName")
    private val borrowerMaritalStatusName: String?,
    @SerializedName("spouseInfo")
    private val spouseInfo: SpouseInfoRequest?,
    @SerializedName("prohibition")
    private val prohibition: ProhibitionRequest?
)
