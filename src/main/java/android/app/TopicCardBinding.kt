package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** A card with one text (layout layout_topic_card): the edit-instalment screen's remark. */
class TopicCardBinding(val rootView: View, val remarkView: TextView) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the card's text by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): TopicCardBinding = TopicCardBinding(
            view,
            view.findViewById(R.id.remarkView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.remarkView))
        )
    }
}
