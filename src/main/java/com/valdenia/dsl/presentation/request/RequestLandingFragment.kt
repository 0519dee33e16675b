package com.valdenia.dsl.presentation.request

import android.app.BindingFragment
import android.app.FragmentRequestLandingBinding
import android.app.LoanDisbursementDetailViewModel2
import android.app.LoanParam
import android.app.LoanDisbursementRequest
import android.app.MasterDataInfo
import android.app.RequestLandingClickListener
import android.app.RequestLandingStateObserver
import android.app.RequestLandingStateObserver2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.request.viewmodel.RequestViewModel
import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeDetailViewModel
import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import th.or.studentloan.app.R

/**
 * The requests landing: asks for the selected account's postponement and suspension status
 * (RequestViewModel) and shows both cards through RequestLandingStateObserver2. A new request opens
 * its form; a postponement waiting for documents is read again (PostponeDetailViewModel) and
 * RequestLandingStateObserver takes it to the document upload.
 */
@AndroidEntryPoint
class RequestLandingFragment : BindingFragment(R.layout.fragment_request_landing) {

    lateinit var binding: FragmentRequestLandingBinding

    val requestViewModel: RequestViewModel by activityViewModels()
    val loanDetailViewModel: LoanDisbursementDetailViewModel2 by activityViewModels()
    val suspensionDetailViewModel = activityViewModels<SuspensionDetailViewModel>()
    private val postponeDetail: PostponeDetailViewModel by viewModels()

    /** The click subscriptions of the suspension button; they end with the view. */
    val compositeDisposable = CompositeDisposable()

    override fun observeViewModels() {
        requestViewModel.requestStatus.observe(viewLifecycleOwner, RequestLandingStateObserver2(this))
        postponeDetail.postponeInfoState.observe(viewLifecycleOwner, RequestLandingStateObserver(this))
    }

    override fun bindViews() {
        binding = FragmentRequestLandingBinding.bind(requireView())
        binding.c.setOnClickListener(RequestLandingClickListener(this))
        binding.e.setOnClickListener { onSuspensionSelected(this) }
        reload()
    }

    /** Asks again for the selected account's request status. */
    fun reload() {
        val account = getUserAccount()
        requestViewModel.fetchRequestStatus(LoanDisbursementRequest(account.loanType, account.acctNo))
    }

    /** The selected account, as the postponement's detail call takes it. */
    fun getLoanInfo(): LoanParam = getUserAccount().let { LoanParam(it.loanType, it.acctNo) }

    fun getPostponeDetailViewModel(): PostponeDetailViewModel = postponeDetail

    /** The master-data entry of [code] in [group], or null. */
    fun getMasterData(group: String, code: String?): MasterDataInfo? = getMasterDataItem(group, code)

    fun navigate(id: Int) = navigateTo(id)

    /** Opens the postponement form. */
    fun onPostponeSelected() = navigateTo(R.id.nextToPostponeRequestForm)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {
        /** Opens the suspension form. */
        fun onSuspensionSelected(fragment: RequestLandingFragment) = fragment.navigateTo(R.id.nextToSuspensionRequestForm)
    }
}
