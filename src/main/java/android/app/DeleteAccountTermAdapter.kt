/*
 * List adapter that shows each string as the title of one term row, inflating the row layout and
 * binding it by hand.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import th.or.studentloan.app.R

class DeleteAccountTermAdapter : BaseListAdapter<String, RecyclerView.ViewHolder>(ItemDiffCallback()){
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TermViewHolder).run {
            // A null entry leaves the row's previous title in place, since recycled holders are
            // not cleared.
            differ.currentList[position]?.let {
                binding.tvTitleName.text = it
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_delete_account_term_condition, parent, false)
        val tvTitleName = view.findViewById<AppCompatTextView>(R.id.tvTitleName)
        // Fails fast with the resource name of the missing view, so a layout without tvTitleName
        // crashes when the row is created rather than on bind.
        if (tvTitleName == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitleName))
        }
        // The row layout's root must be a LinearLayout, or this cast throws.
        val binding = TermItemBinding(view as LinearLayout, tvTitleName)
        return TermViewHolder(binding)
    }

    class TermViewHolder(val binding: TermItemBinding) : RecyclerView.ViewHolder(binding.root)
}
