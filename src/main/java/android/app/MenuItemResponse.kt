/*
 * Wraps one menu item that Gson reads from the JSON key menuItem.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class MenuItemResponse(
        @field:SerializedName("menuItem")
        val menuItem: MenuItemResponse2,
)
