package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

/** The request-status source: the common DMS API and the master data its mapper reads the status names from. */
class RequestStatusRepositoryImpl @Inject constructor(
    val api: DslDmsCommonAPI,
    val masterData: MasterDataHolder2
) : EmptyMarker4
