package android.app

import android.view.View
import android.widget.LinearLayout

/** The loading layout: b is the progress view shown while a call runs. */
class bo2(
    val rootView: LinearLayout,
    val b: View
) : mn {
    override fun a(): View = rootView

    companion object {
        /** The short name of [bind]. */
        fun b(view: View): bo2 = bind(view)

        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): bo2 {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return bo2(
                view as LinearLayout,
                find(th.or.studentloan.app.R.id.progressLoading)
            )
        }
    }
}
