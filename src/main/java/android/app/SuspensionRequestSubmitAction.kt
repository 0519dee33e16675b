package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

import th.or.studentloan.app.R

class SuspensionRequestSubmitAction<T>(private val fragment: SuspensionRequestFormFragment) :
    oj5<Unit> {
    /**
     * Runs on each submit event; the Unit value carries nothing and is ignored.
     */
    override fun accept(unit: Unit) {

        // Fills only the block that matches the chosen reason; all other blocks keep their
        // defaults.
        fun toAdditional(): SuspensionAdditionInfo {
            fun toWorkInfo(): WorkInfo {
                return WorkInfo(
                    occupation = fragment.selectedOccupation.code,
                    occupationDisplay = fragment.selectedOccupation.display,
                    other = fragment.binding.etCurrentOccupationOther.toText(),
                    position = fragment.binding.etPosition.toText(),
                    monthlyIncome = fragment.binding.etMonthlyIncome.toText().parseAmount(),
                    company = fragment.binding.etOrganizationWorkingName.toText()
                )
            }

            // The work info is read from the form for every reason, but attached only to some of them
            val currentWorkInfo = toWorkInfo()
            return SuspensionAdditionInfo().apply {
                // Reason codes must match these literals exactly; any other code gives addition
                // info with no block filled.
                when (fragment.reason.code) {
                    "DEADLY_INFECTION" -> {
                        deadlyInfectionInfo = DeadlyInfectionInfo().apply {
                            infectionDisease = fragment.selectedSubReason.code
                            infectionDiseaseDisplay = fragment.selectedSubReason.display
                            certificateIssuedDate = fragment.selectedRegisterDate
                            medicalCertificateInfo = fragment.binding.etMedicalCertificateDetails.toText()
                        }
                        // Work info is attached for the medical reasons so the income fields
                        // entered in the form are sent with them.
                        workInfo = currentWorkInfo
                    }
                    "CHRONIC_DISEASE" -> {
                        chronicDisease = ChronicDisease().apply {
                            chronicDisease = fragment.selectedSubReason.code
                            chronicDiseaseDisplay = fragment.selectedSubReason.display
                            certificateIssuedDate = fragment.selectedRegisterDate
                            medicalCertificateInfo = fragment.binding.etMedicalCertificateDetails.toText()
                        }
                        workInfo = currentWorkInfo
                    }
                    "DISABILITY" -> {
                        disabilityInfo = DisabilityInfo().apply {
                            disability = fragment.selectedSubReason.code
                            disabilityDisplay = fragment.selectedSubReason.display
                            disabilityCardIssuedDate = fragment.selectedBankruptcyDate
                            cardNoExpireFlag = fragment.isLifeLongCardChecked
                            disabilityCardExpiredDate = fragment.selectedExpireDate
                            certificateIssuedDate = fragment.selectedRegisterDate
                            medicalCertificateInfo = fragment.binding.etMedicalCertificateDetails.toText()
                        }
                        workInfo = currentWorkInfo
                    }
                    "BANKRUPTCY" -> {
                        bankruptcyInfo = MedicalCertificateInfo().apply {
                            court = fragment.binding.etBankruptcyCourt.toText()
                            caseNumber = fragment.binding.etBankruptcyCaseNumberRed.toText()
                            caseDate = fragment.selectedMedicalCertificateDate
                        }
                    }
                    else -> Unit
                }
            }
        }

        val additionInfo = toAdditional()
        // Case number, submit due date and request date start as empty strings, with status DRAF.
        val createRequest = CreateSuspension(
            caseNumber = "",
            reason = fragment.reason.code,
            requestReason = fragment.reason.display,
            requestStatus = RequestStatus.DRAF,
            docSubmitDue = "",
            requestDate = "",
            effectiveEnd = fragment.selectedExpireDate,
            suspensionAdditionalInfo = additionInfo
        )
        // The request is stored in the confirm view model before navigating, so it is in place
        // when the confirm screen opens.
        fragment.confirmViewModel.suspensionRequest.k(createRequest)
        fragment.navigate(R.id.toSuspensionRequestConfirm)
    }
}
