package android.app

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer whose methods marked with [OnLifecycleEvent] run on their event (ON_ANY on
 * every event), private ones included, as AndroidX's reflective observers run them.
 */
interface LifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        var type: Class<*>? = javaClass
        while (type != null && type != Any::class.java) {
            for (method in type.declaredMethods) {
                val on = method.getAnnotation(OnLifecycleEvent::class.java)?.value ?: continue
                if (on.name == event.name || on == Lifecycle.Event.ON_ANY) {
                    method.isAccessible = true
                    method.invoke(this)
                }
            }
            type = type.superclass
        }
    }
}
