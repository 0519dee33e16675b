package android.app

import android.view.View

/** A view binding: a() is the root view of the bound layout. */
interface mn {
    fun a(): View
}
