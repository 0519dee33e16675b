/*
 * Forwards any view click to the callback, passing the document captured at construction.
 */
package android.app

import android.view.View

class DocumentClickListener(
    private val onClick: (DocumentItem2) -> Unit, private val document: DocumentItem2
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick(document)
    }

}
