package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** A confirm screen's document section: b the list of the documents given. */
class qs2(
    val rootView: LinearLayout,
    val b: RecyclerView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun b(view: View): qs2 {
            val list = view.findViewById<RecyclerView>(R.id.rvDocument)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvDocument))
            return qs2(view as LinearLayout, list)
        }
    }
}
