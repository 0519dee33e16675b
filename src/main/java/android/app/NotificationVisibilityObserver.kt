/*
 * Maps each Boolean update to the visibility of the notification fragment's empty view, reading
 * binding afresh each time.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.notification.NotificationFragment

/** Observer that toggles the empty state visibility. */
class NotificationVisibilityObserver(private val fragment: NotificationFragment) : Observer<Boolean> {
    override fun onChanged(empty: Boolean) {
        with(fragment.binding) {
            // this.empty names the binding's view; a bare empty would be the Boolean parameter.
            if (empty) this.empty.toVisible() else this.empty.toGone()
        }
    }
}
