package android.app

import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

/** The amount field's editor-action filter: d keeps only the Done action. */
object uh3 {
    val d: Predicate<TextViewEditorActionEvent> = Predicate { it.actionId() == EditorInfo.IME_ACTION_DONE }
}
