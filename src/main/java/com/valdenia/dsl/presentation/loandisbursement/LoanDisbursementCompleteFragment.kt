/*
 * Fills the completion screen of loan disbursement from the view model it shares with its
 * activity. It takes the subtitle from the request's sign type and the disbursement number from
 * the confirm response. When the static submitted flag is set, it replaces the title and subtitle,
 * and it clears that flag when destroyed. A debounced button and a key listener handle input.
 */
package com.valdenia.dsl.presentation.loandisbursement

import android.app.CompleteScreenFragment
import android.app.FragmentLoanDisbursementCompleteBinding
import android.app.LoanDisbursementCompleteKeyListener
import android.app.es1
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanDisbursementCompleteFragment : CompleteScreenFragment(R.layout.fragment_loan_disbursement_complete) {

    /**
     * Scoped to the hosting activity, so this fragment reads the same view model instance as the
     * activity's other fragments.
     */
    private val viewModelLazy = activityViewModels<LoanDisbursementViewModel>()

    lateinit var binding: FragmentLoanDisbursementCompleteBinding

    override fun observeViewModel() {}

    override fun bindViews() {

        binding = FragmentLoanDisbursementCompleteBinding.bind(requireView())

        // Debounced click on the back-to-main button
        val clickDisposable = es1(binding.btnBackToMain)
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                backToMain()

            }) { e ->

                e.printStackTrace()

            }
        // Kept in the base class's composite disposable so the click subscription can be released
        // along with it.
        compositeDisposable.add(clickDisposable)

        // The view must be focusable and focused for the key listener to receive key events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(LoanDisbursementCompleteKeyListener(this))

        viewModelLazy.value.getRequest()?.let {

            it.signType?.let {

                // Sign type "E" selects the electronic subtitle, any other non-null value selects
                // the paper one, and null leaves the layout's text.
                binding.tvSubTitle.text = if (it == "E") getString(R.string.disbursement_complete_subtitle_electronic)
                else getString(R.string.disbursement_complete_subtitle_paper)

            }
        }

        viewModelLazy.value.getConfirmResponse()?.let {

            it.disbursementNo?.let {

                // The number line appears only when the confirm response has a disbursement
                // number.
                binding.tvNo.toVisible()
                binding.tvNo.text = getString(R.string.loan_disbursement_no, it)

            }

        }

        // Checked last, so when the flag is set these texts override the subtitle chosen from the
        // sign type.
        if(LoanDisbursementViewModel.hasSubmitted) {

            binding.tvTitle.text = getString(R.string.loan_disbursement_skip_complete_1)
            binding.tvSubTitle.text = getString(R.string.loan_disbursement_skip_complete_2)
            binding.tvSubTitle.toVisible()

        }

    }

    /**
     * Clearing the static flag stops a later visit from showing the skip texts unless something
     * sets the flag again.
     */
    override fun onDestroy() {
        super.onDestroy()

        //Reset hasSubmit
        LoanDisbursementViewModel.hasSubmitted = false

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
