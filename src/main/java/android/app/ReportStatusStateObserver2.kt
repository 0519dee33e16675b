/*
 * Drives step 1's loading indicator from a Resource state: it is shown while loading and hidden on
 * success or error. On success the response's reportStatusID is stored in the shared view model's
 * studentName; on error an alert shows the result code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

/**
 * ReportStatusStateObserver
 *
 */
internal class ReportStatusStateObserver2(private val fragment: ReportStatusStudentStep1Fragment) :
    Observer {

    override fun onChanged(data: Any?) {
        when (val state = data as Resource<*>?) {
            // A null value is ignored, leaving the loading indicator as it was.
            null -> {}

            is Resource.Loading -> fragment.binding.loading.toVisible()

            is Resource.Success -> {
                fragment.binding.loading.toGone()
                val data = state.data as AddStudentEducationResponse
                fragment.shareViewModel.studentName.value = data.reportStatusID
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // The error is shown as an alert whose confirmation runs ReportStatusStep1Callback
                // (back from step 1).
                val error = state.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.description.orEmpty(),
                    onConfirm = ReportStatusStep1Callback(fragment)
                )
            }
        }
    }
}
