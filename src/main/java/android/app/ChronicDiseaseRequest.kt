/*
 * Holds three nullable chronic disease fields, each serialized by Gson under the name its
 * annotation gives.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ChronicDiseaseRequest(

	@field:SerializedName("chronicDisease")
	val chronicDisease: String?,

	@field:SerializedName("certificateIssuedDate")
	val certificateIssuedDate: String?,

	@field:SerializedName("medicalCertificateInfo")
	val medicalCertificateInfo: String?
)
