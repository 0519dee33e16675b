package android.app

import android.view.View

/**
 * The guarantor's document groups: the loan-document topic list (DocumentFormAdapter2, a row a
 * topic with its form's and example's download, the attach button and the files already stored)
 * under the callbacks in the order the guarantor step hands them: onFormSelected gets the form or
 * example id with its group, onDocumentBound each stored file with the row, onItemBound the group
 * whose attach button was tapped with the row. updateItems shows the groups.
 */
class DocumentGuarantorObserver(
    onFormSelected: (String, DocumentUploadGroup) -> Unit,
    onDocumentBound: (DocumentDetail, View) -> Unit,
    onItemBound: (DocumentUploadGroup, View) -> Unit
) : DocumentFormAdapter2(onItemBound, onDocumentBound, onFormSelected) {

    fun updateItems(items: List<DocumentUploadGroup>) = setItems(items.toList())
}
