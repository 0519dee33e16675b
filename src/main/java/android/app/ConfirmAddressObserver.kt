package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressConfirmFragment

class ConfirmAddressObserver(
    val fragment: LoanSubmitAddressConfirmFragment
) : xg {

    /**
     * Any value that is not a Loading, Success or Error resource, null included, falls through to
     * the empty else branch and leaves the view as it is.
     */
    override fun a(value: Any?) {
        val resource = value as Resource<LoanAppInfo>?
        when (resource) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {
                // The spinner is hidden before binding so it is gone even if a section below has
                // nothing to show.
                fragment.binding.loading.toGone()
                val data = resource.data
                val borrower = data.borrowerInfo
                // Borrower, address and occupation sections are bound only when borrowerInfo is
                // present; the academic and parent sections below are bound either way.
                if (borrower != null) {
                    LoanViewBinder.bindBorrowerInfo(fragment, fragment.binding.borrower, borrower, false)
                    LoanViewBinder.bindSiblingCount(fragment, fragment.binding.sibling, borrower)
                    LoanViewBinder.bindRuleAnswers(fragment, fragment.binding.characteristic, borrower)
                    LoanViewBinder.bindBorrowerOccupation(fragment, fragment.binding.layoutOccupation, borrower)
                    LoanViewBinder.bindSpouseInfo(fragment, fragment.binding.layoutSpouse, borrower, false)
                    LoanViewBinder.bindRegisterAddress(fragment, fragment.binding.layoutRegister, borrower.address)
                    LoanViewBinder.bindResidenceAddress(fragment, fragment.binding.layoutResidence, borrower.address)
                    LoanViewBinder.bindWorkAddress(fragment, fragment.binding.layoutWork, borrower.address, borrower)
                    LoanViewBinder.bindDeliveryAddress(fragment, fragment.binding.layoutDelivery, borrower.address)
                }
                LoanViewBinder.bindStudentEducation(fragment, fragment.binding.layoutAcademic, data.academicInfo)
                LoanViewBinder.bindRemark(fragment.binding.layoutParentSpouse, data.parentInfo)
                LoanViewBinder.bindFatherInfo(fragment, fragment.binding.layoutFather, data.parentInfo, false)
                LoanViewBinder.bindMotherInfo(fragment, fragment.binding.layoutMother, data.parentInfo, false)
                LoanViewBinder.bindRelativeInfo(fragment, fragment.binding.layoutRepresentative, data.parentInfo, false)
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = resource.throwable.toError()
                // The alert shows the error's result code and description; its positive action
                // does nothing beyond closing.
                fragment.showAlert(error.resultCode, error.description, positiveAction = {})
            }
            else -> {}
        }
    }
}
