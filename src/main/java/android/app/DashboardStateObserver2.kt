/*
 * Drives the guarantor dashboard's contract list from Resource states: Loading shows a skeleton,
 * Success shows either the list or an empty view, and Error shows the retry view. The fragment's
 * contractAdapter field holds the current shimmer handle, so each branch hides that handle before
 * changing the views.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.dashboard.GuarantorDashboardFragment
import th.or.studentloan.app.R

class DashboardStateObserver2(
    private val fragment: GuarantorDashboardFragment
): Observer {
    override fun onStateChanged(state: Any?) {
        when (state) {
            is Resource.Loading<*> -> {
                val binding = fragment.binding
                binding.listContract.toGone()
                // The old shimmer is hidden before a new one is stored, so a repeated Loading does
                // not leave the previous skeleton running.
                fragment.contractAdapter?.hideShimmerView()
                fragment.contractAdapter = binding.retryContract.root.showShimmerView(
                    R.layout.include_dashboard_skeleton
                )
            }
            is Resource.Success<*> -> {
                fragment.contractAdapter?.hideShimmerView()
                val binding = fragment.binding
                binding.retryContract.toGone()
                binding.swipeRefresh.isRefreshing = false

                // The cast throws ClassCastException if data is not a LoanContractPage.
                val page = state.data as LoanContractPage
                if (page.empty) {
                    binding.listContract.toGone()
                    binding.emptyContract.toVisible()
                } else {
                    binding.listContract.recyclerView.apply {
                        // A fresh adapter is built on every non-empty success, loaded with the
                        // EDUCATION_SUB_LEVEL and LOAN_APP_STATUS master groups before its items
                        // are submitted.
                        adapter =
                            ContractListAdapter().apply {
                                typeOptions = fragment.masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL")
                                statusOptions = fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
                                onItemClick = GuarantorStatusHandler(fragment)
                                submitItems(page.content)
                            }
                    }
                    binding.listContract.toVisible()
                    binding.emptyContract.toGone()
                }
            }
            is Resource.Error -> {
                fragment.contractAdapter?.hideShimmerView()
                val binding = fragment.binding
                binding.retryContract.toVisible()
                binding.listContract.toGone()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
