package com.valdenia.dsl.presentation.adjustment

import android.app.AdjustmentObserver2
import android.app.AdjustmentRequestResource
import android.app.AdjustmentStateObserver2
import android.app.FragmentAdjustmentLandingBinding
import android.app.LoanDetailViewModel
import android.app.LoanTypeRequest2
import android.app.Resource
import android.app.ge5
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

/**
 * The adjustment's first screen: loads the selected account's deduction status and the reasons
 * (AdjustmentViewModel's use case) and shows them through AdjustmentStateObserver2: the card that
 * offers a new request, or the request in process with its status. Starting a request opens the
 * reason screen; an error alert closes the activity.
 */
@AndroidEntryPoint
class AdjustmentLandingFragment : ge5(R.layout.fragment_adjustment_landing) {

    lateinit var binding: FragmentAdjustmentLandingBinding

    /** The number of the request in process, when there is one. */
    var selectedValue: String? = null

    /** The activity's view model, which the later screens read. */
    val sharedViewModel: LoanDetailViewModel by activityViewModels()

    val viewModel: AdjustmentViewModel by viewModels()

    override fun m1() {
        binding = FragmentAdjustmentLandingBinding.bind(requireView())
        binding.buttonAdjustment.setOnClickListener { e1(R.id.nextToAdjustmentReason) }
        binding.btnAdjustmentPrimaryAction.setOnClickListener { e1(R.id.nextToAdjustmentReason) }
        val account = Z0()
        viewModel.adjustmentUseCase.b(LoanTypeRequest2(account.loanType, account.acctNo), AdjustmentObserver2(viewModel))
    }

    override fun j1() {
        val observer = AdjustmentStateObserver2(this)
        viewModel.adjustmentResult.observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            if (state != null) observer.onChanged(state as Resource<AdjustmentRequestResource>)
        }
    }
}
