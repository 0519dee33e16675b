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
 * k how much of the birth date is known, onYear/onMonth/onDay the birth date's parts; g() the rows.
 * Each is called with the row's position and the row.
 */
class pb5 : RecyclerView.Adapter<pb5.Holder>() {

    var h_2: ((Int, ob5) -> Unit)? = null
    var e_3: ((Int, ob5) -> Unit)? = null
    var f_2: ((Int, ob5) -> Unit)? = null
    var g_2: ((Int, ob5) -> Unit)? = null
    var i_2: ((Int, ob5) -> Unit)? = null
    var j: ((Int, ob5) -> Unit)? = null
    var k: ((Int, ob5) -> Unit)? = null
    var onYear: ((Int, ob5) -> Unit)? = null
    var onMonth: ((Int, ob5) -> Unit)? = null
    var onDay: ((Int, ob5) -> Unit)? = null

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
        val year: TextView = view.findViewById(R.id.tvFamilyYear)
        val month: TextView = view.findViewById(R.id.tvFamilyMonth)
        val day: TextView = view.findViewById(R.id.tvFamilyDay)
        val remove: View = view.findViewById(R.id.btnFamilyRemove)
        val overLimit: View = view.findViewById(R.id.tvFamilyOverLimit)
        val watchers = mutableListOf<TextWatcher>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_postpone_family, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = items[position]
        holder.relation.text = row.relation?.display ?: ""
        holder.topic.text = row.topic?.display ?: ""
        holder.subreason.text = row.sub?.display ?: ""
        holder.dob.text = row.dob ?: ""
        holder.year.text = row.year?.display ?: ""
        holder.month.text = row.month?.display ?: ""
        holder.day.text = row.day ?: ""
        holder.overLimit.visibility = if (row.relationError) View.VISIBLE else View.GONE
        holder.relation.setOnClickListener { e_3?.invoke(holder.bindingAdapterPosition, row) }
        holder.topic.setOnClickListener { f_2?.invoke(holder.bindingAdapterPosition, row) }
        holder.subreason.setOnClickListener { g_2?.invoke(holder.bindingAdapterPosition, row) }
        holder.dob.setOnClickListener { i_2?.invoke(holder.bindingAdapterPosition, row) }
        holder.dobKnown.setOnClickListener { k?.invoke(holder.bindingAdapterPosition, row) }
        holder.year.setOnClickListener { onYear?.invoke(holder.bindingAdapterPosition, row) }
        holder.month.setOnClickListener { onMonth?.invoke(holder.bindingAdapterPosition, row) }
        holder.day.setOnClickListener { onDay?.invoke(holder.bindingAdapterPosition, row) }
        holder.remove.setOnClickListener { h_2?.invoke(holder.bindingAdapterPosition, row) }
        holder.watchers.forEachIndexed { i, w -> listOf(holder.cid, holder.firstName, holder.lastName)[i].removeTextChangedListener(w) }
        holder.watchers.clear()
        holder.cid.setText(row.citizenId)
        holder.firstName.setText(row.name)
        holder.lastName.setText(row.lastName)
        listOf<Pair<EditText, (String) -> Unit>>(
            holder.cid to { t -> row.citizenId = t },
            holder.firstName to { t -> row.name = t },
            holder.lastName to { t -> row.lastName = t }
        ).forEach { (field, keep) ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    keep(s?.toString().orEmpty())
                    j?.invoke(holder.bindingAdapterPosition, row)
                }
            }
            field.addTextChangedListener(watcher)
            holder.watchers.add(watcher)
        }
    }
}
