package android.app

import com.valdenia.dsl.data.remote.DslLosReportStatusAPI
import javax.inject.Inject

/**
 * Holds only the injected API (read by the use cases); the class declares no members of its own.
 */
class DslLosReportStatusRepository @Inject constructor(
        val api: DslLosReportStatusAPI
)
