/*
 * Binds the document row's close icon and title by id, either to an existing view (bind) or to one
 * freshly inflated from R.layout.document (inflate, which then calls bind).
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import th.or.studentloan.app.R

/** View binding of the document row (layout document): its title and close icon. */
class DocumentBinding(private val root: ConstraintLayout, val ivClose: ImageView, val title: TextView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View): DocumentBinding {
            // Turns a missing id into a NullPointerException naming the resource, such as
            // "…:id/ivClose", so a layout change fails at bind time.
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val ivClose = view.findViewById<ImageView>(R.id.ivClose) ?: missing(R.id.ivClose)
            val title = view.findViewById<TextView>(R.id.title) ?: missing(R.id.title)
            return DocumentBinding(view as ConstraintLayout, ivClose, title)
        }

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DocumentBinding {
            // Inflating unattached returns the row itself, not parent, so bind receives the
            // ConstraintLayout.
            val view = inflater.inflate(R.layout.document, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }
    }
}
