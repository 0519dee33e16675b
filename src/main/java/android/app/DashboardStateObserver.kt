/*
 * Drives the dashboard's views from a Resource of LoanAppState. Loading swaps in a skeleton
 * shimmer and hides the status sections. Success binds the loan status and fills the fragment's
 * text fields. Error shows the retry view. The fragment's actionHandler is shared across all three
 * states, and each state stops the current one.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment
import th.or.studentloan.app.R

class DashboardStateObserver(private val fragment: GeneralDashboardFragment) : Observer<Resource<LoanAppState>> {
    override fun onChanged(it: Resource<LoanAppState>) {
        when (it) {
            is Resource.Loading -> {
                // The previous shimmer is stopped before a new one replaces it, so repeated
                // Loading emissions don't leave an earlier one running.
                fragment.actionHandler?.stop()
                // When showShimmerView returns null, actionHandler becomes null, and later stop
                // calls then do nothing through the safe call.
                fragment.actionHandler = showShimmerView(
                    fragment.binding.retry.root,
                    R.layout.include_dashboard_skeleton
                )?.let { ShimmerHandle(it) }
                // The active, inactive and progress sections stay hidden until a Success or Error
                // arrives.
                fragment.binding.active.toGone()
                fragment.binding.inactive.toGone()
                fragment.binding.progress.toGone()
            }

            is Resource.Success -> {
                fragment.actionHandler?.stop()
                fragment.binding.retry.toGone()
                val loanStatusList = it.data
                // bindLoanStatus receives all three section views and decides which of them the
                // loan status shows.
                fragment.bindLoanStatus(
                    fragment.binding.progress,
                    fragment.binding.inactive,
                    fragment.binding.active,
                    loanStatusList
                )
                fragment.greetingText = it.data.loanAppStatus.getStatusCode()
                // Clears the pull-to-refresh spinner, as the Error branch also does.
                fragment.binding.refresh.isRefreshing = false
                fragment.nameText = it.data.loanAppStatus?.contractId.toString()
                fragment.statusText = "B"
            }

            is Resource.Error -> {
                val errorApi = it.throwable.toError()
                fragment.binding.retry.toVisible()
                // Only the LOS-0002 result code replaces the retry message with the API
                // description and blanks the detail text. Other codes keep the retry view's
                // current text.
                if (errorApi.resultCode == "LOS-0002") {
                    fragment.binding.retry.messageText.text = errorApi.description
                    fragment.binding.retry.detailText.text = ""
                }
                // The shimmer is stopped and the status sections hidden, the same as for Loading.
                fragment.actionHandler?.stop()
                fragment.binding.active.toGone()
                fragment.binding.inactive.toGone()
                fragment.binding.progress.toGone()
                fragment.binding.refresh.isRefreshing = false
            }
        }
    }
}
