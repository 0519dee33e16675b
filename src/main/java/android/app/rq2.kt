package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** A disbursement's document section on the signing history's detail: its type as title and the list. */
class rq2(val rootView: View, val title: TextView, val recyclerView: RecyclerView) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): rq2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return rq2(view, find(R.id.tvDocumentType), find(R.id.rvDocument))
        }
    }
}
