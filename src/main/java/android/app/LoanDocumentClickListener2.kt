/*
 * On click, asks the fragment's view model to fetch the item's document by docId and topicId,
 * scoped to the fragment's referenceId and formType.
 */
package android.app

import android.view.View

class LoanDocumentClickListener2(
    val fragment: LoanDocumentBaseFragment,
    val item: DocumentDetail
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.fetchDocument(
            fragment.referenceId,
            item.docId,
            item.topicId,
            fragment.formType
        )
    }
}
