package android.app

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** The clicks on a view, as an Observable. */
@Suppress("FunctionName")
fun es1(view: View): Observable<Any> = RxView.clicks(view)
