/*
 * Mutable holder for optional extra suspension details. Every part defaults to null, so it can be
 * built empty and filled in later.
 */
package android.app

data class SuspensionAdditionInfo(
    var disabilityInfo: DisabilityInfo? = null,
    var deadlyInfectionInfo: DeadlyInfectionInfo? = null,
    var chronicDisease: ChronicDisease? = null,
    var bankruptcyInfo: MedicalCertificateInfo? = null,
    var workInfo: WorkInfo? = null,
)
