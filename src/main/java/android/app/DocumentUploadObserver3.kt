package android.app

import android.content.ContentResolver
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class DocumentUploadObserver3(private val fragment: LoanDocumentUploadFragment) : Observer {
    override fun update(uploadFile: Any?) {
        // Throws ClassCastException if the value is not an UploadFile.
        uploadFile as UploadFile
        // The resolver is taken on the calling thread and passed to the IO task.
        val resolver: ContentResolver = fragment.requireContext().contentResolver

        // Prepares the chosen file in the background while the loading state is shown
        val job2 = createJob()
        val scope2 = createScope(Dispatchers.IO + job2)
        fragment.requireActivity()
            .runOnUiThread(LoadingRunnable(fragment))
        launch(
            scope2,
            DocumentUploadPrepareTask(
                fragment,
                uploadFile,
                resolver
            )
        )
    }

}
