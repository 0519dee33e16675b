/*
 * Renders a Resource of a File on the disbursement detail fragment. Loading shows the loading
 * indicator. Success dismisses it and passes the File to showFile. Error dismisses it and shows an
 * alert with the error's result code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursementhistory.LoanSignDisbursementDetailFragment
import java.io.File

class LoanSignDisbursementDetailObserver2(val fragment: LoanSignDisbursementDetailFragment) : xg<Any?> {
    override fun a(t: Any?) {
        when (val resource = t as Resource<*>) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                // Both Success and Error dismiss loading first, so the indicator does not stay up
                // once a result arrives.
                fragment.dismissLoading()
                fragment.showFile(resource.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val dslError = resource.throwable.toError()
                fragment.showAlert(
                        code = dslError.resultCode,
                        message = dslError.desc,
                        onConfirm = {}
                )
            }
        }
    }
}
