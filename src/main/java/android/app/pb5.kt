package android.app

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The family rows of the postponement form (ob5). The screen sets what each part does: h_2
 * remove, e_3 relation, f_2 topic, g_2 sub-reason, i_2 birth date, j a typed field changed,
 * k how much of the birth date is known; g() the rows.
 */
class pb5 : RecyclerView.Adapter<pb5.Holder>() {

    var h_2: ((ob5, Int) -> Unit)? = null
    var e_3: ((ob5, Int) -> Unit)? = null
    var f_2: ((ob5, Int) -> Unit)? = null
    var g_2: ((ob5, Int) -> Unit)? = null
    var i_2: ((ob5, Int) -> Unit)? = null
    var j: ((ob5, Int) -> Unit)? = null
    var k: ((ob5, Int) -> Unit)? = null

    private var items: List<ob5> = emptyList()

    fun g(list: List<ob5>) {
        items = list
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val relation: TextView = view.findViewById(R.id.tvFamilyRelation)
        val topic: TextView = view.findViewById(R.id.tvFamilyTopic)
        val subreason: TextView = view.findViewById(R.id.tvFamilySubreason)
        val cid: EditText = view.findViewById(R.id.etFamilyCid)
        val firstName: EditText = view.findViewById(R.id.etFamilyFirstName)
        val lastName: EditText = view.findViewById(R.id.etFamilyLastName)
        val dob: TextView = view.findViewById(R.id.tvFamilyDob)
        val dobKnown: TextView = view.findViewById(R.id.tvFamilyDobKnown)
        val remove: View = view.findViewById(R.id.btnFamilyRemove)
        val overLimit: View = view.findViewById(R.id.tvFamilyOverLimit)
        val watchers = mutableListOf<TextWatcher>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_postpone_family, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = items[position]
        holder.relation.text = row.a?.display ?: ""
        holder.topic.text = row.b?.display ?: ""
        holder.subreason.text = row.c?.display ?: ""
        holder.dob.text = row.g ?: ""
        holder.overLimit.visibility = if (row.k) View.VISIBLE else View.GONE
        holder.relation.setOnClickListener { e_3?.invoke(row, holder.bindingAdapterPosition) }
        holder.topic.setOnClickListener { f_2?.invoke(row, holder.bindingAdapterPosition) }
        holder.subreason.setOnClickListener { g_2?.invoke(row, holder.bindingAdapterPosition) }
        holder.dob.setOnClickListener { i_2?.invoke(row, holder.bindingAdapterPosition) }
        holder.dobKnown.setOnClickListener { k?.invoke(row, holder.bindingAdapterPosition) }
        holder.remove.setOnClickListener { h_2?.invoke(row, holder.bindingAdapterPosition) }
        holder.watchers.forEachIndexed { i, w -> listOf(holder.cid, holder.firstName, holder.lastName)[i].removeTextChangedListener(w) }
        holder.watchers.clear()
        holder.cid.setText(row.d)
        holder.firstName.setText(row.e)
        holder.lastName.setText(row.f)
        listOf<Pair<EditText, (String) -> Unit>>(
            holder.cid to { t -> row.d = t },
            holder.firstName to { t -> row.e = t },
            holder.lastName to { t -> row.f = t }
        ).forEach { (field, keep) ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    keep(s?.toString().orEmpty())
                    j?.invoke(row, holder.bindingAdapterPosition)
                }
            }
            field.addTextChangedListener(watcher)
            holder.watchers.add(watcher)
        }
    }
}
