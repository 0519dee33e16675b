/*
 * Turns a TextView's editor actions into a stream of fs1 events that are filtered by a predicate.
 * Subscribing installs a disposable listener on the view. Each action is wrapped, tested and
 * forwarded to the observer, and disposing clears the listener.
 */
package android.app

import android.view.KeyEvent
import android.widget.TextView

internal class EditorActionObservable(
    private val textView: TextView,
    private val predicate: (fs1) -> Boolean
) : ClickObservable<fs1>() {
    override fun subscribeActual(observer: ObserverSink<in fs1>) {
        // When ObserverChecks.check returns false, no disposable is created and no listener is
        // attached.
        if (!ObserverChecks.check(observer)) {
            return
        }
        val listener = EditorActionDisposable(textView, observer, predicate)
        // The observer receives the disposable before the listener is attached to the view.
        observer.onSubscribe(listener)
        textView.setOnEditorActionListener(listener)
    }

    class EditorActionDisposable(
        private val textView: TextView,
        private val observer: ObserverSink<in fs1>,
        private val predicate: (fs1) -> Boolean
    ) : BaseDisposable(), TextView.OnEditorActionListener {
        override fun onDisposed() {
            textView.setOnEditorActionListener(null)
        }

        override fun onEditorAction(
            view: TextView,
            actionId: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            val event = fs1(textView, actionId, keyEvent)
            try {
                // Returning true marks the action as consumed. Disposed or rejected events return
                // false, so the view's default handling still runs.
                if (!disposed.get() && predicate(event)) {
                    observer.onNext(event)
                    return true
                }
            } catch (t: Exception) {
                observer.onError(t)
                dispose()
            }
            return false
        }
    }
}
