/*
 * Drives the step-1 fragment's loading and alert UI from a Resource<Unit>. Loading shows the
 * indicator and Success only hides it. Error hides it, then converts the throwable with toError
 * and shows an alert with that error's resultCode and desc, whose confirm action does nothing.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementStateObserver2(private val fragment: LoanDisbursementOverStep1Fragment) : xg<Resource<Unit>> {

    override fun a(resource: Resource<Unit>) {
        when (resource) {
            is Resource.Loading -> {
                this.fragment.showLoading()
            }

            is Resource.Success -> {
                // Success carries only Unit, so ending the loading state is its only effect.
                this.fragment.dismissLoading()

            }
            is Resource.Error -> {
                this.fragment.dismissLoading()
                val error = resource.throwable.toError()
                this.fragment.showAlert(
                        code = error.resultCode,
                        message = error.desc,
                        onConfirm = {}
                )
            }
        }
    }
}
