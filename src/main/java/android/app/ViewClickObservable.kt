/*
 * Turns clicks on a view into a stream of Unit events. subscribeActual stops when
 * ThreadChecks.checkMainThread returns false. Otherwise the listener is handed to the observer as
 * its disposable before it is installed.
 */
package android.app

import android.view.View

class ViewClickObservable(val view: View) : ClickObservable<Unit>() {

    override fun subscribeActual(observer: ObserverSink<in Unit>) {
        if (!ThreadChecks.checkMainThread(observer)) {
            return
        }
        val listener = ViewClickListener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class ViewClickListener(val view: View, val observer: ObserverSink<in Unit>) :
        MainThreadDisposable(), View.OnClickListener {

        /**
         * Disposal removes the click listener, ending the stream of events.
         */
        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(clicked: View) {
            // Clicks that arrive after disposal is flagged are dropped.
            if (!disposed.get()) {
                observer.onNext(Unit)
            }
        }

    }

}
