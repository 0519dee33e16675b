package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** A document group block: b (documentList) the rows of the required documents, c its caption. */
class qt2(
    val rootView: LinearLayout,
    val b: RecyclerView,
    val c: TextView
) : mn {
    override fun a(): View = rootView

    val documentList: RecyclerView get() = b

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): qt2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return qt2(view as LinearLayout, find(R.id.documentList), find(R.id.tvCaption))
        }
    }
}
