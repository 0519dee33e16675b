/*
 * Click listener that passes its fixed DisbursementItem to the adapter's onItemClick when tapped.
 */
package android.app

import android.view.View

class DataClickListener4(private val owner: LoanSignAdapter, private val data: DisbursementItem) :
    View.OnClickListener {
    override fun onClick(v: View?) = owner.onItemClick.invoke(data)
}
