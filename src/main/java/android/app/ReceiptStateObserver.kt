package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.paymenthistory.TransactionHistoryFragment

/**
 * The transaction list's states: loading shows the progress, the history lists the payments of the
 * selected year (its years feed the year filter), an error shows retry with the server's message.
 */
class ReceiptStateObserver(private val fragment: TransactionHistoryFragment) : Observer<Resource<TransactionHistory>> {
    override fun onChanged(value: Resource<TransactionHistory>) {
        val binding = fragment.binding
        when (value) {
            is Resource.Loading -> {
                binding.loading.toVisible()
                binding.loading.b.toVisible()
                binding.retry.toGone()
            }
            is Resource.Success -> {
                fragment.years = value.data.years
                binding.retry.toGone()
                TransactionSearchFilter(fragment).invoke(fragment.selectedYear)
            }
            is Resource.Error -> {
                binding.loading.toGone()
                binding.recyclerView.toGone()
                binding.empty.toGone()
                binding.retry.messageText.text = value.throwable.toError().description ?: value.throwable.toError().message
                binding.retry.toVisible()
            }
        }
    }
}
