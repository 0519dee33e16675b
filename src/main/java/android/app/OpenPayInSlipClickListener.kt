package android.app

import android.view.View
import com.valdenia.dsl.core.extension.openPDFbyBase64

/** Opens the counter-service pay-in slip (the PDF of the last answer) in a viewer. */
class OpenPayInSlipClickListener(private val sheet: CounterServiceBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        val slip = (sheet.viewModel.counterResult.value as? Resource.Success<CounterPayment>)?.data?.payInSlip ?: return
        sheet.openPDFbyBase64(slip.content, slip.saveAsName)
    }
}
