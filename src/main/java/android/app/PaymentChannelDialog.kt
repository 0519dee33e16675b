/*
 * Bottom sheet that shows a payment amount and asks the view model for ATM payment channels for
 * the set loan account. Callers must set loanAccount and amount before the dialog is created.
 * onCreateDialog reads them once, both to fill the amount text and to build the request. Results
 * arrive through atmResult and are observed by a LoanContractStateObserver. The sheet is as tall
 * as the screen and is expanded on start.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import com.valdenia.dsl.presentation.payment.viewmodel.PaymentChannelViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class PaymentChannelDialog : BaseDialogFragment2() {

    private lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var binding: DetailBinding
    private val viewModel by viewModels<PaymentChannelViewModel>()
    var loanAccount: UserAccount? = null
    var amount: Double = 0.0
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        const val BASE_INDEX: Int = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = DetailBinding.inflate(layoutInflater)
        val layoutParam = binding.layoutRoot.layoutParams as LinearLayout.LayoutParams
        // Takes the full display height from the system metrics, so the sheet is as tall as the
        // screen.
        layoutParam.height = Resources.getSystem().displayMetrics.heightPixels
        binding.layoutRoot.layoutParams = layoutParam
        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvAmount.setText(turnDouble2formatText(amount))
        viewModel.atmResult.observe(this, LoanContractStateObserver(this))
        // With no loanAccount, no request is sent and the sheet shows only the amount.
        loanAccount?.let {
            viewModel.atmUseCase.execute(
                AtmChannelRequest(it.loanType, it.acctNo, AtmChannelAmount(amount)),
                AtmChannelCallback(viewModel)
            )
        }
        dialog.setContentView(binding.root)
        // The parent exists only after setContentView, and onStart needs mBehavior to be set here
        // before it can expand the sheet.
        mBehavior = BottomSheetBehavior.from((binding.root.parent as View))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
