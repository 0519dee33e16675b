/*
 * Inflates toolbar_image_layout and wraps its root together with the toolbar, the step strip and
 * the step background, each found by id. getRoot returns that root, and ViewBinding's default a()
 * returns it too.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import th.or.studentloan.app.R

/** The views of toolbar_image_layout: a toolbar, a progress strip of steps and the nav host. */
class ToolbarImageLayoutBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val layoutStep: View,
    val stepBackground: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ToolbarImageLayoutBinding {
            // With no parent and attachToRoot false, the layout params from the XML root are
            // dropped until the caller adds the view to a parent.
            val view = inflater.inflate(R.layout.toolbar_image_layout, null, false)
            return ToolbarImageLayoutBinding(
                view,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.layoutStep),
                view.findViewById(R.id.stepBackground)
            )
        }
    }
}
