/*
 * Copies the unread badge count, as text, into the notification detail view model's message code.
 */
package android.app

import com.valdenia.dsl.presentation.notification.viewmodel.NotificationDetailViewModel

class NotificationDetailObserver(val viewModel: NotificationDetailViewModel) :
    BaseObserver<UnreadBadge>() {
    override fun onNext(result: UnreadBadge) {
        // For example, an unread count of 3 becomes the string "3".
        viewModel.messageCode.value = result.unread.toString()
    }

    override fun onError(e: Throwable) {
    }
}
