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
internal class ReportStatusStateObserver(private val fragment: ReportStatusStudentStep1Fragment) :
    Observer<Any> {

    override fun onChanged(data: Any?) {
        // A null value matches no branch and does nothing. A value that is not a Resource throws
        // on the cast.
        when (val state = data as Resource<*>?) {
            is Resource.Loading -> fragment.binding.loading.toVisible()

            is Resource.Success -> {
                // The loading view is hidden on both success and error, so it never stays up after
                // a result.
                fragment.binding.loading.toGone()
                val data = state.data as AddStudentEducationRequest
                fragment.getShareViewModel().studentName = data.reportStatusId
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // The error is shown as an alert whose negative action is handled by
                // ReportStatusStep1Callback.
                val error = state.throwable.toError()
                fragment.showAlert(
                    resultCode = error.resultCode,
                    description = error.description,
                    negativeListener = ReportStatusStep1Callback(fragment)
                )
            }
        }
    }
}
