/*
 * Holds the six views of the alert_dialog layout so an alert can fill in its title, image,
 * description and two buttons. inflate() builds the layout once and then looks up each child by
 * id.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of alert_dialog: title, image, description, cancel and OK. */
class AlertDialogBinding(
    val root: View,
    val tvTitle: TextView,
    val ivImage: ImageView,
    val tvDescription: TextView,
    val buttonCancel: Button,
    val buttonOk: Button
) : mn {
    override fun a() = root

    companion object {
        fun inflate(inflater: LayoutInflater): AlertDialogBinding {
            // Inflated with no parent and attachToRoot false, so the root comes back detached and
            // the caller chooses where to place it.
            val root = inflater.inflate(R.layout.alert_dialog, null, false)
            return AlertDialogBinding(
                root,
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.ivImage),
                root.findViewById(R.id.tvDescription),
                root.findViewById(R.id.buttonCancel),
                root.findViewById(R.id.buttonOk)
            )
        }
    }
}
