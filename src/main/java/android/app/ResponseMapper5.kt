package android.app

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/** Maps an upload [Response] through the repository's multipart service. */
class ResponseMapper5(val owner: LosDocumentRepository) : io.reactivex.functions.Function<Response<ResponseBody?>, ClickObservable<File>> {
    override fun apply(t: Response<ResponseBody?>): ClickObservable<File> {
        // A missing body is reported by the multipart service as an error.
        @Suppress("UNCHECKED_CAST")
        return owner.multiPartService.mapResponse(t as Response<ResponseBody>)
    }

}
