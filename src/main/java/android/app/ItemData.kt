package android.app

import com.google.gson.annotations.SerializedName

/** A semester as the semesters look-up sends it. */
data class ItemData(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("id") val id: String
)
