package android.app

import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitConfirmFragment
import com.valdenia.dsl.core.extension.showAlert

/**
 * Renders the loan application on the confirm screen. The loading view is visible only while
 * Loading is the latest state.
 */
class LoanSubmitConfirmObserver(val fragment: LoanSubmitConfirmFragment) :
    xg<Resource<LoanAppInfo>> {
    override fun a(value: Resource<LoanAppInfo>) {
        with(fragment) {
            when (value) {
                is Resource.Loading -> binding.loading.toVisible()
                is Resource.Success -> {
                    val loanAppInfo = value.data
                    // Borrower sections are bound only when borrowerInfo is present. Otherwise
                    // they are left untouched.
                    loanAppInfo.borrowerInfo?.let { borrowerInfo ->
                        binding.borrower.bindBorrowerInfo(fragment, borrowerInfo, false)
                        binding.sibling.bindSiblingCount(fragment, borrowerInfo)
                        binding.characteristic.bindRuleAnswers(fragment, borrowerInfo)
                        binding.layoutOccupation.bindBorrowerOccupation(fragment, borrowerInfo)
                        binding.layoutSpouse.bindSpouseInfo(fragment, borrowerInfo, false)
                    }

                    // Education and parent sections are bound whether or not borrower info exists.
                    binding.education.bindStudentEducation(fragment, loanAppInfo.academicInfo)
                    binding.layoutParentSpouse.bindRemark(loanAppInfo.parentInfo)

                    binding.layoutFather.bindFatherInfo(fragment, loanAppInfo.parentInfo, false)
                    binding.layoutMother.bindMotherInfo(fragment, loanAppInfo.parentInfo, false)
                    binding.layoutRepresentative.bindRelativeInfo(fragment, loanAppInfo.parentInfo, false)

                    // Loading is hidden only after every section has been bound.
                    binding.loading.toGone()
                }

                is Resource.Error -> {
                    // On error, the loading view is hidden first, then an alert shows the mapped
                    // code and message.
                    binding.loading.toGone()

                    value.throwable.toError().apply {
                        showAlert(
                            code,
                            displayMessage(),
                            dismissAction = ConfirmAlertDismissAction
                        )
                    }
                }
            }
        }
    }
}
