package android.app

import com.valdenia.dsl.data.remote.DslRmsAPI
import javax.inject.Inject

/**
 * Exposes the injected DslRmsAPI as api for use cases to call.
 */
class RmsApiWrapper @Inject constructor(val api: DslRmsAPI)
