/*
 * On click, passes the stored item id and document group to the view holder's downloadCallback.
 */
package android.app

import android.view.View

class ItemClickListener14(
    private val holder: DocumentFormAdapter2.ViewHolder,
    private val itemId: String,
    private val item: DocumentUploadGroup,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.downloadCallback.invoke(itemId, item)
    }
}
