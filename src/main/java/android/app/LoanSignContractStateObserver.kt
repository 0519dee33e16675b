/*
 * Observer that renders the state of the contract step's request on the fragment. Loading shows a
 * spinner. Success hides the spinner, shows a success notice and asks the generate view model to
 * produce the loan contract document from the contract view model's id and number. An error hides
 * the spinner and shows an error notice whose text depends on the result code.
 */
package android.app

import com.valdenia.dsl.core.extension.Action
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment
import th.or.studentloan.app.R

class LoanSignContractStateObserver(private val fragment: LoanSignContractStep1Fragment) :
    Observer {
    override fun onChanged(t: Any?) {
        // Unchecked cast: a value that is not a Resource throws ClassCastException.
        val resource = t as Resource<*>
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.showNotify(
                    message = fragment.getString(R.string.loan_edit_profile_success),
                    action = Action.SUCCESS
                )

                fragment.generateViewModel.also { generateViewModel->
                    fragment.contractViewModel.let {
                        // The document is generated only after the notice is shown; an unset
                        // contract number becomes an empty topic id rather than null.
                        generateViewModel.generateDocument(
                            refId = it.getContractId(),
                            topicId = it.contractNo.value.orEmpty(),
                            docType = "loan_contract"
                        )
                    }
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()

                // For this one result code the error's message is shown; every other code shows
                // its description instead.
                if (error.resultCode == "422-LOS-241") {
                    fragment.showNotify(
                        message = error.message.toString(),
                        action = Action.ERROR,
                        code = error.resultCode
                    )
                } else {
                    fragment.showNotify(
                        message = error.desc,
                        action = Action.ERROR,
                        code = error.resultCode
                    )
                }

            }
        }
    }
}
