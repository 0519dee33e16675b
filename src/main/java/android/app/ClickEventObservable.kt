package android.app

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** The taps on [view] as an Rx stream (RxBinding's clicks), as the loan documents' confirm and complete screens name it. */
@Suppress("FunctionName")
fun ClickEventObservable(view: View): Observable<Unit> = view.clicks()
