/*
 * Single-method callback that receives a SessionEvent result.
 */
package android.app

interface ResultCallback3 {
    fun onResult(state: SessionEvent)
}
