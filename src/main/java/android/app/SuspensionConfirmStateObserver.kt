/*
 * Reacts to the suspension request submission. Loading shows the loading view, Error hides it and
 * alerts with the error, and Success hides it, builds a PostponeAndSuspensionInfo and navigates to
 * the completion screen. The info joins the new request number from the response with the reason,
 * status, document due date and sub-reason of the active suspension request held in the request
 * view model.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormConfirmFragment

import th.or.studentloan.app.R

class SuspensionConfirmStateObserver(private val fragment: SuspensionRequestFormConfirmFragment) : xg<Resource<CreateReportPersonalStatusInfo>> {
    override fun a(it: Resource<CreateReportPersonalStatusInfo>) {
        when (it) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                fragment.dismissLoading()
                val data = it.data
                val requestNo = data.requestNo
                val requestStatus = fragment.requestViewModel.requestStatusValue
                val activeRequest = requestStatus?.suspendStatus?.activeRequest
                val responseData =
                        fragment.activityViewModel
                // With no request status or no active request, reason and status become empty
                // strings and due date and sub-reason stay null.
                val info = PostponeAndSuspensionInfo(RequestType.SUSPENSION, requestNo,
                        activeRequest?.requestReason ?: "",
                        activeRequest?.requestStatus ?: "",
                        docSubmitDue = activeRequest?.docSubmitDue,
                        subReason = activeRequest?.subReason)
                // The info is published on the activity view model's postponeState before
                // navigation starts.
                responseData.postponeState.value = info
                fragment.navigate(R.id.toSuspensionRequestComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val err = it.throwable.toError()

                // A null description becomes an empty message, and confirming runs an empty
                // callback.
                fragment.showAlert(err.resultCode, err.description.orEmpty(), onConfirm = {})
            }
        }
    }
}
