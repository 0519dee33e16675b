/*
 * Saves a downloaded ResponseBody as a file in the app's private files directory and then shows it
 * from InternalEmployerFragment. The DownloadFileCoroutine class is a coroutine body that switches
 * to the main dispatcher and calls downloadFileCoroutine with the current value of the shared file
 * name reference. The file is written on the IO dispatcher; the loading dismissal and file display
 * run afterwards in the caller's context.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment
import java.io.File
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

suspend fun InternalEmployerFragment.downloadFileCoroutine(result: Resource<ResponseBody>, fileName: String) {
    val context = requireContext()
    // The cast throws if result is not Resource.Success, so callers must pass only a successful
    // answer.
    val body = (result as Resource.Success<ResponseBody>).data
    val directory = context.filesDir
    val pdfFile = File(directory, fileName)
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        // body.use closes the response body even if writing fails; sink.use flushes and closes the
        // file.
        body.use {
            val sink = pdfFile.sink().buffer()
            sink.use { it.writeAll(body.source()) }
        }
    }
    dismissLoading()
    showFile(pdfFile)
}

/**
 * The download of a receipt as a coroutine body: writes the answer's body to a file under the
 * shared name and shows it (downloadFileCoroutine).
 */
class DownloadFileCoroutine(
    private val fragment: InternalEmployerFragment,
    private val result: Resource.Success<*>,
    private val fileName: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            fragment.downloadFileCoroutine(result as Resource<ResponseBody>, fileName.element.orEmpty())
        }
    }
}
