/*
 * Runnable that clears the home activity's backPressedOnce flag when it runs.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalhome.InternalHomeActivity

class ResetFlagRunnable2(val home: InternalHomeActivity) : Runnable {
    override fun run() {
        home.backPressedOnce = false
    }
}
