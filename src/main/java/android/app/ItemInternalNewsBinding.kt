/*
 * Inflates the news row and finds its image, title and date by id, so one call yields a ready
 * binding.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of item_internal_news: the title, its publish date and its image. */
class ItemInternalNewsBinding(
    val root: View,
    val ivNews: ImageView,
    val tvNews: TextView,
    val tvNewsPublishDate: TextView
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * With attach true, inflate returns parent instead of the row, so root and the id lookups
         * then cover the whole parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemInternalNewsBinding {
            val view = inflater.inflate(R.layout.item_internal_news, parent, attach)
            return ItemInternalNewsBinding(
                view,
                view.findViewById(R.id.ivNews),
                view.findViewById(R.id.tvNews),
                view.findViewById(R.id.tvNewsPublishDate)
            )
        }
    }
}
