/*
 * Holds the suspension API and the app database for the suspension use cases.
 */
package android.app

import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.data.remote.DslDmsSuspendAPI
import javax.inject.Inject

class SuspensionRepository @Inject constructor(
    val api: DslDmsSuspendAPI,
    val db: DslDatabase,
)
