/*
 * Injected holder exposing the DMS API, a document downloader and a thread dispatcher, plus a
 * mutable progress body that starts null.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

class DmsCommonRepository2 @Inject constructor(
    val api: DslDmsCommonAPI,
    val multiPartService: DocumentDownloader,
    val rxThread: ThreadDispatcher
) {

    var progressRequestBody: ProgressRequestBody? = null
}
