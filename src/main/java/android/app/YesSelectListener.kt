/*
 * Click handler that sets a qualification row's answer to yes by checking the yes radio and
 * unchecking no, then reports the item code with Y to the adapter.
 */
package android.app

import android.view.View

class YesSelectListener(
    private val holder: QualificationAdapter.QualificationViewHolder,
    private val owner: QualificationAdapter,
    private val item: MasterDataInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.binding.radioAnswerYes.isChecked = true
        holder.binding.radioAnswerNo.isChecked = false

        owner.onAnswerChanged(QuestionAnswer(item.code, "Y"))
    }
}
