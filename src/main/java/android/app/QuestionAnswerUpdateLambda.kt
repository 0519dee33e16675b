/*
 * Merges an edited answer into the fragment's questionAnswerList by matching questionCode, then
 * assigns the whole list to the adapter's answers. An unknown code changes no entry, but the list
 * is still assigned.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

class QuestionAnswerUpdateLambda(
    @JvmField val fragment: LoanSubmitPersonalFragment,
    @JvmField val answerHolder: QualificationAdapter
) : Function1<QuestionAnswer, Unit> {

    override fun invoke(answer: QuestionAnswer) {
        val existingAnswer = fragment.questionAnswerList.find {
            it.questionCode == answer.questionCode
        }
        if (existingAnswer != null) {
            existingAnswer.selfAnswer = answer.selfAnswer
        }
        answerHolder.answers = fragment.questionAnswerList
    }
}
