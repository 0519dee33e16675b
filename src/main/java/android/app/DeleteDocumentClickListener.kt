/*
 * Handles a click on a document row's delete control by opening a confirm dialog whose description
 * includes the row's file name. Confirming hands off to a DocumentUploadListener built from the
 * same fragment, reference holder and document reference, so this class never deletes anything
 * itself. The dialog starts from a default DslAlertComponent config, and only the title,
 * description and confirm action are overridden through copy.
 */
package android.app

import android.view.View

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class DeleteDocumentClickListener(
        private val fragment: LoanDocumentUploadFragment,
        private val binding: DocumentBinding,
        private val referenceHolder: UploadDocument,
        private val documentReference: LoanDocumentReference
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The screen's view state holds the context the dialog opens in.
        val headerView = fragment.progressLayout
        // The name is read from the row's text at click time, so the dialog shows what the row
        // currently displays.
        val name = binding.fileName.text.toString()
        val documentName = name
        val ctx = headerView.context
        val cfg = AlertDialogComponent.DslAlertComponent()

        // The description places the file name between two fixed escaped strings.
        AlertDialogComponent(
                ctx, cfg.copy(
                title = "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e01\u0e32\u0e23\u0e25\u0e1a\u0e44\u0e1f\u0e25\u0e4c",
                description = "\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e25\u0e1a\u0e44\u0e1f\u0e25\u0e4c " +
                        documentName + " \u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?",
                actionClickConfirm = DocumentUploadListener(fragment, referenceHolder, documentReference)
        )
        ).show()
    }
}
