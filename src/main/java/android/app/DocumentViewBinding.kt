/*
 * Holds a document topic row's number, title, description and file container, found by id in
 * item_document_view.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** A document topic's row (layout item_document_view): number, title, description, its files. */
class DocumentViewBinding(
    val root: View,
    val tvIndex: TextView,
    val tvTitle: TextView,
    val tvDesc: TextView,
    val container: LinearLayout
) {
    companion object {
        /**
         * No id is checked here, unlike DocumentBinding.bind, so no message names a missing view.
         */
        fun bind(view: View) = DocumentViewBinding(
            view,
            view.findViewById(R.id.tvIndex),
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.tvDesc),
            view.findViewById(R.id.container)
        )

        /**
         * Inflates unattached and adds the row itself afterwards; with a null parent, attach does
         * nothing.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflater.inflate(R.layout.item_document_view, parent, false).also { if (attach) parent?.addView(it) })
    }
}
