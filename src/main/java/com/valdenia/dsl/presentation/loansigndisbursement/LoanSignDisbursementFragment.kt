/*
 * Lets the user pick how to sign a disbursement: DGA, Paotang, or citizen ID with OTP. The DGA and
 * Paotang buttons each run a use case on the fragment-scoped SignDisbursementChannelViewModel,
 * passing the disbursement id taken from the activity-scoped SignDisbursementViewModel.
 * observeViewModel attaches observers to that channel view model's dgaResult and openIdResult. The
 * citizen ID button only navigates to the OTP screen.
 */
package com.valdenia.dsl.presentation.loansigndisbursement

import android.app.BaseChannelFragment
import android.app.DGAParam
import android.app.LoanSignDisbursementObserver
import android.app.LoanSignDisbursementStateObserver
import android.app.SignContractBinding
import android.app.SignDisbursementChannelObserver
import android.app.SignDisbursementLinkCallback
import android.app.SingleParam
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementChannelViewModel
import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

@AndroidEntryPoint
class LoanSignDisbursementFragment :
    BaseChannelFragment(R.layout.fragment_sign_disbursement) {
    private lateinit var binding: SignContractBinding
    /**
     * Scoped to this fragment, unlike viewModel, so each new instance of this fragment gets its
     * own.
     */
    private val channelViewModel: SignDisbursementChannelViewModel by viewModels()
    private val viewModel: SignDisbursementViewModel by activityViewModels()

    override fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed, and a recreated view does not get duplicates.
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
        binding = SignContractBinding.bind(requireView())
        binding.run {
            setupUI()
            bindOnclickEvent()
        }
    }

    private fun SignContractBinding.bindOnclickEvent() {
        disposables.add(btnDGA.withClick {
            // Reads the lazy view model delegate once into a local, which both the use case call
            // and its callback use.
            val channelViewModel = channelViewModel
            val disbursementId = viewModel.getIdOrEmpty()
            // The platform value and this request id are fixed; only the disbursement id changes
            // between calls.
            val reqId = "LOS0002"
            val dgaParam = DGAParam("android", reqId, disbursementId)
            channelViewModel.getDGAUseCase.execute(
                dgaParam,
                SignDisbursementLinkCallback(channelViewModel)
            )
        })

        // Follows the same pattern as the DGA button, but the only parameter is the disbursement
        // id wrapped in a SingleParam.
        disposables.add(btnChannelPaotang.withClick {
            val channelViewModel = channelViewModel
            val param = SingleParam(viewModel.getIdOrEmpty())
            channelViewModel.getDisbursementOpenIdUseCase.execute(
                param,
                SignDisbursementChannelObserver(channelViewModel)
            )
        })

        // sign with an OTP sent to the signer
        btnChannelCitizenId.setOnClickListener { navigateTo(R.id.nextToChannelOtp) }
    }

    private fun SignContractBinding.setupUI() {
        // When the DGA_SIGN_DISBURSEMENT flag is off, the DGA button is gone, so its click handler
        // cannot be reached.
        btnDGA.toVisibleOrGone(isFeatureEnabled("DGA_SIGN_DISBURSEMENT"))
    }


}
