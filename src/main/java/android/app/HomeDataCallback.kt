/*
 * Posts the unread count from each successful badge fetch to the home view model and discards
 * failures.
 */
package android.app

import com.valdenia.dsl.presentation.home.viewmodel.HomeViewModel

class HomeDataCallback(private val viewModel: HomeViewModel) : ResultObserver<UnreadBadge>() {

    override fun onError(error: Throwable) {
        // Errors are ignored.
    }

    override fun onSuccess(result: UnreadBadge) {
        viewModel.unreadCount.postValue(result.unread)
    }

}
