/*
 * Pairs a nullable application count with a nullable request type id.
 */
package android.app

data class CheckResult(
    val noOfApplication: String?,
    val requestTypeId: String?,
)
