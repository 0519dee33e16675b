package android.app

import kotlin.jvm.internal.Ref

/**
 * Remembers an exception thrown by the downstream collector before rethrowing it.
 */
class ExceptionTransparentCollector<T>(
    private val delegate: ValueCollector<T>,
    private val exceptionRef: Ref.ObjectRef<Throwable>,
) : ValueCollector<T> {
	override suspend fun emit(value: T) {
		try {
			delegate.emit(value)
		} catch (e: Throwable) {
			// Recorded before rethrowing, so exceptionRef still holds the downstream failure after
			// it propagates.
			exceptionRef.element = e
			throw e
		}
	}
}
