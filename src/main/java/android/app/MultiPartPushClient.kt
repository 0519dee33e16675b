/*
 * Injected holder of a document downloader and push API, with no behaviour.
 */
package android.app

import com.valdenia.dsl.data.remote.DslPushAPI

import javax.inject.Inject

class MultiPartPushClient @Inject constructor(
    val multiPartService: DocumentDownloader,
    val api: DslPushAPI
)
