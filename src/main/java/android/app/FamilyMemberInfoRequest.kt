/*
 * Gson request body for one family member, with each property sent under the JSON key of the same
 * name. Only familyRelationCode, reason and unknownDobFlag are non-nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class FamilyMemberInfoRequest(
    @SerializedName("cid")
    val cid: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("familyRelationCode")
    val familyRelationCode: String,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("subreason")
    val subreason: String?,
    @SerializedName("unknownDobFlag")
    val unknownDobFlag: Int
)
