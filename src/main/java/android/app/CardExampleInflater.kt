/*
 * Inflates the card-example dialog layout through the host dialog's inflater and binds its four
 * required child views into a DialogCardExampleBinding. The views are looked up in a fixed order,
 * and the first one not found stops the chain. Its resource name goes into a NullPointerException,
 * so a layout missing any of these ids fails here rather than at a later use.
 */
package android.app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.button.MaterialButton

import kotlin.jvm.internal.Lambda

import th.or.studentloan.app.R

class CardExampleInflater(private val host: DslAlertDialog) : Lambda<DialogCardExampleBinding>(0), Function0<DialogCardExampleBinding> {
    override fun invoke(): DialogCardExampleBinding {
        // Inflated with no parent, so the layout's own root is returned; it must be a FrameLayout,
        // or the cast below throws a ClassCastException.
        val view = host.layoutInflater.inflate(R.layout.dialog_card_example, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.buttonOk
        val buttonOk = view.findViewById<MaterialButton>(R.id.buttonOk)
        if (buttonOk != null) {
            id = R.id.divider
            val divider = view.findViewById<View>(R.id.divider)
            if (divider != null) {
                id = R.id.ivCard
                val ivCard = view.findViewById<AppCompatImageView>(R.id.ivCard)
                if (ivCard != null) {
                    id = R.id.tvDescription
                    val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
                    if (tvDescription != null) {
                        return DialogCardExampleBinding(view as FrameLayout, buttonOk, divider, ivCard, tvDescription)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
