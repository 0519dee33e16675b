/*
 * Binds guarantor account rows for a RecyclerView list. onCreateViewHolder inflates the row
 * layout, looks up each required child view in a fixed order and packs them into an
 * ItemGuarantorAccountBinding held by GuarantorAccountViewHolder. onBindViewHolder then reads the
 * AccountItem at the bound position from currentList and fills that binding with text and colors.
 * ItemDiffCallback, passed to BaseListAdapter, decides how list changes are compared.
 */
package android.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.applyColor
import th.or.studentloan.app.R

class GuarantorAccountAdapter : BaseListAdapter<AccountItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

   /**
    * For a non-null item every field is rewritten, including divider visibility and text colors,
    * because a recycled holder still shows whatever the previous item set.
    */
   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val viewHolder = holder as GuarantorAccountViewHolder
      val account = currentList[position]
      // A null entry leaves the holder untouched, so it keeps the previous item's content.
      if (account != null) {
         viewHolder.binding.tvName.setText(account.accountName)
         viewHolder.binding.tvAcctNo.setText(account.accountNumber)
         viewHolder.binding.tvAmount.setText(account.totalAmount.formatAmount())
         val balance = account.balanceAmount
         // A null balance clears the principal text instead of leaving a stale value.
         viewHolder.binding.tvPrincipal.setText(if (balance != null) balance.formatAmount() else null)
         // A null daysOverdue counts as 0, so only a positive value selects the overdue label; for
         // example 3 gives overdue, while 0 or null gives no overdue.
         val statusText = if ((account.daysOverdue ?: 0) > 0) R.string.dashboard_guarantor_account_overdue
               else R.string.dashboard_guarantor_account_no_overdue
         viewHolder.binding.tvAccStatus.setText(statusText)
         viewHolder.binding.tvGrpFlag.setText(account.groupFlagDescription)
         viewHolder.binding.tvLegalStatus.setText(account.legalStatusName)
         // The same test sets the status color: red for overdue, green otherwise.
         viewHolder.binding.tvAccStatus.applyColor(if ((account.daysOverdue ?: 0) > 0) R.color.colorRed else R.color.colorGreen)
         var groupFlagColor = R.color.colorRed
         // Group flag text is red by default and turns black only when groupFlag is exactly "1"
         // and legalStatusName is null or empty; for example flag "1" with any legal status name
         // stays red.
         if (account.groupFlag == "1" && account.legalStatusName.isNullOrEmpty()) {
            groupFlagColor = R.color.colorBlack
         }
         viewHolder.binding.tvGrpFlag.applyColor(groupFlagColor)
         // The last item has no divider below it.
         if (position + 1 == itemCount) {
            // 8 is the value of View.GONE, so the last row's divider also takes no space.
            viewHolder.binding.divider.setVisibility(8)
         } else {
            // Set explicitly because a recycled holder may have been the last row before.
            viewHolder.binding.divider.setVisibility(View.VISIBLE)
         }
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = inflateLayout(parent, R.layout.item_dashboard_guarantor_account, parent, false)
      // missingId is set to the id about to be looked up, so when a lookup returns null it names
      // that view; for example a layout without tvAmount ends with missingId equal to
      // R.id.tvAmount.
      var missingId = R.id.divider
      val divider = view.findViewById<View>(R.id.divider)
      if (divider != null) {
         missingId = R.id.guideline
         val guideline = view.findViewById<Guideline>(R.id.guideline)
         if (guideline != null) {
            missingId = R.id.tvAccStatus
            val tvAccStatus = view.findViewById<TextView>(R.id.tvAccStatus)
            if (tvAccStatus != null) {
               missingId = R.id.tvAccStatusLabel
               val tvAccStatusLabel = view.findViewById<TextView>(R.id.tvAccStatusLabel)
               if (tvAccStatusLabel != null) {
                  missingId = R.id.tvAcctNo
                  val tvAcctNo = view.findViewById<TextView>(R.id.tvAcctNo)
                  if (tvAcctNo != null) {
                     missingId = R.id.tvAcctNoLabel
                     val tvAcctNoLabel = view.findViewById<TextView>(R.id.tvAcctNoLabel)
                     if (tvAcctNoLabel != null) {
                        missingId = R.id.tvAmount
                        val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
                        if (tvAmount != null) {
                           missingId = R.id.tvAmountLabel
                           val tvAmountLabel = view.findViewById<TextView>(R.id.tvAmountLabel)
                           if (tvAmountLabel != null) {
                              missingId = R.id.tvGrpFlag
                              val tvGrpFlag = view.findViewById<TextView>(R.id.tvGrpFlag)
                              if (tvGrpFlag != null) {
                                 missingId = R.id.tvGrpFlagLabel
                                 val tvGrpFlagLabel = view.findViewById<TextView>(R.id.tvGrpFlagLabel)
                                 if (tvGrpFlagLabel != null) {
                                    missingId = R.id.tvLegalStatus
                                    val tvLegalStatus = view.findViewById<TextView>(R.id.tvLegalStatus)
                                    if (tvLegalStatus != null) {
                                       missingId = R.id.tvName
                                       val tvName = view.findViewById<TextView>(R.id.tvName)
                                       if (tvName != null) {
                                          missingId = R.id.tvPrincipal
                                          val tvPrincipal = view.findViewById<TextView>(R.id.tvPrincipal)
                                          if (tvPrincipal != null) {
                                             missingId = R.id.tvPrincipalLabel
                                             val tvPrincipalLabel = view.findViewById<TextView>(R.id.tvPrincipalLabel)
                                             if (tvPrincipalLabel != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with another root type fails here with a
                                                // ClassCastException rather than the message below.
                                                val layout = view as ConstraintLayout
                                                val binding = ItemGuarantorAccountBinding(layout, divider, guideline,
                                                      tvAccStatus, tvAccStatusLabel, tvAcctNo, tvAcctNoLabel, tvAmount,
                                                      tvAmountLabel, tvGrpFlag, tvGrpFlagLabel, tvLegalStatus, tvName,
                                                      tvPrincipal, tvPrincipalLabel)
                                                return GuarantorAccountViewHolder(binding)
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup above returned null; the message carries that view's resource
      // name.
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
   }

   /**
    * Holds the binding so onBindViewHolder reaches the row's views without further lookups.
    */
   class GuarantorAccountViewHolder(val binding: ItemGuarantorAccountBinding) : RecyclerView.ViewHolder(binding.root)
}
