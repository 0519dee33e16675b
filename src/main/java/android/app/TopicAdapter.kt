/*
 * Two-level list adapter in which each topic row shows its name and hosts a nested list of its
 * items. That nested list gets a fresh InstitutionItemAdapter on every bind. Rows are inflated and
 * bound by hand, and creation fails fast when the layout lacks a required child.
 */
package android.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import th.or.studentloan.app.R

class TopicAdapter : BaseListAdapter<CachedItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TopicViewHolder).run {
            // A null entry leaves the recycled row showing its previous topic and nested list.
            differ.currentList[position]?.let {
                binding.label.text = it.topicName
                binding.recyclerView.adapter = InstitutionItemAdapter().apply {
                    setItems(it.items)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.item_loan_edit_inst_topic, parent, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.divider
        // Lookups run in the order divider, rvItem, tvTopicName and stop at the first miss. For
        // example, a layout lacking rvItem throws with rvItem's name.
        val divider = view.findViewById<View>(R.id.divider)
        if (divider != null) {
            missingId = R.id.rvItem
            val rvItem = view.findViewById<RecyclerView>(R.id.rvItem)
            if (rvItem != null) {
                missingId = R.id.tvTopicName
                val tvTopicName = view.findViewById<TextView>(R.id.tvTopicName)
                if (tvTopicName != null) {
                    // The root must be a MaterialCardView, or this cast throws.
                    val binding = ListItemBinding(view as MaterialCardView, divider, rvItem, tvTopicName)
                    return TopicViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class TopicViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
