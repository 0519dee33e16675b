package android.app

import io.reactivex.Observable
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/** Writes a downloaded document into the app's files (MultiPartService) and gives the file. */
class SaveFileFunction(private val repository: UploadRepository) : Function<Response<ResponseBody>, Observable<File>> {
    override fun apply(response: Response<ResponseBody>): Observable<File> =
        repository.multiPartService.mapResponse(response)
}
