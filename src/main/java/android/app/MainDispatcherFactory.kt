package android.app

/**
 * A factory interface for creating main dispatchers.
 */
public interface MainDispatcherFactory {
    /**
     * Creates a new dispatcher.
     *
     * @param allFactories [List] of all available factories.
     */
    public fun createDispatcher(allFactories: List<MainDispatcherFactory>): AbstractMainDispatcher

    /** The load priority of this factory. */
    public val loadPriority: Int

    /** An optional hint for errors, or null. */
    public fun hintOnError(): String?
}
