/*
 * Shows a bottom-sheet dialog with the payment amount, an optional pay date and a pay-in slip
 * button. When account info is set, it also sends a counter payment request through the view
 * model's use case. Callers must set paymentInfo, amount, payDate and methodType before the dialog
 * is created, because onCreateDialog reads them only once. Results come back through
 * counterResult, which is observed before the request is sent. onStart then sets the sheet state
 * through the behavior taken from the content's parent.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDateTime
import com.valdenia.dsl.presentation.payment.viewmodel.PaymentChannelViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class CounterServiceBottomSheet : BaseBottomSheetFragment() {

    lateinit var binding: ListBinding

    private lateinit var mBehavior: BottomSheetBehavior<*>
    private val viewCache = mutableMapOf<Int, View?>()

    val viewModel: PaymentChannelViewModel by viewModels()

    var paymentInfo: AccountInfo? = null
    var amount: Double = 0.0
    var payDate: String = ""

    lateinit var methodType: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = ListBinding.inflate(getLayoutInflater(), null, false)
        val layoutParams = binding.layoutRoot.layoutParams as LinearLayout.LayoutParams
        // Makes the root as tall as the whole screen, using the system display metrics rather than
        // this window's.
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        binding.layoutRoot.layoutParams = layoutParams

        binding.imageButton.setOnClickListener { dialog.dismiss() }
        // The observer is registered before the request below, so a quick result still reaches it.
        viewModel.counterResult.observe(this, CounterResultObserver(this))

        // The pay date row is shown only for a non-empty payDate.
        if (payDate.isNotEmpty()) {
            binding.layoutPayDate.toVisible()
            binding.tvPayDate.text = payDate.toWrapDateTime()
        }
        binding.tvPaymentAmount.text = AmountFormatter.formatAmount(amount)
        binding.btnOpenPayInSlipFile.setOnClickListener(OpenPayInSlipClickListener(this))

        // The local copy lets the compiler smart-cast the mutable property. Without paymentInfo no
        // request is sent, and methodType is read only in that case.
        val info = paymentInfo
        if (info != null) {
            viewModel.counterUseCase.execute(
                PaymentNumberRequest(
                    info.loanType,
                    info.acctNo,
                    CounterPaymentRequest("MSA_ANDROID", methodType, amount)
                ),
                PaymentCounterObserver(viewModel)
            )
        }

        dialog.setContentView(binding.root)
        val parent = binding.root.parent as View
        mBehavior = BottomSheetBehavior.from<View?>(parent)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        // onCreateDialog runs before this, so mBehavior is already assigned. The state is set
        // again on every start.
        mBehavior.state = 3
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
