/*
 * Shows a list in a bottom sheet, optionally with a filter field. Callers set the items, the
 * callback, the hint and the flags before the view is created, because onViewCreated reads them
 * only once. The full list stays in items, and each edit hands the adapter a fresh filtered copy,
 * matched case-insensitively against each label. A tap calls the callback and then dismisses the
 * sheet.
 */
package android.app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * A bottom sheet listing items to choose one from, with a search field that filters them by the
 * text shown. Choosing an item hands it on and closes the sheet.
 */
class BottomSheetSearchDialogFragment<T> : BaseBottomSheetFragment() {
    private var items: List<T> = emptyList()
    /**
     * Defaults to doing nothing, so a sheet shown without setOnItemSelected still closes on a tap.
     */
    private var onItemSelected: (T) -> Unit = {}
    /**
     * Used only as the search field's hint, never as a starting filter.
     */
    private var searchText = ""
    var searchEnabled = false
    /**
     * The row whose item equals this one, compared with equals, shows the selected mark.
     */
    var selectedItem: T? = null

    fun setItems(list: List<T>) {
        items = list
    }

    fun setOnItemSelected(callback: (T) -> Unit) {
        onItemSelected = callback
    }

    fun setSearchText(text: String) {
        searchText = text
    }

    /**
     * Items implementing DisplayNameProvider show their display name; any other item falls back to
     * toString. The filter matches against the same text.
     */
    private fun label(item: T): String = (item as? DisplayNameProvider)?.displayName() ?: item.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val search = view.findViewById<EditText>(R.id.etSearch)
        val adapter = Adapter()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        search.hint = searchText
        search.visibility = if (searchEnabled) View.VISIBLE else View.GONE
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // An empty query keeps every item, because every label contains the empty string.
                adapter.show(items.filter { label(it).contains(s.toString(), ignoreCase = true) })
            }
        })
        adapter.show(items)
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var shown: List<T> = emptyList()

        fun show(list: List<T>) {
            shown = list
            // Redraws all rows, because the filtered list can change at any position.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            holder.itemView.findViewById<TextView>(R.id.tvName).text = label(item)
            holder.itemView.findViewById<View>(R.id.imgSelected).visibility =
                if (item == selectedItem) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                onItemSelected(item)
                dismiss()
            }
        }

        override fun getItemCount() = shown.size
    }
}
