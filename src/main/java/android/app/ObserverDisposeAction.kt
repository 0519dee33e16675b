package android.app

internal class ObserverDisposeAction(private val observer: AbstractStateHolder<*>) : Task {
    /**
     * Only evaluates the observer reference; no method on it is called.
     */
    override fun run() {
        observer
    }
}
