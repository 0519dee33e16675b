package android.app

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.Observer

/** A view's clicks as an Rx Observable of Unit (RxBinding's clicks under the app's name). */
class ButtonClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        RxView.clicks(view).map { Unit }.subscribe(observer)
    }
}
