package android.app

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.valdenia.dsl.presentation.notification.NotificationFragment

/** Hands each new page list of notifications to the list screen's adapter. */
class NotificationListObserver(private val fragment: NotificationFragment) : Observer<PagedList<NotificationItem>> {
    override fun onChanged(value: PagedList<NotificationItem>) {
        fragment.adapter.submitList(value)
    }
}
