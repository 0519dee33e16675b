/*
 * Click listener forwarding taps to the adapter's item-click handler with its bound postpone
 * history.
 */
package android.app

import android.view.View

class HistoryClickListener3
    (private val owner: PostponeHistoryAdapter, private val history: PostponeHistory) :
    View.OnClickListener {

    override fun onClick(v: View) {
        owner.onItemClick(history)
    }
}
