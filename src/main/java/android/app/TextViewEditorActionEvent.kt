/*
 * Immutable record of an editor action: the source view, the action ID and a nullable key event.
 */
package android.app

import android.view.KeyEvent
import android.widget.TextView

data class TextViewEditorActionEvent(
    val view: TextView,
    val actionId: Int,
    val keyEvent: KeyEvent?
)
