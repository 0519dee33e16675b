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
            is Resource.Loading -> showLoading(fragment)
            is Resource.Success -> {
                // Loading is dismissed in both final states before navigating or alerting.
                dismissLoading(fragment)
                // Unchecked cast: any other success payload type throws ClassCastException here.
                val old: CreateReportPersonalStatusInfo = state.data as CreateReportPersonalStatusInfo
                val newRequestNo = old.requestNo
                // With no current info, the new number is dropped and navigation still happens.
                fragment.activityViewModel.currentInfo()?.requestNo = newRequestNo
                navigate(fragment, R.id.nextToDocumentSuspendUpload)
            }
            is Resource.Error -> {
                dismissLoading(fragment)
                val error: DslException = state.throwable.toError()

                // Confirming only closes the alert; the user stays on this screen.
                fragment.showAlert(
                    title = error.resultCode,
                    message = error.description,
                    onConfirm = {}
                )
            }
        }
    }
}
