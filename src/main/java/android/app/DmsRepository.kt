package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

/** The DMS common API as the registration use cases reach it (dmsApi). */
class DmsRepository @Inject constructor(val dmsApi: DslDmsCommonAPI)
