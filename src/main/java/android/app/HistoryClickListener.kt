/*
 * Click listener that passes its bound AdjustmentInfo to the adapter's onClick function.
 */
package android.app

import android.view.View

class HistoryClickListener(val holder: AdjustmentHistoryAdapter, val history: AdjustmentInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onClick.invoke(history)
    }
}
