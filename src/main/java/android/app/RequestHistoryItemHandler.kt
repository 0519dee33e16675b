package android.app

import com.valdenia.dsl.presentation.requesthistory.viewmodel.RequestHistoryViewModel

/**
 * Handler for a selected request history item.
 *
 * Passes the selected item to the ViewModel's [navigationEvents].
 *
 * @property fragment The RequestHistoryFragment instance
 */
internal class RequestHistoryItemHandler(
    private val fragment: RequestHistoryFragment2
) : (PostponeHistory) -> Unit {

    override fun invoke(it: PostponeHistory) {
        fragment.viewModel.navigationEvents.postValue(
            it
        )
    }
}
