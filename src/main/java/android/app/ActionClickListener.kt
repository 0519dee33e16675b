/*
 * Click listener that advances its owning tutorial page by calling onNext.
 */
package android.app

import android.view.View

class ActionClickListener(private val owner: TutorialPageFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onNext()
    }
}
