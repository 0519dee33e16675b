package android.app

import com.valdenia.dsl.presentation.notification.NotificationDetailFragment

class NotificationDetailObserver3(
    val fragment: NotificationDetailFragment,
) : Observer<Notification> {

    override fun onChanged(it: Notification) {
        // Already-read notifications skip the count change and the server call, but are still
        // shown.
        if (!it.read) {
            // The unread count is decremented only when it already has a value. A null count stays
            // null instead of going negative.
            fragment.sharedViewModel().unreadCount.value?.also { current -> fragment.sharedViewModel().unreadCount.value = current - 1 }
            // Mark this notification as read on the server
            val viewModel = fragment.viewModel()
            viewModel.readNotificationUseCase.execute(
                ReadNotificationRequest(mutableListOf(it.notificationId.toString())),
                ReadNotificationCallback(viewModel)
            )
        }
        fragment.showNotification(it)
    }
}
