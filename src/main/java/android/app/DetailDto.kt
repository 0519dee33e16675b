package android.app

import com.google.gson.annotations.SerializedName

/** The signed-in staff member's profile, as the user-info call answers it (DetailMapper makes an InternalUserInfo of it). */
data class DetailDto(
    @SerializedName("userId") val userId: String,
    @SerializedName("username") val username: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phoneNo") val phoneNo: String?,
    @SerializedName("departmentCode") val departmentCode: String?,
    @SerializedName("departmentName") val departmentName: String?,
    @SerializedName("divisionName") val divisionName: String?,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("isLocked") val isLocked: Boolean,
    @SerializedName("roleGroup") val roleGroup: String,
    @SerializedName("positionCode") val positionCode: String?,
    @SerializedName("positionName") val positionName: String?,
    @SerializedName("organizationCode") val organizationCode: String?,
    @SerializedName("organizationName") val organizationName: String?,
    @SerializedName("branchCode") val branchCode: String?,
    @SerializedName("branchName") val branchName: String?,
    @SerializedName("userType") val userType: String?,
    @SerializedName("productRoles") val productRoles: List<ProductRolesResponse>
)
