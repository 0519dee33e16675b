/*
 * Gson model wrapping the list of menu items read from "menuList".
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalGetMenuByProductAndRoleResponse(
    @SerializedName("menuList")
    val menuList: List<MenuItemResponse>
)
