/*
 * Gson model for one menu group. Every field, including the nested submenu list, is optional and
 * may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SubMenu1Response(
    @SerializedName("group")
    val group: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("menuCode")
    val menuCode: String?,
    @SerializedName("menuName")
    val menuName: String?,
    @SerializedName("submenu")
    val submenu: List<SubMenuItem>?
)
