/*
 * Pairs a category code with its question answers; both may be null.
 */
package android.app

data class Prohibition(
    val categoryCode: String?,
    val questionAnswer: List<QuestionAnswer>?
)
