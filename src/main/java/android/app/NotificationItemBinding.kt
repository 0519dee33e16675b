/*
 * Holds one notification row's views as read-only references fixed at construction, so a caller
 * can keep one per row and set its texts and icons for each item.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of one notification row (item_notification). */
class NotificationItemBinding(
    val root: ConstraintLayout,
    val container: ConstraintLayout,
    val divider: View,
    val imgForward: ImageView,
    val imgNoti: ImageView,
    val ivChecked: ImageView,
    val tvBody: TextView,
    val tvDate: TextView,
    val tvTitle: TextView
) : mn {
    /**
     * Returns root, not container, which is a separate field.
     */
    override fun a(): View = root
}
