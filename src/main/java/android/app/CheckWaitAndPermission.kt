/*
 * Wraps a single CheckResult so it can travel as one value.
 */
package android.app

data class CheckWaitAndPermission(
    val checkResult: CheckResult,
)
