/*
 * Applies each load state of the borrower accounts to the dashboard fragment and its view model.
 * Loading hides the account view and replaces any shimmer placeholder kept in
 * fragment.pendingRequest1. Success and Error both hide that placeholder and stop the refresh
 * spinner. Success then stores the data, and Error shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment
import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

import th.or.studentloan.app.R

class BorrowerDashboardStateHandler(
    private val fragment: BorrowerDashboardFragment,
    private val viewModel: BorrowerDashboardViewModel
) : Observer {
    override fun onStateChanged(resource: Any?) {
        when (resource) {
            is Resource.Loading<*> -> {
                fragment.binding.account.toGone()
                (fragment.pendingRequest1)?.hide()
                // The previous placeholder is hidden first, so only the newly shown shimmer stays
                // tracked and is later hidden by Success or Error.
                fragment.pendingRequest1 = fragment
                    .binding.detailView
                    .showShimmerView(R.layout.include_dashboard_skeleton_detail)
            }
            is Resource.Success<*> -> {
                fragment.binding.refreshLayout.isRefreshing = false
                val list = resource.data as List<AccountInfo>
                // The list is stored before the fragment's account is read and set, so both use
                // cases see the same load.
                viewModel.setListUserAccountUseCase.execute(list)
                fragment.getUserAccount().let { item ->
                    viewModel.setUserAccountUseCase.execute(item)
                    viewModel.latestAccountLiveData.update(item)
                }
                (fragment.pendingRequest1)?.hide()
            }
            is Resource.Error -> {
                (fragment.pendingRequest1)?.hide()
                fragment.binding.refreshLayout.isRefreshing = false
                val error = resource.throwable.toError()

                fragment.showAlert(error.resultCode, error.desc){}
            }
        }
    }
}
