package android.app

/** Marks a method of an [AppLifecycleObserver] with the lifecycle event that calls it. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnAppLifecycleEvent(val value: AppLifecycle.Event)
