package android.app

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/** Turns a download's answer into the file it is saved to, through the client's downloader. */
class DownloadTransform(private val repository: MultiPartPushClient) :
    Function<Response<ResponseBody>, ObservableSource<File>> {
    override fun apply(response: Response<ResponseBody>): ObservableSource<File> =
        repository.multiPartService.downloadFile(response)
}
