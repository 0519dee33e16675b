/*
 * Guarantor dashboard screen that binds its views, wires refresh and retry controls, and starts
 * loading guarantor accounts in bindViews, then reloads loan contracts on every resume. Each load
 * runs a use case from the view model with a callback object. Two LiveData streams from the view
 * model are observed with observer objects that hold this fragment.
 */
package com.valdenia.dsl.presentation.dashboard

import android.app.BindingFragment
import android.app.PlaceholderBase
import android.app.DashboardAdapter
import android.app.DashboardStateObserver2
import android.app.GlobalFlags
import android.app.GuarantorDashboardBinding
import android.app.GuarantorDashboardCallback
import android.app.GuarantorDashboardCallback2
import android.app.GuarantorDashboardObserver
import android.app.GuarantorRefreshListener
import android.app.LoanContractPersonParam
import android.app.PageRequest
import android.app.Sort
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.dashboard.viewmodel.GuarantorDashboardViewModel
import th.or.studentloan.app.R

class GuarantorDashboardFragment : BindingFragment(R.layout.fragment_dashboard_guarantor) {

    val viewModel: GuarantorDashboardViewModel by viewModels()
    lateinit var binding: GuarantorDashboardBinding

    var accountAdapter: DashboardAdapter? = null
    var contractAdapter: DashboardAdapter? = null

    override fun observeViewModels() {
        // Observing with viewLifecycleOwner ties both observers to the view's lifetime, not the
        // fragment's.
        viewModel.loanContractLiveData.observe(viewLifecycleOwner, GuarantorDashboardObserver(this))
        viewModel.guarantorAccountLiveData.observe(viewLifecycleOwner, DashboardStateObserver2(this))
    }

    override fun onResume() {
        super.onResume()
        // Contracts are fetched again each time the fragment resumes, while accounts are fetched
        // from bindViews.
        loadContracts()
    }

    fun loadAccounts() {
        with(viewModel) {
            // Inside with(viewModel), this is the view model, so the callback receives the view
            // model, not the fragment.
            getListGuarantorAccountUseCase.execute(PlaceholderBase(), GuarantorDashboardCallback(this))
        }
    }

    fun loadContracts() {
        // With the flag off, no request is made and the contract views keep whatever state they
        // had.
        if (GlobalFlags.isLoanFeatureEnabled) {
            with(viewModel) {
                // Asks for page 1 with up to 100 contracts, newest updateDate first, filtered by
                // the user's citizen ID, person type and status codes.
                searchLoanContractUseCase.execute(
                    LoanContractPersonParam(
                        PageRequest(
                            1,
                            100,
                            Sort("updateDate", "DESC")
                        ),
                        cid = getUserProfile().citizenID,
                        personTypeCode = "G",
                        contractStatusCode = "CT_WAIT_E_SIGN_G"
                    ),
                    GuarantorDashboardCallback2(this)
                )
            }
        }
    }

    override fun bindViews() {
        // binding is lateinit, so any access before this assignment throws.
        binding = GuarantorDashboardBinding.bind(requireView())
        setupRecyclerViews()
        setDisplayHomeAsUpEnabled(false)
        setupListeners()
        with(getUserProfile()) { binding.tvName.text = this.getFullName() }
        binding.listContract.toGone()
        binding.layoutLastUpdate.toGone()

        binding.emptyContract.tvTitle.text = getString(R.string.dashboard_contract_detail)
        binding.emptyContract.tvMessage.text = getString(R.string.no_data)

        binding.emptyAccount.tvTitle.text = getString(R.string.dashboard_account_borrower_detail)
        binding.emptyAccount.tvMessage.text = getString(R.string.no_data)
        binding.swipeToRefresh.setOnRefreshListener(GuarantorRefreshListener(this))
        binding.retryAccount.tvRetry.setOnClickListener { loadAccounts() }
        // This retry also does nothing while the loan feature flag is off.
        binding.retryContract.tvRetry.setOnClickListener { loadContracts() }
        loadAccounts()
    }

}
