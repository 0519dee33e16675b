/*
 * Describes a submenu entry read by Gson; group, id, menu code and menu name are all nullable
 * because any may be absent from the JSON.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubMenu2Response(
    @SerializedName("group") val group: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("menuCode") val menuCode: String?,
    @SerializedName("menuName") val menuName: String?
)
