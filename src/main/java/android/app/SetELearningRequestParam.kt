/*
 * Parameter for setting e-learning, pairing a citizen id with an optional email.
 */
package android.app

data class SetELearningRequestParam(
    var citizenID: String,
    var email : String?
) : PlaceholderBase()
