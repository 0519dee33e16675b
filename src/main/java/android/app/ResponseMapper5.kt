package android.app

import okhttp3.ResponseBody
import retrofit2.Response

/** Maps an upload [Response] through the repository's multipart service. */
class ResponseMapper5(val owner: LosDocumentRepository) : Mapper {
    override fun apply(t: Any?): Any? {
        // A value that is not a Response throws ClassCastException here.
        return owner.multiPartService.mapResponse(t as Response<ResponseBody>)
    }

}
