/*
 * Click listener that ignores the clicked view and passes its fixed DocumentDetail to the
 * callback.
 */
package android.app

import android.view.View

class DocumentClickListener2(
    private val onClick: (DocumentDetail) -> Unit,
    private val document: DocumentDetail
) : View.OnClickListener {

    override fun onClick(v: View) {
        onClick(document)
    }
}
