package android.app

import com.google.gson.annotations.SerializedName

/** An entry of a staff menu's sub-menu (any field may be absent). */
data class SubMenuItem(
    @SerializedName("group") val group: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("menuCode") val menuCode: String?,
    @SerializedName("menuName") val menuName: String?
)
