/*
 * Forwards activity pause and resume to a single stateListener as codes 2 and 1, and ignores the
 * other lifecycle callbacks. A resume that arrives with no listener sets resumePending instead.
 */
package android.app

import android.os.Bundle

object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    // Remembers a resume that happened while no listener was attached
    var resumePending = false
    /**
     * Because this is a single field, assigning a listener replaces any previous one.
     */
    var stateListener: ForegroundListener? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?): Unit {
    }

    override fun onActivityDestroyed(activity: Activity): Unit {
    }

    override fun onActivityPaused(activity: Activity): Unit {
        // A pause with no listener is simply dropped, whereas a resume is remembered.
        stateListener?.onLifecycleEvent(2)
    }

    override fun onActivityResumed(activity: Activity): Unit {
        val l = stateListener
        if (l != null) {
            val resumeEvent = 1
            l.onLifecycleEvent(resumeEvent)
            return
        }
        resumePending = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle): Unit {
    }

    override fun onActivityStarted(activity: Activity): Unit {
    }

    override fun onActivityStopped(activity: Activity): Unit {
    }
}
