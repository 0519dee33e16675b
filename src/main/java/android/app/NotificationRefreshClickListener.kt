/*
 * On click, asks the notification view model to load notifications again.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.notification.NotificationFragment

class NotificationRefreshClickListener(
    private val fragment: NotificationFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.notificationViewModel.loadNotifications()
    }
}
