/*
 * Runnable that clears the home activity's exitPending flag when run.
 */
package android.app

import com.valdenia.dsl.presentation.home.HomeActivity

class ResetFlagRunnable(val activity: HomeActivity) : Runnable {
    override fun run() {
        activity.exitPending = false
    }
}
