/*
 * Shared lock tokens. The two EmptyLock constants wrap the same LOCKED and UNLOCKED instances.
 */
package android.app

object LockStates {

    val UNLOCK_FAIL: ResumeToken = ResumeToken("UNLOCK_FAIL")

    val LOCKED: ResumeToken = ResumeToken("LOCKED")
    val UNLOCKED: ResumeToken = ResumeToken("UNLOCKED")

    val LOCKED_STATE: EmptyLock = EmptyLock(LOCKED)
    val UNLOCKED_STATE: EmptyLock = EmptyLock(UNLOCKED)
}
