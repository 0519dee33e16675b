/*
 * Shows the completion screen of the loan submit address step, reading the submit result from the
 * activity-scoped LoanAppViewModel. initView binds six child views by hand into
 * FragmentLoanSubmitAddressCompleteBinding, then wires the back-to-main button and a key listener.
 * It then shows the application number and process date when the submit response carries them.
 * initObserver is empty, so these values are read once at view setup and later changes in the view
 * model are not shown.
 */
package com.valdenia.dsl.presentation.loansubmitaddress

import android.app.InitViewFragment
import android.app.CompleteBackKeyListener
import android.app.CompleteFragmentClickListener
import android.app.FragmentLoanSubmitAddressCompleteBinding
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R

class LoanSubmitAddressCompleteFragment : InitViewFragment(R.layout.fragment_loan_submit_address_complete) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * activityViewModels returns the instance shared across this activity, so a submit response
     * stored by another screen is visible here.
     */
    private val viewModel: LoanAppViewModel by activityViewModels()

    private lateinit var binding: FragmentLoanSubmitAddressCompleteBinding

    override fun initView() {
        val rootView = requireView()
        // Look up each required child in order; the id of the first missing one ends up in the error.
        var missingId = R.id.btnBackTomainPage
        // Any failed lookup returns null from this block, which the throw below turns into an
        // error naming the id held in missingId.
        val boundViews = run {
            val btnBackTomainPage =
                rootView.findViewById<AppCompatButton>(R.id.btnBackTomainPage) ?: return@run null
            missingId = R.id.imgContinueToDoc
            val imgContinueToDoc =
                rootView.findViewById<ImageView>(R.id.imgContinueToDoc) ?: return@run null
            missingId = R.id.tvNo
            val tvNo = rootView.findViewById<TextView>(R.id.tvNo) ?: return@run null
            missingId = R.id.tvProcessDate
            val tvProcessDate = rootView.findViewById<TextView>(R.id.tvProcessDate) ?: return@run null
            missingId = R.id.tvSubTitle
            val tvSubTitle = rootView.findViewById<TextView>(R.id.tvSubTitle) ?: return@run null
            missingId = R.id.tvTitle
            val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle) ?: return@run null
            // The root is cast to ConstraintLayout, so any other root type in the layout fails
            // here with a ClassCastException.
            FragmentLoanSubmitAddressCompleteBinding(
                rootView as ConstraintLayout,
                btnBackTomainPage,
                imgContinueToDoc,
                tvNo,
                tvProcessDate,
                tvSubTitle,
                tvTitle
            )
        }
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        binding.btnBackTomainPage.setOnClickListener(CompleteFragmentClickListener(this))

        // Making the root focusable in touch mode and requesting focus lets it receive key events,
        // which the key listener depends on.
        this.view?.let {view->
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener(CompleteBackKeyListener(this))
        }

        with(binding) {
            var loanAppNo: String? = viewModel.getSubmitResponse()?.loanAppNo
            // Each field is revealed only when its value is present; otherwise the view keeps the
            // visibility it has in the layout.
            if (loanAppNo != null) {
                tvNo.toVisible()
                tvNo.text = getString(R.string.loan_app_no, loanAppNo)
            }
            var processDate = viewModel.getSubmitResponse()?.processDate
            processDate?.let {
                tvProcessDate.toVisible()
                tvProcessDate.text =
                    getString(R.string.loan_process_date, it.toDisplayDate())
            }
        }

    }

    override fun initObserver() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
