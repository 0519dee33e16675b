package android.app

import kotlin.coroutines.CoroutineContext

// Provides a CoroutineContext to use with coroutines.
interface CoroutineContextProvider {
    val coroutineContext: CoroutineContext
}
