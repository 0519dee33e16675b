package android.app

import androidx.lifecycle.ViewModel

/** The app's ViewModel base: a() runs when the view model is cleared. */
abstract class bg3 : ViewModel() {
    open fun a() {}

    override fun onCleared() = a()
}
