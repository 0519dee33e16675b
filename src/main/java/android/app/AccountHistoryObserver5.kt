/*
 * Reacts to payment-receipt resource states for the account history screen. Loading shows the
 * fragment's loader. Success hides the loader and opens the receipt's base64 content as a PDF
 * under its file name. An error hides the loader and shows an alert whose confirm action does
 * nothing.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.openPDFbyBase64
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistoryObserver5(private val fragment: AccountHistoryFragment) : Observer {
    override fun onChanged(state: Any?) {
        when (val resource = state as Resource<GetPaymentReceipt?>) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // A success must carry receipt data; a null payload throws here, after the loader
                // has already been dismissed.
                val paymentResult = resource.data!!
                fragment.openPDFbyBase64(
                    paymentResult.receipt.content,
                    paymentResult.receipt.fileName
                )
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                fragment.showAlert(
                    error.resultCode,
                    error.desc,
                    onConfirm = IgnoreStringCallback
                )
            }
            else -> {
                // no-op
            }
        }
    }
}
