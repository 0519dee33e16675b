/*
 * Handles a loaded notification. If it is unread, it lowers the home unread count by one and asks
 * the server to mark it read. It then always shows the notification.
 */
package android.app

import androidx.lifecycle.Observer

import com.valdenia.dsl.presentation.notification.NotificationDetailFragment

class NotificationDetailObserver3(
    val fragment: NotificationDetailFragment,
) : Observer<NotificationItem> {

    override fun onChanged(it: NotificationItem) {
        if (!it.read) {
            // Decrements only when the count already holds a value.
            fragment.homeViewModel.unreadCount.value?.also { current -> fragment.homeViewModel.unreadCount.value = current - 1 }
            // Mark this notification as read on the server
            val viewModel = fragment.notificationViewModel
            // Sends the id as a one-item string list, and NotificationDetailObserver receives the
            // result.
            viewModel.maskAsReadNotificationUseCase.execute(
                MarkListHolder(mutableListOf(it.notificationId.toString())),
                NotificationDetailObserver(viewModel)
            )
        }
        fragment.showNotification(it)
    }
}
