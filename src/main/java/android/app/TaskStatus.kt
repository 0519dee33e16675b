/*
 * The three states a task can be in: still running, finished successfully, or failed.
 */
package android.app

enum class TaskStatus {
    RUNNING, SUCCESS, FAILED
}
