/*
 * Builds the sign-contract landing list. On success it keeps only the contracts waiting for
 * e-signature by the current person type, then shows either the empty view or a new adapter.
 * Loading shows the progress view. An error hides it and shows an alert confirmed through a
 * landing callback.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractLandingFragment

class LoanSignContractLandingObserver(private val fragment: LoanSignContractLandingFragment) :
    androidx.lifecycle.Observer<Any> {
    override fun onChanged(state: Any) {
        when (val resource = state as Resource<*>) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                val paginationResponse = resource.data as LoanContractPage
                // The person type is read synchronously from the use case and cast to String; a
                // non-string result throws.
                val roleAcid = fragment.landingViewModel.getPersonTypeUseCase.execute(Unit) as String

                // For example, role "G" keeps only items in CT_WAIT_E_SIGN_G and role "A" keeps
                // only CT_WAIT_E_SIGN_A; any other role keeps none. Null content stays null and
                // counts as empty.
                paginationResponse.content?.filter {
                    (
                            it?.appStatusCode == "CT_WAIT_E_SIGN_G" && roleAcid == "G"
                            ) || (
                            it?.appStatusCode == "CT_WAIT_E_SIGN_A" && roleAcid == "A"
                            )
                }.let { items ->
                    if (items.isNullOrEmpty()) {
                        fragment.binding.empty.toVisible()
                        // Clears the old adapter so that rows from an earlier result do not stay
                        // on screen.
                        fragment.binding.recyclerView.adapter = null
                    } else {
                        fragment.binding.empty.toGone()
                        val adapter = LoanSignContractAdapter()
                        adapter.educationLevels =
                            fragment.masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL")
                        adapter.loanTypes =
                            fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
                        // The click handler receives the same role that was used for filtering.
                        adapter.onItemClick = SignContractHandler(fragment, roleAcid)
                        adapter.submitItems(items)
                        fragment.binding.recyclerView.adapter = adapter
                    }
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = resource.throwable.toError()
                fragment.showAlert(
                    error.resultCode,
                    error.desc,
                    onConfirm = LoanSignLandingCallback(fragment)
                )
            }
            else -> {
                // no-op
            }
        }
    }
}
