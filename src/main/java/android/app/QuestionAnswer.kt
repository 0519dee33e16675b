/*
 * Answers to one question: a mutable self answer, the reviewer's answer and remark, and an order;
 * only the code is required.
 */
package android.app

data class QuestionAnswer(
    val questionCode: String,
    var selfAnswer: String? = null,
    val reviewerAnswer: String? = null,
    val reviewerRemark: String? = null,
    val questionOrder: Int? = null
)
