package android.app

import com.google.gson.annotations.SerializedName

/** The part of the user-info answer the log-in reads (UserInfoResponse's fields with the contact and addresses). */
data class UserProfileResponse(
    @SerializedName("citizenID") val citizenID: String,
    @SerializedName("dob") val dob: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("age") val age: Int,
    @SerializedName("ageYear") val ageYear: Int,
    @SerializedName("title") val title: String,
    @SerializedName("displayCitizenID") val citizenIdDisplay: String?,
    @SerializedName("acceptTermCondition") val acceptTermCondition: Boolean,
    @SerializedName("personalStatus") val personalStatus: Boolean,
    @SerializedName("unknownDobFlag") val unknownDobFlag: Int?,
    @SerializedName("contact") val contact: ContactInfoResponse? = null,
    @SerializedName("addresses") val addresses: UserAddressesResponse? = null
)
