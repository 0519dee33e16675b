/*
 * A bottom sheet that lists strings for single selection. Callers set title, subtitle, items and
 * onItemSelected before the dialog is created, because onCreateDialog reads them only once to fill
 * the header and the adapter.
 */
package android.app

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectionBottomSheetFragment : BaseBottomSheetFragment() {
    val viewCache = mutableMapOf<Int, View?>()
    lateinit var binding: PostalCodeSheetBinding

    var title: String = ""

    var items: List<String> = emptyList()

    var subtitle: String = ""

    var onItemSelected: (String) -> Unit = {}

    lateinit var dialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = PostalCodeSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val bottomSheet = binding.root.parent as View
        val behavior = BottomSheetBehavior.from<View?>(bottomSheet)
        // The header shows subtitle. The title field is used below as the adapter's preselected
        // item.
        binding.textTitle.text = subtitle
        // Selections from the list reach this sheet through PickerCallback.
        val adapter = SelectableItemAdapter(PickerCallback(this))
        binding.recyclerView.adapter = adapter
        adapter.selectedItem = title
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied when the view is destroyed so that no views outlive it.
        viewCache.clear()
    }
}
