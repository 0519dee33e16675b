/*
 * Gson model for a user info response. It holds name, title, citizen ID, birth date, age, consent
 * and status fields, plus optional nested address, contact, spouse and email-setting objects.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so it can be changed after parsing. The JSON key displayCitizenID maps
 * to citizenIdDisplay. Gson fills fields by reflection without checking Kotlin nullability, so a
 * non-null type like citizenID can still hold null when the JSON omits it.
 */
data class UserInfoResponse(
        @SerializedName("addresses")
        var addresses: UserAddressesResponse?,
        @SerializedName("citizenID")
        var citizenID: String,
        @SerializedName("contact")
        var contact: ContactInfoResponse?,
        @SerializedName("dob")
        var dob: String,
        @SerializedName("firstName")
        var firstName: String,
        @SerializedName("lastName")
        var lastName: String,
        @SerializedName("age")
        var age: Int,
        @SerializedName("ageYear")
        var ageYear: Int,
        @SerializedName("spouse")
        var spouse: ReferenceInfoResponse?,
        @SerializedName("title")
        var title: String,
        @SerializedName("displayCitizenID")
        var citizenIdDisplay: String?,
        @SerializedName("acceptTermCondition")
        var acceptTermCondition: Boolean,
        @SerializedName("personalStatus")
        var personalStatus: Boolean,
        @SerializedName("unknownDobFlag")
        var unknownDobFlag: Int?,
        @SerializedName("emailSettingInfo")
        var emailSettingInfo: EmailSettingInfoResponse?
)
