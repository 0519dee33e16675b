package android.app

import android.content.ContentResolver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class DocumentUploadObserver3(private val fragment: LoanDocumentUploadFragment) : Observer {
    override fun onStateChanged(uploadFile: Any?) {
        // Throws ClassCastException if the value is not an UploadFile.
        uploadFile as UploadFile
        // The resolver is taken on the calling thread and passed to the IO task.
        val resolver: ContentResolver = fragment.requireContext().contentResolver

        // Prepares the chosen file in the background while the loading state is shown. The job is a
        // child of the view's scope, so leaving the screen cancels the preparation.
        val job2 = Job(fragment.viewLifecycleOwner.lifecycleScope.coroutineContext[Job])
        val scope2 = CoroutineScope(Dispatchers.IO + job2)
        fragment.requireActivity()
            .runOnUiThread(LoadingRunnable(fragment))
        val task = DocumentUploadPrepareTask(
                fragment,
                uploadFile,
                resolver
            )
        scope2.launch { task.run() }
    }

}
