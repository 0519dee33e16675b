/*
 * Gson-mapped holder for agricultural details; every field is an optional, mutable string
 * defaulting to null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AgriculturalInfoResponse(
    @SerializedName("agriculturalProduct") var agriculturalProduct: String? = null,
    @SerializedName("landHolderType") var landHolderType: String? = null,
    @SerializedName("landArea") var landArea: String? = null
)
