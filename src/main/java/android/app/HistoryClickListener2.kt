/*
 * Click handler that passes its HistoryItem to the adapter's onClick.
 */
package android.app

import android.view.View

class HistoryClickListener2(val adapter:SuspensionHistoryAdapter,val history: HistoryItem): View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.onClick(history)
    }
}
