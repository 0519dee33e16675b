/*
 * Shows a notification's details once its request succeeds. The success payload is cast to
 * NotificationDetail, and loading, error or any other value does nothing here.
 */
package android.app

import com.valdenia.dsl.presentation.notification.NotificationDetailFragment

class NotificationDetailObserver2(
    private val fragment: NotificationDetailFragment
): StateObserver<Any> {

    override fun onChanged(data: Any) {
        fragment.run {
            when (data) {
                is Resource.Success -> {
                    showNotification(data.data as NotificationDetail)
                }
            }
        }
    }
}
