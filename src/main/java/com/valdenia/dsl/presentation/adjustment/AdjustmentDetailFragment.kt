/*
 * Shows the detail of an adjustment request for a loan account and offers a cancel action that
 * needs confirmation. When the view is created, it binds the layout, sets up the cancel link,
 * fills in the account label and starts the use case that loads the adjustment info. Loaded
 * details and delete results come back through the view model's detailResult and deleteResult,
 * which setupObservers hands to observer objects that hold this fragment.
 */
package com.valdenia.dsl.presentation.adjustment

import android.app.AdjustmentDetailBinding
import android.app.AdjustmentDetailCallback
import android.app.AdjustmentDetailObserver
import android.app.AdjustmentParams
import android.app.AdjustmentStateObserver
import android.app.AdjustmentVerifyListener
import android.app.AlertDialogComponent
import android.app.ViewCreatedFragment
import android.app.LoanDetailViewModel

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentDetailViewModel

import th.or.studentloan.app.R

class AdjustmentDetailFragment :
    ViewCreatedFragment(R.layout.fragment_adjustment_detail) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set in onViewCreated, so reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdjustmentDetailBinding
    val viewModel by viewModels<AdjustmentDetailViewModel>()

    /**
     * Scoped to the host activity, so its message value is shared across fragments.
     */
    val activityViewModel by activityViewModels<LoanDetailViewModel>()

    override fun setupObservers() {
        // Tied to viewLifecycleOwner, so these observers stop receiving results once the view is
        // destroyed.
        viewModel.detailResult.observe(viewLifecycleOwner, AdjustmentDetailObserver(this))
        viewModel.deleteResult.observe(viewLifecycleOwner, AdjustmentStateObserver(this))
    }

    override fun onViewCreated() {
        binding = AdjustmentDetailBinding.bind(requireView())
        binding.tvCancelRequest.toGone()
        binding.tvCancelRequest.underline()
        // The click subscription is kept with the fragment's disposables
        compositeDisposable.add(binding.tvCancelRequest.withClick {
            // If the fragment is detached, context is null and the click does nothing.
            context?.let {
                AlertDialogComponent.Builder(it).apply {
                    setTitle(getString(R.string.adjustment_detail_cancel_confirm_title))
                    setDescription(getString(R.string.adjustment_detail_cancel_confirm_message))
                    setOkButtonText(getString(R.string.confirm))
                    setCancelButtonText(getString(R.string.close))
                    setOkAction(AdjustmentVerifyListener(this@AdjustmentDetailFragment))
                }.build().show()
            }
        })
        val accountInfo = getAccountInfo()
        // For example, loanTypeCopy "A" and acctNo "123" give "A" and "(123)" on two lines.
        binding.detail.tvRequestAccount.text = "${accountInfo.loanTypeCopy}\n(${accountInfo.acctNo})"
        val params = AdjustmentParams(
            getAccountInfo().loanType,
            getAccountInfo().acctNo,
            activityViewModel.message.value ?: ""
        )
        viewModel.getAdjustmentInfoUseCase.execute(params, AdjustmentDetailCallback(viewModel))
    }
}
