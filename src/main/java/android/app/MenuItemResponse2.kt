/*
 * Holds a menu entry's group, id, code, name and nested submenus, all nullable, mutable and mapped
 * by Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class MenuItemResponse2(@SerializedName(value="group") var group: String?, @SerializedName(value="id") var id: String?, @SerializedName(value="menuCode") var menuCode: String?, @SerializedName(value="menuName") var menuName: String?, @SerializedName(value="submenu") var submenu: List<SubMenu1Response>?)
