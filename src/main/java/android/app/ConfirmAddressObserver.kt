/*
 * Renders the loan application summary on the confirmation screen from a Resource value. Loading
 * shows the spinner. Success hides it and binds the profile, address, academic and parent sections
 * from the LoanAppInfo. Error hides it and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressConfirmFragment

class ConfirmAddressObserver(
    val fragment: LoanSubmitAddressConfirmFragment
) : xg<Any?> {

    override fun a(value: Any?) {
        // The value arrives untyped and is cast without a check; a null value, or any Resource
        // that is not one of the three cases, falls to the empty else branch.
        val resource = value as Resource<LoanAppInfo>?
        when (resource) {
            is Resource.Loading -> fragment.binding.loading.root.toVisible()
            is Resource.Success -> {
                fragment.binding.loading.root.toGone()
                val data = resource.data
                val borrower = data.borrowerInfo
                // The profile, sibling, rule, occupation, spouse and all four address sections are
                // bound only when borrowerInfo is present, while the academic and parent sections
                // below are bound either way.
                if (borrower != null) {
                    fragment.bindBorrowerProfile(fragment.binding.borrower, borrower, false)
                    fragment.bindSiblingCount(fragment.binding.sibling, borrower)
                    fragment.bindRuleAnswers(fragment.binding.characteristic, borrower)
                    fragment.bindBorrowerOccupation(fragment.binding.layoutOccupation, borrower)
                    fragment.bindSpouseInfo(fragment.binding.layoutSpouse, borrower, false)
                    fragment.bindRegisterAddress(fragment.binding.layoutRegister, borrower.addresses)
                    fragment.bindResidenceAddress(fragment.binding.layoutResidence, borrower.addresses)
                    fragment.bindWorkAddress(fragment.binding.layoutWork, borrower.addresses, borrower)
                    fragment.bindDeliveryAddress(fragment.binding.layoutDelivery, borrower.addresses)
                }
                fragment.bindStudentEducation(fragment.binding.layoutAcademic, data.academicInfo)
                bindRemark(fragment.binding.layoutParentSpouse, data.parentInfo)
                fragment.bindFatherInfo(fragment.binding.layoutFather, data.parentInfo, false)
                fragment.bindMotherInfo(fragment.binding.layoutMother, data.parentInfo, false)
                fragment.bindRelativeInfo(fragment.binding.layoutRepresentative, data.parentInfo, false)
            }
            is Resource.Error -> {
                fragment.binding.loading.root.toGone()
                // The throwable is converted to an error carrying a result code and an optional
                // description; a missing description is shown as an empty string, and the alert's
                // closing action does nothing.
                val error = resource.throwable.toError()
                fragment.showAlert(error.resultCode, error.description.orEmpty()) {}
            }
            else -> {}
        }
    }
}
