/*
 * Drives the transaction history screen from a receipt request. Loading shows the indicator.
 * Success hides it and opens the receipt as a PDF. Error hides it and shows an alert.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.openPDFbyBase64
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.paymenthistory.TransactionHistoryFragment

class TransactionHistoryObserver3(private val fragment: TransactionHistoryFragment) : Observer<Resource<GetPaymentReceipt>> {
    override fun onChanged(value: Resource<GetPaymentReceipt>) {
        when (value) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                fragment.dismissLoading()
                // The receipt's content is passed to openPDFbyBase64 together with its fileName.
                val receipt = value.data.receipt
                fragment.openPDFbyBase64(receipt.content, receipt.fileName)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // toError turns the throwable into the resultCode and desc shown in the alert,
                // whose callback does nothing.
                val ex = value.throwable.toError()
                fragment.showAlert(
                        code = ex.resultCode,
                        message = ex.desc
                ) {}
            }
        }

    }
}
