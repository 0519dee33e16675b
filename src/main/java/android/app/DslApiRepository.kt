/*
 * Injectable holder that exposes the InternalDslAPI given to its constructor.
 */
package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

class DslApiRepository @Inject constructor(val api: InternalDslAPI)
