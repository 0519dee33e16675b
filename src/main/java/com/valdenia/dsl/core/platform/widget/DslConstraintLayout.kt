package com.valdenia.dsl.core.platform.widget

import android.app.CustomSavedState
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class DslConstraintLayout(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the CustomSavedState written below; any other state type fails the cast.
        val ss = state as CustomSavedState
        super.onRestoreInstanceState(ss!!.superState)
        // Any value other than 1 restores as GONE, so INVISIBLE comes back as GONE.
        visibility = if (ss.selectedPosition == 1) VISIBLE else GONE
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val state = CustomSavedState(superState)
        // 1 when visible, 0 otherwise
        state.selectedPosition = if (visibility == VISIBLE) 1 else 0
        return state
    }
}
