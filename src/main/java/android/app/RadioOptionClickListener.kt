/*
 * On click, clears Yes and checks No in the row's radio pair, then reports a QuestionAnswer with
 * answer "N" for the held item's code to the adapter.
 */
package android.app

import android.view.View

class RadioOptionClickListener(
    private val optionHolder: QualificationAdapter.QualificationViewHolder,
    private val adapter: QualificationAdapter,
    private val callback: MasterDataInfo
) : View.OnClickListener {

    override fun onClick(v: View?) {
        optionHolder.binding.radioAnswerYes.isChecked = false
        optionHolder.binding.radioAnswerNo.isChecked = true
        adapter.onAnswerChanged(QuestionAnswer(questionCode = callback.code, selfAnswer = "N"))
    }
}
