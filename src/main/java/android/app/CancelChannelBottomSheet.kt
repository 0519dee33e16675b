/*
 * Bottom sheet that starts cancelling a payment as soon as its dialog is built. It reads the
 * payment from the activity-scoped ResultViewModel, shows the payment's amount and asks
 * CancelChannelViewModel to cancel it through the ATM channel, with LoanStatusObserver handling
 * that view model's result. The content is stretched to screen height. Its BottomSheetBehavior is
 * taken after the content is attached and is expanded on each resume. The close icon dismisses the
 * dialog.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdenia.dsl.presentation.loanrefund.viewmodel.CancelChannelViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class CancelChannelBottomSheet() : HiltFragmentBase2() {
    lateinit var binding: DetailBinding
    private lateinit var mBehavior: BottomSheetBehavior<*>
    private val cancelChannelViewModel: CancelChannelViewModel by viewModels()
    private val contractViewModel: ResultViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = DetailBinding.inflate(layoutInflater)

        val contentView = binding.root
        binding.layoutRoot.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            // Uses the whole device display height in pixels from the system Resources, not the
            // window's usable height.
            params.height = (Resources.getSystem().displayMetrics.heightPixels)
            layoutParams = params
        }

        // ปุ่มปิด
        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        cancelChannelViewModel.result.observe(this, LoanStatusObserver(this))

        // เรียก API ทันที
        val paymentInfo = contractViewModel.result
        // With no payment held, no amount is shown and no cancel call is made.
        paymentInfo?.apply {
            binding.tvAmount.text = this.payAmount.formatAmount()
            // Only the exact value "contract" cancels a contract; any other paymentType, including
            // null, cancels a disbursement.
            if (this.paymentType == "contract") {
                cancelChannelViewModel.cancelContract(this.paymentId, "ATM")
            } else {
                cancelChannelViewModel.cancelDisbursement(this.paymentId, "ATM")
            }
        }

        dialog.setContentView(contentView)

        // The content only has a parent after setContentView, so this lookup must stay after it or
        // the cast fails.
        val parent = contentView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This relies on onCreateDialog having already set the lateinit mBehavior.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

}
