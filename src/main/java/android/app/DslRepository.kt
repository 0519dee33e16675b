package android.app

import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

/**
 * DSL Repository
 *
 * Combines remote and local data sources
 */
class DslRepository @Inject constructor(
    val api: DslDmsCommonAPI,
    val db: DslDatabase
) : DmsCommonRepository
