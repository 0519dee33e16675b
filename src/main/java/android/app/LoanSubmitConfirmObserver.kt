/*
 * Renders the loan submit confirm screen from the state of a loan application request: a loading
 * indicator while pending, the filled review sections on success, and an alert on error. Every
 * call runs inside with(fragment), so binding and the bind helpers belong to the fragment.
 */
package android.app

import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitConfirmFragment
import com.valdenia.dsl.core.extension.showAlert

class LoanSubmitConfirmObserver(val fragment: LoanSubmitConfirmFragment) :
    StateObserver<Resource<LoanAppInfo>> {
    override fun onStateChanged(value: Resource<LoanAppInfo>) {
        with(fragment) {
            when (value) {
                is Resource.Loading -> binding.loading.toVisible()
                is Resource.Success -> {
                    val loanAppInfo = value.data
                    // Borrower sections bind only when borrowerInfo is present; when it is null
                    // those five layouts keep their previous content, while the education and
                    // parent sections below still bind.
                    loanAppInfo.borrowerInfo?.let { borrowerInfo ->
                        bindBorrowerProfile(binding.borrower, borrowerInfo, false)
                        bindSiblingCount(binding.sibling, borrowerInfo)
                        bindRuleAnswers(binding.characteristic, borrowerInfo)
                        bindBorrowerOccupation(binding.layoutOccupation, borrowerInfo)
                        bindSpouseInfo(binding.layoutSpouse, borrowerInfo, false)
                    }

                    bindStudentEducation(binding.education, loanAppInfo.academicInfo)
                    bindRemark(binding.layoutParentSpouse, loanAppInfo.parentInfo)

                    // Father, mother and representative binds all pass false, as the borrower
                    // profile and spouse binds do.
                    bindFatherInfo(binding.layoutFather, loanAppInfo.parentInfo, false)
                    bindMotherInfo(binding.layoutMother, loanAppInfo.parentInfo, false)
                    bindRelativeInfo(binding.layoutRepresentative, loanAppInfo.parentInfo, false)

                    binding.loading.toGone()
                }

                is Resource.Error -> {
                    binding.loading.toGone()

                    value.throwable.toError().apply {
                        showAlert(
                            resultCode,
                            description.orEmpty()
                        ) {}
                    }
                }
            }
        }
    }
}
