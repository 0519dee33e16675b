/*
 * Recycler adapter that shows yes/no qualification questions built from MasterDataInfo items. Each
 * row shows the question text with a required marker and checks the radio that matches the stored
 * answer. It shows a validation error when validation is on and the question has no answer. Radio
 * labels default to the layout text, but subQuestions can replace them for each question. Clicks
 * go to listener objects that receive the holder, the adapter and the item.
 */
package android.app

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslTextView
import th.or.studentloan.app.R

class QualificationAdapter :
    BaseListAdapter<MasterDataInfo, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Answers are matched to rows by questionCode equal to item.code; when several match, find
     * takes the first.
     */
    var answers = emptyList<QuestionAnswer>()
    /**
     * Checked only at bind time: a row shows its error when this is true and its answer is null or
     * empty.
     */
    var showValidationErrors = false
    /**
     * Entries whose desc equals a question's code relabel that question's radios: shortDesc "Y"
     * sets the yes label and "N" the no label, both from display.
     */
    var subQuestions: List<MasterDataInfo> = listOf()
    /**
     * Defaults to a callback that ignores the answer, so the property is never null.
     */
    var onAnswerChanged: (QuestionAnswer) -> Unit = EmptyAnswerCallback
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(
            parent,
            R.layout.item_borrower_qualification_question,
            parent,
            false
        )
        // Looks up each child view; the id of the first missing one goes into the error
        var missingId = R.id.llRadio
        val llRadio = view.findViewById<LinearLayoutCompat>(R.id.llRadio)
        if (llRadio != null) {
            missingId = R.id.radioAnswerNo
            val radioAnswerNo = view.findViewById<AppCompatRadioButton>(R.id.radioAnswerNo)
            if (radioAnswerNo != null) {
                missingId = R.id.radioAnswerYes
                val radioAnswerYes = view.findViewById<AppCompatRadioButton>(R.id.radioAnswerYes)
                if (radioAnswerYes != null) {
                    missingId = R.id.tvQualification
                    val tvQualification = view.findViewById<DslTextView>(R.id.tvQualification)
                    if (tvQualification != null) {
                        missingId = R.id.tvValidateError
                        val tvValidateError = view.findViewById<AppCompatTextView>(R.id.tvValidateError)
                        if (tvValidateError != null) {
                            val binding = ItemBorrowerQualificationQuestionBinding(
                                view as ConstraintLayout,
                                llRadio,
                                radioAnswerNo,
                                radioAnswerYes,
                                tvQualification,
                                tvValidateError
                            )
                            return QualificationViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Every path that finds a null view ends here, so a layout missing any of the five views
        // fails when the row is created.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QualificationViewHolder
        // A null item returns early and leaves the holder showing whatever an earlier bind set.
        val item = getItem(position) ?: return
        with(viewHolder.binding) {
            tvQualification.setText(item.display)
            tvQualification.appendRequiredMarker()
            val answer = answers.find { it.questionCode == item.code }?.selfAnswer
            // Example: answer "Y" checks only yes, "N" checks only no, and null, empty or any
            // other value leaves both unchecked.
            radioAnswerYes.isChecked = answer == "Y"
            radioAnswerNo.isChecked = answer == "N"
            // Listeners are replaced on every bind, so a recycled holder acts on its current item.
            radioAnswerYes.setOnClickListener(YesSelectListener(viewHolder, owner = this@QualificationAdapter, item))
            radioAnswerNo.setOnClickListener(RadioOptionClickListener(viewHolder, adapter = this@QualificationAdapter, item))
            // Example: with validation on, an answer of null or "" shows the error, while "Y"
            // hides it.
            val showErrors = showValidationErrors && answer.isNullOrEmpty()
            if (showErrors) tvValidateError.toVisible() else tvValidateError.toGone()
            // The first bind saves each radio's layout label as a tag keyed by its own id. Later
            // binds restore those labels, so labels changed for one question do not carry over to
            // another question that reuses this holder.
            if (radioAnswerYes.getTag(R.id.radioAnswerYes) == null) radioAnswerYes.setTag(R.id.radioAnswerYes, radioAnswerYes.text)
            if (radioAnswerNo.getTag(R.id.radioAnswerNo) == null) radioAnswerNo.setTag(R.id.radioAnswerNo, radioAnswerNo.text)
            radioAnswerYes.text = radioAnswerYes.getTag(R.id.radioAnswerYes) as CharSequence
            radioAnswerNo.text = radioAnswerNo.getTag(R.id.radioAnswerNo) as CharSequence
            // Matches are applied in list order, so when several entries set the same label, the
            // last one wins.
            subQuestions.forEach { subQuestion ->
                if(item.code == subQuestion.desc){
                    if(subQuestion.shortDesc == "Y"){
                        radioAnswerYes.text = subQuestion.display
                    }
                    if(subQuestion.shortDesc == "N"){
                        radioAnswerNo.text = subQuestion.display
                    }
                }
            }
        }
    }

    class QualificationViewHolder(
        val binding: ItemBorrowerQualificationQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private object EmptyAnswerCallback : (QuestionAnswer) -> Unit {
        override fun invoke(answer: QuestionAnswer) {

        }
    }
}
