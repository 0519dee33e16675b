/*
 * Holds the detail screen's views as read-only references fixed by whoever constructs it; nothing
 * here finds or checks them.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView

/** The views of the notification detail screen (fragment_notification_detail). */
class NotificationDetailBinding(
    val root: NestedScrollView,
    val btnAction: AppCompatButton,
    val divider: View,
    val tvBody: TextView,
    val tvDate: TextView,
    val tvTitle: TextView
) : mn {
    /**
     * Returns the NestedScrollView root.
     */
    override fun a(): View = root
}
