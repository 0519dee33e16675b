/*
 * On click, passes the example file name and the bound document group's topic id to the view
 * holder's downloadExampleFileCallback.
 */
package android.app

import android.view.View

class OptionClickListener(
    private val adapter: DocumentFormAdapter.DocumentFormViewHolder,
    private val example: String,
    private val item: DocumentGroup
): View.OnClickListener {

    override fun onClick(v: View) {
        adapter.downloadExampleFileCallback(example, item.topicId)
    }
}
