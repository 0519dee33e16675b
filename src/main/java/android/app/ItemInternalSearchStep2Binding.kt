package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import th.or.studentloan.app.R

/**
 * The views of item_internal_search_step2 (a found loan account): the name, the account number
 * after its loan-type label, the balance, the share paid and its pie.
 */
class ItemInternalSearchStep2Binding(
    val root: View,
    val tvName: TextView,
    val tvAccNoLabel: TextView,
    val tvAccNo: TextView,
    val tvPrincipalBalance: TextView,
    val tvAlReaPaid: TextView,
    val pieChart: PieChart
) : mn {
    override fun a() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemInternalSearchStep2Binding {
            val root = inflater.inflate(R.layout.item_internal_search_step2, parent, attach)
            return ItemInternalSearchStep2Binding(
                root,
                root.findViewById(R.id.tvName),
                root.findViewById(R.id.tvAccNoLabel),
                root.findViewById(R.id.tvAccNo),
                root.findViewById(R.id.tvPrincipalBalance),
                root.findViewById(R.id.tvAlReaPaid),
                root.findViewById(R.id.pieChart)
            )
        }
    }
}
