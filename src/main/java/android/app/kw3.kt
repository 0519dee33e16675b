package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The found loan accounts (item_internal_loan_search: name, account number, loan type, balance);
 * a tapped row goes to e, or to the handler given when e is not set. g() shows a new list.
 */
class kw3(private val onPicked: (zx2) -> Unit) : RecyclerView.Adapter<kw3.Holder>() {
    var e: ((zx2) -> Unit)? = null
    private var items: List<zx2> = emptyList()

    fun g(list: List<zx2>) {
        items = list
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvName)
        val accountNo: TextView = view.findViewById(R.id.tvAccountNo)
        val loanType: TextView = view.findViewById(R.id.tvLoanType)
        val balance: TextView = view.findViewById(R.id.tvBalance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_internal_loan_search, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.personName ?: item.stuName ?: "-"
        holder.accountNo.text = item.accNo ?: "-"
        holder.loanType.text = item.loanTypeName ?: item.loanType ?: "-"
        holder.balance.text = item.balanceAmount?.toDouble()?.formatAmount() ?: "-"
        holder.itemView.setOnClickListener { (e ?: onPicked)(item) }
    }
}
