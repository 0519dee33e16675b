/*
 * Builds a full-height bottom-sheet dialog that shows the payment held in the activity-scoped
 * ResultViewModel and asks CancelChannelViewModel to cancel it. onCreateDialog fills the views,
 * starts the cancel call and stores the sheet behavior, and onResume then expands the sheet. The
 * cancel outcome reaches CancelChannelResultObserver through the view model's result.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loanrefund.viewmodel.CancelChannelViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class CancelChannelBottomSheet2 : HiltFragmentBase2() {

    /**
     * Set in onCreateDialog and read in onResume, so the dialog must be created first or reading
     * this lateinit throws.
     */
    private lateinit var mBehavior : BottomSheetBehavior<*>
    val viewModel by viewModels<CancelChannelViewModel>()
    private val refundViewModel by activityViewModels<ResultViewModel>()

    lateinit var binding : BottomSheetRefundBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        binding = BottomSheetRefundBinding.inflate(layoutInflater)

        (binding.layoutRoot.layoutParams as LinearLayout.LayoutParams).also{
            // Takes the system display height, so the root fills the whole screen height whatever
            // the content needs.
            it.height = Resources.getSystem().displayMetrics.heightPixels
        }.let {
            binding.layoutRoot.layoutParams = it
        }

        binding.imageButton.setOnClickListener {
            dialog.dismiss()
        }

        viewModel.result.observe(this, CancelChannelResultObserver(this))

        // When this shared result is null, no views are filled and no cancel request is sent.
        refundViewModel.result?.let{ data ->
            if(data.payDate.isNotEmpty()){
                binding.layoutPayDate.toVisible()
                binding.tvPayDate.text = data.payDate.toDisplayDate()
            }
            binding.tvPaymentAmount.text = data.payAmount.formatAmount()
            binding.btnOpenPayInSlipFile.setOnClickListener(
                PdfOpenClickListener(this)
            )

            // Each dialog creation sends exactly one cancel request, chosen by whether the payment
            // type equals "contract".
            if(data.paymentType == "contract"){
                viewModel.cancelContract(data.paymentId, "TELLER")
            } else {
                viewModel.cancelDisbursement(data.paymentId, "TELLER")
            }

        }

        dialog.setContentView(binding.root)
        // This must follow setContentView, because the sheet's container only becomes the root's
        // parent at that point.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
