package android.app

/** The lifecycle events that an [AppLifecycleObserver] method can be marked with. */
object AppLifecycle {
    enum class Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
}
