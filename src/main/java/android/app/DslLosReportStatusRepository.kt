package android.app

import com.valdenia.dsl.data.remote.DslLosReportStatusAPI
import javax.inject.Inject

/**
 * Holds only the injected API; the class declares no members of its own.
 */
class DslLosReportStatusRepository @Inject constructor(
        private val api: DslLosReportStatusAPI
)
