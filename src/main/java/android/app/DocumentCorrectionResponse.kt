/*
 * Gson-mapped reply holding a list of ItemResponse and a remarkByInstitue text, both null when
 * absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DocumentCorrectionResponse(
    @SerializedName("item")
    val item: List<ItemResponse>? = null,
    @SerializedName("remarkByInstitue")
    val remarkByInstitue: String? = null
)
