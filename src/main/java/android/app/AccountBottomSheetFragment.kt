/*
 * Shows the given accounts as a list in a bottom sheet, with the current selection marked. Callers
 * must set accounts and selectedAccount before the dialog is created, because onCreateDialog reads
 * them only once, when it builds the adapter.
 */
package android.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import th.or.studentloan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class AccountBottomSheetFragment : BaseBottomSheetFragment() {

    private lateinit var binding: RecyclerLayoutBinding
    private lateinit var dialog: BottomSheetDialog
    private lateinit var adapter: AccountListAdapter
    var selectedAccount: UserAccount? = null
    var onSelect: (UserAccount) -> Unit = {}
    var accounts = listOf<UserAccount>()

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast depends on the base class creating a BottomSheetDialog, because setContentView
        // is called on that dialog directly.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val content = layoutInflater.inflate(R.layout.bottom_sheet_account, null)
        // The binding is built by hand from the inflated root, which must be a LinearLayout that
        // holds recyclerView and tvNoData; any other root type throws ClassCastException.
        binding = RecyclerLayoutBinding(content as LinearLayout, content.findViewById(R.id.recyclerView), content.findViewById(R.id.tvNoData))
        dialog.setContentView(binding.root)
        val parent = binding.root.parent as View
        val behavior = BottomSheetBehavior.from(parent)

        adapter = AccountListAdapter(DialogDismissAction(this))
        adapter.selectedAccountNo = selectedAccount?.acctNo ?: ""
        binding.recyclerView.adapter = adapter
        adapter.submitItems(accounts)
        adapter.notifyDataSetChanged()

        return dialog

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
