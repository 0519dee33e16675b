/*
 * Injectable class holding a multipart service and an API client, with no methods declared.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI

import javax.inject.Inject

class UploadRepository @Inject constructor(
    val multiPartService: MultiPartService,
    val api: DslDmsCommonAPI
) {

}
