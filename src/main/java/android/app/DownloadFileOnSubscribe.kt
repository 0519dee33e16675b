package android.app

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * Writes a downloaded document into the cache directory under the name its Content-Disposition
 * header gives ("document" without one) and emits the file; a failed answer or a missing body
 * is an error.
 */
class DownloadFileOnSubscribe(
    private val response: Response<ResponseBody>,
    private val downloader: DocumentDownloader
) : ObservableOnSubscribe<File> {
    override fun subscribe(emitter: ObservableEmitter<File>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            emitter.onError(IllegalStateException("download failed: HTTP " + response.code()))
            return
        }
        val name = downloader.parseFileName(response.headers()["Content-Disposition"]) ?: "document"
        val file = File(downloader.context.cacheDir, name)
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        emitter.onNext(file)
        emitter.onComplete()
    }
}
