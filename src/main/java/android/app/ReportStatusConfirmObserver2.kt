/*
 * Reacts to the result stream of the report-status confirm screen. Loading shows the fragment's
 * loading indicator. Success hides the indicator and opens the file carried in the data. Error
 * hides it and shows an alert. Any other value, including null, is ignored.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentConfirmFragment

import java.io.File

class ReportStatusConfirmObserver2(val fragment: ReportStatusStudentConfirmFragment) :
    Observer {
    override fun onChanged(respond: Any?) {
        when (respond) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The data of a Success must be a non-null File; anything else makes this cast
                // throw.
                val file = respond.data as File
                fragment.showFile(file)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = respond.throwable.toError()
                // The alert shows the code and description mapped from the throwable; the empty
                // lambda means closing the alert does nothing more.
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
