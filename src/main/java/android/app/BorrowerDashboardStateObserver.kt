/*
 * Updates the fragment's retry area, postpone card and suspension card for each Resource state it
 * receives. Every branch first disposes the fragment's pendingRequest2, so a skeleton started by
 * an earlier Loading is gone before the next state is drawn. Loading stores a new skeleton from
 * showShimmerView over the retryRequest root and hides both cards. Success hides the retry area
 * and fills each card only when its status object is present. Error reveals the retry area and
 * leaves the cards untouched.
 */
package android.app

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment
import th.or.studentloan.app.R

/**
 * Drives the borrower dashboard's request-status cards and the loading placeholder from each
 * Resource state.
 */
class BorrowerDashboardStateObserver(
    private val fragment: BorrowerDashboardFragment
) : xg<Resource<RequestSummary>> {

    override fun a(resource: Resource<RequestSummary>) {
        fragment.run {
            when (resource) {
                is Resource.Loading -> {
                    pendingRequest2?.dispose()
                    pendingRequest2 = binding.retryRequest.let {
                        it.root.showShimmerView(
                            R.layout.include_dashboard_skeleton
                        )
                    }
                    binding.postpone.toGone()
                    binding.suspension.toGone()
                }
                is Resource.Success -> {
                    pendingRequest2?.dispose()
                    binding.retryRequest.toGone()
                    val requestSummary = resource.data
                    // A null summary, or a null postpone or suspend status, leaves that card as
                    // the previous state left it, which is hidden after a Loading.
                    requestSummary?.let {
                        it.postponeStatus?.let { postpone ->
                            binding.postpone.toVisible()
                            binding.postpone.titleText.text = I(R.string.dashboard_postpone_request_status)
                            // fromName turns the status text into an entry whose colorRes tints
                            // the remark shown below.
                            val requestStatus = BorrowerRequestStatus.fromName(postpone.requestStatus)
                            binding.postpone.tvRequestStatus.text = postpone.remark
                            binding.postpone.tvRequestStatus.applyColor(requestStatus.colorRes)
                        }
                        it.suspendStatus?.let { suspend ->
                            binding.suspension.toVisible()
                            binding.suspension.titleText.text = I(R.string.dashboard_suspension_request_status)
                            val requestStatus = BorrowerRequestStatus.fromName(suspend.requestStatus)
                            binding.suspension.tvSuspensionStatus.text = suspend.message
                            binding.suspension.tvSuspensionStatus.applyColor(requestStatus.colorRes)
                            // The fixed text and red colour overwrite the message and colour set
                            // just above, so this check must stay after those lines.
                            if (suspend.requirePersonalReport) {
                                binding.suspension.tvSuspensionStatus.text = "ต้องรายงานสถานะภาพ"
                                binding.suspension.tvSuspensionStatus.applyColor(R.color.colorRed)
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    pendingRequest2?.dispose()
                    binding.retryRequest.toVisible()
                }
            }
        }
    }
}
