package android.app

import android.view.View
import com.valdenia.dsl.core.extension.openPDFbyBase64

internal class PdfOpenClickListener(val fragment: CancelChannelBottomSheet2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while the view model holds no pay-in slip.
        fragment.viewModel.getCurrentQrPayment()?.let {
            fragment.openPDFbyBase64(it.content, it.saveAsName)
        }
    }
}
