/*
 * Turns each state of the fetched application into screen content on the request detail fragment:
 * a success binds the sections into the fragment's binding, an error shows an alert, and any other
 * state, such as loading, leaves the screen unchanged.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitRequestDetailFragment

/**
 * Fills the request detail's sections from the application the detail fetched: the borrower's
 * sections when borrowerInfo is there, the study and parents' sections either way; an error shows
 * the server's reason.
 */
class LoanSubmitRequestObserver(private val fragment: LoanSubmitRequestDetailFragment) :
    Observer<Resource<LoanAppInfo>> {
    override fun onChanged(value: Resource<LoanAppInfo>) {
        val binding = fragment.binding
        when (value) {
            is Resource.Success -> {
                val data = value.data
                val borrower = data.borrowerInfo
                // Without borrowerInfo the nine borrower sections are skipped and keep whatever
                // they showed before.
                if (borrower != null) {
                    fragment.bindBorrowerProfile(binding.borrower, borrower, false)
                    fragment.bindSiblingCount(binding.sibling, borrower)
                    fragment.bindRuleAnswers(binding.characteristic, borrower)
                    fragment.bindBorrowerOccupation(binding.layoutOccupation, borrower)
                    fragment.bindSpouseInfo(binding.layoutSpouse, borrower, false)
                    // All four address sections read the same addresses list, and the work address
                    // also gets the whole borrower.
                    fragment.bindRegisterAddress(binding.layoutRegister, borrower.addresses)
                    fragment.bindResidenceAddress(binding.layoutResidence, borrower.addresses)
                    fragment.bindWorkAddress(binding.layoutWork, borrower.addresses, borrower)
                    fragment.bindDeliveryAddress(binding.layoutDelivery, borrower.addresses)
                }
                // These run whether or not a borrower came back, and the parent binders all read
                // the same parentInfo.
                fragment.bindStudentEducation(binding.layoutAcademic, data.academicInfo)
                bindRemark(binding.layoutParentSpouse, data.parentInfo)
                fragment.bindFatherInfo(binding.layoutFather, data.parentInfo, false)
                fragment.bindMotherInfo(binding.layoutMother, data.parentInfo, false)
                fragment.bindRelativeInfo(binding.layoutRepresentative, data.parentInfo, false)
            }
            is Resource.Error -> {
                val error = value.throwable.toError()
                // A null description becomes empty text, and the empty lambda means confirming
                // only closes the alert.
                fragment.showAlert(error.resultCode, error.description.orEmpty()) {}
            }
            else -> {}
        }
    }
}
