/*
 * Shows the closing screen of a loan contract step, picking image, title and subtitle from the
 * contract held in the activity-scoped view model. m1 builds the binding from the required child
 * views first, then fills the texts, then wires navigation. Status CT_WAIT_MOI gets the waiting
 * texts and an optional process date. Every other status gets the complete texts. A debounced
 * button tap and a released back key both return to the contract list.
 */
package com.valdenia.dsl.presentation.loancontract

import android.app.a04
import android.app.pn
import android.app.zj2
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class LoanContractCompleteFragment : a04(R.layout.fragment_loan_contract_complete) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in m1; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: zj2

    /**
     * Scoped to the hosting activity, so the contract shown is whatever earlier screens in that
     * activity stored there.
     */
    private val viewModel: LoanContractViewModel by activityViewModels()

    /**
     * Single exit path shared by the button and the hardware back key.
     */
    private fun onBackPress() {
        findNavController().navigate(R.id.action_fragment_success_to_loan_contract_list)
    }

    override fun m1() {
        val root = z0()

        // Finds a required child of the layout, failing with the id's resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnBack: AppCompatButton = requireChild(R.id.btnBack)
        val imgComplete: ImageView = requireChild(R.id.imgComplete)
        val tvProcessDate: TextView = requireChild(R.id.tvProcessDate)
        val tvSubTitle: TextView = requireChild(R.id.tvSubTitle)
        val tvTitle: TextView = requireChild(R.id.tvTitle)
        // The code below uses b, c, d, e and f as the button, image, date, subtitle and title,
        // matching the argument order after the root.
        binding = zj2(root as ConstraintLayout, btnBack, imgComplete, tvProcessDate, tvSubTitle, tvTitle)

        // A null contract or status falls to the else branch and gets the p-sign description; for
        // example, CT_WAIT_E_SIGN shows the complete image and title with the e-sign description.
        val contract = viewModel.contractLiveData.d()
        if (contract?.contractStatusCode == "CT_WAIT_MOI") {
            binding.c.setImageResource(R.drawable.ic_continue_to_doc)
            binding.f.setText(R.string.loan_contract_wait_moi_title)
            binding.e.setText(R.string.loan_contract_wait_moi_description)
            // The process date row appears only when the contract has a process date.
            viewModel.contractLiveData.d()?.processDate?.let {
                binding.d.toVisible()
                binding.d.text = J(R.string.loan_process_date, it.toDisplayDate())
            }
        } else {
            binding.c.setImageResource(R.drawable.ic_complete)
            binding.f.setText(R.string.loan_contract_complete_title)
            if (contract?.contractStatusCode == "CT_WAIT_E_SIGN") {
                binding.e.setText(R.string.loan_contract_complete_e_sign_description)
            } else {
                binding.e.setText(R.string.loan_contract_complete_p_sign_description)
            }
        }

        // Debounce emits a tap only after 150 ms with no further tap, so a quick double tap
        // navigates once; errors are printed, not rethrown.
        R0().c(
            pn.c(binding.b, "binding.btnBack", binding.b)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onBackPress() },
                    { it.printStackTrace() },
                ),
        )

        // When H is null no key listener is installed; focus is requested because key events reach
        // only the focused view.
        H?.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(
                View.OnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        onBackPress()
                        true
                    } else {
                        false
                    }
                },
            )
        }
    }

    override fun j1() {}
}
