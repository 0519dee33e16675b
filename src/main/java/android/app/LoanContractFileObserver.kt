/*
 * Reacts to Resource state changes for a LoanContractConfirmFragment. While loading it shows a
 * loading indicator. On success it dismisses the indicator and shows the returned File. On error
 * it dismisses the indicator and shows an alert with the error's code and description.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import java.io.File

class LoanContractFileObserver(val fragment: LoanContractConfirmFragment) : Observer {
    override fun onStateChanged(value: Any?) {
        // A value that is not a Resource makes this cast throw.
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.showFile(resource.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
            }
        }
    }
}
