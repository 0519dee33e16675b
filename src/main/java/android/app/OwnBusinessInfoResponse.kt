/*
 * Gson-mapped reply carrying ownership type and product type, both nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class OwnBusinessInfoResponse(
    @SerializedName("ownershipType")
    val ownershipType: String?,
    @SerializedName("ownBusinessProductType")
    val ownBusinessProductType: String?,
)
