/*
 * Forwards each view click to the host's onAction callback.
 */
package android.app

import android.view.View

class ButtonClickListener(private val host: ClickActionHost) : View.OnClickListener {

    override fun onClick(view: View) {
        host.onAction.invoke()
    }
}
