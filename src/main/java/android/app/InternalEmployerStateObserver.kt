/*
 * Reacts to receipt-list state on the internal employer screen. Loading shows a spinner. Success
 * hides it and fills the recycler view with a fresh receipt adapter. Error hides it and shows an
 * alert built from the converted error. Any other state value is ignored.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment

class InternalEmployerStateObserver(val fragment: InternalEmployerFragment) : Observer {

    override fun onChanged(state: Any?) {
        // The state is untyped, so the branches dispatch by Resource subtype; Success data is cast
        // to InternalGetReceipt, and any other type throws ClassCastException.
        if (state is Resource.Loading<*>) {
            fragment.showLoading()
        } else if (state is Resource.Success<*>) {
            fragment.dismissLoading()
            (state.data as InternalGetReceipt).list?.size.toString()
            val list = (state.data as InternalGetReceipt).list
            // Each Success builds a new adapter from the possibly null list and attaches it,
            // replacing the previous one; the click handler is set afterwards on that new
            // instance.
            fragment.internalReceiptAdapter = ReceiptAdapter(ReceiptItemSource(list))
            fragment.binding.recyclerView.setAdapter(fragment.internalReceiptAdapter)
            fragment.internalReceiptAdapter.setItems(list)
            fragment.internalReceiptAdapter.onClick = InternalReceiptHandler(fragment)
        } else if (state is Resource.Error) {
            fragment.dismissLoading()
            val error = state.throwable.toError()
            fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = InternalEmployerAlertAction,
            )
        }
    }
}
