package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

/**
 * Receives its API through injection and hands it to the staff use cases.
 */
class RemoteDataSource @Inject constructor(val api: InternalDslAPI)
