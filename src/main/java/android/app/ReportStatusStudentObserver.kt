/*
 * Drives the student report landing fragment from each new file Resource by calling its loading,
 * file and alert extensions. Both end branches dismiss the loading shown by an earlier Loading
 * state.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentLandingFragment
import java.io.File

/**
 * Shows a file-producing Resource on the fragment: a spinner while loading, then the file or an
 * alert.
 */
class ReportStatusStudentObserver(
    private val fragment: ReportStatusStudentLandingFragment
) : StateObserver<Resource<File>> {
    override fun onStateChanged(it: Resource<File>) {
        when (it) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.showFile(it.data)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // Any throwable is turned into a DslException so the alert can show its result
                // code and description.
                val error: DslException = it.throwable.toError()
                // The confirm callback is DiscardStringAction, not a reload, so this observer
                // starts no new request after an error.
                fragment.showAlert(error.resultCode, error.desc, onConfirm = DiscardStringAction)
            }
        }
    }
}
