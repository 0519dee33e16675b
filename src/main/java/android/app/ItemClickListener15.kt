/*
 * On click, passes the row's mime type and document group to the view holder's download callback.
 */
package android.app

import android.view.View

class ItemClickListener15(
    private val owner: DocumentFormAdapter2.ViewHolder,
    private val mimeType: String,
    private val item: DocumentGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.downloadCallback.invoke(mimeType, item)
    }
}
