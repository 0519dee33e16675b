/*
 * Reacts to the contract-page resource for the representative dashboard. While loading it shows a
 * shimmer skeleton; on success it shows the contract list or the empty view; on error it shows the
 * retry view. The fragment's contractDisposable holds the current shimmer, and every branch
 * disposes it first, so a new skeleton replaces the old one instead of stacking on it.
 */
package android.app

import com.valdenia.dsl.core.extension.currentDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment
import th.or.studentloan.app.R

class DashboardStateObserver3(
    private val fragment: RepresentativeDashboardFragment
) : Observer {

    override fun onStateChanged(resource: Any?) {
        when (val state = resource as Resource<LoanContractPage>) {
            is Resource.Loading -> {
                fragment.binding.listContract.toGone()
                fragment.binding.emptyContract.toGone()
                fragment.contractDisposable?.dispose()
                // The shimmer is drawn over the retry layout's root, and the returned handle is
                // kept so the success and error branches can remove it.
                fragment.contractDisposable = fragment.binding.retryContract.root.showShimmerView(R.layout.include_dashboard_skeleton)
            }

            is Resource.Success -> {
                fragment.contractDisposable?.dispose()
                fragment.binding.retryContract.toGone()
                // Ends any pull-to-refresh indicator once data arrives; the error branch does the
                // same.
                fragment.binding.swipeRefresh.isRefreshing = false
                val page = state.data

                /** update timestamp */
                fragment.binding.layoutLastUpdate.toVisible()
                fragment.binding.textLastUpdate.text = currentDisplayDate()

                if (page.empty) {
                    fragment.binding.listContract.toGone()
                    fragment.binding.emptyContract.toVisible()
                } else {
                    // A fresh adapter is built for every non-empty page. It is given the
                    // EDUCATION_SUB_LEVEL and LOAN_APP_STATUS master data and a click handler
                    // before the page content is submitted.
                    val adapter = ContractListAdapter().apply {
                        typeOptions = fragment.masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL")
                        statusOptions = fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
                        onItemClick = ContractItemClickHandler(fragment)
                        submitItems(page.content)
                    }

                    fragment.binding.listContract.recyclerView.adapter = adapter
                    fragment.binding.listContract.toVisible()
                    fragment.binding.emptyContract.toGone()
                }
            }

            is Resource.Error -> {
                fragment.contractDisposable?.dispose()
                fragment.binding.retryContract.toVisible()
                fragment.binding.listContract.toGone()
                fragment.binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
