/*
 * Countdown that reports the remaining milliseconds to the owner's callback every 30 seconds. When
 * it finishes, it marks the owner paused and calls onStart.
 */
package android.app

import android.os.CountDownTimer

class ResendCountdownTimer(private val owner: SessionTimer, millis: Long) : CountDownTimer(millis, 30_000L) {
    override fun onTick(millisUntilFinished: Long) {
        owner.callback?.onProgress(millisUntilFinished)
    }

    override fun onFinish() {
        owner.paused = true
        owner.callback?.onStart()
    }
}
