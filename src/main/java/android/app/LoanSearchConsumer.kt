/*
 * On each emission, reads the citizen ID and account number from the form, marks the fragment as
 * having a pending search, and runs the view model's loan search use case. The results go to a
 * LoanSearchCallback.
 */
package android.app

import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep1Fragment
import io.reactivex.functions.Consumer

class LoanSearchConsumer<T>(
    private val binding: FragmentInternalLoanSearchStep1Binding,
    private val fragment: InternalLoanSearchStep1Fragment,
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val cid = binding.citizenIdField.editText.toText()
        val accNo = binding.edtAccountNo.toText()
        // Set before the request starts, so the flag is already true when the callback answers.
        fragment.hasPendingSearch = true
        val viewModel = fragment.viewModel
        viewModel.loanSearchUseCase.execute(AccountListRequest(cid, accNo, 10, 1), LoanSearchCallback(viewModel))
    }
}
