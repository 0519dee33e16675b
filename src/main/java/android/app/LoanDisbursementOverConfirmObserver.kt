package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverConfirmFragment

import java.io.File

/**
 * Observer responsible for handling the result of retrieving a file and
 * displaying it to the user.
 *
 * This observer reacts to the retrieval status of the file:
 * - **Loading** – displays a loading indicator while the file is being prepared.
 * - **Success** – hides the loading indicator and opens the retrieved file.
 * - **Error** – hides the loading indicator and displays an error alert.
 *
 * It is used within [LoanDisbursementOverConfirmFragment] to manage the UI
 * feedback while the file is retrieved.
 *
 * @property fragment The fragment that owns the UI components to be updated.
 */
class LoanDisbursementOverConfirmObserver(
    private val fragment: LoanDisbursementOverConfirmFragment,
) : StateObserver<Resource<File>> {
    /**
     * The value may be null before the first emission; null changes nothing.
     */
    override fun onStateChanged(value: Resource<File>) {
        // Any state other than the three handled falls through to else and leaves the UI
        // unchanged.
        when (value) {
            is Resource.Loading -> {
                // The loading dialog shown here is dismissed by both the Success and Error
                // branches before they show anything else.
                fragment.showLoading()
            }

            is Resource.Success -> {
                // Dismiss loading dialog
                fragment.dismissLoading()

                // Open file
                fragment.showFile(file = value.data)
            }

            is Resource.Error -> {
                // Dismiss loading dialog
                fragment.dismissLoading()

                // Show error dialog
                val error = value.throwable.toError()
                // The converted error's resultCode becomes the dialog title and its description
                // the message.
                fragment.showAlert(
                    message = error.desc,
                    code = error.resultCode,
                    onConfirm = {}
                )
            }

            else -> Unit
        }
    }
}
