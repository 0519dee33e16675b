/*
 * Handles each Resource state of a suspension request on the detail fragment; success and error
 * both dismiss loading first, and success also writes the request number into the activity view
 * model's current postpone state before navigating.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

import th.or.studentloan.app.R

/** Shows loading, stores the new request number and moves on, or shows the error. */
class SuspensionStateObserver(
    val fragment: SuspensionDetailFragment,
) : xg<Resource<*>> {
    override fun a(state: Resource<*>) {
        when (state) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // The cast throws if Success carries data of any other type.
                val old: CreateReportPersonalStatusInfo = state.data as CreateReportPersonalStatusInfo
                val newRequestNo = old.requestNo
                // When currentPostponeState() returns null, the number is not stored, but
                // navigation below still runs.
                fragment.activityViewModel.currentPostponeState()?.requestNo = newRequestNo
                fragment.navigate(R.id.nextToDocumentSuspendUpload)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error: DslException = state.throwable.toError()

                // The alert shows the converted error's code and description, and its confirm
                // callback is empty.
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = {}
                )
            }
        }
    }
}
