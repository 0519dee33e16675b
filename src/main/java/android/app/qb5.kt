package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * A single-choice list of master-data items (the postponement reasons, the disaster impacts):
 * f the chosen item, g() the items; a tap chooses the item and hands it to [onSelected]. An item
 * shows its desc when the screen gave it one, else its display.
 */
class qb5(private val onSelected: (hw2) -> Unit) : RecyclerView.Adapter<qb5.Holder>() {

    var f: hw2? = null

    private var items: List<hw2> = emptyList()

    fun g(list: List<hw2>) {
        items = list
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val choice: RadioButton = view.findViewById(R.id.radioChoice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_postpone_choice, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.choice.text = item.desc ?: item.display
        holder.choice.isChecked = item.code == f?.code
        holder.choice.setOnClickListener {
            f = item
            notifyDataSetChanged()
            onSelected(item)
        }
    }
}
