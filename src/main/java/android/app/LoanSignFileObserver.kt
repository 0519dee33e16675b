/*
 * Observes the loan-sign file result and drives the fragment's screen. Loading shows the loading
 * indicator. Success hides it and opens the returned File. Error hides it and shows an alert built
 * from the converted error's result code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment
import java.io.File

class LoanSignFileObserver(
	val fragment: LoanSignDisbursementStep1Fragment) : androidx.lifecycle.Observer<Resource<File>> {

    override fun onChanged(res: Resource<File>) {
	    val result = res as Resource<*>
        when (result) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The cast assumes Success always carries a File; any other data makes it throw
                // ClassCastException.
                fragment.showFile(result.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = result.throwable.toError()
                // NoOpStringAction7 ignores the string it receives, so confirming this alert
                // starts no follow-up step here.
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = NoOpStringAction7
                )
            }
        }
    }
}
