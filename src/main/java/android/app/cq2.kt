package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** A contract's document section (layout layout_contract_documents): the document type and its files. */
class cq2(val rootView: View, val title: TextView, val list: RecyclerView) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun b(view: View): cq2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return cq2(view, find(R.id.tvDocumentTitle), find(R.id.rvDocuments))
        }
    }
}
