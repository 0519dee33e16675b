package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.openPDFbyBase64
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.paymenthistory.TransactionHistoryFragment

/**
 * A payment's receipt: while it loads the progress shows; the receipt (a PDF) is saved and opened;
 * an error shows the server's code and message.
 */
class HistoryStateObserver(private val fragment: TransactionHistoryFragment) : Observer<Resource<GetPaymentReceipt>> {
    override fun onChanged(value: Resource<GetPaymentReceipt>) {
        when (value) {
            is Resource.Loading -> fragment.setLoading(true)
            is Resource.Success -> {
                fragment.setLoading(false)
                fragment.openPDFbyBase64(value.data.receipt.content, value.data.receipt.fileName)
            }
            is Resource.Error -> {
                fragment.setLoading(false)
                val error = value.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
