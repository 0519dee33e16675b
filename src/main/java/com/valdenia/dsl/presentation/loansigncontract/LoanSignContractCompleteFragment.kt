/*
 * Shows the final screen of contract signing. Its text depends on the person type held in the
 * activity-shared SignContractViewModel. Type "A" and type "G" each get their own title with no
 * subtitle. Any other type shows the subtitle, plus a sign-by date and a contract number when
 * those values exist. All values are read once in bindViews rather than observed, so changes made
 * after binding do not reach the screen.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.CompleteScreenFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.FragmentLoanSignContractCompleteBinding
import android.app.Resource
import android.app.SignContractCompleteKeyListener
import android.app.es1

import androidx.fragment.app.activityViewModels

import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R

class LoanSignContractCompleteFragment :
    CompleteScreenFragment(R.layout.fragment_loan_sign_contract_complete) {

    private lateinit var binding: FragmentLoanSignContractCompleteBinding
    private val viewModel by activityViewModels<SignContractViewModel>()

    override fun bindViews() {
        binding = FragmentLoanSignContractCompleteBinding.bind(requireView())
        // A burst of taps produces a single backToMain call, 150 ms after the last tap. Stream
        // errors are printed instead of crashing the screen.
        compositeDisposable.add(
            es1(binding.btnBackToMain)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ backToMain() }, { it.printStackTrace() })
        )

        val type = viewModel.getPersonType()
        if (type == "A") {
            binding.tvTitle.setText(R.string.loan_sign_contract_complete_representative_title)
            binding.tvSubTitle.toGone()
        } else if (type == "G") {
            binding.tvTitle.setText(R.string.loan_sign_contract_complete_guarantor_title)
            binding.tvSubTitle.toGone()
        } else {
            binding.tvSubTitle.toVisible()
            val personInfo = viewModel.personInfo.value
            val requiredSignWithin =
                personInfo?.requiredSignWithin
            // When the value is null, tvProcessDate keeps its layout visibility, since it is only
            // made visible here.
            requiredSignWithin?.let {
                binding.tvProcessDate.toVisible()
                binding.tvProcessDate.text = getString(
                    R.string.loan_sign_contract_within,
                    it.toDisplayDate()
                )
            }
            (viewModel.contractState.value as? Resource.Success)?.data?.contractNo?.let {
                binding.tvNo.toVisible()
                binding.tvNo.text = getString(R.string.loan_contract_no, it)
            }
        }

        view?.apply {
            // The root view must be focusable and focused, or the key listener attached next would
            // receive no key events.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(SignContractCompleteKeyListener(this@LoanSignContractCompleteFragment))
        }
    }

    /**
     * Nothing is observed here, because bindViews takes snapshot values directly from the view
     * model.
     */
    override fun observeViewModel() {}

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
