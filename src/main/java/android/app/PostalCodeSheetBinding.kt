/*
 * Inflates postal_code_sheet and looks up its title and its list by id; a() returns the inflated
 * root.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The views of postal_code_sheet: a title over a list to choose from. */
class PostalCodeSheetBinding(val root: View, val textTitle: TextView, val recyclerView: RecyclerView) : mn {
    override fun a() = root

    companion object {
        fun inflate(inflater: LayoutInflater): PostalCodeSheetBinding {
            // With a null parent and attach false, the root is not added to any view and gets no
            // layout params from a parent.
            val root = inflater.inflate(R.layout.postal_code_sheet, null, false)
            return PostalCodeSheetBinding(root, root.findViewById(R.id.textTitle), root.findViewById(R.id.recyclerView))
        }
    }
}
