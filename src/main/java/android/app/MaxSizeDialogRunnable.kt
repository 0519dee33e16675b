/*
 * When run, shows an alert about the document upload maximum size, using text from the fragment's
 * string resources and a NoOpListener as its OK action.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

import th.or.studentloan.app.R

class MaxSizeDialogRunnable(
    val fragment: LoanDocumentUploadFragment,
) : Runnable {
    override fun run() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        AlertDialogComponent.Builder(context = fragment.requireContext()).run {
            setTitle(fragment.getString(R.string.document_upload_max_size_title))
            setDescription(fragment.getString(R.string.document_upload_max_size_description))
            reset()
            setOkAction(NoOpListener())
            build()
        }.show()
    }
}
