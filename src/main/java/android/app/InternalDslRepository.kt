package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

/**
 * Holds only the injected API, and callers use api directly.
 */
class InternalDslRepository @Inject constructor(
    val api: InternalDslAPI
)
