package android.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** The whole process's lifecycle: ON_START when the first screen shows, ON_STOP after the last hides. */
class ProcessLifecycle private constructor() {
    val registry: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    companion object {
        val instance = ProcessLifecycle()
    }
}
