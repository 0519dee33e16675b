/*
 * Occupation payload with a nullable occupation code, a nullable income type code and nested
 * additional info, each serialized under its named JSON key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class OccupationInfoRequest (
	@SerializedName("occupationCode")
	val occupationCode : String?,
	@SerializedName("incomeTypeCode")
	val incomeTypeCode : String?,
    @SerializedName("additionalInfo")
	val additionalInfo : AdditionalInfoRequest?
)
