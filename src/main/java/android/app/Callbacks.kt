/*
 * Listener contract with a start signal and a progress report passed as a Long.
 */
package android.app

interface Callbacks {
    fun onStart()

    fun onProgress(progress: Long)
}
