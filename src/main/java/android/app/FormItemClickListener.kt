/*
 * Sends a row click to the owning view holder's example-file download callback, passing the form
 * name and the item's topic id.
 */
package android.app

import android.view.View

class FormItemClickListener(
    private val owner: DocumentFormAdapter.DocumentFormViewHolder,
    private val formName: String,
    private val itemData: DocumentUploadGroup
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.downloadExampleFileCallback(formName, itemData.topicId)
    }
}
