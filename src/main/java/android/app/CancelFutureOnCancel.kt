/*
 * Cancels the wrapped Future, without interrupting a task already running, when onCancelled or
 * invoke gets a non-null Throwable; a null does nothing.
 */
package android.app

import java.util.concurrent.Future

class CancelFutureOnCancel(private val future: Future<*>) : AbstractDisposable() {
  override fun onCancelled(e: Throwable?) {
    if(e != null) {
      future.cancel(false)
    }
  }

  public override fun invoke(value: Any?) {
    if(value as Throwable? != null) {
      future.cancel(false)
    }
  }

  override fun toString(): String {
    return "CancelFutureOnCancel[" + future + ']'
  }
}
