package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

/**
 * Fills the academy form from a loaded application. Personal fields are always filled; academic
 * fields and selectors only when academic info is present.
 */
class LoanSubmitAcademyObserver(
    private val fragment: LoanSubmitAcademyFragment
) : Observer {

    override fun accept(resource: Any?) {
        when (val state = resource as Resource<ApplicationState>) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                // If borrowerInfo is null, the !! throws NullPointerException before any field is
                // filled.
                fragment.loanViewModel.loanAppRecord = state.data.borrowerInfo!!
                val borrower = state.data.borrowerInfo
                // ============================================================
                // Personal Fields
                // ============================================================
                fragment.binding.personal.apply {
                    // Falls back to the raw firstName value when no LOS_TITLE_BORROWER entry
                    // matches or the entry has no display text.
                    val prefixDisplay = fragment.getMasterDataItem("LOS_TITLE_BORROWER", borrower?.firstName)?.display
                        ?: borrower?.firstName
                    name.text = "$prefixDisplay ${borrower?.lastName}"
                    citizenId.setText(borrower?.idCardNo)
                    birthDate.setText(borrower?.birthDate?.toDisplayDate())
                    age.setText(fragment.getString(R.string.unit_age, borrower?.age.toString()))
                    // Missing contact values are shown as "-".
                    homePhone.setText(borrower?.contactInfo?.homePhoneNo ?: "-")
                    mobilePhone.setText(borrower?.contactInfo?.mobilePhoneNoDisplay ?: "-")
                    email.setText(borrower?.contactInfo?.emailDisplay ?: "-")
                }

                // ============================================================
                // Academic Fields
                // ============================================================
                val acadInfo = state.data.academicInfo
                if (acadInfo != null) {
                    // Marks the form as filled from saved data. AcademyPostponeClickListener
                    // clears this flag.
                    fragment.isInitialized = true

                    // Education Level
                    val eduInfo = fragment.educationList.firstOrNull {
                        it.code == acadInfo.educationSubLevelCode
                    }
                    if (eduInfo != null) {
                        fragment.academyViewModel.personalInfo = eduInfo
                        // This call reads parentInfo before the academic-year assignment below, so
                        // it gets the earlier value.
                        fragment.academyViewModel.loadSemesters(
                            fragment.academyViewModel.parentInfo?.display.orEmpty(),
                            eduInfo.code,
                            eduInfo.shortDesc.orEmpty()
                        )
                        fragment.updateEducationLayouts(eduInfo.shortDesc)
                    }

                    // Parent Info
                    if (fragment.academicYearList.isEmpty() && acadInfo.academicYear.isNullOrEmpty().not()) {
                        fragment.academyViewModel.parentInfo = MasterDataItem(
                            acadInfo.academicYear,
                            acadInfo.academicYear,
                            acadInfo.academicYear,
                            acadInfo.academicYear,
                            acadInfo.academicYear
                        )
                    } else {
                        // Academy Year
                        fragment.academyViewModel.parentInfo = fragment.academicYearList.firstOrNull {
                            it.display.equals(acadInfo.academicYear)
                        }
                    }

                    // other
                    fragment.binding.education.apply {
                        layoutOther.toVisible()
                        // A GPA of exactly 0.0 leaves the field blank. Other values show two
                        // decimals, e.g. 3.456 becomes "3.46".
                        if (acadInfo.gpa != 0.0) {
                            gpa.editText.setText(String.format("%.2f", acadInfo.gpa))
                        }
                        studentNo.editText.setText(acadInfo.studentNo)
                    }

                    // Setup Dropdowns
                    fragment.bindSelectors()
                }
            }
            is Resource.Error -> {
                // The alert's result code and description come from toError().
                val ex = state.error.toError()
                fragment.showAlert(ex.resultCode, ex.description, onConfirm = AcademyAlertAction)
            }
        }
    }
}
