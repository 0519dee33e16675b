/*
 * Injects the account API and database and exposes both for use cases.
 */
package android.app

import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import javax.inject.Inject

class AccountRepository @Inject constructor(
    val api: DslDmsAccountAPI,
    val db: DslDatabase
)
