/*
 * Carries three optional agricultural details as strings, which Gson writes and reads under the
 * JSON key given in each annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AgriculturalInfoRequest(
    @SerializedName("agriculturalProduct")
    val agriculturalProduct: String?,

    @SerializedName("landHolderType")
    val landHolderType: String?,

    @SerializedName("landArea")
    val landArea: String?
)
