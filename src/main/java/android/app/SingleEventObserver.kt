package android.app

/** Hands a SingleLiveEvent's value on to the observer only once for each k(), then lowers the pending flag. */
class SingleEventObserver<T>(private val event: SingleLiveEvent<*>, private val observer: xg<in T>) : xg<T> {
    override fun a(t: T) {
        if (event.pending.compareAndSet(true, false)) observer.a(t)
    }
}
