/*
 * Toggles the notification screen's retry view from account history state. The view is visible
 * only when the load state is FAILED and hidden for every other load state, so each update sets it
 * explicitly.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.notification.NotificationFragment

class NotificationRetryObserver(private val fragment: NotificationFragment) : StateObserver<AccountHistoryState> {
    override fun onStateChanged(data: AccountHistoryState) {
        with(fragment){
            if (data.loadState == LoadState.FAILED){
                with(binding){
                    retry.toVisible()
                }
            } else {
                with(binding){
                    retry.toGone()
                }
            }
        }
    }

}
