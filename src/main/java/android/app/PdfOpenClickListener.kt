package android.app

import android.view.View
import com.valdenia.dsl.core.extension.openPDFbyBase64

internal class PdfOpenClickListener(val fragment: CancelChannelBottomSheet2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while viewModel holds no value.
        fragment.viewModel.value?.let {
            fragment.openPDFbyBase64(it.content, it.saveAsName)
        }
    }
}
