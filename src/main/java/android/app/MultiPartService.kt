package android.app

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import javax.inject.Inject

/** Keeps a downloaded document: the answer's body goes into a file in the app's files; gives a picked file as a request body. */
class MultiPartService @Inject constructor(@ApplicationContext private val context: Context) {
    fun mapResponse(response: Response<ResponseBody>): Observable<File> = Observable.fromCallable {
        val body = response.body() ?: throw IllegalStateException("no document (HTTP ${response.code()})")
        val name = response.headers()["Content-Disposition"]?.substringAfter("filename=", "")?.trim('"')
            ?.substringAfterLast('/')?.substringAfterLast('\\')
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "document.pdf"
        File(context.filesDir, name).also { file -> body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
    }

    fun getFile(uri: Uri): DocumentFile = DocumentFile(context, uri)
}
