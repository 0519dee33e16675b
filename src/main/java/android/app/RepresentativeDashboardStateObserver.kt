/*
 * Drives the disbursement card on the representative dashboard from each resource state. Loading
 * hides the list and empty views and shows a skeleton shimmer, whose disposable is kept on the
 * fragment. Success and error both dispose that shimmer and stop the refresh indicator. Success
 * then shows either the empty view or a freshly built adapter with master data lookups, while
 * error shows the retry panel and hides the list.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment
import th.or.studentloan.app.R

class RepresentativeDashboardStateObserver(
    private val fragment: RepresentativeDashboardFragment
) : DataObserver<Resource<Any>> {

    override fun onChanged(value: Resource<Any>) {
        when (value) {
            is Resource.Loading -> {
                fragment.binding.listDisbursement.toGone()
                fragment.binding.emptyDisbursement.toGone()
                // The previous shimmer is disposed first because the new one overwrites the field,
                // so repeated loading leaves only one running.
                fragment.disbursementDisposable?.dispose()
                fragment.disbursementDisposable = fragment.binding.retryDisbursement.root.showShimmerView(R.layout.include_dashboard_skeleton)
            }
            is Resource.Success -> {
                fragment.disbursementDisposable?.dispose()
                fragment.binding.retryDisbursement.toGone()
                fragment.binding.progressController.setRefreshing(false)
                val result = value.data as SearchDisbursementResult
                // An empty result only shows the empty view; the list's visibility and adapter are
                // not touched here.
                if (result.isEmpty) {
                    fragment.binding.emptyDisbursement.toVisible()
                } else {
                    DisbursementAdapter().apply {
                        institutes = fragment.masterDataViewModel
                            .getMasterByGroup("EDUCATION_SUB_LEVEL")
                        statuses = fragment.masterDataViewModel
                            .getMasterByGroup("LOAN_APP_STATUS")
                        classYears = fragment.masterDataViewModel
                            .getMasterByGroup("CLASS_YEAR")
                        onDisbursementClick = RepresentativeDashboardAction(fragment)
                        setItems(result.items)
                    }
                        .also {
                            fragment.binding.listDisbursement.recyclerView.adapter = it
                            // The view-all button appears only when totalCount exceeds 3; for
                            // example, 4 shows it and 3 hides it.
                            fragment.binding.listDisbursement.btnViewAllDisbursement.toVisibleOrGone(if (result.totalCount > 3) true else false)

                            fragment.binding.listDisbursement.toVisible()
                        }

                }
            }
            is Resource.Error -> {
                fragment.disbursementDisposable?.dispose()
                fragment.binding.retryDisbursement.toVisible()
                fragment.binding.listDisbursement.toGone()
                fragment.binding.progressController.setRefreshing(false)

            }

        }
    }



}
