package android.app

import com.valdenia.dsl.core.jwt.DecodeException

/** [JsonDecoder] that returns an empty list. */
open class EmptyListDecoder : JsonDecoder {

    /**
     * Always returns an empty list whatever the type; this implementation never throws
     * DecodeException.
     */
    @Throws(DecodeException::class)
    override fun <T> decodeAll(tClazz: Class<T>): List<T> = listOf()
}
