package android.app

/**
 * An AndroidX lifecycle under the name the push relay takes: observers added here get their
 * [OnLifecycleEvent] methods run on the lifecycle's events.
 */
class Lifecycle(private val lifecycle: androidx.lifecycle.Lifecycle) {
    enum class Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    fun addObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun removeObserver(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}
