package android.app

/**
 * Both an [ErrorAwareConverter] and an [Appender] of [E].
 */
internal interface ReadWriteList<E> : ErrorAwareConverter<E>, Appender<E>
