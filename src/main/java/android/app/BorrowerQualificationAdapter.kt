/*
 * Lists a borrower's qualification answers. Each item's question text and answer text are looked
 * up in the questions and answers master-data lists by question code. Items are diffed through
 * ItemDiffCallback.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

class BorrowerQualificationAdapter :
    BaseListAdapter<QuestionAnswer, BorrowerQualificationAdapter.BorrowerQualificationViewHolder>(
        ItemDiffCallback()
    ) {

    /**
     * questions and answers are read only while binding; assigning them does not rebind rows
     * already on screen, so they must be set before the items are shown.
     */
    var questions: List<MasterDataInfo> = emptyList()

    var answers: List<MasterDataInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BorrowerQualificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_borrower_qualification, parent, false)

        // Binding fails on the first required view that is missing from the layout
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val tvAnswer = view.findViewById<TextView>(R.id.tvAnswer)
            ?: throw missingView(R.id.tvAnswer)
        val tvQuestion = view.findViewById<TextView>(R.id.tvQuestion)
            ?: throw missingView(R.id.tvQuestion)
        // The layout root must be a LinearLayout; any other root makes this cast throw
        // ClassCastException.
        val root = view as LinearLayout

        return BorrowerQualificationViewHolder(
            ItemBorrowerQualificationBinding(root, tvAnswer, tvQuestion)
        )
    }

    override fun onBindViewHolder(holder: BorrowerQualificationViewHolder, position: Int) {
        holder.run {
            // A null item skips binding, leaving the holder's views as they were.
            val item = getItem(position)
            if (item != null) {
                // The first question with a matching code wins; no match gives an empty question.
                binding.tvQuestion.text = questions.firstOrNull {
                    it.code == item.questionCode
                }?.display ?: ""
                // Answer entries hold the question code in desc and "Y" or "N" in shortDesc. If
                // several match, the last wins. Any other selfAnswer, or no match, leaves tvAnswer
                // empty.
                binding.tvAnswer.text = ""
                // The reset just above is needed because holders are recycled: without it, a row
                // with no matching answer would keep the previous row's answer. Example:
                // questionCode "Q1" and selfAnswer "Y" match an entry with desc "Q1" and shortDesc
                // "Y", so that entry's display is shown.
                for (i in answers) {
                    if (item.questionCode == i.desc) {
                        if (item.selfAnswer == "Y" && i.shortDesc == "Y") {
                            binding.tvAnswer.text = i.display
                        }
                        if (item.selfAnswer == "N" && i.shortDesc == "N") {
                            binding.tvAnswer.text = i.display
                        }
                    }
                }
            }
        }
    }

    class BorrowerQualificationViewHolder(val binding: ItemBorrowerQualificationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
