/*
 * Forwards a click on a row's view to the adapter's onClick callback, passing that row's
 * LoanSearch item.
 */
package android.app

import android.view.View

class ItemClickListener12(private val owner: InternalSearchStepAdapter, private val item: LoanSearch) : View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            onClick.invoke(item)
        }
    }
}
