/*
 * Gson-mapped product role record; each JSON key matches its property name, and every field,
 * including isActive, is a String.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ProductRolesResponse(
    @SerializedName("productId") var productId: String,
    @SerializedName("productRoleId") var productRoleId: String,
    @SerializedName("roleId") var roleId: String,
    @SerializedName("isActive") var isActive: String,
    @SerializedName("roleDesc") var roleDesc: String,
)
