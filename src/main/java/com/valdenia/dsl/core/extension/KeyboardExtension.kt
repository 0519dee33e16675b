/*
 * Shows and hides the soft keyboard for a view through the system InputMethodManager; showing runs
 * on the main thread and asks for the keyboard only after the view takes focus.
 */
package com.valdenia.dsl.core.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.hideKeyboard() {
    inputMethodManager(this).hideSoftInputFromWindow(windowToken, 0)
    // Hiding also drops the view's focus.
    clearFocus()
}

private fun inputMethodManager(view: View): InputMethodManager =
    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun View.showKeyboard() {
    GlobalScope.launch(Dispatchers.Main) {
        // If focus is refused, no keyboard is shown.
        val focused = requestFocusFromTouch()
        if (focused) {
            // Give the view a moment to take focus before asking for the keyboard
            delay(150)
            inputMethodManager(this@showKeyboard).showSoftInput(
                this@showKeyboard,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }
}
