package android.app

/** Marks a [LifecycleObserver] method with the lifecycle event that calls it. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnLifecycleEvent(val value: Lifecycle.Event)
