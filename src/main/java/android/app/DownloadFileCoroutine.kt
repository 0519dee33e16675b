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
    // The cast throws ClassCastException unless result is a Success, so only successes may be
    // passed.
    val body = (result as Resource.Success<ResponseBody>).data
    val directory = context.filesDir
    // A file with the same name in app-private storage is overwritten.
    val pdfFile = File(directory, fileName)
    val sink = pdfFile.sink().buffer()
    sink.writeAll(body.source())
    sink.close()
    dismissLoading()
    showFile(pdfFile)
}
