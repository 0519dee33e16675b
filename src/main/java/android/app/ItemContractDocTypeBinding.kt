/*
 * Holds one row for a contract document type. The row has a title and a nested RecyclerView that
 * lists that type's documents. inflate() builds the row and finds both views once, and a() returns
 * the root layout.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** A document type's row of a contract's documents (item_contract_doc_type): its title and its documents. */
class ItemContractDocTypeBinding(
    val root: LinearLayout,
    val tvContractDocumentTitle: TextView,
    val rvContractDocument: RecyclerView
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * JvmStatic lets Java callers use inflate as a static method of the class.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemContractDocTypeBinding {
            // The root is cast to LinearLayout, so the layout's top view has to be one for this
            // cast to succeed.
            val view = inflater.inflate(R.layout.item_contract_doc_type, parent, attachToParent)
            return ItemContractDocTypeBinding(
                view as LinearLayout,
                view.findViewById(R.id.tvContractDocumentTitle),
                view.findViewById(R.id.rvContractDocument)
            )
        }
    }
}
