/*
 * Ties a watchdog timeout to one socket: timedOut closes that socket, and newTimeoutException
 * reports timeouts as SocketTimeoutException.
 */
package android.app

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketTimeout(val socket: Socket) : WatchdogTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException {
        // The message is fixed to "timeout"; a given cause is attached, and a null cause leaves it
        // unset.
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Util.logger.log(
                Level.WARNING,
                "Failed to close timed out socket $socket",
                e
            )
        } catch (e: AssertionError) {
            // An Exception from close is only logged; an AssertionError is logged only when
            // BindingUtil.isIgnorableError accepts it, and any other is rethrown.
            if (BindingUtil.isIgnorableError(e)) {
                Util.logger.log(
                    Level.WARNING,
                    "Failed to close timed out socket $socket",
                    e
                )
            } else {
                throw e
            }
        }
    }
}
