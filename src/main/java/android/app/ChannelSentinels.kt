/*
 * Holds two shared ResumeToken instances, told apart by their labels, to be used as fixed marker
 * values.
 */
package android.app

object ChannelSentinels {
    val REMOVED_TASK_SENTINEL: ResumeToken = ResumeToken("REMOVED_TASK")
    val CLOSED_EMPTY_SENTINEL: ResumeToken = ResumeToken("CLOSED_EMPTY")
}
