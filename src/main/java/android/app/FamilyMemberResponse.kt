/*
 * A Gson model for one family member; the SerializedName annotations map properties to JSON keys,
 * so cidDisplay reads the displayCID key.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only familyRelationCode and reason are declared non-null, and unknownDobFlag is an Int rather
 * than a Boolean.
 */
data class FamilyMemberResponse(
    @SerializedName("cid") val cid: String?,
    @SerializedName("displayCID") val cidDisplay: String?,
    @SerializedName("dob") val dob: String?,
    @SerializedName("familyRelationCode") val familyRelationCode: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("reason") val reason: String,
    @SerializedName("subreason") val subreason: String?,
    @SerializedName("unknownDobFlag") val unknownDobFlag: Int?,
)
