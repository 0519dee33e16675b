/*
 * Observes a file download for the loan document detail screen. It shows a loading indicator while
 * pending, opens the downloaded file on success and shows an alert on error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDocumentDetailFragment
import java.io.File

class LoanSubmitDocumentObserver(private val fragment: LoanSubmitDocumentDetailFragment) : xg<Resource<File>> {
    override fun a(result: Resource<File>) {
        // Success and Error both dismiss the loading indicator before acting, which pairs them
        // with the Loading branch. Any other Resource kind does nothing.
        when (val loan = result) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {fragment.dismissLoading()
                // The success payload is the downloaded file.
                fragment.showFile(loan.data)
            }
            is Resource.Error -> {fragment.dismissLoading()
                // The throwable is converted into an error that carries a result code and an
                // optional description.
                var error = loan.throwable.toError()

                // A null description is shown as empty text. Confirming the alert triggers no
                // further action here.
                fragment.showAlert(
                    error.resultCode,
                    error.description.orEmpty(),
                    onConfirm = {}
                )
            }
            else -> {}
        }
    }
}
