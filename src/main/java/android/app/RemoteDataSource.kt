package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import javax.inject.Inject

/**
 * Receives its API through injection and declares no members of its own.
 */
class RemoteDataSource @Inject constructor(private val api: InternalDslAPI)
