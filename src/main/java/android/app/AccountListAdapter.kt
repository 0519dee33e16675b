/*
 * Shows user accounts as RecyclerView rows and marks the row whose account number equals
 * selectedAccountNo with a check image. onCreateViewHolder looks up the row views by hand and
 * wraps them in a binding kept by the holder. onBindViewHolder fills the texts, sets the mark and
 * routes row clicks to the constructor callback.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toInvisible
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

class AccountListAdapter(
    private val onClick: (AccountInfo) -> Unit
) : BaseListAdapter<AccountInfo, AccountListAdapter.AccountViewHolder>(
    onClick
) {

    /**
     * Compared with each row's acctNo at bind time: the one match shows imgSelected, and every
     * other row hides it.
     */
    var selectedAccountNo: String = ""
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = currentList[position]
        // A null item leaves the recycled row's views as they were from its previous item.
        account?.let { item ->
            with (receiver = holder.binding) {
                tvLoneType.text = item.loanTypeCopy
                tvAccountNo.text = item.acctNo
                if (item.acctNo == selectedAccountNo) {
                    imgSelected.toVisible()
                } else {
                    imgSelected.toInvisible()
                }
            }
        }

        // Each bind replaces the row's earlier listener; for a null item the click returns without
        // calling onClick.
        holder.itemView.setOnClickListener {
            onClick.invoke(account ?: return@setOnClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_user_account, parent, false)
        // Look up the item views in order; the first missing one is reported
        var missingId = R.id.divider
        val divider = view.findViewById<View>(R.id.divider)
        if (divider != null) {
            missingId = R.id.imgSelected
            val imgSelected = view.findViewById<ImageView>(R.id.imgSelected)
            if (imgSelected != null) {
                missingId = R.id.tvAccountNo
                val tvAccountNo = view.findViewById<TextView>(R.id.tvAccountNo)
                if (tvAccountNo != null) {
                    missingId = R.id.tvLoneType
                    val tvLoneType = view.findViewById<TextView>(R.id.tvLoneType)
                    if (tvLoneType != null) {
                        // The root is cast to ConstraintLayout, so the inflated layout must have
                        // one at its root or a ClassCastException is thrown.
                        return AccountViewHolder(
                            binding = ItemDashboardUserAccountBinding(
                                view as ConstraintLayout, divider, imgSelected, tvAccountNo, tvLoneType
                            )
                        )
                    }
                }
            }
        }
        // Reached only after a lookup returned null. missingId then names the first absent view;
        // for example, divider and imgSelected found but tvAccountNo absent reports tvAccountNo.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class AccountViewHolder(
        val binding: ItemDashboardUserAccountBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
