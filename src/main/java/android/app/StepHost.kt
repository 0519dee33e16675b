package android.app

import android.view.View

/** The screen hosting a step, as the steps reach its views: getRoot().root is its content view. */
class StepHost(val root: View) {
    fun getRoot(): StepHost = this
}
