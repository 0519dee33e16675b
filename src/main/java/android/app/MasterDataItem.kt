/*
 * One master data entry read by Gson, where only code is non-null; displayName returns an empty
 * string when display is absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * The extField2 property reads the JSON key extField21.
 */
data class MasterDataItem(@SerializedName("abbr") val abbr:String?, @SerializedName("code") val code: String, @SerializedName("desc") val desc: String?,@SerializedName("flag1") val flag1: String?,
@SerializedName("display") val display: String?,@SerializedName("order") val order: String?,@SerializedName("shortDesc") val shortDesc: String?,@SerializedName("extField1") val extField1: String?,@SerializedName("extField21") val extField2: String?
) : DisplayNameProvider {
    /** The pickers show the item's display text. */
    override fun displayName(): String = display ?: ""
}
