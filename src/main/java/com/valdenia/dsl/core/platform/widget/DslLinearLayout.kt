package com.valdenia.dsl.core.platform.widget

import android.app.CustomSavedState
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Linear layout that keeps its visibility across saving and restoring of its instance state.
 */
class DslLinearLayout(context: Context, attribute: AttributeSet?) : LinearLayout(context, attribute) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the CustomSavedState from onSaveInstanceState; any other state type fails the
        // cast.
        val ss = state as CustomSavedState
        super.onRestoreInstanceState(ss!!.superState)
        // 1 restores as VISIBLE, 2 as INVISIBLE, and any other value as GONE.
        visibility = when (ss.selectedPosition) { 1 -> VISIBLE; 2 -> INVISIBLE; else -> GONE }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = CustomSavedState(superState)
        // 1 when visible, 2 when invisible, 0 otherwise
        state.selectedPosition = when (visibility) { VISIBLE -> 1; INVISIBLE -> 2; else -> 0 }
        return state
    }
}
