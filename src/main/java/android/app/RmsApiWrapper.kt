package android.app

import javax.inject.Inject

/**
 * Exposes the injected RegisterAPI (DslRmsAPI's registration links) as api for use cases to call.
 */
class RmsApiWrapper @Inject constructor(val api: RegisterAPI)
