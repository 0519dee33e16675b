/*
 * Shows loading while a file resource is pending. On success it dismisses loading and opens the
 * file. On error it dismisses loading and shows an alert with the error's result code and
 * description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment
import java.io.File

class LoanSignContractStep1Observer(
    private val fragment: LoanSignContractStep1Fragment
): xg<Resource<File>> {

    override fun a(t: Resource<File>) {

        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                // Loading is dismissed in both outcomes, so it doesn't stay up once a result
                // arrives.
                fragment.dismissLoading()
                fragment.showFile(file = t.data)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                // The confirm callback ignores its argument and does nothing.
                fragment.showAlert(error.resultCode, error.desc, onConfirm = { _ -> })
            }
        }
    }
}
