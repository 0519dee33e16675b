package android.app

import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.Observable
import io.reactivex.functions.Predicate

/** The editor actions of a text field that [handled] takes, as an Observable (RxTextView.editorActionEvents). */
@Suppress("FunctionName")
fun gs1(view: TextView, handled: Predicate<in TextViewEditorActionEvent>): Observable<TextViewEditorActionEvent> =
    RxTextView.editorActionEvents(view, handled)
