/*
 * Lists the signed-in user's disbursements as a paged list. setupViews binds the layout and hides
 * the home bottom navigation. It then sets up the adapter with master-data options and a click
 * handler. Finally it builds a LivePagedList from a data source factory and publishes it through
 * pagedListResult, together with the factory's refresh and network state. observeViewModel watches
 * pagedList, initialLoading and refreshing with observers built from this fragment, all tied to
 * the view lifecycle.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.BaseListFragment
import android.app.DisbursementAdapter2
import android.app.DisbursementDataSourceFactory
import android.app.DisbursementListObserver
import android.app.LoadResultState
import android.app.LoanSignDisbursementBinding
import android.app.LoanSignDisbursementVisibilityObserver
import android.app.LoanSignLoadingObserver
import android.app.PageRequest
import android.app.SearchDisbursement
import android.app.SearchDisbursementParam
import android.app.SignDisbursementLandingObserver
import android.app.initToolbar
import android.app.openDisbursement
import android.app.showBackButton
import androidx.fragment.app.viewModels
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementLandingViewModel
import th.or.studentloan.app.R

class LoanSignDisbursementAllFragment :
    BaseListFragment(R.layout.fragment_loan_sign_disbursement_landing) {

    val viewModel: SignDisbursementLandingViewModel by viewModels()
    lateinit var binding: LoanSignDisbursementBinding
    lateinit var adapter: DisbursementAdapter2

    override fun observeViewModel() {
        viewModel.run {
            pagedList.observe(viewLifecycleOwner, DisbursementListObserver(this@LoanSignDisbursementAllFragment))
            initialLoading.observe(viewLifecycleOwner, LoanSignLoadingObserver(this@LoanSignDisbursementAllFragment))
            refreshing.observe(viewLifecycleOwner, LoanSignDisbursementVisibilityObserver(this@LoanSignDisbursementAllFragment))
        }
    }

    override fun setupViews() {
        binding = LoanSignDisbursementBinding.b(requireView())
        initToolbar()
        showBackButton(true)
        // getHomeActivity may return null, and in that case nothing is hidden.
        getHomeActivity()?.run { this.binding.bottomNavigation.toGone() }

        adapter = DisbursementAdapter2().apply {
            classYearOptions = masterDataViewModel.getMasterByGroup("EDUCATION_SUB_LEVEL")
            statusOptions = masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
            semesterOptions = masterDataViewModel.getMasterByGroup("CLASS_YEAR")
            // A click opens the disbursement with its id and status code, plus the person type
            // fetched at click time.
            onItemClick = {
                openDisbursement(it.disbursementId, it.disburseStatusCode, viewModel.fetchPersonType())
            }
        }
        binding.recyclerView.adapter = adapter

        val cid = getUserProfile().citizenID
        val personTypeCode = viewModel.fetchPersonType()
        // The search starts at page 1 and uses the view model's page size.
        val search = SearchDisbursementParam(
            SearchDisbursement(PageRequest(1, viewModel.pageSize), cid, personTypeCode)
        )
        viewModel.refreshing.value = false
        val pageSize = viewModel.pageSize
        // With a page size of 20, the first load asks for 40 items and each later load asks for
        // 20. Without placeholders, the list holds only items that have been loaded.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize * 2)
            .setEnablePlaceholders(false)
            .build()
        val factory = DisbursementDataSourceFactory(search, viewModel.searchDisbursementUseCase)
        val pagedList = LivePagedListBuilder(factory, config)
            .setBoundaryCallback(SignDisbursementLandingObserver(viewModel))
            .build()
        // The paged list is published together with the factory's refresh and network states, so
        // observers can follow loading from one value.
        viewModel.pagedListResult.value = LoadResultState(pagedList, factory.refreshState, factory.networkState)
    }

}
