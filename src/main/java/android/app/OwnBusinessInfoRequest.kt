/*
 * Gson request body with nullable ownership type and business product type fields.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class OwnBusinessInfoRequest(
    @SerializedName("ownershipType") val ownershipType: String?,
    @SerializedName("ownBusinessProductType") val ownBusinessProductType: String?,
)
