/*
 * Sends a click to the view holder's attach-file callback, along with its document group and root
 * view.
 */
package android.app

import android.view.View

class ItemClickListener6(
    private val owner: DocumentFormAdapter.DocumentFormViewHolder,
    private val data: DocumentUploadGroup
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.attachFileCallBack(data, owner.view.root)
    }
}
