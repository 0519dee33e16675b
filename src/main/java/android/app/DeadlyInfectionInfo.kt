/*
 * Mutable holder of four optional strings about an infection disease and its certificate; each
 * defaults to null.
 */
package android.app

data class DeadlyInfectionInfo(
    var infectionDisease: String? = null,
    var infectionDiseaseDisplay: String? = null,
    var certificateIssuedDate: String? = null,
    var medicalCertificateInfo: String? = null
)
