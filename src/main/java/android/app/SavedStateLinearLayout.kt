/*
 * Builds a LinearLayout that inflates a DocumentBinding into itself and keeps the view's
 * visibility across instance-state saves. Saving wraps the parent's state in a DslSaveState with
 * the visibility stored in selectedPosition. Restoring unwraps that object, restores the parent
 * state, then reapplies the stored visibility.
 */
package android.app

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.LinearLayout

class SavedStateLinearLayout(context: Context) : LinearLayout(context) {

    lateinit var binding: DocumentBinding

    init {
        // Inflating with attachToRoot false and then calling addView adds the root exactly once.
        binding = DocumentBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a DslSaveState, null included, makes this cast throw
        // ClassCastException.
        val customSavedState = state as DslSaveState
        super.onRestoreInstanceState(customSavedState.superState)
        visibility = customSavedState.selectedPosition
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val customSavedState = DslSaveState(superState)
        customSavedState.selectedPosition = visibility
        return customSavedState
    }
}
