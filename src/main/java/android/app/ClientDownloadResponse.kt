package android.app

/** The downloaded file's body (OkHttp's ResponseBody) under the name DownloadReceiptUseCase answers with. */
typealias ClientDownloadResponse = okhttp3.ResponseBody
