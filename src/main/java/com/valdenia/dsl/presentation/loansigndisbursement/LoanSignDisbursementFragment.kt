package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.BaseChannelFragment
import android.app.DGAParam
import android.app.FetchParams
import android.app.LoanSignDisbursementBinding
import android.app.LoanSignDisbursementObserver
import android.app.LoanSignDisbursementStateObserver
import android.app.SignDisbursementChannelObserver
import android.app.SignDisbursementLinkCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementChannelViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel
import th.or.studentloan.app.R

class LoanSignDisbursementFragment :
    BaseChannelFragment(R.layout.fragment_sign_disbursement) {
    private lateinit var binding: LoanSignDisbursementBinding
    /**
     * Fragment-scoped, unlike viewModel, which is shared with the activity, so channel results do
     * not outlive this fragment.
     */
    private val channelViewModel: SignDisbursementChannelViewModel by viewModels()
    private val viewModel: SignDisbursementViewModel by activityViewModels()

    override fun observeViewModel() {
        // Bound to viewLifecycleOwner so observers are removed when the view is destroyed and not
        // duplicated when it is recreated.
        channelViewModel.dgaResult.observe(
            viewLifecycleOwner,
            LoanSignDisbursementObserver(this)
        )
        channelViewModel.openIdResult.observe(
            viewLifecycleOwner,
            LoanSignDisbursementStateObserver(this)
        )
    }

    override fun bindViews() {
        binding = LoanSignDisbursementBinding.bind(requireView())
        binding.run {
            setupUI()
            bindOnclickEvent()
        }
    }

    private fun LoanSignDisbursementBinding.bindOnclickEvent() {
        disposables.add(btnDGA.withClick {
            val channelViewModel = channelViewModel
            val disbursementId = viewModel.getIdOrEmpty()
            // Fixed request id sent with every DGA request; only the disbursement id varies.
            val reqId = "LOS0002"
            val dgaParam = DGAParam("android", reqId, disbursementId)
            channelViewModel.dgaUseCase.execute(
                dgaParam,
                SignDisbursementLinkCallback(channelViewModel)
            )
        })

        disposables.add(btnChannelPaotang.withClick {
            val channelViewModel = channelViewModel
            val param = FetchParams(viewModel.getIdOrEmpty())
            channelViewModel.disbursementOpenIdUseCase.execute(
                param,
                SignDisbursementChannelObserver(channelViewModel)
            )
        })
    }

    private fun LoanSignDisbursementBinding.setupUI() {
        // Gone rather than invisible, so the layout closes up when the flag is off; the Paotang
        // button stays available either way.
        btnDGA.toVisibleOrGone(isFeatureEnabled("DGA_SIGN_DISBURSEMENT"))
    }


}
