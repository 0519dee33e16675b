package android.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer whose methods marked with [OnAppLifecycleEvent] run on their event. */
interface AppLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        for (method in javaClass.methods) {
            if (method.getAnnotation(OnAppLifecycleEvent::class.java)?.value?.name == event.name) {
                method.invoke(this)
            }
        }
    }
}
