package android.app

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

/** The editor-action filters: d lets every action through (the library's always-true predicate). */
object ds1 {
    val d: Predicate<in TextViewEditorActionEvent> = Predicate { true }
}
