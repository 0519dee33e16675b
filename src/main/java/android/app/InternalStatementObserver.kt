/*
 * Drives the internal statement screen from state updates. Loading shows the spinner. Success
 * builds a new adapter for the statement rows and attaches it to the list. An error shows an alert
 * whose confirm action does nothing.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalStatementFragment

class InternalStatementObserver(
    private val fragment: InternalStatementFragment
): StateObserver<Any> {

    override fun onStateChanged(data: Any) {
        fragment.run {
            when(data) {
                is Resource.Loading<*> -> showLoading()
                is Resource.Success<*> -> {
                    dismissLoading()
                    // The success payload must be a MasterDataResult (the statement), or the cast
                    // throws; no rows give an empty list.
                    val items = (data.data as MasterDataResult).history.orEmpty()

                    // Every success replaces the fragment's previous adapter with a new one,
                    // attached to the recycler view before the rows are submitted.
                    adapter = InternalStatementAdapter(ItemListAction(items))

                    binding.run {
                        recyclerView.adapter = adapter
                    }

                    adapter.submitList(items)
                }
                is Resource.Error -> {
                    dismissLoading()
                    val error = data.throwable.toError()
                    showAlert(error.resultCode, error.desc) {}
                }
            }
        }
    }
}
