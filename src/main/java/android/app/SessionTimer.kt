/*
 * Holds a session countdown's timer, callbacks, started and paused flags, and timeout length.
 */
package android.app

import android.os.CountDownTimer

class SessionTimer {
    var timer: CountDownTimer? = null
    var callback: Callbacks? = null
    var started = false
    var paused = false
    // 14 minutes
    var timeoutMillis: Long = 840000L
}
