/*
 * Shows or hides the notification fragment's loading view from a Boolean; once loading ends, opens
 * a notification detail if one is flagged.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.notification.NotificationFragment

class NotificationLoadingObserver(
    val fragment: NotificationFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        with(fragment) {
            if (value) {
                binding.loading.toVisible()
            } else {
                binding.loading.toGone()
                // The check use case decides whether to open anything; the deep-link use case
                // supplies what is opened.
                if (notificationViewModel.checkNotificationUseCase.execute(Unit)) {
                    openNotificationDetail(notificationViewModel.deepLinkNotificationUseCase.execute(Unit))
                }
            }
        }
    }

}
