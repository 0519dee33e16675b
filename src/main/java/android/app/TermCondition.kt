/*
 * An immutable value that pairs a terms-and-conditions revision with its content text.
 */
package android.app

data class TermCondition(
    val revision: String,
    val termConditionContent: String
)
