/*
 * Gson request body that groups five optional sections of additional applicant information
 * (disability, deadly infection, chronic disease, bankruptcy, work) under fixed JSON keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Each section is nullable, and all properties are private, so values are given only through the
 * constructor.
 */
data class AdditionInfoRequest (
    @SerializedName("disabilityInfo")
    private val disabilityInfo: DisabilityInfoRequest?,
    @SerializedName("deadlyInfectionInfo")
    private val deadlyInfectionInfo: DeadlyInfectionInfoRequest?,
    @SerializedName("chronicDisease")
    private val chronicDisease: ChronicDiseaseRequest?,
    @SerializedName("bankruptcyInfo")
    private val bankruptcyInfo: BankruptcyInfoRequest?,
    @SerializedName("workInfo")
    private val workInfo: WorkInfoRequest?
)
