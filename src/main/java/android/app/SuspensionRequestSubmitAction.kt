/*
 * Turns a submit event on the suspension form into a draft request. It reads the form's inputs and
 * selections, builds reason-specific addition info and wraps it in a CreateSuspension. It then
 * hands that to the confirm view model and navigates to the confirm screen. The values are read
 * when the event arrives, so they reflect the form at submit time.
 */
package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class SuspensionRequestSubmitAction(private val fragment: SuspensionRequestFormFragment) :
    Consumer<Any> {
    /**
     * The emitted value is ignored; any event triggers the same submit.
     */
    override fun accept(unit: Any) {

        fun toAdditional(): SuspensionAdditionInfo {
            fun toWorkInfo(): WorkInfo {
                // monthlyIncome is the only value parsed, through parseAmount; the other work
                // fields take the raw text of their bound inputs.
                return WorkInfo(
                    occupation = fragment.selectedOccupation.code,
                    occupationDisplay = fragment.selectedOccupation.display,
                    other = fragment.binding.emailInput.toText(),
                    position = fragment.binding.memoInput.toText(),
                    monthlyIncome = fragment.binding.zipInput.toText().parseAmount(),
                    company = fragment.binding.cityInput.toText()
                )
            }

            // The work info is read from the form for every reason, but attached only to some of them
            val currentWorkInfo = toWorkInfo()
            return SuspensionAdditionInfo().apply {
                // Only the block matching the reason code is filled; codes not listed leave every
                // part of SuspensionAdditionInfo at its default.
                when (fragment.reason.code) {
                    "DEADLY_INFECTION" -> {
                        // The three health reasons share one pattern: code and display from the
                        // selected disease type, certificate date from selectedRegisterDate, and
                        // certificate info from addressInput.
                        deadlyInfectionInfo = DeadlyInfectionInfo().apply {
                            infectionDisease = fragment.getSelectedDiseaseType().code
                            infectionDiseaseDisplay = fragment.getSelectedDiseaseType().display
                            certificateIssuedDate = fragment.selectedRegisterDate
                            medicalCertificateInfo = fragment.binding.addressInput.toText()
                        }
                        workInfo = currentWorkInfo
                    }
                    "CHRONIC_DISEASE" -> {
                        chronicDisease = ChronicDisease().apply {
                            chronicDisease = fragment.getSelectedDiseaseType().code
                            chronicDiseaseDisplay = fragment.getSelectedDiseaseType().display
                            certificateIssuedDate = fragment.selectedRegisterDate
                            medicalCertificateInfo = fragment.binding.addressInput.toText()
                        }
                        workInfo = currentWorkInfo
                    }
                    "DISABILITY" -> {
                        disabilityInfo = DisabilityInfo().apply {
                            disability = fragment.getSelectedDiseaseType().code
                            disabilityDisplay = fragment.getSelectedDiseaseType().display
                            // Disability also records the card issue date from
                            // selectedBankruptcyDate, the lifelong-card flag and the expiry from
                            // selectedExpireDate.
                            disabilityCardIssuedDate = fragment.selectedBankruptcyDate
                            cardNoExpireFlag = fragment.isLifeLongCardChecked
                            disabilityCardExpiredDate = fragment.selectedExpireDate
                            certificateIssuedDate = fragment.selectedRegisterDate
                            medicalCertificateInfo = fragment.binding.addressInput.toText()
                        }
                        workInfo = currentWorkInfo
                    }
                    "BANKRUPTCY" -> {
                        // Court, case number and case date come from phoneInput, nameInput and
                        // selectedMedicalCertificateDate.
                        bankruptcyInfo = MedicalCertificateInfo().apply {
                            court = fragment.binding.phoneInput.toText()
                            caseNumber = fragment.binding.nameInput.toText()
                            caseDate = fragment.selectedMedicalCertificateDate
                        }
                    }
                    else -> Unit
                }
            }
        }

        // An empty disease-type code becomes a null subReason, and disabilityCardExpire is copied
        // from selectedExpireDate whatever the reason.
        val additionInfo = toAdditional()
        // The request number starts empty, with status DRAF; the sub-reason is the chosen sub-type.
        val createRequest = CreateSuspension(
            requestNo = "",
            reason = fragment.reason.code,
            requestReason = fragment.reason.code,
            requestReasonDisplay = fragment.reason.display,
            requestStatus = LoanStatus.DRAF,
            subReason = fragment.getSelectedDiseaseType().code.ifEmpty { null },
            disabilityCardExpire = fragment.selectedExpireDate,
            additionalInfo = additionInfo
        )
        fragment.confirmViewModel.suspensionRequest.k(createRequest)
        fragment.navigate(R.id.toSuspensionRequestConfirm)
    }
}
