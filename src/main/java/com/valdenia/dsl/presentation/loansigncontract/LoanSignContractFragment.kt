/*
 * Lets the user pick one of three ways to sign a loan contract and starts the chosen one. Two
 * buttons feed debounced streams. Each stream runs a use case, on the main thread, on the
 * fragment-scoped channel view model, using the contract ID from the activity-scoped contract view
 * model. The third button navigates to the OTP channel screen. setupViews attaches observers to
 * the channel view model's openIdState and dgaState, while loadData binds the view and wires the
 * buttons.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.AddContractObserver
import android.app.DGAParam
import android.app.SignContractChannelObserver2
import android.app.HiltBaseFragment2
import android.app.LoanSignContractObserver
import android.app.LoanSignStateObserver
import android.app.SignContractBinding
import android.app.SingleParam
import android.app.es1
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractChannelViewModel
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class LoanSignContractFragment
    : HiltBaseFragment2(R.layout.fragment_sign_contract) {

    private val channelViewModel: SignContractChannelViewModel by viewModels()
    // Scoped to the activity rather than this fragment, so other fragments of the same activity
    // share this instance and its contract ID.
    private val contractViewModel : SignContractViewModel by activityViewModels()
    private lateinit var binding: SignContractBinding

    companion object{
        const val initialIndex = 0
    }

    override fun setupViews() {

        channelViewModel.openIdState
            .observe(viewLifecycleOwner, LoanSignStateObserver(this))

        channelViewModel.dgaState
            .observe(viewLifecycleOwner, LoanSignContractObserver(this))

    }

    override fun loadData() {

        // requireView throws IllegalStateException if the fragment has no view yet, so loadData
        // can only run once the view exists.
        binding = SignContractBinding.bind(requireView())
        binding.apply {

            //sign contract via DGA
            btnDGA.toVisibleOrGone(isFeatureEnabled("DGA_SIGN_CONTRACT"))

            // debounce emits an item only after 150 ms pass with no newer one, so a quick double
            // tap starts a single request. It delivers on RxJava's computation scheduler, which is
            // why observeOn moves the work back to the main thread.
            es1(btnDGA).debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // The same channel view model that setupViews observes is handed to the
                    // observer, so results are delivered into it.
                    val model = channelViewModel
                    // agent, method, contractId
                    model.getDGAUseCase.execute(
                        DGAParam("android", "LOS0001", contractViewModel.getContractId()),
                        SignContractChannelObserver2(model)
                    )

                },{it.printStackTrace()})
                .also(loadingDialog::add)

            //sign contract paotang contract
            es1(btnChannelPaotang).debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    val model = channelViewModel
                    // Only the contract ID is sent, wrapped in SingleParam.
                    model.getLoanContractOpenIdUseCase.execute(
                        SingleParam(contractViewModel.getContractId()),
                        AddContractObserver(model)
                    )

                },{it.printStackTrace()})
                .also(loadingDialog::add)

            // sign contract with an OTP sent to the signer
            btnChannelCitizenId.setOnClickListener { navigateTo(R.id.nextToLoanSignContractOtpChannel) }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
