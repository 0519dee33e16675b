package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalStatementFragment

class InternalStatementObserver(
    private val fragment: InternalStatementFragment
): StateObserver<Any> {

    override fun onChanged(data: Any) {
        fragment.run {
            // Any value other than the three Resource states is ignored.
            when(data) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    dismissLoading()
                    // The success payload must be an InternalStatement, or the cast throws.
                    val items = (data.data as InternalStatement).statements

                    // Each success builds a new adapter and attaches it, replacing any earlier
                    // one.
                    internalStatementAdapter = InternalStatementAdapter(ItemListAction(items))

                    binding.run {
                        recyclerView.adapter = internalStatementAdapter
                    }

                    internalStatementAdapter.submitList(items)
                }
                is Resource.Error -> {
                    dismissLoading()
                    val error = data.throwable.toError()
                    showAlert(
                        error.title,
                        error.description,
                        onPositiveClick = InternalStatementAlertCallback
                    )
                }
            }
        }
    }
}
