/*
 * Contract for converters that turn values into results and judge whether errors are recoverable.
 */
package android.app

interface ErrorAwareConverter<E> {
    fun isRecoverable(error: Throwable?): Boolean

    fun convert(value: E): Any
}
