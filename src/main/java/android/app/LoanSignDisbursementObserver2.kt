/*
 * Renders the loan signing landing list from a disbursement search result. Loading shows a
 * spinner. Success filters the items down to those waiting for e-signature, then shows either an
 * empty view or a new adapter fed with master data groups. An error hides the spinner and shows an
 * alert whose confirm action is AlertDismissAction.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementLandingFragment

class LoanSignDisbursementObserver2(
    private val fragment: LoanSignDisbursementLandingFragment
) : DataObserver<Resource<Any>> {

    override fun onChanged(value: Resource<Any>) {
        when (value) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                // The payload is cast to SearchDisbursementResult, so any other payload type
                // throws ClassCastException here.
                val data = (value.data as SearchDisbursementResult).items
                val dataWaitingForSign =
                    data.filter { it.disburseStatusCode == "DSB_WAIT_E_SIGN_A" }
                if (dataWaitingForSign.isEmpty()) {
                    fragment.binding.empty.toVisible()
                    // Clearing the adapter keeps rows from an earlier success from staying behind
                    // the empty view.
                    fragment.binding.recyclerView.adapter = null
                } else {
                    fragment.binding.empty.toGone()
                    fragment.binding.recyclerView.adapter = SignDisbursementAdapter().apply {
                        institutes = fragment.masterDataViewModel
                            .getMasterByGroup("EDUCATION_SUB_LEVEL")
                        statuses = fragment.masterDataViewModel
                            .getMasterByGroup("LOAN_APP_STATUS")
                        classYears =
                            fragment.masterDataViewModel.getMasterByGroup("CLASS_YEAR")
                        onDisbursementClick = SignClickListener(fragment)
                        setItems(dataWaitingForSign)
                    }
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = value.throwable.toError()
                fragment.showAlert(
                    error.resultCode,
                    error.desc,
                    onConfirm = AlertDismissAction(fragment)
                )
            }
        }
    }

}
