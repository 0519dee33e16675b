/*
 * Fills the academy step of the loan submission from loaded loan-application info. On success it
 * stores the borrower record in the loan view model and writes the personal fields. When academic
 * info exists, it restores the education sub-level, academic year, GPA and student number, then
 * rebinds the selectors. Errors become an alert built from the mapped error's result code and
 * description, and loading does nothing.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class LoanSubmitAcademyObserver(
    private val fragment: LoanSubmitAcademyFragment
) : Observer {

    override fun onStateChanged(resource: Any?) {
        when (val state = resource as Resource<LoanAppInfo>) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                // The !! throws when borrowerInfo is null, ending the success branch before any
                // field is written.
                fragment.loanViewModel.loanAppRecord = state.data.borrowerInfo!!
                val borrower = state.data.borrowerInfo
                // ============================================================
                // Personal Fields
                // ============================================================
                fragment.binding.borrower.apply {
                    // Falls back to the raw title name when no LOS_TITLE_BORROWER entry
                    // matches the title code or the entry has no display text.
                    val prefixDisplay = fragment.getMasterDataItem("LOS_TITLE_BORROWER", borrower?.titleCodeTh)?.display
                        ?: borrower?.titleName
                    tvName.text = "$prefixDisplay ${borrower?.fullName}"
                    tvCitizenId.setText(borrower?.cidDisplay)
                    tvBirthDate.setText(borrower?.birthDate?.toDisplayDate())
                    tvAge.setText(fragment.getString(R.string.unit_age, borrower?.age.toString()))
                    // Missing contact values are shown as "-".
                    tvTelNo.setText(borrower?.contactInfo?.homePhoneNo ?: "-")
                    tvMobileNo.setText(borrower?.contactInfo?.mobilePhoneNoDisplay ?: "-")
                    tvEmail.setText(borrower?.contactInfo?.emailDisplay ?: "-")
                }

                // ============================================================
                // Academic Fields
                // ============================================================
                val acadInfo = state.data.academicInfo
                if (acadInfo != null) {
                    // Set only when academic info is present; AcademyPostponeClickListener clears
                    // it again before opening its sheet.
                    fragment.isInitialized = true

                    // Education Level
                    val eduInfo = fragment.educationSubLevels.firstOrNull {
                        it.code == acadInfo.educationSubLevelCode
                    }
                    if (eduInfo != null) {
                        fragment.academyViewModel.personalInfo = eduInfo
                        // A null parentInfo or display is sent as an empty string, as is a missing
                        // short description.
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
                            null,
                            acadInfo.academicYear,
                            null,
                            null,
                            null,
                            null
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
                        // A GPA of exactly 0.0 leaves the field untouched; any other value is
                        // shown with two decimals, so 3.456 becomes "3.46".
                        if (acadInfo.gpa != 0.0) {
                            edtGpa.editText.setText(String.format("%.2f", acadInfo.gpa))
                        }
                        edtStudentNo.editText.setText(acadInfo.studentNo)
                    }

                    // Setup Dropdowns
                    fragment.bindSelectors()
                }
            }
            is Resource.Error -> {
                val ex = state.throwable.toError()
                // Confirming the alert runs AcademyAlertAction.
                fragment.showAlert(ex.resultCode, ex.desc, onConfirm = AcademyAlertAction)
            }
        }
    }
}
