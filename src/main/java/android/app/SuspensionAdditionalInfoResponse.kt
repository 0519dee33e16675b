/*
 * Gson model for the additional information in a suspension response. Each of the five sections
 * maps to the JSON key of the same name and is null when that key is absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SuspensionAdditionalInfoResponse(
    @SerializedName("disabilityInfo")
    val disabilityInfo: DisabilityInfoResponse?,
    @SerializedName("deadlyInfectionInfo")
    val deadlyInfectionInfo: DeadlyInfectionInfoResponse?,
    @SerializedName("chronicDisease")
    val chronicDisease: ChronicDiseaseResponse?,
    @SerializedName("bankruptcyInfo")
    val bankruptcyInfo: BankruptcyInfoResponse?,
    @SerializedName("workInfo")
    val workInfo: WorkInfoResponse?
)
