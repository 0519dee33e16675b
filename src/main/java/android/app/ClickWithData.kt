/*
 * Click listener that passes one value, fixed at construction, to a callback and ignores the
 * clicked view.
 */
package android.app

import android.view.View

class ClickWithData<T>(
    private val onClickAction: (T) -> Unit,
    private val data: T
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onClickAction(data)
    }
}
