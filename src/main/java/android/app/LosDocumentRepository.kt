/*
 * Injected holder of the multipart service and DslLosDocumentAPI, exposing both as properties.
 */
package android.app

import com.valdenia.dsl.data.remote.DslLosDocumentAPI
import javax.inject.Inject

class LosDocumentRepository @Inject constructor(
    val multiPartService: MultiPartService,
    val api: DslLosDocumentAPI
)
