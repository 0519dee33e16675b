/*
 * Mutable chronic disease record; every field is nullable and defaults to null.
 */
package android.app

data class ChronicDisease(
	var chronicDisease: String? = null,
	var chronicDiseaseDisplay: String? = null,
	var certificateIssuedDate: String? = null,
	var medicalCertificateInfo: String? = null
)
