/*
 * Observes the consent document's download Resource and drives the step-two screen from it. The
 * loading view shows while the download runs and hides again before the file opens or an alert
 * appears.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep2Fragment
import java.io.File

/** The consent step's downloaded document: opened once it has come, or the error shown. */
class xd4(private val fragment: LoanSignContractStep2Fragment) : xg<Resource<File>> {
    override fun a(t: Resource<File>) {
        when (t) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                fragment.showFile(t.data)
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // toError() turns the throwable into the result code and description the alert
                // shows. The alert's callback is empty, so dismissing it does nothing further.
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
