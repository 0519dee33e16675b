/*
 * Bottom sheet that lists items for the user to pick from. Callers must set items, selectedItem,
 * searchText, searchEnabled and onItemSelected before the dialog is created. onCreateDialog reads
 * them only once, to build the adapter, the title and the search field. With search on, typing
 * filters through a SearchTextWatcher on the adapter, the sheet grows to nearly the full screen
 * height, and onResume expands it.
 */
package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdenia.dsl.core.extension.getPx
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectionBottomSheet<T : DisplayNameProvider>() : BaseBottomSheetFragment() {

    lateinit var binding: SelectionBottomSheetBinding
    var items: List<T> = emptyList()
    var searchText: String = ""
    lateinit var mBehavior: BottomSheetBehavior<*>
    private lateinit var dialog: BottomSheetDialog
    var onItemSelected: (T) -> Unit = {}
    var searchEnabled: Boolean = false
    var selectedItem: T? = null
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = SelectionBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // The behavior belongs to the parent container that setContentView put the root into, so
        // this line has to come after that call.
        val behavior: View = binding.root.parent as View
        mBehavior = BottomSheetBehavior.from(behavior)

        val adapter =
            CommonItemAdapter<T>(onItemSelected = DialogSelectionCallback(this))
        adapter.items = items
        adapter.selectedItem = selectedItem

        binding.tvTitle.text = searchText
        binding.recyclerView.adapter = adapter
        adapter.updateItems(items)

        if (searchEnabled) {
            binding.edtSearch.toVisible()
            binding.edtSearch.addTextChangedListener(SearchTextWatcher(adapter))

            // With search enabled the sheet takes almost the whole screen height.
            val layoutParams = binding.layoutRoot.layoutParams as FrameLayout.LayoutParams
            // The height is the full display height in pixels minus the value getPx returns for
            // 24.
            layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels - 24.getPx())
            binding.layoutRoot.layoutParams = layoutParams
        } else {
            binding.edtSearch.toGone()
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        if(searchEnabled) {
            // The state is set in onResume, after the dialog is shown, so the tall searchable
            // sheet opens fully expanded.
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
