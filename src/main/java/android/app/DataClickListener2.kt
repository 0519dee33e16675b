/*
 * On each click, hands the stored DocumentItem to the action and ignores the clicked view.
 */
package android.app

import android.view.View

class DataClickListener2(private val onClickAction: ((DocumentItem) -> Unit), private val data: DocumentItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClickAction(data)
    }
}
