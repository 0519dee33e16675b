/*
 * Follows the state of a file load for the loan disbursement detail screen. Loading shows the
 * fragment's spinner. Success hides it and opens the file. An error hides it and shows an alert
 * built from the converted error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment
import java.io.File

class LoanDisbursementDetailObserver2(
    val fragment: LoanDisbursementDetailFragment
) : Observer<Resource<File>> {

    /**
     * A null value matches no branch, so nothing happens for it.
     */
    override fun isChanged(new: Resource<File>?) {
        when (new) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                fragment.dismissLoading()
                // Success must carry a non-null File, because this cast throws on null data.
                fragment.showFile(new.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // Turns the throwable into an error whose result code and description fill the
                // alert.
                val error = new.throwable.toError()
                fragment.showAlert(
                    resultCode = error.resultCode,
                    details = error.description,
                    onAction = DisbursementAlertAction
                )
            }
        }
    }
}
