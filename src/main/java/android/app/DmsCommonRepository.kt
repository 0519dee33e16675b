/*
 * Holds the injected DslDmsCommonAPI so callers reach its endpoints through the api property.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import javax.inject.Inject

class DmsCommonRepository @Inject constructor(
    val api: DslDmsCommonAPI
)
