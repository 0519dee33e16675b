package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

/**
 * Holds only the injected API, and callers use api directly.
 * Built by the injector; callers use the exposed API directly.
 */
class InternalDslRepository @Inject constructor(
    val api: InternalDslAPI
)
