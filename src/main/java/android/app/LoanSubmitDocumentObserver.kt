package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDocumentDetailFragment
import java.io.File

class LoanSubmitDocumentObserver(private val fragment: LoanSubmitDocumentDetailFragment) : xg<Output> {
    override fun a(result: Output?) {
        // Loading shows the spinner; Success and Error both dismiss it first; any other output is
        // ignored.
        when (val loan = result) {
            is Output.Loading<*> -> fragment.showLoading()
            is Output.Success<*> -> {fragment.dismissLoading()
                // The success payload must be a File or null; any other type throws
                // ClassCastException.
                fragment.showFile(loan.item as File?)
            }
            is Output.Error -> {fragment.dismissLoading()
                var error = loan.throwable.toError()

                fragment.showAlert(
                    error.resultCode,
                    error.description,
                    onComplete = {}
                )
            }
            else -> {}
        }
    }
}
