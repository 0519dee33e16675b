/*
 * Routes view clicks to the owning NotificationAdapter.
 */
package android.app

import android.view.View

class ViewClickListener(
    val owner: NotificationAdapter,
    val position: Int,
    val item: NotificationItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Ignores the clicked view and passes only the stored position and item.
        owner.onItemClick(position, item)
    }

}
