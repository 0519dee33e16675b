/*
 * Injected holder that exposes the postpone API, the common API and the local database as public
 * fields.
 */
package android.app

import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import com.valdenia.dsl.data.remote.DslDmsPostponeAPI

import javax.inject.Inject

class PostponeDataSources @Inject constructor(
        val api: DslDmsPostponeAPI,
        val apiCommon: DslDmsCommonAPI,
        val db: DslDatabase)
